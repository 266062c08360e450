/*
 * Prepares a Maven build of an Android project in three steps, run in a fixed order from main. It
 * stages the selected Java sources, unpacks the main and then the test AAR libraries, and runs
 * aapt over the app's resources plus the library resources from the main step. Each step skips
 * work whose output is already current: sources by comparing contents, AARs by per-library stamp
 * files, aapt by comparing modification times. The main AAR step fills the package and
 * resource-directory lists that the aapt step reads.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs before compiling (pom.xml, generate-sources):
 * 1. copies the first-commit sources named in build/sources.txt to target/staged-src;
 * 2. unpacks the AARs that Maven copied to target/aars (classes into target/classes or
 *    target/test-classes, res into target/aar-res, mended for Debian's old aapt);
 * 3. runs aapt, which makes the R classes and target/resources.ap_ for Robolectric.
 */
public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        stageSources();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        unpackAars(target.resolve("aars/main"), target.resolve("classes"), packages, resDirs);
        // Test AARs pass null lists, so their resources are not unpacked, their packages are not
        // given to aapt, and their stamps get the .test suffix. An AAR listed for both main and
        // test is therefore unpacked once for each output directory.
        unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), null, null);
        // Must follow the main unpack, which fills packages and resDirs.
        runAapt(packages, resDirs);
    }

    // ---- 1. sources ------------------------------------------------------------------

    static void stageSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("staged-src");
        List<PathMatcher> matchers = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build/sources.txt"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        Set<Path> wanted = new HashSet<>();
        List<Path> all;
        try (Stream<Path> s = Files.walk(src)) {
            all = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        List<String> left = new ArrayList<>();
        for (Path p : all) {
            Path rel = src.relativize(p);
            if (matchers.stream().anyMatch(m -> m.matches(rel))) {
                wanted.add(rel);
                Path dest = out.resolve(rel);
                // Files.mismatch returns -1 for identical contents, so an unchanged file is not
                // rewritten and keeps its modification time.
                if (!Files.exists(dest) || Files.mismatch(p, dest) != -1) {
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            } else {
                left.add(rel.toString());
            }
        }
        // Staged files no longer matched by any glob are deleted, so removing a line from
        // sources.txt also drops those files from the build; emptied directories stay.
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(out.relativize(p))) Files.delete(p);
                }
            }
        }
        Collections.sort(left);
        Files.write(target.resolve("not-in-build.txt"), left);
    }

    // ---- 2. AARs -----------------------------------------------------------------------

    static void unpackAars(Path dir, Path classes, List<String> packages, List<Path> resDirs) throws IOException {
        // A missing AAR directory means no libraries of that kind; the lists are left untouched.
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that the unpack order is the same on every run, and with it the order of
            // resource directories given to aapt and which jar wins when two hold the same entry.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // For example, foo-1.0.aar unpacked for main gets the stamp aar-stamps/foo-1.0.main.
            Path stamp = target.resolve("aar-stamps/" + name + (packages == null ? ".test" : ".main"));
            Path res = target.resolve("aar-res/" + name);
            // Fresh means the stamp is at least as new as the AAR and the classes directory still
            // exists; a deleted classes directory forces a new unpack even with a current stamp.
            boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                    && Files.isDirectory(classes);
            String pkg = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // The manifest and R.txt are read for every AAR, fresh or not, because the package
                // list is rebuilt on each run; only the extraction below is skipped.
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt, or one whose size the zip does not record (getSize gives
                        // -1), counts as no resources, so the package is not passed to aapt.
                        hasR = e.getSize() > 0;
                    }
                    if (fresh) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (packages != null && n.startsWith("res/") && !e.isDirectory()) {
                        // substring(4) drops the leading res/, so res/values/values.xml lands at
                        // aar-res/<name>/values/values.xml.
                        Path dest = res.resolve(n.substring(4));
                        Files.createDirectories(dest.getParent());
                        if (n.endsWith(".xml")) {
                            Files.writeString(dest, mendXml(read(zip, e)));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            if (!fresh) {
                Files.createDirectories(stamp.getParent());
                // Written only after every entry was extracted, so an exception above leaves no
                // stamp and the AAR is unpacked again next run; only the file's modification time
                // matters.
                Files.writeString(stamp, "");
            }
            if (packages != null && pkg != null && hasR) packages.add(pkg);
            // A fresh AAR still contributes the resource directory left by an earlier run.
            if (resDirs != null && Files.isDirectory(res)) resDirs.add(res);
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void unjar(InputStream jarStream, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jarStream)) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                // Skips directories, which are created on demand below, module-info descriptors,
                // and signature files and manifests under META-INF, because entries from many jars
                // are merged into one tree.
                if (e.isDirectory() || n.contains("module-info") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
                Path dest = classes.resolve(n);
                Files.createDirectories(dest.getParent());
                // Copies only the current entry, because the ZipInputStream reports end of stream
                // at the entry's end; a later jar's entry overwrites an earlier one with the same
                // name.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Old aapt rejects some newer library XML: these rewrites let it link. */
    static String mendXml(String xml) {
        // For example <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Every @id/ reference becomes @+id/, which declares the id when no resource defines it.
        xml = xml.replaceAll("=\"@id/", "=\"@+id/");
        // Each declare-styleable block is rewritten on its own, and text outside the blocks is
        // copied through unchanged by appendReplacement and appendTail.
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(0);
            // Names are tracked per block, so the same attribute in two different blocks is kept
            // in both.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\b([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL).matcher(body);
            StringBuilder sb2 = new StringBuilder();
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                // An attr without a name counts as the empty name, so only the first nameless attr
                // of a block survives.
                String name = n.find() ? n.group(1) : "";
                String attr = a.group(0);
                // Framework attributes lose their format, e.g. <attr name="android:text"
                // format="string"/> becomes <attr name="android:text"/>.
                if (name.startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                // seen.add is false for a repeated name, so a duplicate attr becomes empty text
                // and the first occurrence wins; quoteReplacement keeps dollar signs and
                // backslashes in the XML from being read as group references.
                a.appendReplacement(sb2, Matcher.quoteReplacement(seen.add(name) ? attr : ""));
            }
            a.appendTail(sb2);
            m.appendReplacement(sb, Matcher.quoteReplacement(sb2.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- 3. aapt -----------------------------------------------------------------------

    static void runAapt(List<String> packages, List<Path> resDirs) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path apk = target.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/r");
        // Skips the build only when both outputs exist and nothing is newer than the packaged
        // file: not the manifest, not any path under res or assets, and not any AAR stamp, which
        // is rewritten whenever an AAR is unpacked again.
        if (Files.exists(apk) && Files.isDirectory(gen)) {
            long built = Files.getLastModifiedTime(apk).toMillis();
            long newest = Math.max(Files.getLastModifiedTime(manifest).toMillis(),
                    Math.max(newest(res), newest(assets)));
            if (newest <= built && newest(target.resolve("aar-stamps")) <= built) return;
        }
        List<String> extra = new ArrayList<>(packages);
        // One fixed package is always added, so the list is never empty and aapt generates an R
        // class for it and for each library with resources, all with the app's resource ids.
        extra.add("com.veltevio.basic_lib");
        // -f overwrites outputs, -m places R.java in package directories under -J,
        // --auto-add-overlay lets the extra -S directories add resources the app does not define,
        // and --no-crunch skips PNG processing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", extra)));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        // Library resource directories follow the app's own, in the sorted AAR order.
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Deleting the packaged file makes the next run rebuild instead of taking a partial
            // output as current.
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // (?s) lets the pattern span lines, so multi-line block comments are removed from
                // the generated R sources too.
                String text = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "");
                Files.writeString(f, text);
            }
        }
    }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            // Directories count too, so deleting a file changes its directory's time and also
            // triggers a rebuild; lastModified gives 0 for a path it cannot read.
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }
}
