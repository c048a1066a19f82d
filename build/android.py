#!/usr/bin/env python3
"""Android part of the Maven build (no Android SDK here): runs Jetifier over the two support-library AARs,
unpacks every AAR (classes onto the class path, res/ for aapt), merges the library manifests into the app's,
and runs Debian's aapt to write the R classes and the resource apk that Robolectric reads.

Usage: android.py <target dir> <jetifier class path>
"""
import glob, os, re, subprocess, sys, zipfile

target, jetifier_cp = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
app_package = "com.valnovia.streamsdkdemo"
extra_app_packages = ["de.lindemannaudio.streamsdkapp"]
# Built against the old support library; the original build ran Jetifier over these.
support_library_aars = ("rxbinding-recyclerview-v7-", "library-3.4.0")
framework = "/usr/share/android-framework-res/framework-res.apk"


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def jetify(aar):
    out = os.path.join(target, "jetified", os.path.basename(aar))
    if newer(aar, out):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        subprocess.run(["java", "-cp", jetifier_cp, os.path.join(base, "build", "Jetify.java"), aar, out], check=True)
    return out


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aars", name)
    stamp = os.path.join(out, ".unpacked")
    if newer(aar, stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
        open(stamp, "w").close()
    return out


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def merge_manifest(libraries):
    """The app's manifest with the components that the libraries declare (as the Android build's merger does)."""
    text = open(os.path.join(base, "src", "main", "AndroidManifest.xml"), encoding="utf-8").read()
    components = []
    for lib in libraries:
        lib_text = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        m = re.search(r"<application[^>]*?(/>|>(.*?)</application>)", lib_text, re.S)
        if m and m.group(2):
            components.append(m.group(2).replace("${applicationId}", app_package))
    text = text.replace("</application>", "".join(components) + "</application>")
    out = os.path.join(target, "android", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write(text)
    return out


def main():
    main_aars = sorted(glob.glob(os.path.join(target, "aar-files", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = sorted(a for a in glob.glob(os.path.join(target, "aar-test-files", "*.aar"))
                       if os.path.basename(a) not in names)
    main_aars = [jetify(a) if os.path.basename(a).startswith(support_library_aars) else a for a in main_aars]
    classes = os.path.join(target, "classes")
    libraries = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(target, "test-classes"))

    manifest = merge_manifest(libraries)
    packages = extra_app_packages + sorted({p for p in (manifest_package(os.path.join(l, "AndroidManifest.xml"))
                                                        for l in libraries) if p})
    r_dir = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "android", "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-J", r_dir, "-F", apk, "-M", manifest, "-I", framework,
               "--extra-packages", ":".join(packages), "-S", os.path.join(base, "src", "main", "res")]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "res")):
            command += ["-S", os.path.join(lib, "res")]
    os.makedirs(r_dir, exist_ok=True)
    subprocess.run(command, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                f"android_custom_package={app_package}\n")


main()
