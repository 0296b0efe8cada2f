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
    while True:
        src = os.path.join(W, 'src')
        origin = prepare_build.lay_sources(src, sorted(skip))
        kout, jout = os.path.join(W, 'kout'), os.path.join(W, 'jout')
        subprocess.run(['rm', '-rf', kout, jout])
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
        if not bad:
            javas = [p for p in origin if p.endswith('.java')]
            argfile = os.path.join(W, 'javac-files.txt')
            open(argfile, 'w').write('\n'.join(javas))
            rc, out = run(['javac', '-J-Xmx6g', '-d', jout, '-cp', cp + ':' + kout, '--release', '17', '-encoding', 'UTF-8',
                           '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                           '@' + argfile])
            bad = errors(out, origin)
            if rc != 0 and not bad:
                print(out[-3000:])
                return 1
        print('kept %d, out now %d, failing this round %d' % (len(origin), len(skip), len(bad)), flush=True)
        if not bad:
            break
        why.update(bad)
        skip |= set(bad)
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
