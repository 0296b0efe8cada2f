"""Finds which source files compile, and writes the others into pom.xml's excluded list.

Run from the project root: python3 scripts/outlist.py [--write]
It compiles src/main/java and stubs/ (Kotlin, then Java against it) with kotlinc and javac outside
Maven, takes out every file that has an error and tries again until all that is left compiles.
Without --write it only prints the list and each left-out file's first error (target/outlist/why.txt).
"""
import os
import re
import subprocess
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
ROOT = os.getcwd()
W = os.path.join(ROOT, 'target', 'outlist')
os.environ.setdefault('BUILD_DIR', os.path.join(W, 'lib'))
import prepare_build  # noqa: E402

M2 = os.path.expanduser('~/.m2/repository')
KOTLINC = ['org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar',
           'org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
           'org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar',
           'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
           'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
           'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
           'org/jetbrains/annotations/23.0.0/annotations-23.0.0.jar']
ERR = re.compile(r'^(?:\[ERROR\] )?(\S+?\.(?:kt|java)):(?: \()?(\d+)[:,]')


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr


def errors(output, origin):
    bad = {}
    for line in output.splitlines():
        m = ERR.match(line)
        if m and ('error' in line or line.startswith('[ERROR]')):
            rel = origin.get(os.path.abspath(m.group(1)))
            if rel:
                bad.setdefault(rel, line.split(': error: ')[-1][:200])
    return bad


def fqn(path, origin_rel):
    """Class name a source file declares by its path (None for pieces like A.2.java)."""
    base = origin_rel.split('/', 3)[-1] if origin_rel.startswith('src/main/java/') else origin_rel.split('/', 1)[-1]
    base = re.sub(r'\.(java|kt)$', '', base)
    return None if '.' in base else base.replace('/', '.')


def cascade(bad, origin, why, skip=()):
    """Files that import a class of a failing file cannot compile either: take them out in the same round."""
    gone = {fqn(p, rel): rel for p, rel in origin.items() if rel in bad and fqn(p, rel)}
    out = set()
    while gone:
        pat = re.compile(r'^import\s+(%s)(\.[\w.]+)?\s*;?\s*$' % '|'.join(re.escape(g) for g in gone), re.M)
        nxt = {}
        for p, rel in origin.items():
            if rel in bad or rel in out or rel in skip:
                continue
            m = pat.search(open(p, encoding='utf-8', errors='replace').read())
            if m:
                out.add(rel)
                why[rel] = 'needs %s' % m.group(1)
                if fqn(p, rel):
                    nxt[fqn(p, rel)] = rel
        gone = nxt
    return out


def main():
    write = '--write' in sys.argv
    skip = set()
    os.makedirs(W, exist_ok=True)
    lib = os.environ['BUILD_DIR']
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.join(W, 'cp.txt'),
                    '-Dmdep.includeScope=compile'], check=True)
    subprocess.run(['mvn', '-q', 'initialize'], check=True)
    for f in ('aars-main.txt', 'aars-test.txt'):
        os.makedirs(lib, exist_ok=True)
        open(os.path.join(lib, f), 'w').write(open(os.path.join(ROOT, 'target', f)).read())
    prepare_build.main()
    jars = [j for j in open(os.path.join(W, 'cp.txt')).read().strip().split(':') if j.endswith('.jar')]
    cp = ':'.join(jars + [os.path.join(lib, 'classes')])
    kc = ':'.join(os.path.join(M2, j) for j in KOTLINC)
    why = {}
    src = os.path.join(W, 'src')
    kout, jout = os.path.join(W, 'kout'), os.path.join(W, 'jout')
    while True:
        origin = prepare_build.lay_sources(src, sorted(skip))
        subprocess.run(['rm', '-rf', kout])
        kts = [p for p in origin if p.endswith('.kt')]
        rc, out = (0, '')
        if kts:
            rc, out = run(['java', '-Xmx6g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-jvm-target', '17',
                           '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
                           '-cp', cp, '-d', kout, src])
        bad = errors(out, origin)
        if rc != 0 and not bad:
            print(out[-3000:])
            return 1
        print('kotlin: %d files in, %d out, %d failing' % (len(origin), len(skip), len(bad)), flush=True)
        if bad:
            why.update(bad)
            skip |= set(bad) | cascade(bad, origin, why)
            continue
        java_out = set()
        while True:
            javas = [p for p, rel in origin.items() if p.endswith('.java') and rel not in skip]
            argfile = os.path.join(W, 'javac-files.txt')
            open(argfile, 'w').write('\n'.join(javas))
            subprocess.run(['rm', '-rf', jout])
            rc, out = run(['javac', '-J-Xmx6g', '-d', jout, '-cp', cp + ':' + kout, '--release', '17', '-encoding', 'UTF-8',
                           '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                           '@' + argfile])
            bad = errors(out, origin)
            if rc != 0 and not bad:
                print(out[-3000:])
                return 1
            print('java: %d files, %d failing' % (len(javas), len(bad)), flush=True)
            if not bad:
                break
            why.update(bad)
            more = set(bad) | cascade(bad, origin, why, skip)
            java_out |= more
            skip |= more
        if not java_out:
            break
    with open(os.path.join(W, 'why.txt'), 'w') as f:
        for rel in sorted(skip):
            f.write('%s\t%s\n' % (rel, why.get(rel, '(kept out by the list)')))
    if write:
        pom = open('pom.xml', encoding='utf-8').read()
        body = '\n'.join(sorted(skip))
        pom = re.sub(r'EXCLUDED-BEGIN.*?EXCLUDED-END', 'EXCLUDED-BEGIN\n' + body + '\n  EXCLUDED-END', pom, flags=re.S)
        open('pom.xml', 'w', encoding='utf-8').write(pom)
    print('%d files out; reasons in %s' % (len(skip), os.path.join(W, 'why.txt')))
    return 0


if __name__ == '__main__':
    sys.exit(main())
