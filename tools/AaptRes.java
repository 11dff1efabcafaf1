// The resource step of the Maven build (no Android Gradle plugin here), run as a JDK single-file program:
// unpacks the AARs (classes onto the class path, res patched for aapt v1), merges the manifests, runs
// Debian's aapt to make R and the resource package, writes each library's R and Robolectric's test config.
// Arguments: <target dir> <src/main dir> <framework-res.apk> [extra aapt args]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * The steps in main run in a fixed order: patching and manifest merging read the unpacked AAR
 * directories, and writeLibraryRs reads the R.txt that aapt writes into out, so aapt must finish
 * first.
 */
public class AaptRes {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static Path target, main;

    /**
     * The first three arguments are required; with fewer, the args lookups throw
     * ArrayIndexOutOfBoundsException before any work is done.
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        main = Paths.get(args[1]);
        String framework = args[2];
        String extra = args.length > 3 ? args[3] : "";
        Path aars = target.resolve("aar"), out = target.resolve("aapt"), gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(out);
        Files.createDirectories(gen);

        List<Path> mainAars = list(target.resolve("aar-files/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // Test AARs with the same file name as a main AAR are dropped, so such a library is
        // unpacked only into classes. For example, main a.aar plus test a.aar and b.aar sends only
        // b.aar to test-classes.
        List<Path> testAars = list(target.resolve("aar-files/test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        List<Path> libDirs = new ArrayList<>();
        // Only main libraries are kept in libDirs, so test-only AARs add classes but no resources,
        // manifest entries or R classes.
        for (Path aar : mainAars) libDirs.add(unpack(aar, aars, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, aars, target.resolve("test-classes"));

        // patched library res, material first (its themes override the others)
        List<Path> resDirs = new ArrayList<>();
        // The key is false for names starting with "material", and false sorts before true, so
        // those move to the front. List.sort is stable, so the other libraries keep the path order
        // that list gave them.
        libDirs.sort(Comparator.comparing((Path p) -> !p.getFileName().toString().startsWith("material")));
        for (Path lib : libDirs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path patched = out.resolve("res").resolve(lib.getFileName());
            // An existing patched directory is reused as it stands, so changes to patchRes only
            // take effect once out/res is deleted.
            if (!Files.isDirectory(patched)) patchRes(res, patched);
            resDirs.add(patched);
        }

        Path manifest = out.resolve("AndroidManifest.xml");
        // The returned package is used again for library manifest placeholders, for skipping the
        // app's own R, and in the test config.
        String pkg = mergeManifests(main.resolve("AndroidManifest.xml"), libDirs, manifest);
        // API 29's framework knows no foregroundServiceType "health" (API 34): mergeManifests gives
        // its flag value, 0x100, through this integer.
        Path health = out.resolve("res/fgs-health/values");
        Files.createDirectories(health);
        Files.writeString(health.resolve("values.xml"), "<resources><integer name=\"fgs_health\">256</integer></resources>\n");
        // aapt's -S takes a res root, so the directory holding values/ is added, not values/
        // itself.
        resDirs.add(health.getParent());

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-J", gen.toString(),
                "-F", out.resolve("resources.ap_").toString(), "-M", manifest.toString(), "-I", framework,
                "--auto-add-overlay", "--no-version-vectors", "--output-text-symbols", out.toString()));
        // aapt lets the leftmost -S match win, so the app's res comes first, then the libraries in
        // their sorted order with material ahead, then the health integer.
        if (Files.isDirectory(main.resolve("res"))) { cmd.add("-S"); cmd.add(main.resolve("res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        // Extra arguments are split on whitespace, so one argument cannot contain a space; a blank
        // string adds nothing.
        if (!extra.isBlank()) cmd.addAll(Arrays.asList(extra.trim().split("\\s+")));
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the build before
        // the library R classes and the test config are written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeLibraryRs(libDirs, out.resolve("R.txt"), gen, pkg);

        // Robolectric reads this file from the test class path; the paths are made absolute so
        // they resolve from any working directory.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    /**
     * A missing directory gives an empty list, and sorting by path keeps the unpack order the same
     * across runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips an AAR once and copies the class files of its jars into classesDir. */
    static Path unpack(Path aar, Path aars, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aars.resolve(name);
        // The marker sits in the class directory, so one unzipped AAR can still have its classes
        // copied into each class directory once.
        Path done = classesDir.resolve(".aar-" + name);
        if (!Files.isDirectory(dir)) unzip(Files.newInputStream(aar), dir, e -> true);
        if (!Files.exists(done)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
            // && binds tighter than ||, so this keeps class files outside META-INF plus every
            // .kotlin_module, including those under META-INF.
            for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir, e -> e.endsWith(".class") && !e.startsWith("META-INF") || e.endsWith(".kotlin_module"));
            Files.createDirectories(classesDir);
            // The marker is written only after every jar is copied, so a failed copy is repeated
            // on the next run.
            Files.writeString(done, "");
        }
        return dir;
    }

    interface NameFilter { boolean test(String name); }

    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.test(e.getName())) continue;
                Path to = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as "../x", are skipped.
                if (!to.startsWith(dir)) continue;
                Files.createDirectories(to.getParent());
                // ZipInputStream reports end of stream at the end of the current entry, so each
                // copy reads only that entry.
                Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a library's res, rewriting the aapt2-only forms that aapt v1 rejects. */
    static void patchRes(Path res, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = to.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Files other than XML, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                // Any directory starting with "values" qualifies, including qualified ones such as
                // values-v21.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    // Together with the line above, this strips format from references to android:
                    // attributes, whether format comes before or after name. For example, <attr
                    // name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>.
                    x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    // A percentage dimen becomes a fraction item. For example, <dimen
                    // name="x">50%</dimen> becomes <item name="x" type="dimen"
                    // format="fraction">50%</item>.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    // Outside values, every ="@id/ reference becomes a declaration. For example,
                    // layout_below="@id/title" becomes "@+id/title".
                    x = x.replaceAll("=\"@id/", "=\"@+id/");
                }
                Files.writeString(dest, x);
            }
        }
    }

    /** The app's manifest plus each library's permissions and application children. Returns the package. */
    static String mergeManifests(Path appManifest, List<Path> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS lookups on the android and tools
        // namespaces.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // The set holds tag:name keys of the app's top-level and application children, so the
        // app's own element wins over a library's element with the same key.
        Set<String> have = new HashSet<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) key(n).ifPresent(have::add);
        for (Node n = application.getFirstChild(); n != null; n = n.getNextSibling()) key(n).ifPresent(have::add);
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                    Files.readString(m).replace("${applicationId}", pkg).getBytes("UTF-8")));
            Element lr = d.getDocumentElement();
            for (Node n = lr.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ((Element) n).getTagName().startsWith("permission")
                        || n instanceof Element && ((Element) n).getTagName().equals("uses-permission")) {
                    // Elements without android:name share the key "tag:", so only the first of
                    // each tag is added.
                    if (have.add(key(n).orElse(""))) root.insertBefore(app.importNode(clean(n), true), application);
                }
            }
            NodeList apps = lr.getElementsByTagName("application");
            if (apps.getLength() == 0) continue;
            for (Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                String k = key(n).orElse("");
                if (have.add(k)) { application.appendChild(app.importNode(clean(n), true)); continue; }
                // For an element the app or an earlier library already has, only meta-data
                // children that are not yet present are merged; the library's other children and
                // attributes are dropped.
                Element existing = find(application, k);
                if (existing == null) continue;
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element && ((Element) c).getTagName().equals("meta-data") && find(existing, key(c).get()) == null)
                        existing.appendChild(app.importNode(clean(c), true));
            }
        }
        NodeList all = root.getElementsByTagName("*");
        // The NodeList is live and in document order, so walking backwards keeps the unvisited
        // indexes valid. Removing an element also removes its descendants, which come later and
        // have already been visited.
        for (int i = all.getLength() - 1; i >= 0; i--) {
            Element e = (Element) all.item(i);
            if ("remove".equals(e.getAttributeNS("http://schemas.android.com/tools", "node"))) e.getParentNode().removeChild(e);
        }
        // This runs after the remove pass because that pass reads tools:node, which clean deletes.
        clean(root);
        all = root.getElementsByTagName("service");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            // The literal "health" becomes a reference to the integer that main writes to a values
            // file.
            if ("health".equals(e.getAttributeNS(ANDROID, "foregroundServiceType")))
                e.setAttributeNS(ANDROID, "android:foregroundServiceType", "@integer/fgs_health");
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return pkg;
    }

    static Optional<String> key(Node n) {
        if (!(n instanceof Element)) return Optional.empty();
        Element e = (Element) n;
        // A missing android:name gives an empty name, so an unnamed activity keys as "activity:".
        return Optional.of(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name"));
    }

    static Element find(Element parent, String k) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (key(n).orElse("-").equals(k)) return (Element) n;
        return null;
    }

    /** Drops the tools: attributes (and the elements tools asks to remove). */
    static Node clean(Node n) {
        if (!(n instanceof Element)) return n;
        Element e = (Element) n;
        NamedNodeMap attrs = e.getAttributes();
        // The loop walks backwards because removing an attribute shifts the later indexes of the
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode(a);
        }
        for (Node c = e.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            clean(c);
            c = next;
        }
        return e;
    }

    /** An R per library package, holding that library's symbols with the ids the app's R.txt gives them. */
    static void writeLibraryRs(List<Path> libs, Path appRTxt, Path gen, String appPkg) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // R.txt lines read like "int id title 0x7f0a0001" or "int[] styleable Foo {
            // 0x7f010001, 0x7f010002 }". A limit of 4 keeps the array value whole, and ids maps
            // "id title" to "int 0x7f0a0001".
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkgAttr.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // A library whose manifest has no package, or uses the app's package, is skipped,
            // since aapt's own R already covers the app's package.
            if (!m.find() || m.group(1).equals(appPkg)) continue;
            // Libraries sharing a package merge into one R class.
            TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Only symbols that also appear in the app's R.txt are kept, so every field has a
                // value to write.
                if (p.length == 4 && ids.containsKey(p[1] + " " + p[2]))
                    types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        // The TreeMap and TreeSets sort packages, types and names, so the generated source is the
        // same across runs.
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    String[] v = ids.get(type.getKey() + " " + name).split(" ", 2);
                    sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
                            .append(v[0].equals("int[]") ? v[1].replace("{", "new int[] {") : v[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n").toString());
        }
    }
}
