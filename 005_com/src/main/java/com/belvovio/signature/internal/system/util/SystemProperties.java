package com.belvovio.signature.internal.system.util;

import java.io.File;
import java.lang.reflect.Method;

/**
 * <p>
 * Helpers for java.lang.System.
 * </p>
 *
 * <p>
 * If a system property cannot be read due to security restrictions, the
 * corresponding field in this class will be set to {@code null} and a message
 * will be written to {@link ConsoleRedirect#filteredErr}.
 * </p>
 */
public final class SystemProperties {
    /**
     * Is {@code true} if this is Java version 1.1.
     */
    public static boolean isJava11 = false;

    /**
     * Is {@code true} if this is Java version 1.2.
     */
    public static boolean isJava12 = false;

    /**
     * Is {@code true} if this is Java version 1.3.
     */
    public static boolean isJava13 = false;

    /**
     * Is {@code true} if this is Java version 1.4.
     */
    public static boolean isJava14 = false;

    /**
     * Is {@code true} if this is Java version 1.5.
     */
    public static boolean isJava15 = false;

    /**
     * Is {@code true} if this is Java version 1.6.
     */
    public static boolean isJava16 = false;

    /**
     * Is {@code true} if this is Java version 1.7.
     */
    public static boolean isJava17 = false;

    /**
     * Is {@code true} if this is Java version 1.8.
     */
    public static boolean isJava18 = false;

    /**
     * The system property value for the default char encoding.
     */
    public static String fileEncoding = null;

    /**
     * The system property value for the file separator ("/" on Unix).
     */
    public static String fileSeparator = null;

    /**
     * The system property value for the java home directory.
     */
    public static String javaHome = null;

    /**
     * The system property value for the io temporary directory.
     */
    public static String javaIoTmpdir = null;

    /**
     * The system property value for the java library path.
     */
    public static String javaLibraryPath = null;

    /**
     * The system property value for the java runtime name.
     */
    public static String javaRuntimeName = null;

    /**
     * The system property value for the java runtime version.
     */
    public static String javaRuntimeVersion = null;

    /**
     * The system property value for the java specification name.
     */
    public static String javaSpecificationName = null;

    /**
     * The system property value for the java specification vendor.
     */
    public static String javaSpecificationVendor = null;

    /**
     * The system property value for the java specification version.
     */
    public static String javaSpecificationVersion = null;

    /**
     * The system property value for the Preferences Factory class.
     * JVM flag "java.util.prefs.PreferencesFactory".
     */
    public static String javaUtilPrefsPreferencesFactory = null;

    /**
     * The system property value for the java vendor.
     */
    public static String javaVendor = null;

    /**
     * The system property value for the java vendor URL.
     */
    public static String javaVendorUrl = null;

    /**
     * The system property value for the java version.
     */
    public static String javaVersion = null;

    /**
     * The system property value for the java virtual machine information.
     */
    public static String javaVmInfo = null;

    /**
     * The system property value for the java virtual machine name.
     */
    public static String javaVmName = null;

    /**
     * The system property value for the java virtual machine specification name.
     */
    public static String javaVmSpecificationName = null;

    /**
     * The system property value for the java virtual machine specification vendor.
     */
    public static String javaVmSpecificationVendor = null;

    /**
     * The system property value for the java virtual machine specification version.
     */
    public static String javaVmSpecificationVersion = null;

    /**
     * The system property value for the java virtual machine vendor.
     */
    public static String javaVmVendor = null;

    /**
     * The system property value for the java virtual machine version.
     */
    public static String javaVmVersion = null;

    /**
     * The system property value for the line separator.
     *
     * <li>Unix: <code>"\n"</code></li>
     * <li>Windows: <code>"\r\n"</code></li>
     */
    public static String lineSeparator = null;

    /**
     * The system property value for the operating system architecture.
     */
    public static String osArch = null;

    /**
     * The system property value for the operating system name.
     */
    public static String osName = null;

    /**
     * The system property value for the operating system version.
     */
    public static String osVersion = null;

    /**
     * The system property value for the operating system patch level.
     */
    public static String sunOsPatchLevel = null;

    /**
     * The system property value for the path separator (":" on Unix).
     */
    public static String pathSeparator = null;

    /**
     * The system property value for the user's country code,
     * falling back to "user.region".
     *
     * @see java.util.Locale#getCountry()
     */
    public static String userCountry = null;

    /**
     * The system property value for the user's current working directory.
     */
    public static String userDir = null;

    /**
     * The system property value for the user's home directory.
     */
    public static String userHome = null;

    /**
     * The system property value for the user's language code.
     *
     * @see java.util.Locale#getLanguage()
     */
    public static String userLanguage = null;

    /**
     * The system property value for the user's login name.
     */
    public static String userName = null;

    /**
     * The system property value for the user's time zone.
     */
    public static String userTimezone = null;

    /**
     * <p>
     * Is {@code true} if this is AIX.
     * </p>
     */
    public static boolean isAix = false;

    /**
     * <p>
     * Is {@code true} if this is HP-UX.
     * </p>
     */
    public static boolean isHpUx = false;

    /**
     * <p>
     * Is {@code true} if this is OS/400.
     * </p>
     */
    public static boolean isOs400 = false;

    /**
     * <p>
     * Is {@code true} if this is Irix.
     * </p>
     */
    public static boolean isIrix = false;

    /**
     * <p>
     * Is {@code true} if this is Linux.
     * </p>
     */
    public static boolean isLinux = false;

    /**
     * <p>
     * Is {@code true} if this is Mac.
     * </p>
     */
    public static boolean isMac = false;

    /**
     * <p>
     * Is {@code true} if this is Mac OS X.
     * </p>
     */
    public static boolean isMacOsX = false;

    /**
     * <p>
     * Is {@code true} if this is FreeBSD.
     * </p>
     */
    public static boolean isFreeBsd = false;

    /**
     * <p>
     * Is {@code true} if this is OpenBSD.
     * </p>
     */
    public static boolean isOpenBsd = false;

    /**
     * <p>
     * Is {@code true} if this is NetBSD.
     * </p>
     */
    public static boolean isNetBsd = false;

    /**
     * <p>
     * Is {@code true} if this is OS/2.
     * </p>
     */
    public static boolean isOs2 = false;

    /**
     * <p>
     * Is {@code true} if this is Solaris.
     * </p>
     */
    public static boolean isSolaris = false;

    /**
     * <p>
     * Is {@code true} if this is SunOS.
     * </p>
     */
    public static boolean isSunOs = false;

    /**
     * <p>
     * Is {@code true} if this is a UNIX like system.
     * </p>
     */
    public static boolean isUnix = false;

    /**
     * <p>
     * Is {@code true} if this is Android, i.e. Linux with
     * "The Android Project" as Java vendor.
     * </p>
     */
    public static boolean isAndroid = false;

    /**
     * <p>
     * Is {@code true} if this is Windows.
     * </p>
     */
    public static boolean isWindows = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 2000.
     * </p>
     */
    public static boolean isWindows2000 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 2003.
     * </p>
     */
    public static boolean isWindows2003 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows Server 2008.
     * </p>
     */
    public static boolean isWindowsServer2008 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows Server 2008 R2.
     * </p>
     */
    public static boolean isWindowsServer2008R2 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows Server 2012.
     * </p>
     */
    public static boolean isWindowsServer2012 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 95.
     * </p>
     */
    public static boolean isWindows95 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 98.
     * </p>
     */
    public static boolean isWindows98 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows CE.
     * </p>
     */
    public static boolean isWindowsCe = false;

    /**
     * <p>
     * Is {@code true} if this is Windows ME.
     * </p>
     */
    public static boolean isWindowsMe = false;

    /**
     * <p>
     * Is {@code true} if this is Windows NT.
     * </p>
     */
    public static boolean isWindowsNt = false;

    /**
     * <p>
     * Is {@code true} if this is Windows XP.
     * </p>
     */
    public static boolean isWindowsXp = false;

    /**
     * <p>
     * Is {@code true} if this is Windows Vista.
     * </p>
     */
    public static boolean isWindowsVista = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 7.
     * </p>
     */
    public static boolean isWindows7 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 8.
     * </p>
     */
    public static boolean isWindows8 = false;

    /**
     * <p>
     * Is {@code true} if this is Windows 8.1.
     * </p>
     */
    public static boolean isWindows81 = false;

    static {
        // This block runs after every field initializer above, because static initializers run in
        // textual order. If it were placed before them, their null and false initializers would
        // wipe the values read here.
        initSystemProperties();
    }

    /**
     * Public so the fields can be refreshed after system properties change. Each call re-reads
     * every property and recomputes every flag from the fresh values.
     */
    public static void initSystemProperties() {
        fileEncoding = getSystemProperty("file.encoding");
        fileSeparator = getSystemProperty("file.separator");
        javaHome = getSystemProperty("java.home");
        javaIoTmpdir = getSystemProperty("java.io.tmpdir");
        javaLibraryPath = getSystemProperty("java.library.path");
        javaRuntimeName = getSystemProperty("java.runtime.name");
        javaRuntimeVersion = getSystemProperty("java.runtime.version");
        javaSpecificationName = getSystemProperty("java.specification.name");
        javaSpecificationVendor = getSystemProperty("java.specification.vendor");
        javaSpecificationVersion = getSystemProperty("java.specification.version");
        javaUtilPrefsPreferencesFactory = getSystemProperty("java.util.prefs.PreferencesFactory");
        javaVendor = getSystemProperty("java.vendor");
        javaVendorUrl = getSystemProperty("java.vendor.url");
        javaVersion = getSystemProperty("java.version");
        javaVmInfo = getSystemProperty("java.vm.info");
        javaVmName = getSystemProperty("java.vm.name");
        javaVmSpecificationName = getSystemProperty("java.vm.specification.name");
        javaVmSpecificationVendor = getSystemProperty("java.vm.specification.vendor");
        javaVmSpecificationVersion = getSystemProperty("java.vm.specification.version");
        javaVmVendor = getSystemProperty("java.vm.vendor");
        javaVmVersion = getSystemProperty("java.vm.version");
        lineSeparator = getSystemProperty("line.separator");
        osArch = getSystemProperty("os.arch");
        osName = getSystemProperty("os.name");
        osVersion = getSystemProperty("os.version");
        sunOsPatchLevel = getSystemProperty("sun.os.patch.level");
        pathSeparator = getSystemProperty("path.separator");
        // user.country wins when it is set; otherwise user.region is used, which may itself be
        // null. The property is read twice, and both reads go through the SecurityException
        // handler.
        userCountry = getSystemProperty("user.country") == null
                ? getSystemProperty("user.region")
                : getSystemProperty("user.country");
        userDir = getSystemProperty("user.dir");
        userHome = getSystemProperty("user.home");
        userLanguage = getSystemProperty("user.language");
        userName = getSystemProperty("user.name");
        userTimezone = getSystemProperty("user.timezone");

        // Each flag is a prefix test on java.specification.version. A null value makes every flag
        // false, and so does a version not in the "1.x" form.
        isJava11 = isJavaSpecVersionPrefix("1.1");
        isJava12 = isJavaSpecVersionPrefix("1.2");
        isJava13 = isJavaSpecVersionPrefix("1.3");
        isJava14 = isJavaSpecVersionPrefix("1.4");
        isJava15 = isJavaSpecVersionPrefix("1.5");
        isJava16 = isJavaSpecVersionPrefix("1.6");
        isJava17 = isJavaSpecVersionPrefix("1.7");
        isJava18 = isJavaSpecVersionPrefix("1.8");

        // All OS flags are prefix tests on os.name and are false when os.name is null. The
        // prefixes overlap: isMac is also true on Mac OS X.
        isAix = isOsNamePrefix("AIX");
        isHpUx = isOsNamePrefix("HP-UX");
        isOs400 = isOsNamePrefix("OS/400");
        isIrix = isOsNamePrefix("Irix");
        // Both spellings are checked because startsWith is case-sensitive.
        isLinux = isOsNamePrefix("Linux") || isOsNamePrefix("LINUX");
        isMac = isOsNamePrefix("Mac");
        isMacOsX = isOsNamePrefix("Mac OS X");
        isFreeBsd = isOsNamePrefix("FreeBSD");
        isOpenBsd = isOsNamePrefix("OpenBSD");
        isNetBsd = isOsNamePrefix("NetBSD");
        isOs2 = isOsNamePrefix("OS/2");
        isSolaris = isOsNamePrefix("Solaris");
        isSunOs = isOsNamePrefix("SunOS");

        // This must stay after the single-OS flags it combines. MPE/iX and Digital Unix have no
        // flag of their own, so they are tested directly.
        isUnix = isAix || isHpUx || isIrix || isLinux || isMacOsX || isSolaris || isSunOs
                || isFreeBsd || isOpenBsd || isNetBsd || isOsNamePrefix("MPE/iX")
                || isOsNamePrefix("Digital Unix");

        // Relies on isLinux and javaVendor, both of which are set earlier in this method.
        isAndroid = isLinux && "The Android Project".equals(javaVendor);

        // Each versioned flag needs both an os.name prefix and an os.version prefix, and is false
        // if either property is null. Server editions share version numbers with desktop releases
        // and also start with "Windows". So a system reporting "Windows Server 2008" with "6.0"
        // sets isWindowsVista as well as isWindowsServer2008.
        isWindows = isOsNamePrefix("Windows");
        isWindows2000 = isOsNameAndVersion("Windows", "5.0");
        isWindows2003 = isOsNameAndVersion("Windows", "5.2");
        isWindowsServer2008 = isOsNameAndVersion("Windows Server 2008", "6.0");
        isWindowsServer2008R2 = isOsNameAndVersion("Windows Server 2008 R2", "6.1");
        isWindowsServer2012 = isOsNameAndVersion("Windows Server 2012", "6.2");
        // Windows 95 and 98 share the name prefix "Windows 9" and are told apart only by
        // os.version.
        isWindows95 = isOsNameAndVersion("Windows 9", "4.0");
        isWindows98 = isOsNameAndVersion("Windows 9", "4.1");
        // CE and NT are matched by name alone, with no version check.
        isWindowsCe = isOsNamePrefix("Windows CE");
        isWindowsMe = isOsNameAndVersion("Windows", "4.9");
        isWindowsNt = isOsNamePrefix("Windows NT");
        isWindowsXp = isOsNameAndVersion("Windows", "5.1");
        isWindowsVista = isOsNameAndVersion("Windows", "6.0");
        isWindows7 = isOsNameAndVersion("Windows", "6.1");
        isWindows8 = isOsNameAndVersion("Windows", "6.2");
        isWindows81 = isOsNameAndVersion("Windows", "6.3");
    }

    /**
     * <p>
     * Gets the temp directory.
     * </p>
     *
     * @return the temp directory
     */
    public static File getTempDirectory() {
        // On Android, the "tmp" subfolder of external storage is preferred. If it can be neither
        // created nor found, the storage root is used instead.
        if (isAndroid) {
            try {
                File externalStorage = getAndroidExternalStorage();
                File tmp = new File(externalStorage, "tmp");

                // mkdir returns false when the folder already exists, so isDirectory is what
                // accepts an existing one.
                return (tmp.mkdir() || tmp.isDirectory()) ? tmp : externalStorage;
            } catch (Exception notAndroid) {
                // No Android runtime?
            }
        }

        // Any failure above, such as the Android class being absent, ends up here. The property is
        // read live rather than from javaIoTmpdir, so a change made after class load is honored.
        return new File(System.getProperty("java.io.tmpdir"));
    }

    /**
     * <p>
     * Detect Android external data directory
     * </p>
     *
     * getExternalStorageDirectory()
     *
     * @return Android data directory
     */
    private static File getAndroidExternalStorage() throws Exception {
        // The class is looked up by name through reflection, so this class loads on runtimes
        // without Android classes.
        String className    = "android.os.Environment";
        String methodName    = "getExternalStorageDirectory";

        Method method = Class.forName(className).getMethod(methodName);
        // The method is static, hence the null receiver.
        File externalStorage = (File)method.invoke(null);

        return externalStorage;
    }

    private static boolean isJavaSpecVersionPrefix(final String versionPrefix) {
        return isPrefixOf(javaSpecificationVersion, versionPrefix);
    }

    private static boolean isOsNameAndVersion(final String osNamePrefix, final String osVersionPrefix) {
        return isOsNameAndVersionPrefix(osName, osVersion, osNamePrefix, osVersionPrefix);
    }

    private static boolean isOsNamePrefix(final String osNamePrefix) {
        return isNonNullPrefix(osName, osNamePrefix);
    }

    /**
     * Returns null when access is denied, so every caller must cope with null. Writing to
     * ConsoleRedirect.filteredErr loads that class, whose stream holds output back until its
     * marker is written.
     */
    private static String getSystemProperty(final String property) {
        try {
            return System.getProperty(property);
        } catch (final SecurityException ex) {
            // we are not allowed to look at this property
            ConsoleRedirect.filteredErr.println("Caught a SecurityException reading the system property '" + property
                    + "'; the SystemUtils property value will default to null.");
            return null;
        }
    }

    /**
     * A null value yields false instead of throwing, so a missing property just leaves its flags
     * false.
     */
    private static boolean isPrefixOf(final String value, final String t) {
        return value != null && value.startsWith(t);
    }

    /**
     * Parameter order is os.name, os.version, name prefix, version prefix. Both values must be
     * non-null.
     */
    private static boolean isOsNameAndVersionPrefix(final String value, final String t, final String value1, final String t1) {
        return value != null && t != null && value.startsWith(value1) && t.startsWith(t1);
    }

    private static boolean isNonNullPrefix(final String value, final String t) {
        return value != null && value.startsWith(t);
    }
}
