/*
 * Reports facts about the running machine and user: host name, line separator, environment
 * variables, special folder paths and an OperatingSystem value built from SystemProperties.
 * Environment variables come from running the platform's shell listing command once; its output is
 * cached in a static HashTable with lower-cased keys, and every later lookup reuses that snapshot.
 * getFolderPath takes one of two branches: on Windows it runs reg query or reads environment
 * variables, and elsewhere it builds paths under the home directory and consults the XDG settings.
 * getOSVersion maps SystemProperties flags to a platform id and a Version, and otherwise parses
 * the raw version text.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.system.util.SystemProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Environment {
    private static int unusedCounter;
    /**
     * Stays null until the first getEnvironmentVariables call fills it and is never rebuilt after
     * that, so every lookup sees the snapshot taken on first use.
     */
    private static HashTable cachedEnvironmentVariables = null;
    private static HashTable emptyEnvironmentVariables = new HashTable();
    /**
     * Copied from SystemProperties once, when the class loads. These fields are public and
     * non-final, and getFolderPath reads isWindows on every call, so assigning it sends folder
     * lookups down the other branch.
     */
    public static String osVersion;
    public static boolean isWindows;

    static {
        osVersion = SystemProperties.osVersion;
        isWindows = SystemProperties.isWindows;
    }

    public static String getHostName3() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            // Rethrows the lookup failure as BaseException with the original exception as its
            // cause, so callers do not have to handle UnknownHostException themselves.
            throw new BaseException(e.getMessage(), e);
        }
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static OperatingSystem getOSVersion() {
        String osName = SystemProperties.osName;
        String osVersion = SystemProperties.osVersion;
        String osPatchLevel = SystemProperties.sunOsPatchLevel;

        // The flags are tested in an else-if chain, so only the first true flag decides the
        // result, and the flags listed later are never consulted.
        if (SystemProperties.isWindows) {
            if (SystemProperties.isWindows95) {
                // Each recognised Windows flag maps to a fixed platform id and major/minor pair,
                // and the patch level is passed through as the service pack; no build or revision
                // is set.
                return createVersionFromParts(1, 4, 0, osPatchLevel);
            } else if (SystemProperties.isWindows98) {
                return createVersionFromParts(1, 4, 10, osPatchLevel);
            } else if (SystemProperties.isWindowsMe) {
                return createVersionFromParts(1, 4, 90, osPatchLevel);
            } else if (SystemProperties.isWindowsCe) {
                return createVersionFromParts(3, 3, 0, osPatchLevel);
            } else if (SystemProperties.isWindowsNt) {
                // Under the NT flag, version text that is exactly "4.0" gives 4.0, and any other
                // version text gives 3.51.
                if (osVersion.equals("4.0")) {
                    return createVersionFromParts(2, 4, 0, osPatchLevel);
                }

                return createVersionFromParts(2, 3, 51, osPatchLevel);
            } else if (SystemProperties.isWindowsXp) {
                return createVersionFromParts(2, 5, 1, osPatchLevel);
            } else if (SystemProperties.isWindowsVista) {
                return createVersionFromParts(2, 6, 0, osPatchLevel);
            } else if (SystemProperties.isWindows7) {
                return createVersionFromParts(2, 6, 1, osPatchLevel);
            } else if (SystemProperties.isWindows8) {
                return createVersionFromParts(2, 6, 2, osPatchLevel);
            } else if (SystemProperties.isWindows81) {
                return createVersionFromParts(2, 6, 3, osPatchLevel);
            } else if (SystemProperties.isWindows2000) {
                return createVersionFromParts(2, 5, 0, osPatchLevel);
            } else if (SystemProperties.isWindows2003) {
                return createVersionFromParts(2, 5, 2, osPatchLevel);
            } else if (SystemProperties.isWindowsServer2008) {
                return createVersionFromParts(2, 6, 0, osPatchLevel);
            } else if (SystemProperties.isWindowsServer2008R2) {
                return createVersionFromParts(2, 6, 1, osPatchLevel);
            } else if (SystemProperties.isWindowsServer2012) {
                return createVersionFromParts(2, 6, 2, osPatchLevel);
            }

            // A Windows system that matches none of the flags above is still reported under
            // platform id 2, with its version parsed from the os.version text.
            return createVersion(2, parseVersion(osVersion), osPatchLevel);
        } else if (SystemProperties.isMacOsX) {
            return createVersion(6, parseVersion(osVersion), osPatchLevel);
        } else if (SystemProperties.isUnix) {
            return createVersion(4, parseVersion(osVersion), osPatchLevel);
        } else if (SystemProperties.isMac) {
            return createVersion(7, parseVersion(osVersion), osPatchLevel);
        } else if (SystemProperties.isOs2) {
            return createVersion(8, parseVersion(osVersion), osPatchLevel);
        } else {
            // Any other system has no platform id in this mapping, so the call fails and the
            // message carries all three property values instead of a guessed result.
            throw new InvalidOperationException2(StringUtils.format("Unrecognized OS: {0}, {1}, {2}", osName,
                    osVersion, osPatchLevel));
        }
    }

    /**
     * Splits the version text into at most four numeric parts. Scanning stops at the first space,
     * leading non-digits are skipped only until the first part has been stored, and '.' or '-'
     * ends a non-empty part. For example, "5.4.0-42-generic" gives the parts 5, 4, 0, 42 and
     * generic, the count is capped at 4, and the result is Version(5,4,0,42). Text with a space
     * before any digit, such as "Version 6", stores no parts and gives Version(0,0).
     */
    private static Version parseVersion(String value) {
        // The appended '.' works as a final separator, so the last part is added to the list
        // inside the loop.
        String nextPart = value.trim() + '.';
        GenericList<String> parts = new GenericList<String>();
        String part = StringUtils.Empty;

        for (char ch : nextPart.toCharArray()) {
            if (ch == ' ') {
                break;
            }

            if ((ch == '.' || ch == '-') && !StringUtils.isNullOrEmpty(part)) {
                parts.add(part);
                part = StringUtils.Empty;
            } else if (parts.size() == 0 && !Character.isDigit(ch)) {
                continue;
            } else {
                part += ch;
            }
        }

        int[] nums = new int[]{0, 0, 0, 0};
        int count = parts.size();

        // Parts after the fourth are ignored because the switch below builds at most four
        // components.
        if (count > 4) {
            count = 4;
        }

        for (int i = 0; i < count; i++) {
            nums[i] = parseVersionPart(parts.get(i));
        }

        // A single part still builds a two-component Version, and its minor number is the array's
        // initial zero; for example, "6" gives Version(6,0). The default branch covers a count of
        // 0.
        switch (count) {
            default:
                return new Version(0, 0);
            case 1:
            case 2:
                return new Version(nums[0], nums[1]);
            case 3:
                return new Version(nums[0], nums[1], nums[2]);
            case 4:
                return new Version(nums[0], nums[1], nums[2], nums[3]);
        }
    }

    /**
     * tryParseInt stores 0 in the slot when parsing throws, so a part that cannot be parsed counts
     * as 0 instead of failing the whole version.
     */
    private static int parseVersionPart(String part) {
        int[] ref_result = new int[]{0};
        Int32Helper.tryParseInt(part, ref_result);
        return ref_result[0];
    }


    private static OperatingSystem createVersion(int platformId, Version version, String servicePack) {
        return new OperatingSystem(platformId, version, servicePack);
    }

    /**
     * Used by the fixed Windows mappings, so the resulting Version has only a major and a minor
     * number.
     */
    private static OperatingSystem createVersionFromParts(int platformId, int major, int minor, String servicePack) {
        return createVersion(platformId, new Version(major, minor), servicePack);
    }


    public static String getMachineName() {
        return Environment.getHostName3();
    }

    public static String getNewLine() {
        return SystemProperties.lineSeparator;
    }

    /// <summary>
    ///     Returns the current environment variables.
    /// </summary>
    private static HashTable getEnvironmentVariables() {
        if (cachedEnvironmentVariables == null) {
            Runtime rt = Runtime.getRuntime();

            // os.name is matched in lower case. "windows 9" is tested first because those names
            // also contain "windows" and would otherwise take the cmd.exe branch; other names
            // containing "nt" or "windows" use cmd.exe, and all remaining names run env.
            String currOS = System.getProperty("os.name").toLowerCase();

            // Get the environment variables into a HashTable
            cachedEnvironmentVariables = new HashTable();

            try {
                Process proc;
                if (currOS.contains("windows 9")) {
                    proc = rt.exec("command.com /c set");
                } else if (currOS.contains("nt") || currOS.contains("windows")) {
                    proc = rt.exec("cmd.exe /c set");
                } else {
                    // assume Unix or Linux
                    proc = rt.exec("env");
                }

                BufferedReader procReader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                while ((line = procReader.readLine()) != null) {
                    // Splitting at the first '=' keeps any later '=' inside the value; for
                    // example, "OPTS=a=b" stores the key "opts" with the value "a=b".
                    int idx = line.indexOf('=');
                    // continuation lines of multi-line values have no key
                    if (idx < 0) {
                        continue;
                    }
                    String key = line.substring(0, idx);
                    String value = line.substring(idx + 1);
                    // Keys are lower-cased here and again in getEnvironmentVariable, so lookups
                    // ignore case.
                    cachedEnvironmentVariables.set_Item(key.toLowerCase(), value);
                }
            } catch (IOException e) {
                // The cache field was assigned before the try block, so after this exception it
                // still holds the table as filled so far, and later calls return that table
                // without running the command again.
                throw new IOException2(e.getMessage(), e);
            }
        }

        return cachedEnvironmentVariables;
    }

    /// <summary>
    ///     Returns the path to the system special folder that is identified by the specified enumeration.
    /// </summary>
    /// <param name="folder">An enumerated constant that identifies a system special folder.</param>
    /// <returns>
    ///     The path to the specified system special folder, or an empty string if the folder is not supported.
    /// </returns>
    public static String getFolderPath(int folder) {
        // Numbers that are not supported give an empty string on both branches. On Windows the
        // value comes from reg query output or from an environment variable, and elsewhere it is
        // built from the home directory.
        String folderPath = null;
        if(isWindows) {
            folderPath = getWindowsRegistryFolder(folder);
        } else {
            folderPath = getUnixFolderPath(folder);
        }

        return folderPath;
    }

    /**
     * Resolves one XDG user directory in three steps. A non-empty environment variable named
     * dirName is used first; failing that, the matching line of user-dirs.dirs under configPath is
     * used; and if the file is missing or has no such line, homePath joined with defaultName is
     * returned.
     */
    private static String getXdgUserDirPath(String configPath, String homePath, String dirName, String defaultName)
    {
        String dirPath = getEnvironmentVariable(dirName);
        if (dirPath != null && !StringUtils.equalsNullSafe(dirPath, StringUtils.Empty))
        {
            return dirPath;
        }

        String filePath = FontNames.combinePath(configPath, "user-dirs.dirs");
        if (!FileHelper.exists(filePath))
        {
            return FontNames.combinePath(homePath, defaultName);
        }

        try
        {
            StreamPump reader = new StreamPump(filePath);
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    line = StringUtils.trim(line);

                    int i = StringUtils.indexOfChar(line, '=');
                    // A line matches only when its '=' sits past index 8 and the text before the
                    // '=' equals dirName exactly; all other lines are skipped.
                    if (i > 8 && StringUtils.equalsNullSafe(StringUtils.substring(line, 0, i), dirName))
                    {
                        // Quotes are stripped first. A "$HOME/" prefix is then removed and the
                        // rest joined to homePath, any other value not starting with '/' is also
                        // joined to homePath, and an absolute path is returned unchanged. For
                        // example, XDG_MUSIC_DIR="$HOME/Music" gives homePath joined with "Music".
                        String result = StringUtils.trimChars(StringUtils.substringFrom(line, i + 1), '\"');
                        boolean isHomeDir = false;
                        if (StringUtils.startsWith(result, "$HOME/"))
                        {
                            isHomeDir = true;
                            result = StringUtils.substringFrom(result, 6);
                        }
                        else if (!StringUtils.startsWith(result, "/"))
                        {
                            isHomeDir = true;
                        }

                        if (isHomeDir)
                        {
                            result = FontNames.combinePath(homePath, result);
                        }

                        return result;
                    }
                }
            }
            finally
            {
                if (reader != null)
                {
                    // Disposing in the finally block releases the file even when a matching line
                    // returns early from inside the loop.
                    reader.dispose();
                }
            }
        }
        catch (FileNotFoundException2 e) {}

        // Reached when no line matched, or when a FileNotFoundException2 from opening or reading
        // the file was ignored.
        return FontNames.combinePath(homePath, defaultName);
    }

    private static String getUnixFolderPath(int folder)
    {
        String homeDirectory = SystemProperties.userHome;
        String shareDirectory = FontNames.combinePath(FontNames.combinePath(homeDirectory, ".local"), "share");
        String configDirectory = FontNames.combinePath(homeDirectory, ".config");
        // One flag covers both Mac properties because only a few folder numbers resolve
        // differently on Mac.
        boolean isMac = SystemProperties.isMac || SystemProperties.isMacOsX;
        // folder holds the numeric value of a special folder identifier
        switch (folder)
        {
            case 0:
            case 16:
                return getXdgUserDirPath(configDirectory, homeDirectory, "XDG_DESKTOP_DIR", "Desktop");

            // These numbers have no counterpart on this branch and give an empty string, while on
            // Windows most of them query the registry.
            case 2:
            case 7:
            case 8:
            case 9:
            case 11:
            case 17:
            case 33:
            case 34:
            case 37:
            case 43:
                // No equivalent folder types, return empty string
                return StringUtils.Empty;

            case 5:
                return homeDirectory;

            case 6:
                if (isMac)
                {
                    return FontNames.combinePath(FontNames.combinePath(homeDirectory, "Library"), "Favorites");
                }
                return StringUtils.Empty;

            case 13:
                if (isMac)
                {
                    return FontNames.combinePath(homeDirectory, "Music");
                }
                return getXdgUserDirPath(configDirectory, homeDirectory, "XDG_MUSIC_DIR", "Music");

            case 21:
                return getXdgUserDirPath(configDirectory, homeDirectory, "XDG_TEMPLATES_DIR", "Templates");

            case 26:
                return configDirectory;

            case 28:
                return shareDirectory;

            case 32:
                if (isMac)
                {
                    return FontNames.combinePath(FontNames.combinePath(homeDirectory, "Library"), "Caches");
                }
                return StringUtils.Empty;

            case 35:
                // A fixed system-wide path, not one under the home directory.
                return "/usr/share";

            case 38:
                if (isMac)
                {
                    return "/Applications";
                }
                return StringUtils.Empty;

            case 39:
                if (isMac)
                {
                    return FontNames.combinePath(homeDirectory, "Pictures");
                }
                return getXdgUserDirPath(configDirectory, homeDirectory, "XDG_PICTURES_DIR", "Pictures");

            default:
                // Unknown
                break;
        }
        // The default case breaks out to here and gives the same empty result as the unsupported
        // numbers above.
        return "";
    }

    /**
     * Runs the command, waits for it to exit, and then reads the bytes available from its output.
     * The text is split on runs of two or more whitespace characters, and the last piece is split
     * on tabs, keeping the final field. For reg query output ending in "Desktop    REG_SZ
     * D:\Desk", the result is "D:\Desk". If any exception occurs, the exception's message is
     * returned in place of a value.
     */
    private static String runCommandAndGetValue(String command) {
        try {
            final Process p =
                    Runtime.getRuntime().exec(command);
            p.waitFor();

            final InputStream is = p.getInputStream();
            final byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            // Single spaces do not split the text, so a value such as "My Music" stays whole.
            // Java's split drops trailing empty strings, so trailing line breaks do not produce an
            // empty last piece.
            final String[] lines = new String(buffer).split("\\s\\s+");

            if (lines.length == 0)
                return "";

            final String[] values = lines[lines.length - 1].split("\\t");

            if (values.length == 0)
                return "";

            return values[values.length - 1];
        } catch (final Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Each supported number queries one value under the current user's Shell Folders registry key.
     * Numbers 37, 38 and 43 read environment variables instead, 17 gives an empty string, and 26
     * and 35 both read AppData.
     */
    private static String getWindowsRegistryFolder(int folder) {
        switch (folder) {
            case 0:
            case 16: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Desktop");
            }
            case 2: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Programs");
            }
            case 5: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Personal");
            }
            case 6: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Favorites");
            }
            case 7: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Startup");
            }
            case 8: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Recent");
            }
            case 9: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v SendTo");
            }
            case 11: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Start Menu\"");
            }
            case 13: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Music\"");
            }
            case 17: {
                return "";
            }
            case 21: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Templates");
            }
            case 26:
            case 35: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v AppData");
            }
            case 28: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"Local AppData\"");
            }
            case 32: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Cache");
            }
            case 33: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v Cookies");
            }
            case 34: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v History");
            }
            case 37: {
                return getEnvironmentVariable("SystemRoot");
            }
            case 38: {
                return getEnvironmentVariable("ProgramFiles");
            }
            case 39: {
                return runCommandAndGetValue("reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v \"My Pictures\"");
            }
            case 43: {
                return getEnvironmentVariable("CommonProgramFiles");
            }
            default: {
                return "";
            }
        }
    }

    /// <summary>
    ///     Returns the value of a specified environment variable.
    /// </summary>
    /// <param name="name">The name of the environment variable.</param>
    /// <returns>
    ///     The value of the environment variable specified by the name parameter, or null if the environment variable is not
    ///     found.
    /// </returns>
    public static String getEnvironmentVariable(String name) {
        // The name is lower-cased to match the keys stored by getEnvironmentVariables, so lookups
        // ignore case, and a null name throws NullPointerException at toLowerCase. The first call
        // runs the shell command that fills the cache.
        return (String) getEnvironmentVariables().get_Item(name.toLowerCase());
    }
}
