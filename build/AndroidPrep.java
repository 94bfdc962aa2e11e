/*
 * Prepares Android library code and resources so a plain JVM build and Robolectric tests can use
 * them. main first uses file timestamps to decide whether the libraries in android/deps changed
 * since the last run, and only then unzips each .aar and passes its jars through copyClasses,
 * which rewrites class references with the ARCH remapper before writing them into the class
 * output. On every run it gathers each unpacked library's res folder and manifest package and
 * hands them, with the app's resources, to aapt. It then writes the test properties file pointing
 * at the manifest and the built resource apk.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step for plain Maven (no Android SDK): unpacks each library .aar copied to BUILD/android/deps
 * onto the class output, renames androidx.lifecycle / androidx.arch.core back to android.arch.* (the
 * names support library 28 links against), runs Debian's aapt over the app's and the libraries'
 * resources to make R and the resource apk, and writes the file Robolectric reads to find them.
 *
 * Usage: java -cp asm.jar:asm-commons.jar AndroidPrep.java PROJECT_DIR BUILD_DIR FRAMEWORK_RES_APK
 */
public class AndroidPrep {

    /**
     * Maps internal class names in slash form by prefix; both prefixes are 19 characters long, so
     * substring(19) keeps the rest, e.g. "androidx/lifecycle/LiveData" becomes
     * "android/arch/lifecycle/LiveData". Any other name is returned unchanged.
     */
    static final Remapper ARCH = new Remapper() {
        @Override
        public String map(String name) {
            if (name.startsWith("androidx/lifecycle/")) return "android/arch/lifecycle/" + name.substring(19);
            if (name.startsWith("androidx/arch/core/")) return "android/arch/core/" + name.substring(19);
            return name;
        }
    };

    /**
     * Expects three arguments: the project directory, the build directory and the framework
     * resource apk passed to aapt with -I; fewer arguments throw ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        File project = new File(args[0]);
        File build = new File(args[1]);
        File frameworkRes = new File(args[2]);
        File deps = new File(build, "android/deps");
        File unpacked = new File(build, "android/aar");
        File classes = new File(build, "classes");
        File stamp = new File(build, "android/libs.stamp");

        // listFiles returns null when android/deps is missing or not a directory, so that case
        // stops the build; sorting makes the copy order, and so which jar's class wins on a name
        // clash, the same on every run.
        File[] files = deps.listFiles();
        if (files == null) throw new IOException("no libraries in " + deps);
        java.util.Arrays.sort(files);
        long newest = 0;
        for (File f : files) newest = Math.max(newest, f.lastModified());
        // Unpacking and copying are redone when there is no stamp or any library is newer than it,
        // e.g. a stamp at time 900 and an .aar touched at 1000 give fresh = true.
        boolean fresh = !stamp.exists() || stamp.lastModified() < newest;

        List<String> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        for (File f : files) {
            String name = f.getName();
            if (name.endsWith(".aar")) {
                File dir = new File(unpacked, name.substring(0, name.length() - 4));
                // When not fresh, the folder unpacked by an earlier run is still read below for
                // res and R.txt, so android/aar must stay in place between runs.
                if (fresh) {
                    unzip(f, dir);
                    copyClasses(new File(dir, "classes.jar"), classes);
                    File[] libs = new File(dir, "libs").listFiles();
                    // Jars bundled inside the .aar under libs go onto the same class output.
                    if (libs != null) for (File lib : libs) if (lib.getName().endsWith(".jar")) copyClasses(lib, classes);
                }
                File res = new File(dir, "res");
                String[] resEntries = res.list();
                // Only non-empty res folders are passed to aapt as extra -S directories.
                if (resEntries != null && resEntries.length > 0) resDirs.add(res.getPath());
                File rTxt = new File(dir, "R.txt");
                // File.length is 0 for a missing file, so only libraries with a non-empty R.txt
                // add their manifest package; the TreeSet drops duplicates and keeps the packages
                // sorted.
                if (rTxt.length() > 0) packages.add(manifestPackage(new File(dir, "AndroidManifest.xml")));
            } else if (name.endsWith(".jar") && fresh) {
                copyClasses(f, classes);
            }
        }
        if (fresh) {
            stamp.getParentFile().mkdirs();
            // The stamp is rewritten empty and given the current time, so the next run skips
            // unpacking until some library becomes newer.
            Files.write(stamp.toPath(), new byte[0]);
            stamp.setLastModified(System.currentTimeMillis());
        }

        File manifest = new File(project, "src/main/AndroidManifest.xml");
        File gen = new File(build, "android/r");
        File apk = new File(build, "android/resources.ap_");
        gen.mkdirs();
        // Builds the aapt package command: -f overwrites outputs, -m puts R.java under package
        // folders in the -J directory, -M names the app manifest, each -S adds a resource folder,
        // and --auto-add-overlay lets later folders add resources the first one does not define.
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(manifest.getPath());
        cmd.add("-S");
        cmd.add(new File(project, "src/main/res").getPath());
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        File assets = new File(project, "src/main/assets");
        if (assets.isDirectory()) {
            cmd.add("-A");
            cmd.add(assets.getPath());
        }
        cmd.add("-I");
        cmd.add(frameworkRes.getPath());
        // --extra-packages takes a colon-separated list and makes aapt emit an R class for each
        // library package as well, e.g. packages a.b and c.d become "a.b:c.d".
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.add("-J");
        cmd.add(gen.getPath());
        cmd.add("-F");
        cmd.add(apk.getPath());
        // inheritIO sends aapt's output to this process's console; a non-zero exit stops the
        // build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IOException("aapt failed");

        // Written under test-classes so Robolectric finds it at this path on the test classpath.
        File config = new File(build, "test-classes/com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        String text = "android_merged_manifest=" + manifest.getAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_custom_package=com.alrator.ScoreA1Easily\n";
        // Backslashes become slashes because in a properties file a backslash starts an escape,
        // which would garble Windows paths.
        Files.write(config.toPath(), text.replace("\\", "/").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the first package="..." value the regex finds, e.g. package="x.y" gives "x.y"; a
     * manifest without one throws.
     */
    static String manifestPackage(File manifest) throws IOException {
        String xml = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Extracts every file entry under dir, creating parent folders as needed and overwriting
     * existing files; directory entries are skipped because writing their files creates them.
     */
    static void unzip(File zip, File dir) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                File out = new File(dir, e.getName());
                out.getParentFile().mkdirs();
                try (InputStream in = z.getInputStream(e)) {
                    Files.write(out.toPath(), readAll(in));
                }
            }
        }
    }

    /** Copies a jar's classes to the output folder, renaming the androidx packages where a class names them. */
    static void copyClasses(File jar, File classes) throws IOException {
        // A jar that does not exist, such as an .aar without classes.jar, is simply skipped.
        if (!jar.isFile()) return;
        try (ZipFile z = new ZipFile(jar)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                String name = e.getName();
                // META-INF entries such as manifests and signatures are not copied.
                if (e.isDirectory() || name.startsWith("META-INF/")) continue;
                byte[] bytes;
                try (InputStream in = z.getInputStream(e)) {
                    bytes = readAll(in);
                }
                // Decoding as ISO-8859-1 maps each byte to one char, so this is a cheap byte
                // search for the text androidx/ in the class file; only matching classes are
                // parsed and rewritten by ASM.
                if (name.endsWith(".class") && new String(bytes, StandardCharsets.ISO_8859_1).contains("androidx/")) {
                    ClassReader reader = new ClassReader(bytes);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, ARCH), 0);
                    bytes = writer.toByteArray();
                    // The entry path is remapped too, with ".class" (6 characters) removed first,
                    // so a renamed class lands in the folder of its new package.
                    name = ARCH.map(name.substring(0, name.length() - 6)) + ".class";
                }
                File out = new File(classes, name);
                out.getParentFile().mkdirs();
                Files.write(out.toPath(), bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Keeps reading until read returns -1 at end of stream, collecting every byte in memory.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
