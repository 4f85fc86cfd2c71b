/*
 * Finds the directories to search for font files on the running operating system.
 * getFontDirectories picks a source from the kind PlatformDetector reports. For the catch-all kind
 * it reads fontconfig-style XML files and gathers their dir entries, falling back to whichever of
 * a fixed list of common directories exist. On Windows it uses the Fonts folder under WINDIR, and
 * on Mac it returns a fixed list. One shared instance is created on first request and reused
 * afterwards.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.core.platform.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.core.platform.shared.impl.reflection.TypeHelper;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Environment;
import com.belvovio.signature.internal.core.platform.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Xml.XmlNode;

import java.util.Iterator;

public class FontDirectoryLocator implements FontDirectoryProvider {
    /**
     * Null until getInstance first runs, after which the same object is returned on every call.
     */
    private static FontDirectoryProvider instance;

    private FontDirectoryLocator() {
    }

    public static FontDirectoryProvider getInstance() {
        if (instance == null) {
            instance = new FontDirectoryLocator();
        }
        return instance;
    }

    /**
     * The home-directory entry is resolved when the instance is built. These paths are used only
     * when no configuration file yields a directory, and only those that exist are kept.
     */
    protected final String[] defaultDirectories = new String[]{
            "/usr/share/fonts",
            FontNames.combine(System.getProperty("user.home"), ".fonts"),
            "/usr/local/share/fonts",
            "/usr/X11R6/lib/X11/fonts",
            "/usr/openwin/lib/X11/fonts",
            "/opt/kde3/share/fonts",
            "/usr/share/X11/fonts",
            "/run/current-system/sw/share/X11-fonts"};

    @Override
    public final String[] getFontDirectories() {
        switch (PlatformDetector.getPlatformKind()) {
            case 1:
                // Kind 1 covers every platform that PlatformDetector maps to neither Windows nor
                // Mac.
                return readFontConfigFiles();
            case 0:
                return new String[]{getWindowsFontDirectory()};
            case 2:
                // These paths are returned as-is, without checking that they exist.
                return new String[]{FontNames.combine(System.getProperty("user.home"), "Library/Fonts/"), "/Library/Fonts/", "/Network/Library/Fonts/", "/System/Library/Fonts/", "/System Folder/Fonts/"};
            default:
                // Reached only if the platform kind falls outside 0 to 2.
                throw new InvalidOperationException2("Unknown operating system.");
        }
    }

    @Override
    public final void setCulture(IDictionary anIDictionary) {
    }

    private String[] readFontConfigFiles() {
        // The system-wide file is read first, then the two per-user locations. Their results are
        // appended in that order, and duplicates are kept.
        String[] configurationFiles = new String[]{
                "/etc/fonts/fonts.conf",
                FontNames.combine(System.getProperty("user.home"), ".fonts.conf"),
                FontNames.combine(System.getProperty("user.home"), ".config/fontconfig/fonts.conf")};
        GenericList<String> sourceDirectories = new GenericList<String>();
        for (String fileName : configurationFiles) {
            // A failure in one file, such as malformed XML, is logged and skipped, and the
            // remaining files are still read.
            try {
                if (FileHelper.exists(fileName)) {
                    sourceDirectories.addRange(readDirectoriesFromConfig(fileName));
                }
            } catch (Exception ex) {
                Log.log(StringUtils.format("Error occurs on reading file: '{0}'.{1}", fileName, ex.getMessage()));
            }
        }

        // Fall back to the well-known directories when no configuration lists any
        if (sourceDirectories.isEmpty()) {
            // Each directory is checked on its own, so an error on one entry is logged and does
            // not stop the others.
            for (String directory : this.defaultDirectories) {
                try {
                    if (Directory.directoryExists(directory)) {
                        sourceDirectories.addItem(directory);
                    }
                } catch (Exception ex) {
                    Log.log(StringUtils.format(
                            "Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", directory, ex.getMessage()));
                }
            }
        }

        // Returns an empty array when neither the configuration files nor the fallback list
        // produce a directory.
        return sourceDirectories.toArray(new String[0]);
    }

    private String[] readDirectoriesFromConfig(String fileName) {
        GenericList<String> sourceDirectoriesList = new GenericList<String>();
        XmlDocument doc = new XmlDocument();
        // Load and parse errors are not caught here; they propagate to readFontConfigFiles, which
        // logs them.
        doc.load(fileName);
        // Tags are matched anywhere in the document, and the entries found are not checked for
        // existence.
        Iterator i = doc.getElementsByTagName("dir").iterator();
        try {
            while (i.hasNext()) {
                String e = ((XmlNode) i.next()).getInnerText();
                // A leading tilde marks a home-relative path, so the entry is rebased onto the
                // user.home property after its leading characters are removed.
                if (StringUtils.startsWith(e, "~")) {
                    e = FontNames.combine(System.getProperty("user.home"), StringUtils.removeRange(e,0,2));
                }

                sourceDirectoriesList.addItem(e);
            }
        } finally {
            // The iterator is disposed even when the loop throws, but only if it implements
            // Disposable.
            if(TypeHelper.isInstanceOf(i, Disposable.class)) {
                ((Disposable)i).dispose();
            }
        }

        return sourceDirectoriesList.toArray(new String[0]);
    }

    private String getWindowsFontDirectory() {
        try {
            return FontNames.combine(Environment.getEnvironmentVariable("WINDIR"), "Fonts");
        } catch (SecurityException ex) {
            // If reading WINDIR is refused, the result is one empty-string entry rather than an
            // exception.
            return StringUtils.Empty;
        }
    }
}
