#!/usr/bin/env python3
"""Build steps run by Maven (see build/app/pom.xml and build/aars/pom.xml).

1. Copies every Java file under src/main/java that build/left-out.txt does not name to target/src, which is the
   compiler's source root, and prints how many of the first commit's Java files are compiled and left out.
2. Compiles the AARs' res/ and src/main/res with aapt2, links them with src/main/assets and the manifest against
   Debian's framework-res.apk into target/res.ap_, writes R for the app and every AAR package, and writes the
   test_config.properties that tells Robolectric where the linked resources are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'build/left-out.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def first_commit_java():
    try:
        root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                              text=True, check=True).stdout.split()[-1]
        out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], cwd=ROOT,
                             capture_output=True, text=True, check=True).stdout
        return {p for p in out.splitlines() if p.endswith('.java')}
    except (subprocess.CalledProcessError, FileNotFoundError, IndexError):
        return None


def sync_sources():
    out_dir = os.path.join(TARGET, 'src')
    skip = left_out()
    wanted = set()
    for d, _, files in os.walk(JAVA):
        for name in files:
            if not name.endswith('.java'):
                continue
            rel = os.path.relpath(os.path.join(d, name), ROOT)
            if rel in skip:
                continue
            sub = os.path.relpath(os.path.join(d, name), JAVA)
            wanted.add(sub)
            dst = os.path.join(out_dir, sub)
            src = os.path.join(d, name)
            if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for d, _, files in os.walk(out_dir):
        for name in files:
            sub = os.path.relpath(os.path.join(d, name), out_dir)
            if sub not in wanted:
                os.remove(os.path.join(d, name))
    first = first_commit_java()
    if first is not None:
        compiled = sum(1 for p in first if p not in skip and os.path.exists(os.path.join(ROOT, p)))
        print(f'First-commit Java files: {len(first)}; compiled: {compiled}; left out: {len(first) - compiled}')


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))


def link_resources():
    flat = os.path.join(TARGET, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    aar_dir = os.path.join(TARGET, 'aar')
    zips, packages = [], []
    for name in sorted(os.listdir(aar_dir)):
        base = os.path.join(aar_dir, name)
        manifest = os.path.join(base, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and os.path.isdir(os.path.join(base, 'res')):
                packages.append(m.group(1))
        res = os.path.join(base, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        z = os.path.join(flat, name + '.zip')
        if not os.path.exists(z):
            run(['aapt2', 'compile', '--dir', res, '-o', z])
        zips.append(z)
    app_res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(app_res) and os.listdir(app_res):
        z = os.path.join(flat, 'app.zip')
        run(['aapt2', 'compile', '--dir', app_res, '-o', z])
        zips.append(z)
    gen = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'res.ap_')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '--manifest', MANIFEST, '--auto-add-overlay',
           '--java', gen, '--extra-packages', ':'.join(sorted(set(packages)))]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for z in zips:
        cmd += ['-R', z]
    run(cmd)
    config = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        if os.path.isdir(assets):
            f.write(f'android_merged_assets={assets}\n')
        f.write('android_custom_package=com.evrilix.htsoundpaint\n')


# SmartRefreshLayout's kernel (the served builds) still names the pre-AndroidX support classes; its classes
# are pointed at their AndroidX equivalents, as Android's jetifier does.
JETIFY = [(b'android/support/v4/content/', b'androidx/core/content/'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/', b'androidx/core/widget/'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout')]


def jetify(data):
    """Rewrites the class names in a class file's constant pool (its Utf8 entries) by JETIFY."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, pos = 1, 10
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def aar_classes(out_dir):
    """Unpacks every AAR's classes.jar (and libs/*.jar) into out_dir, the classes of build/aars."""
    stamp = os.path.join(out_dir, '.unpacked')
    if os.path.exists(stamp):
        return
    aar_dir = os.path.join(TARGET, 'aar')
    files = os.path.join(TARGET, 'aar-files')
    for aar in sorted(os.listdir(files)):
        with zipfile.ZipFile(os.path.join(files, aar)) as z:
            z.extractall(os.path.join(aar_dir, aar[:-4]))
    for name in sorted(os.listdir(aar_dir)):
        jars = [os.path.join(aar_dir, name, 'classes.jar')]
        libs = os.path.join(aar_dir, name, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
                    for n in z.namelist():
                        if n.startswith('com/scwang/smart/') and n.endswith('.class'):
                            with open(os.path.join(out_dir, n), 'wb') as f:
                                f.write(jetify(z.read(n)))
    open(stamp, 'w').close()


if __name__ == '__main__':
    if len(sys.argv) == 3 and sys.argv[1] == 'aar-classes':
        aar_classes(sys.argv[2])
        sys.exit(0)
    sync_sources()
    link_resources()
