import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources the build compiles, from Maven's generate-sources (single-file Java program).
 * 1. copies src/main/java and stubs/android/src/main/java into OUT, less every path named in
 *    sources-not-built.txt (a path a line, relative to the root, then its reason; '#' starts a comment);
 * 2. writes com.pelraro.BuildConfig (BUILD_TYPE, and API_BASE_URL: the system property app.api.baseUrl,
 *    the setting that points every API proxy at the local API server; empty means the URLs the code names).
 */
public class PrepareSources {
    public static void main(String[] a) throws IOException {
        Map<String, String> o = new HashMap<>();
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        Path root = Paths.get(o.get("root")).toRealPath();
        Path out = Paths.get(o.get("out"));
        Set<String> skip = new HashSet<>();
        Path list = root.resolve("sources-not-built.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                String t = line.strip();
                if (t.isEmpty() || t.startsWith("#")) continue;
                skip.add(t.split("\\s+", 2)[0]);
            }
        }
        deleteTree(out);
        int copied = 0;
        for (String dir : List.of("src/main/java", "stubs/android/src/main/java")) {
            Path base = root.resolve(dir);
            if (!Files.isDirectory(base)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(base)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                if (skip.contains(rel)) continue;
                Path t = out.resolve(base.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        Path bc = Paths.get(o.get("buildconfig")).resolve("com/pelraro/BuildConfig.java");
        Files.createDirectories(bc.getParent());
        Files.writeString(bc, "package com.pelraro;\n\n/** Made by the build (build/tools/PrepareSources.java). */\n"
                + "public final class BuildConfig {\n"
                + "    public static final String BUILD_TYPE = \"" + o.getOrDefault("buildType", "debug") + "\";\n"
                + "    /** The API server every proxy talks to, as a template with one %s for the tenant; empty: the URLs the code names. */\n"
                + "    public static final String API_BASE_URL = System.getProperty(\"app.api.baseUrl\", \"\");\n"
                + "\n    private BuildConfig() {}\n}\n");
        System.out.println("[sources] " + copied + " files to build, " + skip.size() + " on sources-not-built.txt");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
