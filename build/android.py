"""Android build steps that Maven has no plugin for here: unpack the AARs, give their classes to javac and
the tests, and make the R classes and the resource package with one run of Debian's aapt."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(T, 'filtered-src')


def unpack(aar_dir, out, classes):
    for aar in sorted(glob.glob(os.path.join(T, aar_dir, '*.aar'))):
        dest = os.path.join(T, out, os.path.basename(aar)[:-4])
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF') or n.endswith('.kotlin_module')])
        fix_resources(os.path.join(dest, 'res'))


def rewrite(path, fn):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = fn(text)
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


def fix_styleables(text):
    # aapt v1 wants each attr once in a styleable, and no format on android: attrs there; lStar is not in its framework
    def one(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen or a.group(1) == 'android:lStar':
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)


def fix_resources(res):
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        rewrite(path, fix_styleables)
    for path in glob.glob(os.path.join(res, 'layout*', '*.xml')):
        rewrite(path, lambda t: t.replace('"@id/', '"@+id/'))


def main():
    unpack('aars', 'aar', os.path.join(T, 'classes'))
    unpack('test-aars', 'test-aar', os.path.join(T, 'test-classes'))
    libs = sorted(d for d in glob.glob(os.path.join(T, 'aar', '*')) if os.path.isdir(os.path.join(d, 'res')))
    packages = []
    for d in sorted(glob.glob(os.path.join(T, 'aar', '*'))):
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
    for d in libs:
        cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    # core's classes read the lStar index of ColorStateListItem under its android: name
    core_r = os.path.join(GEN, 'androidx', 'core', 'R.java')
    rewrite(core_r, lambda t: re.sub(r'(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                                     r'\1\n    public static int ColorStateListItem_android_lStar=\2;', t))
    os.makedirs(os.path.join(T, 'test-classes', 'com', 'android', 'tools'), exist_ok=True)
    with open(os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(T, 'resources.ap_')))
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_custom_package=com.valnetra.dontpad\n')


main()
