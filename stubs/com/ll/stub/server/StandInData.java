// Stand-in server data (see StandInServer): the rows of standin-data.txt, by kind.
package com.ll.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each line of the data file is a kind followed by tab-separated fields; # starts a comment.
 * The file is read from the classpath, else from stubs/ under the working directory.
 */
public final class StandInData {
    static final String FILE = "com/ll/stub/server/standin-data.txt";

    private final Map<String, List<String[]>> rows = new HashMap<>();

    static StandInData load() throws IOException {
        String text;
        try (InputStream in = StandInData.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                Path p = Paths.get(System.getProperty("user.dir"), "stubs", FILE);
                text = Files.readString(p, StandardCharsets.UTF_8);
            }
        }
        StandInData data = new StandInData();
        for (String line : text.split("\n")) {
            line = line.replace("\r", "");
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            data.rows.computeIfAbsent(f[0], k -> new ArrayList<>())
                    .add(java.util.Arrays.copyOfRange(f, 1, f.length));
        }
        return data;
    }

    /** The rows of one kind, fields after the kind. */
    public List<String[]> rows(String kind) {
        return rows.getOrDefault(kind, Collections.emptyList());
    }

    /** The second field of the first row of kind whose first field is key. */
    public String value(String kind, String key, String def) {
        for (String[] r : rows(kind)) {
            if (r.length > 1 && r[0].equals(key)) {
                return r[1];
            }
        }
        return def;
    }
}
