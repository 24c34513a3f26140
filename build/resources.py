#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources).

Puts the unpacked AARs' classes on the class path, makes the R classes of the application package and of
every other R package that the sources and the AARs use (all from the one res/ folder, with Debian's aapt),
and writes the resource package and test_config.properties that Robolectric loads.
"""
import glob, os, re, subprocess, zipfile

TARGET = 'target'
AARS = os.path.join(TARGET, 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
ASSETS = 'src/main/assets'


# What Jetifier (android.enableJetifier) does to libraries built on the support library: their references to
# support classes point at the AndroidX classes (ARouter 1.5.2 checks fragments against android.support's Fragment).
JETIFIER = [
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
    (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its Utf8 entries)."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_classes(aar_dirs, into):
    os.makedirs(into, exist_ok=True)
    for d in aar_dirs:
        for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith('.kotlin_module'):
                            z.extract(name, into)
                        elif name.endswith('.class'):
                            target = os.path.join(into, name)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as f:
                                f.write(jetify(z.read(name)))


def fix_values(res):
    # aapt 1 reads <item type="id" name="x"/> where newer AARs write <id name="x"/>
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        fixed = re.sub(r'<id(\s+name=)', r'<item type="id"\1', text)
        fixed = re.sub(r'</id>', '</item>', fixed)
        if fixed != text:
            open(f, 'w', encoding='utf-8').write(fixed)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


R_USE = re.compile(r'(?<![\w.])R\.(layout|id|string|drawable|color|dimen|style|mipmap|raw|anim|animator|array|xml|'
                   r'styleable|attr|font|bool|integer|menu)\b')


def source_packages():
    packages = set()
    for root in ('src/main/java', 'stubs'):
        for f in glob.glob(os.path.join(root, '**', '*.*'), recursive=True):
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(f, encoding='utf-8', errors='replace').read()
            imported = re.findall(r'^import\s+([\w.]+)\.R(?:\.\w+)?(?:\s+as\s+\w+)?;?\s*$', text, re.M)
            packages.update(imported)
            packages.update(re.findall(r'\b([a-z][\w.]*)\.R\.(?:layout|id|string|drawable|color|dimen|style|styleable|attr)\b', text))
            if not imported and R_USE.search(text):
                m = re.search(r'^package\s+([\w.]+)', text, re.M)
                if m:
                    packages.add(m.group(1))
    packages.discard('android')
    return packages


def unpack_aars(kind):
    dirs = []
    for aar in sorted(glob.glob(os.path.join(AARS, kind, '*.aar'))):
        d = aar[:-len('.aar')]
        if not os.path.isdir(d) or os.path.getmtime(d) < os.path.getmtime(aar):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


def main():
    main_aars = unpack_aars('main')
    unpack_classes(main_aars, os.path.join(TARGET, 'classes'))
    unpack_classes(sorted(unpack_aars('test')), os.path.join(TARGET, 'test-aar-classes'))

    app_package = manifest_package(MANIFEST)
    packages = source_packages()
    res_dirs = ['src/main/res']
    for d in main_aars:
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_values(res)
            res_dirs.append(res)
        if os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            packages.add(manifest_package(os.path.join(d, 'AndroidManifest.xml')))
    packages.discard(app_package)
    packages.discard(None)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.abspath(os.path.join(TARGET, 'resources.ap_'))
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', MANIFEST, '--auto-add-overlay',
           '-I', FRAMEWORK, '-F', apk, '--extra-packages', ':'.join(sorted(packages))]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(MANIFEST)}\n')
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_custom_package={app_package}\n')
        f.write(f'android_merged_assets={os.path.abspath(ASSETS)}\n')


if __name__ == '__main__':
    main()
