#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): does what the Android Gradle plugin would.

1. Copies src/main/java to target/src-included, leaving out the files listed in build/left-out.txt,
   and src/test/java to target/test-included, leaving out those in build/tests-left-out.txt.
2. Puts the classes of every unpacked AAR (target/aars/*/classes.jar, libs/*.jar) into
   target/classes, so that both compilers and the tests see them.
3. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app's package and
   every library and module package, and the resource APK that Robolectric loads.
4. Writes BuildConfig and Robolectric's test_config.properties.
"""
import filecmp
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main', 'java')
INCLUDED = os.path.join(TARGET, 'src-included')
CLASSES = os.path.join(TARGET, 'classes')
AARS = os.path.join(TARGET, 'aars')  # unpacked from target/aar-files
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(BASE, 'src', 'main', 'res')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
APK = os.path.join(TARGET, 'app-resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.pg.clubpampers.android.pl'
# the modules of the app that read R under their own package
MODULE_PACKAGES = ['com.evriren.pgapp.api', 'com.evriren.pgapp.pgapplication', 'com.pg.daos',
                   'com.jalvibex.library']
VERSION_NAME = '1.0'


def left_out(name='left-out.txt'):
    path = os.path.join(BASE, 'build', name)
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def copy_sources(src=SRC, included=INCLUDED, listed='left-out.txt'):
    skip = left_out(listed)
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in skip and (name.endswith('.java') or name.endswith('.kt')):
                wanted.add(rel)
    for root, _, files in os.walk(included):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), included)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    for rel in wanted:
        s, dst = os.path.join(src, rel), os.path.join(included, rel)
        if not os.path.exists(dst) or not filecmp.cmp(s, dst, shallow=False):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy(s, dst)
    print(f'prepare: {len(wanted)} files of {os.path.relpath(src, BASE)} in the build, {len(skip)} left out')


def aar_dirs():
    """Unpacks each AAR that Maven copied to target/aar-files into target/aars/<name>."""
    files = os.path.join(TARGET, 'aar-files')
    dirs = []
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        d = os.path.join(AARS, name[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def unpack_classes():
    """The stamp lists what came from the AARs; any other file in target/classes is an earlier
    compile's output and goes, so that no class of a file left out lingers there."""
    stamp = os.path.join(TARGET, 'aar-classes.stamp')
    aars = ' '.join(os.path.basename(d) for d in aar_dirs())
    if os.path.exists(stamp):
        with open(stamp) as f:
            if f.readline().strip() != aars:
                f.close()
                os.remove(stamp)
                shutil.rmtree(CLASSES, ignore_errors=True)
    if os.path.exists(stamp):
        with open(stamp) as f:
            keep = set(f.read().split('\n'))
        for root, _, files in os.walk(CLASSES):
            for name in files:
                if os.path.relpath(os.path.join(root, name), CLASSES) not in keep:
                    os.remove(os.path.join(root, name))
        return
    os.makedirs(CLASSES, exist_ok=True)
    extracted = []
    for d in aar_dirs():
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and (not n.startswith('META-INF/') or n.endswith('.kotlin_module')):
                            z.extract(n, CLASSES)
                            extracted.append(n)
    with open(stamp, 'w') as f:
        f.write(aars + '\n' + '\n'.join(extracted))


def framework_names():
    """The names of the framework resources that aapt links against (Android 10)."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):', out))


def aapt1_res(src, dst, fw, macros):
    """Copies a library's res for Debian's aapt (version 1): the AARs are written for aapt2, so
    <id> tags become items, <macro>s are inlined, a framework attribute declared twice in one
    styleable is declared once, and framework attributes newer than Android 10 are dropped."""
    for root, _, files in os.walk(src):
        v = re.search(r'-v(\d+)(-|$)', os.path.basename(root))
        if v and int(v.group(1)) > 29:
            continue
        for name in files:
            path = os.path.join(root, name)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
            if '/layout' in root:
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            def styleable(m):
                seen, lines = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr name="([^"]+)"', line)
                    if a and a.group(1) in seen and '/>' in line:
                        continue
                    if a:
                        seen.add(a.group(1))
                    lines.append(line)
                return '\n'.join(lines)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
            known = lambda n: 'attr/' + n in fw
            text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if known(m.group(1)) else '', text)
            text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: m.group(0) if known(m.group(1)) else '', text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def library_macros(dirs):
    macros = {}
    for d in dirs:
        for root, _, files in os.walk(os.path.join(d, 'res')):
            for name in files:
                if name.endswith('.xml'):
                    with open(os.path.join(root, name), encoding='utf-8') as f:
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    return macros


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def run_aapt():
    os.makedirs(GEN, exist_ok=True)
    res_dirs, packages = [RES], list(MODULE_PACKAGES)
    dirs = aar_dirs()
    fw, macros = None, None
    for d in dirs:
        res = os.path.join(d, 'res')
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.listdir(res) and os.path.exists(man):
            fixed = os.path.join(TARGET, 'aar-res', os.path.basename(d))
            if not os.path.isdir(fixed):
                if fw is None:
                    fw, macros = framework_names(), library_macros(dirs)
                aapt1_res(res, fixed, fw, macros)
            res_dirs.append(fixed)
            pkg = package_of(man)
            if pkg and pkg != APP_PACKAGE and pkg not in packages:
                packages.append(pkg)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', GEN, '-M', MANIFEST, '-I', FRAMEWORK, '-F', APK,
           '--extra-packages', ':'.join(packages)]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('prepare: aapt failed')
    patch_dropped_framework_attrs(GEN, [os.path.join(d, 'res') for d in dirs], fw or framework_names())


# The library resources lose framework attributes newer than Android 10 (android:lStar, ...), so R
# lacks fields such as R.styleable.ColorStateListItem_android_lStar that the libraries' code reads
# (every XML colour state list). Each such field gets the index of its app-namespace twin.
def patch_dropped_framework_attrs(gen, aar_res_dirs, fw):
    dropped = set()
    for d in aar_res_dirs:
        for root, _, files in os.walk(d):
            for name in files:
                if name.endswith('.xml') and '/values' in root:
                    text = open(os.path.join(root, name), encoding='utf-8').read()
                    for m in re.finditer(r'<declare-styleable name="([\w.]+)"[^>]*>(.*?)</declare-styleable>', text, re.S):
                        for a in re.findall(r'<attr name="android:(\w+)"', m.group(2)):
                            if 'attr/' + a not in fw:
                                dropped.add((m.group(1).replace('.', '_'), a))
    for root, _, files in os.walk(gen):
        for name in files:
            if name != 'R.java':
                continue
            path = os.path.join(root, name)
            text = open(path, encoding='utf-8').read()
            adds = []
            for s, a in sorted(dropped):
                field = f'{s}_android_{a}'
                twin = re.search(rf'\bint {re.escape(s)}_{a} = (\w+);', text)
                if twin and not re.search(rf'\bint {field} =', text):
                    adds.append(f'        public static final int {field} = {twin.group(1)};\n')
            if adds:
                text = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + ''.join(adds), text, 1)
                open(path, 'w', encoding='utf-8').write(text)


def write_build_config():
    d = os.path.join(GEN, 'com', 'evriren', 'pgapp', 'pgapplication')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'BuildConfig.java'), 'w') as f:
        f.write('package com.evriren.pgapp.pgapplication;\n\n'
                '/** Build constants, as the Android build would write them. */\n'
                'public final class BuildConfig {\n'
                f'    public static final String APPLICATION_ID = "{APP_PACKAGE}";\n'
                f'    public static final String VERSION_NAME = "{VERSION_NAME}";\n'
                '}\n')


def write_robolectric_config():
    d = os.path.join(TARGET, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\n'
                f'android_resource_apk={APK}\n'
                f'android_merged_assets={ASSETS}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    copy_sources()
    copy_sources(os.path.join(BASE, 'src', 'test', 'java'), os.path.join(TARGET, 'test-included'),
                 'tests-left-out.txt')
    # no test class of an earlier compile may outlive its source
    shutil.rmtree(os.path.join(TARGET, 'test-classes'), ignore_errors=True)
    unpack_classes()
    run_aapt()
    write_build_config()
    write_robolectric_config()
