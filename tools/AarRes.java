// Build helper run by the pom (exec-maven-plugin): Maven puts no AAR on a class path and has no aapt step.
// It unzips each AAR's classes into the class output, sanitizes the AARs' res/ for Debian's aapt v1,
// runs aapt once (R.java, resources APK), writes the library R classes from each AAR's R.txt, and
// writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a command-line step: main unpacks the AARs, runs aapt over the app and library
 * resources, then writes library R classes and the Robolectric config from aapt's symbol output.
 */
public class AarRes {
    /**
     * Options from "--name value" argument pairs, keyed without the two leading dashes.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // A trailing unpaired argument is ignored and a repeated option keeps its last value; e.g.
        // "--out target/x" stores out -> target/x.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
        Path out = Paths.get(opt.get("out")), gen = Paths.get(opt.get("gen"));
        Path resOut = out.resolve("res");
        // Clearing the resource output first keeps resources from an AAR that is no longer present
        // out of this run.
        deleteTree(resOut);
        Files.createDirectories(resOut);
        Files.createDirectories(gen);
        List<String> resDirs = new ArrayList<>();
        // Keyed by manifest package in a TreeMap: if two AARs declare one package, the later AAR
        // in sorted order wins.
        Map<String, Path> rTxt = new TreeMap<>();
        // AARs come sorted by path, and unzipJar keeps the first copy of a clashing file, so that
        // copy comes from the alphabetically first AAR.
        for (Path aar : list(Paths.get(opt.get("aars")))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = unpackAar(aar, Paths.get(opt.get("classes")), resOut.resolve(name), out.resolve("rtxt").resolve(name + ".txt"));
            if (Files.isDirectory(resOut.resolve(name))) resDirs.add(resOut.resolve(name).toString());
            // A library R class is written only when the AAR has a manifest package and a
            // non-empty R.txt.
            if (pkg != null && Files.exists(out.resolve("rtxt").resolve(name + ".txt"))
                    && Files.size(out.resolve("rtxt").resolve(name + ".txt")) > 0) rTxt.put(pkg, out.resolve("rtxt").resolve(name + ".txt"));
        }
        // Test AARs give classes only: null targets skip their resources and R.txt.
        if (opt.containsKey("test-aars"))
            for (Path aar : list(Paths.get(opt.get("test-aars"))))
                unpackAar(aar, Paths.get(opt.get("test-classes")), null, null);
        // -m creates package directories under gen, --auto-add-overlay lets later -S directories
        // add resources the first lacks, and --output-text-symbols writes the R.txt read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", opt.get("manifest"), "-I", opt.get("framework"), "-J", gen.toString(),
                "-F", out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString()));
        // The app's res precedes the library directories among the -S options, so its resources
        // take precedence on a clash.
        if (Files.isDirectory(Paths.get(opt.get("res")))) { cmd.add("-S"); cmd.add(opt.get("res")); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
        // The saved command is joined with plain spaces, so an argument containing a space is not
        // quoted.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this console through inheritIO; a nonzero exit stops before R.txt
        // is read.
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");
        Map<String, String> values = new HashMap<>();
        // Each line is "type kind name value": "int string title 0x7f0b0001" maps "string title"
        // to "0x7f0b0001"; the split limit of 4 keeps a styleable array such as "{ 0x01, 0x02 }"
        // whole in f[3].
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        String appPkg = opt.get("package");
        for (Map.Entry<String, Path> e : rTxt.entrySet())
            if (!e.getKey().equals(appPkg)) writeLibraryR(e.getKey(), e.getValue(), values, gen);
        Path cfg = Paths.get(opt.get("test-config"));
        Files.createDirectories(cfg.getParent());
        // These keys point Robolectric at the manifest, the compiled resources APK and the app
        // package.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(opt.get("manifest")).toAbsolutePath()
                + "\nandroid_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + appPkg + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields no AARs instead of an error.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    /** Unzips classes.jar and libs/*.jar into classes, res/ (sanitized) into res, R.txt into rtxt; returns the AAR's package. */
    static String unpackAar(Path aar, Path classes, Path res, Path rtxt) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), classes);
                } else if (res != null && n.startsWith("res/")) {
                    // substring(4) drops "res/", so res/values/values.xml lands at
                    // <res>/values/values.xml.
                    Path t = res.resolve(n.substring(4));
                    Files.createDirectories(t.getParent());
                    byte[] b = zip.getInputStream(e).readAllBytes();
                    // Only XML is rewritten; images and other files are copied byte for byte.
                    if (n.endsWith(".xml")) b = sanitize(new String(b, "UTF-8"), n.startsWith("res/values")).getBytes("UTF-8");
                    Files.write(t, b);
                } else if (rtxt != null && n.equals("R.txt")) {
                    Files.createDirectories(rtxt.getParent());
                    Files.write(rtxt, zip.getInputStream(e).readAllBytes());
                } else if (n.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest text is taken; a manifest
                    // without one leaves pkg null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Since && binds tighter than ||, this skips directories and every META-INF entry
            // except those under META-INF/services.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services")) continue;
            Path t = classes.resolve(e.getName());
            // An existing file is left as is, so a class already extracted from an earlier jar
            // keeps that copy.
            if (Files.exists(t)) continue;
            Files.createDirectories(t.getParent());
            Files.write(t, z.readAllBytes());
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /** Rewrites what aapt v1 cannot read in resources that AGP's aapt2 made. */
    static String sanitize(String s, boolean values) {
        // Bare <id name="x"/> declarations become <item type="id" name="x"/>.
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // References to android: attributes lose their format; this and the next line cover both
        // attribute orders.
        s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        // A percentage dimen such as "50%" becomes a fraction item.
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // In layouts and other non-values XML, "@id/" becomes "@+id/", so aapt creates an id that
        // no values file declares.
        if (!values) s = s.replaceAll("\"@id/", "\"@+id/");
        return s;
    }

    /** One R class per library package, holding the symbols of its R.txt with the app's values. */
    static void writeLibraryR(String pkg, Path txt, Map<String, String> values, Path gen) throws IOException {
        // A TreeMap sorts the nested classes by resource type, so the generated source is the same
        // on each run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(txt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String v = values.get(f[1] + " " + f[2]);
            // Symbols missing from the app's R.txt are dropped, so each field takes the value aapt
            // assigned in the merged resources.
            if (v == null) continue;
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0].equals("int[]") ? "int[] " : "int ").append(f[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        // Package com.example.lib writes gen/com/example/lib/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their directories; a failed delete is silently
        // ignored.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
