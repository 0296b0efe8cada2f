"""Build step behind prepare-build.sh.

1. Unpacks every AAR that Maven resolved (target/aars-*.txt): classes into target/classes
   (test-only AARs into target/test-classes), resources kept for aapt.
2. Writes target/res-pub/values/public.xml from the hand-written R$id/R$string/R$color files, so
   every number that the code uses keeps its value, and links all resources with aapt v1.
3. Copies src/main/java and stubs/ (less stubs/server, the R$ files and the pom's excluded list)
   into target/app-src, the one source root of javac and kotlinc; the R classes are compiled here.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
T = os.environ.get('BUILD_DIR') or os.path.join(ROOT, 'target')
AAR_DIR = os.environ.get('AAR_DIR') or os.path.join(T, 'aar')
APP_PKG = 'com.talrovex.video'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R classes that the code imports from packages with no AAR of their own
FOREIGN_R = ['androidx.legacy.v4', 'com.umeng.umcrash', 'com.umeng.umzid', 'com.shuyu.gsyvideoplayer.lib',
             'tv.danmaku.ijk.media.exo2', 'com.huawei.hms', 'com.aliyun.player.alivcrtcviewcommon',
             'com.aliyun.rtc.audiochatroom', 'butterknife']
# dependents before their dependencies: the first -S wins a duplicate
FIRST = ['material-', 'appcompat-1', 'appcompat-resources-']


def excluded():
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    m = re.search(r'EXCLUDED-BEGIN(.*?)EXCLUDED-END', pom, re.S)
    return [l.strip() for l in m.group(1).splitlines() if l.strip()] if m else []


def read_list(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.startswith('META-INF/'):
                z.extract(n, dest)


def unpack(aar, classes_dest):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(AAR_DIR, name)
    stamp = os.path.join(d, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        # aapt v1 does not know the short form <id name=".."/> (lifecycle 2.3.1, savedstate 1.1.0)
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            if s2 != s:
                open(f, 'w', encoding='utf-8').write(s2)
        open(stamp, 'w').close()
    # extracted once per output folder: the stamp goes with the folder when it is cleaned
    extracted = os.path.join(classes_dest, '.aar-' + name)
    if not os.path.exists(extracted):
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                extract_jar(jar, classes_dest)
        open(extracted, 'w').close()
    man = os.path.join(d, 'AndroidManifest.xml')
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1) if os.path.exists(man) else None
    res = os.path.join(d, 'res')
    return name, pkg, (res if os.path.isdir(res) and os.listdir(res) else None)


def defined_names(res_dirs):
    names = {'string': set(), 'color': set()}
    for r in res_dirs:
        for f in glob.glob(os.path.join(r, 'values*', '*.xml')):
            s = open(f, encoding='utf-8', errors='replace').read()
            for t, n in re.findall(r'<(string|color)\s+name="([^"]+)"', s):
                names[t].add(n)
            for t, n in re.findall(r'<item\s+[^>]*?type="(string|color)"[^>]*?name="([^"]+)"', s):
                names[t].add(n)
            for n, t in re.findall(r'<item\s+[^>]*?name="([^"]+)"[^>]*?type="(string|color)"', s):
                names[t].add(n)
        for f in glob.glob(os.path.join(r, 'color*', '*.xml')):
            names['color'].add(os.path.basename(f)[:-4])
    return names


def write_public(res_dirs):
    src = os.path.join(ROOT, 'src/main/java', *APP_PKG.split('.'))
    pub = os.path.join(T, 'res-pub', 'values')
    os.makedirs(pub, exist_ok=True)
    defined = defined_names(res_dirs)
    lines, ids = [], []
    for typ in ('id', 'string', 'color'):
        text = open(os.path.join(src, 'R$%s.java' % typ), encoding='utf-8').read()
        for name, val in re.findall(r'int\s+(\w+)\s*=\s*(\d+|0x[0-9a-fA-F]+)\s*;', text):
            if typ == 'id':
                ids.append(name)
            elif name not in defined[typ]:
                continue  # not defined yet: aapt refuses a public name without a value
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, int(val, 0)))
    with open(os.path.join(pub, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    with open(os.path.join(pub, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
                % '\n'.join('  <item type="id" name="%s"/>' % n for n in ids))


def compile_r(gen, classes):
    """Compiles the generated R classes once per resource change, straight into target/classes."""
    key = hashlib.sha1(open(os.path.join(T, 'R.txt'), 'rb').read()).hexdigest()
    stamp = os.path.join(T, 'r-classes.stamp')
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    files = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    subprocess.run(['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8', '-d', classes] + files, check=True)
    open(stamp, 'w').write(key)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_list('aars-main.txt')
    libs = [unpack(a, classes) for a in main_aars]
    for a in read_list('aars-test.txt'):
        if a not in main_aars:
            unpack(a, test_classes)

    def rank(lib):
        for i, p in enumerate(FIRST):
            if lib[0].startswith(p):
                return i
        return len(FIRST)
    libs.sort(key=rank)
    app_res = os.path.join(ROOT, 'src/main/res')
    lib_res = [r for _, _, r in libs if r]
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + lib_res
    write_public(res_dirs)

    gen = os.path.join(T, 'generated-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    pkgs = sorted({p for _, p, r in libs if p and r} | set(FOREIGN_R))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(T, 'res-pub')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(pkgs), '-J', gen, '--output-text-symbols', T,
            '-F', os.path.join(T, 'app-res.ap_')]
    subprocess.run(cmd, check=True)

    compile_r(gen, classes)

    lay_sources(os.path.join(T, 'app-src'), excluded())


def lay_sources(out, skip):
    """Copies the sources to compile into out; returns {path in out: path relative to the root}."""
    shutil.rmtree(out, ignore_errors=True)
    origin = {}

    def left_out(rel):
        return any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in skip)
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for dirpath, dirnames, files in os.walk(top):
            rel_dir = os.path.relpath(dirpath, ROOT)
            if rel_dir == 'stubs/server' or rel_dir.startswith('stubs/server/'):
                dirnames[:] = []
                continue
            for fn in files:
                if not fn.endswith(('.java', '.kt')) or re.match(r'R\$\w+\.java$', fn):
                    continue
                rel = os.path.join(rel_dir, fn)
                if left_out(rel):
                    continue
                dest = os.path.join(out, os.path.relpath(os.path.join(dirpath, fn), top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(dirpath, fn), dest)
                origin[dest] = rel
    return origin

if __name__ == '__main__':
    sys.exit(main())
