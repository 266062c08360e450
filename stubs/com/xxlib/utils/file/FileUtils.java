package com.xxlib.utils.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the outside xxlib file utility: a file's bytes.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
