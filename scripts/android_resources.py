#!/usr/bin/env python3
"""Android build steps that Gradle's plugin would do, for the Maven build (see README).

Run by exec-maven-plugin in generate-sources: puts the classes of every AAR that
maven-dependency-plugin copied under target/aars/ on the class paths (target/classes,
or target/test-classes for test-scope AARs), makes R for the app and each library
package with Debian's aapt from src/main/res and the AARs' res, and writes the
properties through which Robolectric finds the built resources.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'br.com.galnevio.bedside.app'
# Libraries whose resources override those of their dependencies come first (the first -S wins).
FIRST = ['material', 'preference', 'appcompat', 'appcompat-resources', 'recyclerview', 'coordinatorlayout',
         'constraintlayout', 'cardview', 'drawerlayout', 'transition', 'viewpager2', 'fragment', 'activity']
LAST = ['core']


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if not entry.endswith('/') and not entry.startswith('META-INF/'):
                            classes.extract(entry, dest)


def rewrite(text, macros):
    """Rewrites aapt2-era resource XML into what aapt v1 (API 29) reads."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


def extract_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'R.txt' not in names or not z.read('R.txt').strip():
            return None
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        for name in names:
            parts = name.split('/')
            if parts[0] != 'res' or name.endswith('/') or len(parts) < 3:
                continue
            version = re.search(r'-v(\d+)$', parts[1])
            if version and int(version.group(1)) > 29:
                continue
            z.extract(name, dest)
    return package


def fix_r(r_java):
    """Drops the comments and puts android:lStar (0x01010647, unknown to aapt's API 29) back into R.styleable.ColorStateListItem."""
    with open(r_java) as f:
        text = f.read()
    text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)  # aapt's javadoc: most of R's size
    match = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\};', text)
    if match and '0x01010647' not in match.group(1):
        text = insert_lstar(text, match)
    with open(r_java, 'w') as f:
        f.write(text)


def insert_lstar(text, match):
    ids = [int(x.strip(), 16) for x in match.group(1).split(',') if x.strip()]
    pos = sorted(ids + [0x01010647]).index(0x01010647)
    ids.insert(pos, 0x01010647)
    text = text.replace(match.group(0), 'public static final int[] ColorStateListItem={\n            '
                        + ', '.join('0x%08x' % x for x in ids) + '\n        };')

    def renumber(m):
        index = int(m.group(2))
        return m.group(1) + str(index + 1 if index >= pos else index) + ';'
    text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', renumber, text)
    return text.replace('public static final int ColorStateListItem_android_color',
                        'public static final int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int ColorStateListItem_android_color' % pos)


def main(base):
    target = os.path.join(base, 'target')
    res_root = os.path.join(target, 'aar-res')
    libraries = {}
    for scope, dest in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(target, 'aars', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            if scope == 'test' and os.path.exists(os.path.join(target, 'aars', 'main', name + '.aar')):
                continue
            stamp = os.path.join(target, 'aars', scope, name + '.done')
            if not os.path.exists(stamp):
                extract_classes(aar, os.path.join(target, dest))
                if scope == 'main':
                    package = extract_res(aar, os.path.join(res_root, name))
                    with open(os.path.join(res_root, name + '.package'), 'w') as f:
                        f.write(package or '')
                open(stamp, 'w').close()
            if scope == 'main':
                with open(os.path.join(res_root, name + '.package')) as f:
                    package = f.read()
                if package:
                    libraries[name] = package

    macros = {}
    for values in glob.glob(os.path.join(res_root, '*', 'res', 'values*', '*.xml')):
        with open(values, encoding='utf-8') as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for xml in glob.glob(os.path.join(res_root, '*', 'res', '*', '*.xml')):
        with open(xml, encoding='utf-8') as f:
            text = f.read()
        new = rewrite(text, macros)
        if new != text:
            with open(xml, 'w', encoding='utf-8') as f:
                f.write(new)

    def order(name):
        artifact = name.rsplit('-', 1)[0]
        if artifact in FIRST:
            return (0, FIRST.index(artifact))
        return (2 if artifact in LAST else 1, name)
    gen = os.path.join(target, 'generated-sources', 'aapt')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(os.path.join(target, 'android'), exist_ok=True)
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'android', 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
               '-F', apk, '-J', gen, '-S', os.path.join(base, 'src', 'main', 'res')]
    for name in sorted(libraries, key=order):
        if os.path.isdir(os.path.join(res_root, name, 'res')):
            command += ['-S', os.path.join(res_root, name, 'res')]
    packages = sorted(set(libraries.values()) - {APP_PACKAGE})
    command += ['--extra-packages', ':'.join(packages)]
    subprocess.run(command, check=True)
    for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        fix_r(r_java)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, APP_PACKAGE))


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'))
