#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
(target/classes) and links their resources with src/main/res through Debian's aapt (framework-res API 29),
writing R.java for every R package the code imports and the resource table (.ap_) that Robolectric loads.

aapt 1 and framework-res 29 don't read every newer library resource, so the libraries' res are rewritten
first (DESIGN.md, section 1): <id> tags, <macro> dropped, styleable android attrs without format, android
attrs that framework-res lacks renamed to local attrs (their R fields stay), "@id/" as "@+id/" in layouts.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.vellarex.ibd.base.model", "com.vellarex.user", "com.vellarex.customize.bus.buscard",
                "com.vellarex.ibd.model.widget", "com.vellarex.ibd.smart.model.custom.bus", "com.vellarex.model.pay",
                "com.obrinor.tct_nfc_sdk", "com.vellarex.ibd.lib.face", "com.baidu.idl.face.platform.ui"]
BROAD = "reference|string|color|dimension|boolean|integer|float|fraction"


def framework_attrs(target):
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def rewrite_values(text, known, missing):
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<macro\b[^>]*?(/>|>.*?</macro>)", "", text, flags=re.S)

    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = a.group(1)
            if name not in known:
                missing.add(name)
                return '<attr name="android_%s"/>' % name
            return '<attr name="android:%s"/>' % name
        return re.sub(r"<attr\b[^>]*?name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>", attr, body)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        return "" if m.group(1) not in known else m.group(0)
    text = re.sub(r"<item\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", item, text, flags=re.S)
    return text


def rewrite_xml(text, known, layout):
    def attr(m):
        return "" if m.group(1) not in known else m.group(0)
    text = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"", attr, text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def main(base, target):
    aars = os.path.join(target, "aars")
    unpacked = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    known = framework_attrs(target)
    missing = set()
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(target, "aar-res", name[:-4])
            shutil.rmtree(fixed, ignore_errors=True)
            for root, _, files in os.walk(res):
                for f in files:
                    src = os.path.join(root, f)
                    dst = os.path.join(fixed, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    folder = os.path.basename(root)
                    if f.endswith(".xml"):
                        text = open(src, encoding="utf-8").read()
                        if folder.startswith("values"):
                            text = rewrite_values(text, known, missing)
                        else:
                            text = rewrite_xml(text, known, folder.startswith("layout"))
                        open(dst, "w", encoding="utf-8").write(text)
                    else:
                        shutil.copyfile(src, dst)
            res_dirs.append(fixed)
    # The renamed android attrs, declared once as local attrs.
    extra = os.path.join(target, "aar-res", "_android_attrs", "values")
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, "attrs.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(missing):
            f.write('  <attr name="android_%s" format="%s"/>\n' % (name, BROAD))
        f.write("</resources>\n")
    res_dirs.append(os.path.dirname(extra))

    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", r_dir, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(APP_PACKAGES + packages)))]
    cmd += ["-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
