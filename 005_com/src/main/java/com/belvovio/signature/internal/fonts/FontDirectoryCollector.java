package com.belvovio.signature.internal.fonts;

import com.belvovio.signature.internal.core.shared.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.core.shared.imaging.system.collections.Generic.ObjectList;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.TreeMap;

/**
 * Provides the method for collecting directories containing fonts.
 */
public final class FontDirectoryCollector {
    /**
     * Collects the directories which contain fonts.
     *
     * @param excludedPrefixes Prefixes of directories which must be excluded.
     * @param directories      The list with font directories.
     */
    public static void collectFontDirectories(String[] excludedPrefixes, ObjectList<String> directories) {
        // When fc-list is not found on PATH, the method returns at once and leaves directories
        // unchanged, with nothing logged.
        String fcList = findFcList();
        if (fcList == null) {
            return;
        }
        try {
            // Get the output of the command "fc-list : file".
            Process process = new ProcessBuilder(fcList, ":", "file").start();
            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            TreeMap<String, String> fontDirectories = new TreeMap<String, String>();
            while (line != null) {
                // This is a plain substring test, so the extension may appear anywhere in the
                // line. Lines without it are skipped.
                if (line.contains(".otf") || line.contains(".ttf") || line.contains(".ttc")) {
                    // Extract the path component of the line.
                    int colonPos = line.lastIndexOf(':');
                    if (colonPos == -1) {
                        // If there is no colon, the last two characters of the line are dropped
                        // instead.
                        colonPos = line.length() - 2;
                    }
                    String fontPath = line.substring(0, colonPos);
                    File fontFile = new File(fontPath);
                    // Check the font file to verify that it exists.
                    if (fontFile.exists() && fontFile.isFile() && fontFile.canRead()) {
                        // Get path to font directory.
                        String fontDirPath = fontFile.getParent();
                        // The TreeMap acts as a sorted set. Repeated directories collapse to one
                        // key, and keys iterate in string order.
                        fontDirectories.put(fontDirPath, fontDirPath);
                    } else {
                        Check.log("Does not exists or have no access to font: " + fontFile.getPath());
                    }
                }
                line = reader.readLine();
            }

            // The output is read to the end before waiting; waiting first could leave the command
            // blocked on a full output pipe.
            process.waitFor();

            // The directories are sorted, so subdirectories follow their parent directory.
            String home = System.getProperty("user.home");
            String upperDir = null;
            for (String fontDir : fontDirectories.keySet()) {

                // This is a string prefix test on the raw path. For example, after
                // "/usr/share/fonts" is taken, "/usr/share/fonts/truetype" is skipped.
                if (upperDir != null && fontDir.startsWith(upperDir)) {
                    continue; // The upper directory was already added
                }
                // upperDir is set before the exclusion check, so subdirectories of an excluded
                // directory are skipped too.
                upperDir = fontDir;

                // Replace the user home path with "~".
                if (fontDir.startsWith(home)) {
                    // replace swaps every occurrence of home, not only the leading one. Excluded
                    // prefixes are matched against the "~" form, so "/home/u/.fonts" is tested as
                    // "~/.fonts".
                    fontDir = fontDir.replace(home, "~");
                }

                // check prefixes.
                for (String excludedPrefix : excludedPrefixes) {
                    if (fontDir.startsWith(excludedPrefix)) {
                        fontDir = null;
                        break;
                    }
                }
                if (fontDir != null) {
                    // Add accepted path as string to the list of the font directories.
                    directories.add(fontDir);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed. Directories added before the failure stay in
            // the list.
            Check.log("Error during the font directory collecting: " + e.getMessage());
        }
    }

    /**
     * @return The absolute path to the "fc-list" command or <code>null</code>
     * when the command is not found in the PATH.
     */
    private static String findFcList() {
        // Search for the `fc-list` command in the PATH directories.
        String fcList = "fc-list";
        String path = System.getenv("PATH");
        String[] pathParts = path.split(File.pathSeparator);
        for (String pathPart : pathParts) {
            File file = new File(pathPart + File.separator + fcList);
            // Only existence is checked, and the first PATH entry that contains fc-list wins.
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
