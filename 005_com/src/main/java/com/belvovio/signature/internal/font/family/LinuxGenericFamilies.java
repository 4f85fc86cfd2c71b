/*
 * Resolves the generic names serif, sans-serif and monospace to installed families on Linux. It
 * first runs fc-match and takes the quoted family name from its output. If that yields nothing, it
 * scans the fontconfig alias files with FontConfigAliasParser. Whatever FontHelper.tryCreateFont
 * returns for the resolved name is cached per generic name in a static map, so each name is
 * resolved at most once.
 */
package com.belvovio.signature.internal.font.family;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Provides methods to determine default generic font family for Linux
 */
public class LinuxGenericFamilies {
    /**
     * Keyed by the generic name string, so indices that map to the same name share one entry.
     */
    private static HashMap<String, FontFamily> families = new HashMap<String, FontFamily>(3);

    /**
     * Returns generic font family based on provided value
     *
     * @param index 0 (serif), 1 (sans-serif), any other value (monospace)
     * @return {@link FontFamily}
     */
    public static FontFamily getGenericFamily(int index) {
        String familyName;
        // Any index other than 0 or 1, for example 7 or -1, falls to monospace.
        switch (index) {
            case 0:
                familyName = "serif";
                break;
            case 1:
                familyName = "sans-serif";
                break;
            default:
                familyName = "monospace";
                break;
        }
        return resolveFamily(familyName);
    }

    private static FontFamily resolveFamily(String familyName) {
        if (!families.containsKey(familyName)) {
            String resolvedFamily = matchDefaultFontFamily(familyName);
            if (resolvedFamily == null) {
                resolvedFamily = findFamilyInFontConfig(familyName);
            }
            // The result is stored even when it is null, so a failed resolution is not retried.
            families.put(familyName, FontHelper.tryCreateFont(resolvedFamily));
        }
        return families.get(familyName);
    }

    /**
     * Determines default font family for Linux
     *
     * @return Name of default font family installed in the system
     */
    private static String matchDefaultFontFamily(String familyName) {
        String windowsFontFamily = null;
        try {
            // Runtime.exec(String) splits the command on whitespace, so this runs fc-match with
            // the generic name as its one argument.
            Process process = Runtime.getRuntime().exec("fc-match " + familyName);
            // Output is read only after the process ends, and only when the exit code is 0.
            process.waitFor();
            if (process.exitValue() == 0) {
                BufferedReader br =
                        new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = null;
                StringBuilder sb = new StringBuilder();
                // Lines are joined without separators, so multi-line output becomes one string.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                if (sb.length() > 0) {
                    String fontFamily = sb.toString();
                    // The colon must come after at least one character. Given the output file.ttf:
                    // "Family Name" "Regular", the text after the first colon is scanned. Its
                    // first two quotes bracket the result, Family Name.
                    if (fontFamily.indexOf(":") > 0) {
                        fontFamily = fontFamily.substring(fontFamily.indexOf(":") + 1);
                        int firstIndex = -1;
                        int lastIndex = -1;
                        for (int i = 0; i < fontFamily.length(); i++) {
                            if (fontFamily.charAt(i) == '"') {
                                if (firstIndex < 0)
                                    firstIndex = i;
                                else {
                                    lastIndex = i;
                                    break;
                                }
                            }
                        }
                        // With fewer than two quotes, lastIndex stays -1 and substring throws. The
                        // last catch logs this and the method returns null.
                        windowsFontFamily = fontFamily.substring(firstIndex + 1, lastIndex);
                    }
                }
            }
        } catch (IOException e) {
            // Every exception is logged and swallowed, so the caller falls back to the config-file
            // search.
            Log.log("Unexpected IOException in LinuxGenericFamilyHelper.getDefaultFontFamily." + e.getMessage());
        } catch (InterruptedException e) {
            Log.log("Unexpected InterruptedException in LinuxGenericFamilyHelper.getDefaultFontFamily." + e.getMessage());
        } catch (SecurityException e) {
            Log.log("Unexpected SecurityException in LinuxGenericFamilyHelper.getDefaultFontFamily." + e.getMessage());
        } catch (Exception e) {
            Log.log("Unexpected Exception in LinuxGenericFamilyHelper.getDefaultFontFamily." + e.getMessage());
        }
        return windowsFontFamily;
    }

    private static String findFamilyInFontConfig(String familyName) {
        String resolvedFontFamilyName = null;
        // Searches the files whose names match the pattern 6?-*.conf, in the order
        // Directory.getFiles returns them.
        for (String item : Directory.getFiles("/etc/fonts/conf.d/", "6?-*.conf")) {
            StreamPump sp = new StreamPump(item);
            StringBuilder sb = new StringBuilder();

            String xml;
            while ((xml = sp.readLine()) != null) {
                // Lines containing a DOCTYPE are dropped whole. The remaining lines are joined
                // without line breaks before parsing.
                if (xml.contains("<!DOCTYPE")) {
                    continue;
                }

                sb.append(xml);
            }

            xml = sb.toString();
            sp.close();

            // A new parser is made for each file. It compares lowercased text with familyName as
            // given, so matching relies on the three generic names already being lowercase.
            FontConfigAliasParser parser = new FontConfigAliasParser(familyName);
            parser.parse(xml);

            resolvedFontFamilyName = parser.getResolvedFamily();
            // The first file that yields a preferred family wins, and later files are not read.
            // The method returns null when no file matches.
            if (resolvedFontFamilyName != null) {
                break;
            }
        }

        return resolvedFontFamilyName;
    }

}
