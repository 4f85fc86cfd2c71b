/*
 * Finds fonts in configured folders and in fonts registered by family name, and hands them to a
 * FontLookup that is built lazily and cached. Folder settings, registrations and the cached lookup
 * share one lock, and any change to folders or registrations drops the cached lookup so the next
 * query rescans. By default the folders are the operating system's font folders, searched
 * recursively.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.collections.KeyCollection;
import com.belvovio.signature.internal.c.a.i.internal.collections.StringRegistry;
import com.belvovio.signature.internal.c.a.i.internal.constants.Constants;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.filesystem.PathUtil;
import com.belvovio.signature.internal.c.a.i.internal.filesystem.SystemUser;
import com.belvovio.signature.internal.fonts.FontDirectoryCollector;
import com.belvovio.signature.internal.support.foundation.NameRegistry;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.c.a.i.internal.settings.FontDefaults;
import com.belvovio.signature.internal.c.a.i.internal.support.FontNames;
import com.belvovio.signature.internal.drawing.support.FontResources;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

public class SystemFontProvider extends FontProviderBase {
    /**
     * Each record keeps the file path as its name and the normalized family as its value.
     */
    private final NameRegistry customFontEntries = new NameRegistry();
    private final Object lock = new Object();
    private String[] fontsFolders;
    private boolean searchSubfolders;
    private TrueTypeFont defaultFont;
    /**
     * Null means the next query rebuilds the lookup.
     */
    private FontLookup cachedLookup;

    private static final String[] FONT_DIRECTORIES = new String[]{"/usr/share/fonts", "~/.fonts", "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts"};

    /**
     * Created when the class loads, so its constructor has already scanned the system folders.
     */
    private static final SystemFontProvider INSTANCE = new SystemFontProvider();


    public SystemFontProvider() {
        // A failure here, such as an unrecognized operating system, is swallowed and leaves
        // fontsFolders unset.
        try {
            refresh();
        } catch (RuntimeException e) {
        }
    }

    public static String[] getSystemFontFolders() {
        // Codes 0, 1 and 2 select Windows, Linux and macOS; any other code throws.
        switch (FontResources.getOsFamily()) {
            case 0: // Windows
                return new String[]{FontResources.getWindowsFontsDirectory()};
            case 1: { // Linux
                ObjectList folders = new ObjectList();
                // Only candidates that exist as directories are listed before the candidates and
                // the list go to FontDirectoryCollector.
                for (String directory : FONT_DIRECTORIES) {
                    if (SystemUser.isDirectory(directory)) {
                        folders.addItem(directory);
                    }
                }
                FontDirectoryCollector.collectFontDirectories(FONT_DIRECTORIES, folders);
                return (String[]) folders.toArray(new String[0]);
            }
            case 2: // macOS
                return new String[]{"/Library/Fonts", PathUtil.combinePath(Constants.HOME_DIRECTORY, "Library/Fonts")};
        }
        throw new ArgumentException3("Unknown operating system.");
    }

    public void setFolder(String directory) {
        setFolders(new String[]{directory}, false);
    }

    public void setFolders(String[] directories, boolean includeSubdirectories) {
        if (directories == null) {
            throw new ArgumentNullException2("fontsFolders");
        }
        // The array is stored as given; clearing cachedLookup and defaultFont makes the next query
        // rescan.
        synchronized (lock) {
            fontsFolders = directories;
            searchSubfolders = includeSubdirectories;
            cachedLookup = null;
            defaultFont = null;
        }
    }

    public String[] getFontsFolders() {
        // Returns a copy, so callers cannot change the stored folder list.
        return (String[]) fontsFolders.clone();
    }

    public void refresh() {
        setFolders(getSystemFontFolders(), true);
        // Besides resetting the folders, this drops every font added through registerFont().
        customFontEntries.clear();
    }

    @Override
    public TrueTypeFont findFont(String family, int fontStyle) {
        return getLookup().findFont(family, fontStyle);
    }

    public void registerFont(String familyName, String fontFilePath) {
        synchronized (lock) {
            // A family already registered, compared after normalization and ignoring case, keeps
            // its first file.
            if (findFontEntry(familyName) != null) {
                return;
            }
            NameRecord record = new NameRecord();
            record.setName(fontFilePath);
            record.setValue(StringHelper.normalize(familyName));
            customFontEntries.addItem(record);
            // Dropping the lookup makes the next query include the new entry.
            cachedLookup = null;
        }
    }

    public NameRecord findFontEntry(String fontFamily) {
        String normalizedKey = StringHelper.normalize(fontFamily);
        for (NameRecord record : (Iterable<NameRecord>) customFontEntries) {
            if (StringHelper.equalsIgnoreCase(record.getValue(), normalizedKey)) {
                return record;
            }
        }
        return null;
    }

    @Override
    TrueTypeFont findFallbackFont(int style) 
    {
    	return getLookup().getFallbackFont(style);
    }

    @Override
    public TrueTypeFont getDefaultFont() {
        TrueTypeFont font = getLookup().getFirstAvailableFont();
        if (font == null) {
            // When the configured folders give no font, the folders are switched to the system
            // ones just long enough to find the fallback or the configured default family, and
            // then restored. The result is remembered so this runs once, and the refresh() call
            // also clears the registered fonts.
            if (defaultFont == null) {
                String[] savedFolders = fontsFolders;
                boolean savedSearchSubfolders = searchSubfolders;
                refresh();
                defaultFont = findFallbackFont(0);
                if (defaultFont == null) {
                    defaultFont = getLookup().findFont(FontDefaults.getCurrent().getSettings().getDefaultFamily(), 0);
                }
                font = defaultFont;
                setFolders(savedFolders, savedSearchSubfolders);
                // setFolders() resets defaultFont to null, so the found font has to be stored
                // again afterwards.
                defaultFont = font;
            } else {
                font = defaultFont;
            }
        }
        return font;
    }

    private FontLookup getLookup() {
        synchronized (lock) {
            if (cachedLookup == null) {
                // buildLookup() takes the same lock again, which works because Java monitors are
                // reentrant.
                cachedLookup = buildLookup();
            }
            return cachedLookup;
        }
    }

    private FontLookup buildLookup() {
        // Capture the configured font folders under the lock
        String[] fontFolders;
        boolean includeSubfolders;
        synchronized (lock) {
            fontFolders = getFontsFolders();
            includeSubfolders = searchSubfolders;
        }

        // Registry of found font file paths
        StringRegistry fontPaths = FontNames.createRegistry();
        // Scan each configured folder for font files
        for (String path : fontFolders) {
            if (StreamUtils.isNonEmpty(path)) {
                // The registry is keyed by path, so a file reached through overlapping folders is
                // listed only once.
                scanFolder(path, includeSubfolders, fontPaths);
                // On Windows, a folder that is one of the system font folders gets extra handling
                if (FontResources.getOsFamily() == 0) {
                    String[] systemFolders = getSystemFontFolders();
                    for (String systemFolder : systemFolders) {
                        if (StringHelper.equalsIgnoreCase(systemFolder, path)) {
                            FontResources.checkFonts(fontPaths);
                            break;
                        }
                    }
                }
            }

        }

        // Custom font entries come first, followed by the scanned font files
        ObjectList filePaths = new ObjectList();
        for (NameRecord record : (Iterable<NameRecord>) customFontEntries) {
            filePaths.addItem(record);
        }

        for (String path : (KeyCollection<String>) fontPaths.keys()) {
            filePaths.addItem(new FontFileSource(path));
        }

        return new FontLookup((FontSource[]) filePaths.toArray(new FontSource[0]));
    }

    private static void scanFolder(String directoryPath, boolean recursive, StringRegistry fontFiles) {
        // Each recursive call has its own try, so a failure in a subfolder abandons only that
        // subtree, while a failure here skips this folder's remaining files and subfolders.
        try {
            for (String path : SystemUser.listFontFiles(directoryPath)) {
                fontFiles.put(path, path);
            }
            if (recursive) {
                String[] subdirectories = SystemUser.listSubfolders(directoryPath);
                for (String subdirectory : subdirectories) {
                    scanFolder(subdirectory, true, fontFiles);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Returns single instance of the class
     *
     * @return single instance of the class
     */
    public static SystemFontProvider getInstance() {
        return INSTANCE;
    }
}
