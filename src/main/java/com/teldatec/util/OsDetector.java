package com.teldatec.util;

/**
 * Tells which operating system the program runs on, from the os.name property.
 */
public final class OsDetector {

    private static final String OS = System.getProperty("os.name", "").toLowerCase();

    private OsDetector() {
    }

    public static boolean isWindows() {
        return OS.contains("windows");
    }

    public static boolean isMac() {
        return OS.contains("mac");
    }

    public static boolean isLinux() {
        return OS.contains("linux");
    }
}
