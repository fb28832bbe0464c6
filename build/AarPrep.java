/*
 * Turns Android library archives and app resources into what a plain Maven build needs to run
 * Robolectric tests against a linked resource APK. main runs fixed steps. It skips everything when
 * a stamp matches a fingerprint of the inputs. Otherwise it unpacks each AAR, rewrites its
 * resource XML for aapt v1, pins the ids of the hand-written R.java through a generated
 * public.xml, and builds a stub for referenced framework resources the framework APK lacks. It
 * then links one resource APK with aapt, writes library R classes, checks the app R and writes
 * Robolectric's properties. When R numbers attr as a type other than 0x01, pin links with the two
 * types swapped and TypeSwap swaps them back in the linked APK and R.txt, so pin must run before
 * linking and TypeSwap after it.
 */
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Makes AAR dependencies usable by plain Maven + Robolectric (binary resources mode), using Debian's aapt (v1).
 * Run from the project base directory:  java build/AarPrep.java target
 *
 * Input : target/deps.txt  (dependency:build-classpath output: every artifact, incl. *.aar and android-all)
 * Output: target/classes                  classes.jar + libs/*.jar of every AAR (incl. test-scoped androidx.test:monitor)
 *         target/generated-sources/r      one R class per AAR package, with the symbols listed in the AAR's R.txt
 *         target/resources.ap_            resource APK: app res + all AAR res, linked by aapt v1
 *         target/R.txt                    final symbol table
 *         target/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
 */
public class AarPrep {
    /**
     * The aapt executable, overridable with -Daapt=...; the default name is looked up on the PATH
     * when a process is started.
     */
    static final String AAPT = System.getProperty("aapt", "aapt");
    /**
     * Framework resource APK passed to aapt with -I and dumped by frameworkStub to learn which
     * android:* resources already exist; overridable with -Dframework=....
     */
    static final String FRAMEWORK = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ANDROID_REF = Pattern.compile(
            "name=\"android:([\\w.]+)\"|\\bandroid:(\\w+)=|([@?])\\*?android:(?:(\\w+)/)?([\\w.]+)");
    /**
     * Only app-package ids match: 0x7f030012 gives type "03" and entry "0012", while framework ids
     * such as 0x01010000 are left alone.
     */
    static final Pattern ID = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");

    public static void main(String[] args) throws Exception {
        // base is the current directory, so the relative inputs below resolve only when the script
        // is started from the project base; args[0] must be given.
        Path target = Paths.get(args[0]).toAbsolutePath(), base = Paths.get("").toAbsolutePath();
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        // group throws IllegalStateException when the manifest has no package attribute.
        String appPkg = group(Files.readString(manifest), "package=\"([^\"]+)\"");
        // For package a.b the hand-written R is src/main/java/a/b/R.java; it may be absent, and
        // later steps check for that.
        Path appR = base.resolve("src/main/java/" + appPkg.replace('.', '/') + "/R.java");
        String depsTxt = Files.readString(target.resolve("deps.txt")).trim();
        // deps.txt holds one classpath line, split on the platform path separator (':' on Unix).
        List<Path> deps = Arrays.stream(depsTxt.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());

        // Up-to-date check: nothing to do if dependencies, app resources, app R and this script are unchanged.
        StringBuilder fingerprint = new StringBuilder(depsTxt);
        // Files.walk yields a file alone or a whole tree, and sorting fixes the order, so the
        // fingerprint differs exactly when the dependency list, a path or a modification time
        // differs. The script itself is included so that editing it forces a rerun.
        for (Path p : List.of(manifest, appRes, appAssets, appR, base.resolve("build/AarPrep.java")))
            if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
                s.sorted().forEach(f -> fingerprint.append('\n').append(f).append(' ').append(f.toFile().lastModified()));
            }
        Path stamp = target.resolve("aarprep.stamp"), apk = target.resolve("resources.ap_");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        // Work is skipped only when the APK, the properties file and the stamp all exist and the
        // stamp text equals the fingerprint exactly.
        if (Files.exists(apk) && Files.exists(config) && Files.exists(stamp)
                && Files.readString(stamp).equals(fingerprint.toString())) return;
        // The stamp is removed before any work and rewritten only as the last step, so a run that
        // throws leaves no stamp and the next run starts over.
        Files.deleteIfExists(stamp);

        // classes is created but never cleared, so AAR classes land beside whatever is already
        // there, replacing same-named files.
        Path classes = target.resolve("classes"), resOut = target.resolve("aar-res"), assetsOut = target.resolve("aar-assets");
        Path rOut = target.resolve("generated-sources/r"), work = target.resolve("aapt");
        // Generated trees are cleared so that resources, assets or R classes of a removed
        // dependency cannot survive into this run.
        for (Path d : List.of(resOut, assetsOut, rOut, work)) deleteTree(d);
        Files.createDirectories(classes);
        Files.createDirectories(work);

        // 1. Unpack the AARs: classes -> target/classes; res kept for rewriting; package + R.txt symbols remembered.
        Map<String, String> macros = new HashMap<>();
        // Keys are "NN-artifact", where NN counts only AARs that carried resources; e.g. if
        // foo-1.0.aar is the third such AAR, its key is "02-foo-1.0". The prefix keeps directories
        // apart when file names repeat, and the LinkedHashMap keeps dependency order for the -S
        // arguments.
        Map<String, Map<String, byte[]>> libRes = new LinkedHashMap<>();
        // Sorted so R classes are written in a stable order; AARs declaring the same package pool
        // their symbols here.
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // R class package -> "type name" it must contain
        for (Path aar : deps) {
            // Non-AAR entries, android-all among them, are skipped here; frameworkStub finds
            // android-all in the same list.
            if (!aar.toString().endsWith(".aar")) continue;
            // Sorted by path inside res/ so files are written in a stable order.
            Map<String, byte[]> res = new TreeMap<>();
            // pkg stays null for an AAR without a manifest, and then its R.txt symbols are
            // dropped.
            String pkg = null;
            List<String> rtxt = List.of();
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                        // Every jar is unpacked into the one shared classes tree; see unzip for
                        // what is skipped.
                        unzip(z.getInputStream(e), classes);
                    } else if (name.startsWith("res/")) {
                        byte[] b = z.getInputStream(e).readAllBytes();
                        // Keys drop the "res/" prefix, e.g. res/values/values.xml becomes
                        // values/values.xml.
                        res.put(name.substring(4), b);
                        // Macros from every AAR go into one map, where the last definition of a
                        // name wins; all of them are known before step 2 inlines any use.
                        Matcher m = MACRO.matcher(new String(b, StandardCharsets.UTF_8));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    } else if (name.startsWith("assets/")) {
                        // All AARs share one assets tree, and a path present in two AARs keeps the
                        // later copy.
                        Path dst = assetsOut.resolve(name.substring(7));
                        Files.createDirectories(dst.getParent());
                        Files.copy(z.getInputStream(e), dst, StandardCopyOption.REPLACE_EXISTING);
                    } else if (name.equals("AndroidManifest.xml")) {
                        pkg = group(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package=\"([^\"]+)\"");
                    } else if (name.equals("R.txt")) {
                        rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
                    }
                }
            }
            if (!res.isEmpty()) libRes.put(String.format("%02d-%s", libRes.size(), aar.getFileName().toString().replaceFirst("\\.aar$", "")), res);
            for (String line : rtxt) {
                // Limit 4 keeps an array value with spaces whole: "int[] styleable Foo {
                // 0x7f010000, 0x7f010001 }" splits into int[], styleable, Foo and the brace list;
                // only type and name are kept.
                String[] p = line.split(" ", 4);
                if (p.length == 4 && pkg != null) libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>()).add(p[1] + " " + p[2]);
            }
        }

        // 2. Rewrite the AAR resources into what aapt v1 accepts; collect the android:* resources they use.
        Set<String> androidRefs = new TreeSet<>();
        // "APP_RES" marks where the scratch app res directory goes once step 3 has made it; the
        // app's -S comes first, followed by one -S per library.
        List<String> aapt = new ArrayList<>(List.of(AAPT, "package", "-f", "--auto-add-overlay", "-M", manifest.toString(), "-S", "APP_RES"));
        for (Map.Entry<String, Map<String, byte[]>> lib : libRes.entrySet()) {
            Path dir = resOut.resolve(lib.getKey());
            aapt.addAll(List.of("-S", dir.toString()));
            for (Map.Entry<String, byte[]> f : lib.getValue().entrySet()) {
                byte[] b = f.getValue();
                // Only XML is rewritten; images and other files are written byte for byte.
                if (f.getKey().endsWith(".xml")) {
                    String s = rewrite(f.getKey(), new String(b, StandardCharsets.UTF_8), macros);
                    // References are collected after rewriting so that android:* names brought in
                    // by inlined macro bodies count too.
                    collectAndroidRefs(s, androidRefs);
                    b = s.getBytes(StandardCharsets.UTF_8);
                }
                Path dst = dir.resolve(f.getKey());
                Files.createDirectories(dst.getParent());
                Files.write(dst, b);
            }
        }
        // Only the app's .xml files are scanned; src/main/res must exist, or Files.walk throws.
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()))
                collectAndroidRefs(Files.readString(f), androidRefs);
        }

        // 3. public.xml and ids.xml, written into a scratch copy of the app res, pin every resource that the app or
        //    a library defines to its value in the hand-written R.java. aapt v1 aborts ("First type is not attr!")
        //    unless attr is type 0x01: where R numbers attr T (aapt2 numbering: anim=0x01, attr=0x03, ...), link
        //    with 0x01 and T swapped and swap them back in the linked APK (step 5).
        Path linkRes = work.resolve("app-res");
        copyTree(appRes, linkRes);
        // swap is attr's type byte from R.java, or 0 when there is no R.java or no attr entry.
        int swap = Files.exists(appR) ? pin(appR, linkRes, resOut) : 0;
        aapt.set(aapt.indexOf("APP_RES"), linkRes.toString());

        // 4. Framework resources newer than Debian's framework-res.apk (API 29) go into a stub "android" package
        //    holding them at their real ids, read from android.R of the android-all jar (API 35).
        aapt.addAll(List.of("-I", FRAMEWORK));
        // null when every referenced android:* resource is either in the framework APK or unknown
        // to android-all.
        Path stub = frameworkStub(work, deps, androidRefs);
        if (stub != null) aapt.addAll(List.of("-I", stub.toString()));
        // App assets are passed before AAR assets.
        for (Path a : List.of(appAssets, assetsOut)) if (Files.isDirectory(a)) aapt.addAll(List.of("-A", a.toString()));
        // -J makes aapt write an R.java, and --output-text-symbols makes it write work/R.txt,
        // which the next step reads.
        aapt.addAll(List.of("-F", apk.toString(), "-J", work.toString(), "--output-text-symbols", work.toString()));

        // 5. Link app + library resources into one resource APK (the R.java aapt writes into target/aapt is unused).
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", aapt) + "\n");
        // run throws with aapt's combined output when aapt exits with a non-zero status.
        run(aapt);
        String rtxt = Files.readString(work.resolve("R.txt"));
        // swap 0 means R has no attr and 1 means aapt's order already holds, so only larger values
        // trigger a swap. With swap 3, linked attr 0x7f010005 becomes 0x7f030005 again in both the
        // APK and R.txt, and 0x7f030002 becomes 0x7f010002.
        if (swap > 1) { TypeSwap.apk(apk, swap); rtxt = swapIds(rtxt, swap); }
        Files.writeString(target.resolve("R.txt"), rtxt);
        // symbols holds the Java declaration, e.g. "int foo = 0x7f020000", and values holds just
        // the value, "0x7f020000"; int[] styleable lines keep their brace list.
        Map<String, String> symbols = new HashMap<>(), values = new HashMap<>(); // "type name" -> declaration / value
        for (String line : rtxt.split("\n")) {
            String[] p = line.split(" ", 4);
            // p[0] is the Java type from R.txt, int or int[].
            symbols.put(p[1] + " " + p[2], p[0] + " " + p[2] + " = " + p[3]);
            values.put(p[1] + " " + p[2], p[3]);
        }

        // 6. Library R classes: exactly the symbols of each AAR's R.txt, with the final ids.
        int unresolved = 0;
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            // The app package is skipped because its R class is the hand-written one, which step 7
            // checks.
            if (lib.getKey().equals(appPkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : lib.getValue()) {
                String decl = symbols.get(sym);
                // A symbol missing from the linked table is counted and left out, so that
                // library's R class lacks the field.
                if (decl == null) { unresolved++; continue; } // e.g. appcompat-1.6-only drawables named by material's R.txt
                // Fields are grouped by resource type; the TreeMap orders the nested classes
                // alphabetically, and the TreeSet orders fields by name within each.
                types.computeIfAbsent(sym.split(" ")[0], k -> new StringBuilder())
                        .append("        public static ").append(decl).append(";\n");
            }
            // Fields are written public static without final, so javac does not inline them as
            // constants into code compiled against this class.
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> java.append("    public static final class ").append(t).append(" {\n").append(body).append("    }\n"));
            Path dst = rOut.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(dst.getParent());
            Files.writeString(dst, java.append("}\n"));
        }
        if (unresolved > 0) System.out.println("AarPrep: " + unresolved + " R.txt symbols of AARs have no resource (left out)");

        // 7. The hand-written app R must agree with the linked table (public.xml pins the ids).
        if (Files.exists(appR)) {
            List<String> wrong = new ArrayList<>();
            // Only int fields are compared, because rEntries skips int[] arrays.
            for (String[] r : rEntries(appR)) {
                String linked = values.get(r[0] + " " + r[1]);
                // Entries the table lacks are ignored. Otherwise the linked value must be hex and
                // numerically equal: R's 2130837504 matches 0x7f020000, while a non-hex linked
                // value such as a styleable index counts as a mismatch.
                if (linked != null && (!linked.startsWith("0x") || Long.decode(linked) != Long.parseLong(r[2])))
                    wrong.add("R." + r[0] + "." + r[1] + " = " + r[2] + ", linked: " + linked);
            }
            // All mismatches are reported at once, before the properties and stamp are written, so
            // the next run repeats everything.
            if (!wrong.isEmpty()) throw new IllegalStateException("R.java does not match public.xml/res:\n  " + String.join("\n  ", wrong));
        }

        // 8. Robolectric's build-system API: com/android/tools/test_config.properties on the test class path.
        Files.createDirectories(config.getParent());
        Properties props = new Properties();
        // The source manifest is given as the merged manifest; no merging happens here.
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPkg);
        try (Writer w = Files.newBufferedWriter(config)) { props.store(w, "generated by build/AarPrep.java"); }
        // Written last, so a stamp exists only after every step has succeeded.
        Files.writeString(stamp, fingerprint);
    }

    /** aapt2-only syntax in AAR resources -> aapt v1 syntax. */
    static String rewrite(String path, String s, Map<String, String> macros) {
        // Applies to every XML file, not only values: each @macro/name is replaced by its body
        // from the shared map, and quoteReplacement keeps '$' and '\' in a body literal.
        if (s.contains("@macro/")) { // <macro> (aapt2): inline the single-line bodies
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
            s = m.appendTail(sb).toString();
        }
        // Non-values files stop here, e.g. android:layout_below="@id/title" becomes "@+id/title";
        // only references that open a quoted attribute value are touched.
        if (!path.startsWith("values")) // aapt v1 wants an id defined before "@id/x" uses it; "@+id/x" defines it
            return s.replace("\"@id/", "\"@+id/");
        // With all uses inlined, the macro definitions are dropped from values files.
        s = MACRO.matcher(s).replaceAll("");
        s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");                        // <id name="x"/>
        // Only values ending in % or %p match, e.g. <dimen name="w">30%</dimen> becomes <item
        // name="w" type="dimen" format="fraction">30%</item>, while 16dp stays a dimen.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%p?)</dimen>",                       // <dimen>30%</dimen>
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Each <attr> start tag naming an android: attribute loses every format=, e.g. <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s);       // no format= on android: attrs
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        return m.appendTail(sb).toString();
    }

    /** The int entries of a hand-written R.java, decimal or hex: {type, name, decimal value}. */
    static List<String[]> rEntries(Path appR) throws IOException {
        List<String[]> out = new ArrayList<>();
        // One pattern alternates class headers and int fields, so each field takes the name of the
        // last class opened before it, e.g. int foo inside class drawable gets type drawable.
        // int[] fields and non-literal values don't match, and hex is turned into decimal, e.g.
        // 0x7f010000 gives "2130771968".
        Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(Files.readString(appR));
        for (String type = null; m.find(); ) {
            if (m.group(1) != null) type = m.group(1);
            else out.add(new String[] {type, m.group(2), String.valueOf(Long.decode(m.group(3)))});
        }
        return out;
    }

    /** Writes values/public.xml and values/public_ids.xml into res for the R.java entries that exist; returns attr's type. */
    static int pin(Path appR, Path res, Path libRes) throws IOException {
        // Keys use the R spelling and values the resource spelling: style Theme.App is stored as
        // "style Theme_App" -> "Theme.App", so R's Theme_App pins the dotted name.
        Map<String, String> defined = new HashMap<>(); // "type R_name" -> name in the resources
        Pattern value = Pattern.compile("<([\\w-]+)\\s([^>]*)>"), attr = Pattern.compile("\\b(name|type)=\"([\\w.]+)\""),
                newId = Pattern.compile("@\\+id/(\\w+)");
        // Scans the scratch app res and the rewritten library res of step 2; a missing directory
        // is skipped.
        for (Path dir : List.of(res, libRes)) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Qualifiers are cut off, so drawable-hdpi and values-v21 count as drawable
                    // and values.
                    String folder = f.getParent().getFileName().toString().replaceFirst("-.*", "");
                    // Everything from the first dot is cut: ic_back.9.png gives ic_back.
                    String name = f.getFileName().toString().replaceFirst("\\..*", "");
                    // A file outside values defines a resource of its folder's type named after
                    // the file, e.g. layout main.
                    if (!folder.equals("values")) defined.put(folder + " " + name, name);
                    if (!f.toString().endsWith(".xml")) continue;
                    String text = Files.readString(f);
                    // Any @+id/x in any XML file defines id x, including the @id uses that rewrite
                    // turned into @+id.
                    for (Matcher m = newId.matcher(text); m.find(); ) defined.put("id " + m.group(1), m.group(1));
                    if (!folder.equals("values")) continue;
                    for (Matcher m = value.matcher(text); m.find(); ) {
                        // The tag name is the default type, with declare-styleable read as
                        // styleable. A type= attribute, as in <item type="id" name="x"/>,
                        // overrides it because it is put later. Tags without name= define nothing.
                        Map<String, String> a = new HashMap<>(Map.of("type", m.group(1).replace("declare-styleable", "styleable")));
                        for (Matcher n = attr.matcher(m.group(2)); n.find(); ) a.put(n.group(1), n.group(2));
                        if (a.containsKey("name")) defined.put(a.get("type") + " " + a.get("name").replace('.', '_'), a.get("name"));
                    }
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        int attrType = 0;
        // Only R.java entries with a matching definition are pinned; the rest are left to aapt.
        for (String[] r : rEntries(appR)) {
            // attr's type is the third byte of an attr value, e.g. 0x7f030000 >> 16 & 0xff = 3;
            // the last attr entry seen sets it.
            if (r[0].equals("attr")) attrType = (int) (Long.parseLong(r[2]) >> 16 & 0xff);
            String name = defined.get(r[0] + " " + r[1]);
            if (name == null) continue;
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", r[0], name, Long.parseLong(r[2])));
            // Each pinned id also gets an item definition in values, next to its @+id uses.
            if (r[0].equals("id")) ids.append("    <item type=\"id\" name=\"").append(name).append("\" />\n");
        }
        String pubXml = pub.append("</resources>\n").toString();
        Files.createDirectories(res.resolve("values"));
        // With attrType 3, attr 0x7f030005 is written as 0x7f010005 and anim 0x7f010002 as
        // 0x7f030002, so aapt gets attr as type 0x01.
        Files.writeString(res.resolve("values/public.xml"), attrType > 1 ? swapIds(pubXml, attrType) : pubXml);
        Files.writeString(res.resolve("values/public_ids.xml"), ids.append("</resources>\n").toString());
        // 0 when R.java has no attr entry, which the caller takes as no swap.
        return attrType;
    }

    static void collectAndroidRefs(String s, Set<String> out) {
        Matcher m = ANDROID_REF.matcher(s);
        while (m.find()) {
            if (m.group(1) != null) out.add("attr/" + m.group(1));                 // <item name="android:x">, <attr name="android:x"/>
            else if (m.group(2) != null) out.add("attr/" + m.group(2));            // android:x="..."
            else if (m.group(4) != null) out.add(m.group(4) + "/" + m.group(5));   // @android:type/x, ?android:attr/x
            else if (m.group(3).equals("?")) out.add("attr/" + m.group(5));        // ?android:x
        }
    }

    /**
     * Returns a stub APK holding every referenced android:* resource that the framework APK lacks
     * but android.R of android-all declares, each at its android-all id; returns null when there
     * is none.
     */
    static Path frameworkStub(Path work, List<Path> deps, Set<String> refs) throws Exception {
        Set<String> known = new HashSet<>();
        // Keys from the dump are "type/name", the same form collectAndroidRefs produces.
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+)").matcher(capture(AAPT, "dump", "resources", FRAMEWORK));
        while (m.find()) known.add(m.group(1));
        // The android-all jar is found by file name prefix; without it the run stops.
        Path androidAll = deps.stream().filter(p -> p.getFileName().toString().startsWith("android-all")).findFirst()
                .orElseThrow(() -> new IllegalStateException("org.robolectric:android-all must be a dependency"));
        StringBuilder pub = new StringBuilder(), values = new StringBuilder();
        List<String> added = new ArrayList<>();
        // The null parent limits the lookup to android-all, so android.R comes from that jar and
        // not from this process's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String ref : refs) {
                if (known.contains(ref)) continue;
                String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
                int id;
                // Dotted names use R's underscore spelling, e.g. style/Widget.Button reads the
                // field android.R$style.Widget_Button.
                try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); }
                catch (ReflectiveOperationException e) { System.out.println("AarPrep: unknown framework resource android:" + ref); continue; }
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                // Each entry gets a minimal definition of its type so the stub declares it at the
                // pinned id; #0000 is a transparent color.
                values.append(switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\"/>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "string" -> "<string name=\"" + name + "\"/>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    case "color", "drawable" -> "<item type=\"" + type + "\" name=\"" + name + "\">#0000</item>";
                    default -> "<item type=\"" + type + "\" name=\"" + name + "\"/>";
                }).append('\n');
                added.add(ref);
            }
        }
        // No second -I is added when nothing needed stubbing.
        if (added.isEmpty()) return null;
        // Names are shortened from their first underscore onward to "_*" and merged, so
        // attr/foo_bar and attr/foo_baz print once as attr/foo_*.
        System.out.println("AarPrep: stubbed " + added.size() + " framework resources newer than " + FRAMEWORK + ": "
                + added.stream().map(r -> r.replaceAll("_\\w+$", "_*")).distinct().collect(Collectors.joining(" ")));
        Path dir = work.resolve("android-stub"), apk = work.resolve("android-stub.apk");
        Files.createDirectories(dir.resolve("res/values"));
        // Package "android" makes the stub's resources answer android: references.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        // -x makes aapt v1 create non-application ids (package 0x01), the package used by the
        // framework ids pinned in the stub's public.xml.
        run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** Swaps resource types 0x01 and t in every 0x7fTTEEEE id of a text. */
    static String swapIds(String s, int t) {
        // With t = 3, 0x7f010004 becomes 0x7f030004 and 0x7f030012 becomes 0x7f010012, while other
        // types stay; output is always lowercase eight-digit hex.
        Matcher m = ID.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", TypeSwap.id(Integer.parseUnsignedInt("7f" + m.group(1) + m.group(2), 16), t)));
        return m.appendTail(sb).toString();
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Each jar carries its own META-INF/MANIFEST.MF and may carry signature files; none of
            // these are copied into the shared tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path dst = dest.resolve(n).normalize();
            // normalize then startsWith throws for an entry such as ../x that would resolve
            // outside dest.
            if (!dst.startsWith(dest)) throw new IOException("bad zip entry " + n);
            Files.createDirectories(dst.getParent());
            // Copies only the current entry; a later jar overwrites same-named classes from an
            // earlier one.
            Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and all output is read before waitFor, so the child cannot
        // stall on a full pipe; the output is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
    }

    static String capture(String... cmd) throws Exception {
        // stderr is dropped and stdout returned whole; a non-zero exit throws without the output.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
        return out;
    }

    /**
     * Returns capture group 1 of the first match; no match throws IllegalStateException.
     */
    static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        if (!m.find()) throw new IllegalStateException("no match for " + regex);
        return m.group(1);
    }

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk lists a directory before its contents, so each parent exists before a file is
        // copied; Files.copy without REPLACE_EXISTING throws if a target file already exists.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path dst = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dst); else Files.copy(f, dst);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts a directory's contents before the directory itself, since longer
            // paths under it sort after it; a missing path returns early.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

/**
 * Swaps the package-0x7f resource types 0x01 and t inside a linked APK: the type ids of the resources.arsc
 * chunks, the type-name string pool, and every 0x7f id in values, bag parents/keys and compiled XML files.
 */
class TypeSwap {
    /**
     * Only package 0x7f ids change: with t = 3, 0x7f010005 becomes 0x7f030005 and 0x7f030002
     * becomes 0x7f010002, while 0x7f040001 and framework 0x01010098 stay.
     */
    static int id(int id, int t) {
        if (id >>> 24 != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        return type == 1 ? (id & 0xff00ffff) | (t << 16) : type == t ? (id & 0xff00ffff) | 0x10000 : id;
    }

    static void apk(Path apk, int t) throws IOException {
        // The APK is rewritten into a .tmp sibling, which replaces the original only after every
        // entry is written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] b = in.getInputStream(e).readAllBytes();
                ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc is patched in place. An .xml entry longer than 8 bytes whose
                // first short is 0x0003 is a compiled XML tree; text XML fails this test and is
                // copied unchanged.
                if (e.getName().equals("resources.arsc")) arsc(bb, t);
                else if (e.getName().endsWith(".xml") && b.length > 8 && bb.getShort(0) == 0x0003) xml(bb, t);
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream needs size and CRC before a STORED entry is written; other
                // entries are compressed again with the stream's defaults.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(b.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(b);
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Reads and writes the 32-bit little-endian id in place.
     */
    static void ref(ByteBuffer b, int at, int t) { b.putInt(at, id(b.getInt(at), t)); }

    static void value(ByteBuffer b, int at, int t) { // Res_value {u16 size; u8 res0; u8 dataType; u32 data}
        // The data type byte sits at offset 3 and the id at offset 4; other types, such as ints,
        // colors and strings, hold no resource id and stay.
        int type = b.get(at + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) ref(b, at + 4, t); // (dynamic) reference / attribute
    }

    static void arsc(ByteBuffer b, int t) {
        // The first chunk starts after the table header, whose size is at offset 2, and each
        // chunk's total size at offset 4 leads to the next.
        for (int pkg = b.getShort(2); pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
            if (b.getShort(pkg) != 0x0200 || b.getInt(pkg + 8) != 0x7f) continue;  // RES_TABLE_PACKAGE_TYPE, id 0x7f
            // Offset 268 is the typeStrings field of the package header: 8 header bytes, 4 for the
            // id and 256 for the 128-char UTF-16 name. The pool's header size at pool+2 leads to
            // its string offset array.
            int pool = pkg + b.getInt(pkg + 268), offsets = pool + b.getShort(pool + 2);
            // String i names type i+1, so swapping offsets 0 and t-1 swaps the names of types 1
            // and t without moving any string; with t = 3, entries 0 and 2 trade places.
            int name1 = b.getInt(offsets);                                        // type names: swap entries 0 and t-1
            b.putInt(offsets, b.getInt(offsets + 4 * (t - 1)));
            b.putInt(offsets + 4 * (t - 1), name1);
            // Type and spec chunks follow the package header and end at the package's total size.
            for (int c = pkg + b.getShort(pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
                int kind = b.getShort(c);
                if (kind != 0x0201 && kind != 0x0202) continue;                   // RES_TABLE_TYPE_TYPE / TYPE_SPEC_TYPE
                int type = b.get(c + 8) & 0xff;
                // The type id byte is at offset 8 in both spec and type chunks.
                b.put(c + 8, (byte) (type == 1 ? t : type == t ? 1 : type));
                // Spec chunks hold only flags; entries live in type chunks.
                if (kind != 0x0201) continue;
                // entryCount is at 12 and entriesStart at 16, and the entry offset array comes
                // right after the header.
                int count = b.getInt(c + 12), entries = c + b.getInt(c + 16), offs = c + b.getShort(c + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offs + 4 * i);
                    // -1 marks an entry absent from this configuration.
                    if (off == -1) continue;
                    // The entry header is size u16, flags u16, key u32; flag bit 1 marks a bag,
                    // and otherwise a Res_value follows the header.
                    int e = entries + off, size = b.getShort(e) & 0xffff;
                    if ((b.getShort(e + 2) & 1) == 0) { value(b, e + size, t); continue; } // simple entry
                    ref(b, e + 8, t);                                              // bag: parent
                    // A bag header holds the parent at +8 and the item count at +12; each item is
                    // 12 bytes, a 4-byte key id then an 8-byte Res_value, so item 2 starts at e +
                    // size + 24.
                    for (int j = 0, n = b.getInt(e + 12); j < n; j++) {            // bag items: key + value
                        ref(b, e + size + 12 * j, t);
                        value(b, e + size + 12 * j + 4, t);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer b, int t) {
        for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
            // Top-level chunks follow the XML header, and body is where each chunk's own fields
            // begin after its header.
            int kind = b.getShort(c), body = c + b.getShort(c + 2);
            // The resource map is one attribute id per 4 bytes up to the chunk's end. CDATA's
            // typed value follows its 4-byte data string index. A start tag's extension holds
            // attributeStart at +8, attributeSize at +10 and the count at +12, with each
            // attribute's typed value 12 bytes in; e.g. with start 20 and size 20, attribute 1's
            // value is at body + 52.
            if (kind == 0x0180) for (int i = body; i < c + b.getInt(c + 4); i += 4) ref(b, i, t); // resource map
            else if (kind == 0x0104) value(b, body + 4, t);                                          // CDATA
            else if (kind == 0x0102)                                                                  // start tag attrs
                for (int i = 0, n = b.getShort(body + 12); i < n; i++)
                    value(b, body + b.getShort(body + 8) + i * b.getShort(body + 10) + 12, t);
        }
    }
}
