/*
 * Centralizes the application's branding and fixed settings as static members of AllData. A Brand
 * enum bundles each brand's contact details, order prefix and URLs, CURRENT_BRAND picks one, and
 * the brand getters read from it, switching to the Mac-specific URLs when OsDetector reports Mac.
 * A static initializer runs once when the class loads. It reads os.name and stores the app name,
 * tagline, download URL and activation URL for the chosen brand and OS in static fields, which
 * several getters then return. The path helpers rebuild a per-OS, per-brand configuration
 * directory on every call and join file names onto it. The rest are plain constants for trial
 * mode, window sizes, network endpoints, feature flags and license tiers.
 */
package com.teldatec.config;

import com.teldatec.util.OsDetector;

import java.io.File;

/**
 * App Configuration - Master Control File
 * ========================================
 * All major configurations are centralized here.
 * Modify this file to rebrand the application.
 */
public class AllData {

    // ========== BRAND CONFIGURATION ==========

    /**
     * Supported Brands
     * Change CURRENT_BRAND to rebrand the entire application
     */
    public enum Brand {
        /**
         * Each constant passes nine strings by position: company name, email, order prefix,
         * activation URL, Mac activation URL, guide URL, EULA URL, home URL and Mac home URL. All
         * nine are plain strings, so swapping two arguments compiles without error and silently
         * swaps what the getters return.
         */
        ARYSON("Bluefield Technologies", "sales@bluefield.example", "ARYEPUBCONORD",
                "https://activation.example/activation-tool/bluefield-epub-converter-software-activation.php?",
                "https://activation.example/activation-tool/bluefield-epub-converter-software-activation.php?",
                "https://www.bluefield.example/epub-converter/how-it-works.html",
                "https://www.bluefield.example/pdf/Eula%20for%20Bluefield.pdf",
                "https://www.bluefield.example/",
                "https://www.bluefield.example/"),
        DRS("Redpine Software", "sales@redpine-tools.example", "DRSEPUBCONORD",
                "https://activation.example/activation-tool/redpine-epub-converter-activation.php?",
                "https://activation.example/activation-tool/redpine-epub-converter-activation.php?",
                "https://www.redpine-tools.example/epub-converter/how-it-works.php",
                "https://www.redpine-tools.example/pdf-file/eula.pdf",
                "https://www.redpine.example/",
                "https://www.redpine.example/"),
        /**
         * CURRENT_BRAND currently selects this constant, so these fields and its case in
         * initializeOSSpecificBranding are the values in use.
         */
        CIGATI("Greenleaf Labs", "support@greenleaf.example", "CIGEPUBCONORD",
                "https://activation.example/activation-tool/greenleaf-epub-converter-activation.php?",
                "https://activation.example/activation-tool/greenleaf-epub-to-pdf-converter-for-mac-activation.php?",
                "https://www.greenleaf.example/epub-to-pdf-converter/how-it-works.html",
                "https://www.greenleaf.example/pdf/eula.pdf",
                "https://www.greenleaf.example/",
                "https://www.greenleaf.example/epub-to-pdf-converter/"),
        SYSINFO("Orbitware", "support@orbitware.example", "SYSEPUBCONORD",
                "https://activation.example/activation-tool/orbitware-epub-converter-activation.php?",
                "https://activation.example/activation-tool/orbitware-epub-converter-activation.php?",
                "https://www.orbitware.example/software-guide/epub-file-converter.html",
                "https://www.orbitware.example/Orbitware-EULA.pdf",
                "https://www.orbitware.example/",
                "https://www.orbitware.example/"),
        MACSONIK("Silverline", "support@silverline.example", "MACEPUBCONORD",
                "https://activation.example/activation-tool/silverline-epub-converter-for-windows-activation.php?",
                "https://activation.example/activation-tool/silverline-epub-converter-for-mac-activation.php?",
                "https://www.silverline.example/epub-converter/guide.php",
                "https://www.silverline.example/pdf/eula.pdf",
                "https://www.silverline.example/",
                "https://www.silverline.example/");

        /**
         * Set once by the constructor and never reassigned. getActivationServerUrl and getHomeUrl
         * return the Mac-prefixed pair when OsDetector reports Mac, and the plain pair otherwise.
         */
        public final String companyName;
        public final String companyEmail;
        /**
         * Returned unchanged by getOrderTfValue.
         */
        public final String orderPrefix;
        public final String activationServerUrl;
        public final String macActivationServerUrl;
        public final String softwareGuideUrl;
        public final String eulaUrl;
        public final String homeUrl;
        public final String macHomeUrl;

        /**
         * Stores each argument as given without checking it, so a null or empty string reaches the
         * getters unchanged.
         */
        Brand(String companyName, String companyEmail, String orderPrefix,
                String activationServerUrl, String macActivationServerUrl,
                String softwareGuideUrl, String eulaUrl,
                String homeUrl, String macHomeUrl) {
            this.companyName = companyName;
            this.companyEmail = companyEmail;
            this.orderPrefix = orderPrefix;
            this.activationServerUrl = activationServerUrl;
            this.macActivationServerUrl = macActivationServerUrl;
            this.softwareGuideUrl = softwareGuideUrl;
            this.eulaUrl = eulaUrl;
            this.homeUrl = homeUrl;
            this.macHomeUrl = macHomeUrl;
        }
    }

    /**
     * Every brand helper and the static initializer read this value. It is static final and is
     * consumed when the class loads, so the brand is fixed for the life of the process and cannot
     * be switched at runtime.
     */
    public static final Brand CURRENT_BRAND = Brand.CIGATI; // Change this to switch brand

    // ========== BRAND HELPERS (Dynamic based on CURRENT_BRAND) ==========

    public static String getAppName() {
        // Does not read CURRENT_BRAND directly. The value was fixed at class load from both the
        // brand and os.name, so the same brand gives different names on Windows, Mac and Linux.
        return osAppName; // Dynamic app name based on OS and brand
    }

    /**
     * Reads straight from the enum, so unlike getAppName the result depends only on the brand and
     * not on the OS.
     */
    public static String getCompanyName() {
        return CURRENT_BRAND.companyName;
    }

    public static String getCompanyEmail() {
        return CURRENT_BRAND.companyEmail;
    }

    /**
     * Returns the same field as getTagline and getOsTagline, so all three always agree.
     */
    public static String getAppTagline() {
        return osTagline; // Dynamic Tagline based on OS and brand
    }

    /** Returns the dynamic tagline for UI display */
    public static String getTagline() {
        return osTagline;
    }

    /**
     * Only the Mac check changes the result. Windows, Linux and every other system get the default
     * activationServerUrl.
     */
    public static String getActivationServerUrl() {
        // Use Mac URL if on Mac, otherwise use Windows/default URL
        if (OsDetector.isMac()) {
            return CURRENT_BRAND.macActivationServerUrl;
        }
        return CURRENT_BRAND.activationServerUrl;
    }

    /**
     * The guide URL and the EULA URL have no OS variant, so every platform receives the same link.
     */
    public static String getSoftwareGuideUrl() {
        return CURRENT_BRAND.softwareGuideUrl;
    }

    /**
     * Returns an empty string on Linux and on unrecognized systems, because the static initializer
     * assigns real download links only in its Windows and Mac branches.
     */
    public static String getUpdateUrl() {
        return osDownloadUrl; // Use OS-specific download URL
    }

    public static String getEulaSoftware() {
        return CURRENT_BRAND.eulaUrl;
    }

    /**
     * Uses the same Mac-versus-default choice as getActivationServerUrl.
     */
    public static String getHomeUrl() {
        // Use Mac URL if on Mac, otherwise use Windows/default URL
        if (OsDetector.isMac()) {
            return CURRENT_BRAND.macHomeUrl;
        }
        return CURRENT_BRAND.homeUrl;
    }

    public static String getOrderTfValue() {
        return CURRENT_BRAND.orderPrefix;
    }

    // ========== APP INFORMATION ==========

    /** Application Version */
    public static final String APP_VERSION = "26.5";

    /** Application Build */
    public static final String APP_BUILD = "STABLE";

    /**
     * A fixed literal that does not come from CURRENT_BRAND, so it keeps its value when the brand
     * changes, unlike getHomeUrl.
     */
    public static final String COMPANY_WEBSITE = "https://www.bluefield.example";

    /**
     * Held as a string and concatenated directly into getCopyrightText.
     */
    public static final String COPYRIGHT_YEAR = "2026";

    // ========== OS-SPECIFIC BRANDING ==========

    public static String osAppName;
    /**
     * These fields are declared without initializers and before the static block, so nothing
     * resets them after the block assigns them. They are public and non-final, so any code can
     * still overwrite them later.
     */
    public static String osTagline;
    public static String osDownloadUrl;
    public static String osActivationUrl;

    static {
        // Static initializers run in textual order. CURRENT_BRAND is declared earlier in the
        // class, so it is already set when this call switches on it.
        initializeOSSpecificBranding();
    }

    /**
     * Initialize OS-specific branding
     */
    private static void initializeOSSpecificBranding() {
        // os.name is lower-cased so that the contains checks ignore case. A value such as "Windows
        // 11" becomes "windows 11" and matches the first test.
        String os = System.getProperty("os.name").toLowerCase();

        // Inside each case the OS tests run in a fixed order: windows, then mac, then linux, and
        // the first substring match wins. Every branch assigns all four fields, so after class
        // loading none of them is null.
        switch (CURRENT_BRAND) {
            case ARYSON:
                if (os.contains("windows")) {
                    osAppName = "Bluefield EPUB Converter Tool";
                    osTagline = "Best Software to Convert EPUB File to Multiple File Formats";
                    osDownloadUrl = "https://www.bluefield.example/demo-version/Bluefield-EPUB-Converter.exe";
                    osActivationUrl = "https://activation.example/activation-tool/bluefield-epub-converter-software-activation.php?";
                } else if (os.contains("mac")) {
                    osAppName = "Bluefield EPUB Converter for Mac";
                    osTagline = "Convert EPUB Files to PDF, DOC, and Other Formats on Mac";
                    osDownloadUrl = "https://www.bluefield.example/demo-version/Bluefield-EPUB-Converter.dmg";
                    osActivationUrl = "https://activation.example/activation-tool/bluefield-epub-converter-activation.php?";
                } else if (os.contains("linux")) {
                    osAppName = "Bluefield EPUB Converter for Linux";
                    osTagline = "Convert EPUB Files to Multiple Formats on Linux";
                    // Linux branches set empty strings rather than null, so callers that
                    // concatenate or check for emptiness do not hit a NullPointerException.
                    osDownloadUrl = "";
                    osActivationUrl = "";
                } else {
                    // In every case, an unrecognized system reuses the Windows name and tagline
                    // but gets empty download and activation URLs.
                    osAppName = "Bluefield EPUB Converter Tool";
                    osTagline = "Best Software to Convert EPUB File to Multiple File Formats";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                }
                break;

            case DRS:
                if (os.contains("windows")) {
                    osAppName = "Redpine EPUB Converter";
                    osTagline = "Best EPUB Converter to Convert EPUB Files to PDF & More";
                    osDownloadUrl = "https://www.redpine-tools.example/demo/Redpine-EPUB-Converter_win.exe";
                    osActivationUrl = "https://activation.example/activation-tool/redpine-epub-converter-activation.php?";
                } else if (os.contains("mac")) {
                    osAppName = "Redpine Mac EPUB Converter";
                    osTagline = "Best EPUB Converter to Convert EPUB Files to PDF & More";
                    osDownloadUrl = "https://www.redpine-tools.example/demo/Redpine-EPUB-Converter-mac.dmg";
                    osActivationUrl = "https://activation.example/activation-tool/redpine-mac-epub-converter-activation.php?";
                } else if (os.contains("linux")) {
                    osAppName = "Redpine EPUB Converter for Linux";
                    osTagline = "Convert EPUB Files to Multiple Formats on Linux";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                } else {
                    osAppName = "Redpine EPUB Converter";
                    osTagline = "Best EPUB Converter to Convert EPUB Files to PDF & More";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                }
                break;

            // This is the branch the current brand takes. On a Mac, for example, the osAppName it
            // sets is the name that getAppName, getFullAppName and getAppWindowTitle show.
            case CIGATI:
                if (os.contains("windows")) {
                    osAppName = "Greenleaf EPUB to PDF Converter";
                    osTagline = "Best Software to Convert eBook EPUB Files to PDF and Other Formats";
                    osDownloadUrl = "https://www.greenleaf.example/demo-version/greenleaf-epub-converter-win.exe";
                    osActivationUrl = "https://activation.example/activation-tool/greenleaf-epub-converter-activation.php?";
                } else if (os.contains("mac")) {
                    osAppName = "Greenleaf EPUB to PDF Converter for Mac";
                    osTagline = "Convert EPUB to PDF and Other Formats on Mac";
                    osDownloadUrl = "https://www.greenleaf.example/demo-version/greenleaf-epub-converter-mac.dmg";
                    osActivationUrl = "https://activation.example/activation-tool/greenleaf-epub-converter-activation.php?";
                } else if (os.contains("linux")) {
                    osAppName = "Greenleaf EPUB to PDF Converter for Linux";
                    osTagline = "Convert EPUB to PDF and Other Formats on Linux";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                } else {
                    osAppName = "Greenleaf EPUB to PDF Converter";
                    osTagline = "Best Software to Convert eBook EPUB Files to PDF and Other Formats";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                }
                break;

            case SYSINFO:
                if (os.contains("windows")) {
                    osAppName = "Orbitware EPUB Converter";
                    osTagline = "Easily Convert eBook (EPUB) Files to Other File Formats";
                    osDownloadUrl = "https://www.orbitware.example/demo-version/Orbitware-EPUB-Converter-win.exe";
                    osActivationUrl = "https://activation.example/activation-tool/orbitware-epub-converter-activation.php?";
                } else if (os.contains("mac")) {
                    osAppName = "Orbitware EPUB Converter for Mac";
                    osTagline = "Convert EPUB Files to Multiple Formats on Mac";
                    osDownloadUrl = "https://www.orbitware.example/demo-version/Orbitware-EPUB-Converter-mac.dmg";
                    osActivationUrl = "https://activation.example/activation-tool/orbitware-epub-converter-activation.php?";
                } else if (os.contains("linux")) {
                    osAppName = "Orbitware EPUB Converter for Linux";
                    osTagline = "Convert EPUB Files to Multiple Formats on Linux";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                } else {
                    osAppName = "Orbitware EPUB Converter";
                    osTagline = "Easily Convert eBook (EPUB) Files to Other File Formats";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                }
                break;

            case MACSONIK:
                if (os.contains("windows")) {
                    osAppName = "Silverline EPUB Converter For Windows";
                    osTagline = "Best Tool Converter EPUB files into PDF, DOC, and other multiple File Formats";
                    osDownloadUrl = "https://www.silverline.example/dl/silverline-epub-converter-win.exe";
                    osActivationUrl = "https://activation.example/activation-tool/silverline-epub-converter-for-windows-activation.php?";
                } else if (os.contains("mac")) {
                    osAppName = "Silverline EPUB Converter";
                    osTagline = "Best Tool Converter EPUB files into PDF, DOC, and other multiple File Formats";
                    osDownloadUrl = "https://www.silverline.example/dl/Silverline-EPUB-Converter.dmg";
                    osActivationUrl = "https://activation.example/activation-tool/silverline-epub-converter-activation.php?";
                } else if (os.contains("linux")) {
                    osAppName = "Silverline EPUB Converter for Linux";
                    osTagline = "Convert EPUB Files to Multiple Formats on Linux";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                } else {
                    osAppName = "Silverline EPUB Converter For Windows";
                    osTagline = "Best Tool Converter EPUB files into PDF, DOC, and other multiple File Formats";
                    osDownloadUrl = "";
                    osActivationUrl = "";
                }
                break;

            // Each of the five constants has its own case, so this branch runs only if a new Brand
            // constant is added without a matching case. It still fills all four fields so that
            // they are not null.
            default:
                osAppName = "EPUB Converter";
                osTagline = "Convert EPUB Files to Multiple Formats";
                osDownloadUrl = "";
                osActivationUrl = "";
                break;
        }
    }

    // Getters for OS-specific branding
    public static String getOsAppName() {
        // The getOs getters return the same static fields that getAppName, getTagline and
        // getUpdateUrl return.
        return osAppName;
    }

    public static String getOsTagline() {
        return osTagline;
    }

    public static String getOsDownloadUrl() {
        return osDownloadUrl;
    }

    /**
     * Returns the URL chosen from os.name in the static initializer. This value is kept apart from
     * getActivationServerUrl, which picks from the enum using OsDetector, and the two strings need
     * not match.
     */
    public static String getOsActivationUrl() {
        return osActivationUrl;
    }

    /**
     * Get app window title (Brand + Product)
     */
    public static String getAppWindowTitle() {
        // The window title is just the OS-specific app name, with no version appended.
        return getAppName();
    }

    /**
     * Get full app name with version
     */
    public static String getFullAppName() {
        // Appends " v" and the version to the app name. If osAppName is "X", the result is "X
        // v26.5".
        return getAppName() + " v" + APP_VERSION;
    }

    /**
     * Get copyright text
     */
    public static String getCopyrightText() {
        // Takes the company name from the enum, so it follows CURRENT_BRAND rather than the OS.
        return "© " + COPYRIGHT_YEAR + " " + getCompanyName() + ". All rights reserved.";
    }

    /**
     * Combined About text
     */
    public static String getAboutText() {
        return getFullAppName() + "\n" +
                getAppTagline() + "\n\n" +
                getCopyrightText();
    }

    // ========== TRIAL MODE CONFIGURATION ==========

    /** Enable Trial Mode feature */
    public static final boolean TRIAL_MODE_ENABLED = true;

    /** Apply watermark in Demo mode */
    public static final boolean DEMO_WATERMARK_ENABLED = true;

    /** Default Watermark Text */
    public static final String DEMO_WATERMARK_TEXT = "Bluefield"; 

    /**
     * LINK_3_URL is assigned from this constant, so changing it here also changes the support
     * quick link.
     */
    public static final String chatSupport = "http://messenger.providesupport.com/messenger/CHAT_ACCOUNT_ID.html";

    // ========== QUICK LINKS ==========

    // Link 1 - Home
    public static final String LINK_1_URL = "https://www.bluefield.example/";
    /**
     * Each quick link is four parallel constants (URL, label, icon and description) that share the
     * same number prefix.
     */
    public static final String LINK_1_LABEL = "Home";
    public static final String LINK_1_ICON = "📚";
    public static final String LINK_1_DESCRIPTION = "Browse complete guides and API documentation";

    // Link 2 - Pricing
    public static final String LINK_2_URL = "https://pricing.bluefield.example";
    public static final String LINK_2_LABEL = "Pricing Plans";
    public static final String LINK_2_ICON = "💰";
    public static final String LINK_2_DESCRIPTION = "View all licensing options and pricing";

    // Link 3 - Support (Chat)
    public static final String LINK_3_URL = chatSupport; // Connected to Live Chat global variable
    public static final String LINK_3_LABEL = "Get Support";
    public static final String LINK_3_ICON = "💬"; // Chat Icon
    public static final String LINK_3_DESCRIPTION = "Contact support via live messenger";

    /**
     * Returned unchanged by getTrialPageLimit.
     */
    public static final int TRIAL_PAGE_LIMIT = 2;

    /**
     * Returns the compile-time flag directly, so it is true as long as TRIAL_MODE_ENABLED stays
     * true.
     */
    public static boolean isTrialModeAllowed() {
        return TRIAL_MODE_ENABLED;
    }

    public static int getTrialPageLimit() {
        return TRIAL_PAGE_LIMIT;
    }

    // ========== USER PREFERENCES ==========

    public static final int DEFAULT_THREAD_COUNT = 4;
    /**
     * The unit of each value is carried in its name: days for history retention and megabytes for
     * the memory cap, which is typed long.
     */
    public static final int HISTORY_RETENTION_DAYS = 90;
    public static final long MAX_MEMORY_MB = 512;
    public static final boolean DARK_MODE_DEFAULT = false;
    public static final boolean AUTO_REPAIR_DEFAULT = true;
    public static final boolean AUTO_VALIDATE_DEFAULT = true;
    public static final boolean RESUME_ON_STARTUP = true;

    // ========== UI DIMENSIONS ==========

    public static final int WINDOW_MIN_WIDTH = 1200;
    /**
     * The preferred size is larger than the minimum in both dimensions (1440 by 900 against 1200
     * by 720). Keep that order if either pair is changed.
     */
    public static final int WINDOW_MIN_HEIGHT = 720;
    public static final int WINDOW_PREF_WIDTH = 1440;
    public static final int WINDOW_PREF_HEIGHT = 900;

    /**
     * The splash is 900 pixels wide, narrower than the 1200-pixel minimum main window; both are
     * 720 pixels high.
     */
    public static final int SPLASH_WIDTH = 900;
    public static final int SPLASH_HEIGHT = 720;
    public static final boolean SHOW_SPLASH_ON_STARTUP = true;
    // ========== PATHS & NAMING ==========

    public static final String CONFIG_FOLDER = "teldatec";
    public static final String CONFIG_FILE = "settings.json";
    /**
     * These are bare names rather than paths. getDatabasePath, getLicenseFilePath and
     * getCrashReportPath join them onto getConfigPath.
     */
    public static final String DATABASE_FILE = "teldatec.db";
    public static final String LICENSE_FILE_NAME = "license.key";
    public static final String CRASH_REPORT_DIR = "crashes";
    public static final String LOG_CONFIG_FILE = "logback.xml";
    /**
     * Holds the name of an environment variable, not a directory.
     */
    public static final String LOG_DIR_ENV = "LOG_DIR";

    // ========== NETWORK CONFIGURATION ==========

    public static final String UPDATE_CHECK_URL = "https://api.bluefield.example/version/check";
    public static final String TELEMETRY_URL = "https://telemetry.bluefield.example/track";
    public static final String FEEDBACK_URL = "https://feedback.bluefield.example/submit";
    /**
     * A compile-time false, unlike the other flags nearby.
     */
    public static final boolean ENABLE_TELEMETRY = false;

    // ========== FEATURE FLAGS ==========

    public static final boolean ENABLE_AUTO_UPDATE_CHECK = true;
    public static final boolean ENABLE_CRASH_REPORTING = true;
    public static final boolean ENABLE_FEEDBACK = true;
    public static final boolean ENABLE_PDF_OCR = true;
    public static final boolean ENABLE_BATCH_PROCESSING = true;
    public static final int MAX_BATCH_SIZE = 100;

    // ========== LICENSE REQUIREMENTS ==========

    /** Single User License - Max conversions per batch */
    public static final int SINGLE_LICENSE_MAX_CONVERSIONS = 1;

    /** Single User License - Max threads */
    public static final int SINGLE_LICENSE_MAX_THREADS = 1;

    /** Technical User License - Max conversions per batch */
    public static final int TECHNICAL_LICENSE_MAX_CONVERSIONS = 50;

    /** Technical User License - Max threads */
    public static final int TECHNICAL_LICENSE_MAX_THREADS = 8;

    /** Enterprise User License - No limits */
    public static final int ENTERPRISE_LICENSE_MAX_CONVERSIONS = -1;

    /** Enterprise User License - No limits */
    public static final int ENTERPRISE_LICENSE_MAX_THREADS = -1;

    /** Admin User License - Max conversions per batch */
    public static final int ADMIN_LICENSE_MAX_CONVERSIONS = 10;

    /** Admin User License - Max threads */
    public static final int ADMIN_LICENSE_MAX_THREADS = 4;
    // ========== UTILITY METHODS ==========

    /**
     * Get configuration directory path (OS-specific and brand-aware)
     */
    public static String getConfigPath() {
        // Nothing is cached: the system properties and environment are read again on every call,
        // and so on every call of the four path helpers below, which all start from this result.
        String home = System.getProperty("user.home");
        // The enum constant's name is lower-cased to form the last path segment, so each brand
        // gets its own subfolder under the same CONFIG_FOLDER.
        String brandFolder = CURRENT_BRAND.name().toLowerCase();
        String osConfigPath;

        // OS-Specific config paths
        if (OsDetector.isWindows()) {
            String appData = System.getenv("APPDATA");
            if (appData == null) {
                appData = home + File.separator + "AppData" + File.separator + "Local";
            }
            osConfigPath = appData + File.separator + CONFIG_FOLDER;
        } else if (OsDetector.isMac()) {
            // On Mac the path is built only from user.home. With home /Users/u it becomes
            // /Users/u/Library/Application Support/teldatec plus the brand folder.
            osConfigPath = home + File.separator + "Library" +
                    File.separator + "Application Support" +
                    File.separator + CONFIG_FOLDER;
        } else if (OsDetector.isLinux()) {
            String xdgConfig = System.getenv("XDG_CONFIG_HOME");
            // An empty XDG_CONFIG_HOME is treated the same as an unset one. Example: home /home/u
            // with no XDG value gives /home/u/.config/teldatec/cigati.
            if (xdgConfig == null || xdgConfig.isEmpty()) {
                xdgConfig = home + File.separator + ".config";
            }
            osConfigPath = xdgConfig + File.separator + CONFIG_FOLDER;
        } else {
            // Any other OS uses a plain folder in the home directory, e.g.
            // /home/u/teldatec/cigati.
            osConfigPath = home + File.separator + CONFIG_FOLDER;
        }

        // Make it brand-specific: a subfolder named after the lower-cased brand constant
        return osConfigPath + File.separator + brandFolder;
    }

    /**
     * Get license file path
     */
    public static String getLicenseFilePath() {
        // Joins the license file name onto the brand-specific config folder.
        return getConfigPath() + File.separator + LICENSE_FILE_NAME;
    }

    /**
     * Get logs directory path
     */
    public static String getLogsPath() {
        // The "logs" folder name is a literal here rather than a constant.
        return getConfigPath() + File.separator + "logs";
    }

    /**
     * Get database file path
     */
    public static String getDatabasePath() {
        return getConfigPath() + File.separator + DATABASE_FILE;
    }

    /**
     * Get crash report directory path
     */
    public static String getCrashReportPath() {
        return getConfigPath() + File.separator + CRASH_REPORT_DIR;
    }

    // ========== LANGUAGE SUPPORT ==========

    public static String getLanguageSpecificGuideUrl(String langCode) {
        // The guide URL comes from the enum and has no OS variant, so only the language changes
        // the result.
        String baseUrl = getSoftwareGuideUrl();
        // Add language parameter if the guide URL supports it
        return switch (langCode) {
            // Matching is exact and case-sensitive. "es" gives the base URL plus "?lang=es", while
            // "ES" falls to the default. A null langCode throws a NullPointerException, because
            // switching on a null String does.
            case "es" -> baseUrl + "?lang=es";
            case "zh" -> baseUrl + "?lang=zh";
            case "ru" -> baseUrl + "?lang=ru";
            case "pt" -> baseUrl + "?lang=pt";
            // English and every code not listed return the base guide URL unchanged.
            case "en" -> baseUrl;
            default -> baseUrl;
        };
    }

}
