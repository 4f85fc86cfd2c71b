/*
 * Keeps a process-wide index of TrueType and OpenType fonts found on disk and turns requested
 * fonts into drawable font objects. Class loading sets up the cache file paths and search
 * directories, reads a serialized file-to-descriptor map from disk, scans font directories for
 * files not yet known, and rebuilds two lookup tables: style values per installed family, and
 * descriptors per full font name. New scan results are written back to the cache file so later
 * runs skip re-parsing. All static tables are shared, and the loading and lookup entry points
 * serialize on one lock.
 */
package com.belvovio.signature.internal.c.a.i.internal.fonts;

import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.environment.SpecialFolders;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.imaging.internal.environment.Debug;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.Base;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.FontFamily;
import com.belvovio.signature.internal.common.api.imaging.internal.drawing.ComponentEntry;
import com.belvovio.signature.internal.common.api.imaging.internal.text.PrivateFontCollection;
import com.belvovio.signature.internal.common.api.imaging.internal.text.InstalledFontCollection;
import com.belvovio.signature.internal.common.api.imaging.internal.io.SystemUser;
import com.belvovio.signature.internal.common.api.imaging.internal.io.DirectoryInfo;
import com.belvovio.signature.internal.common.api.imaging.internal.io.FileInfo;
import com.belvovio.signature.internal.common.api.imaging.internal.io.FileUtil;
import com.belvovio.signature.internal.common.api.imaging.internal.io.PathUtil;
import com.belvovio.signature.internal.common.api.imaging.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.common.api.imaging.system.collections.Generic.BigDecimal2;
import com.belvovio.signature.internal.common.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.common.api.imaging.system.collections.Generic.Dictionary;
import com.belvovio.signature.internal.common.api.imaging.Copyable;
import com.belvovio.signature.internal.drawing.bridge.FontConverter;
import com.belvovio.signature.internal.common.api.imaging.internal.platform.Constants;
import com.belvovio.signature.internal.fonts.FontDirectoryCollector;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ExceptionGuard;
import com.belvovio.signature.internal.common.api.imaging.internal.ttf.TtfReader;
import com.belvovio.signature.internal.common.api.imaging.internal.ttf.TtfFont;
import com.belvovio.signature.internal.common.api.imaging.internal.ttf.TtfTable;
import com.belvovio.signature.internal.common.api.imaging.internal.ttf.NameTable;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.IO.FileAccessException;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.IO.RuntimeIoException;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.belvovio.signature.internal.system.io.FileStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FontCache {
    /**
     * Path tried first when saving and second when loading; it falls back to the temp directory
     * when the special-folder lookup fails or yields nothing.
     */
    private static String cachePathPri;
    /**
     * Path tried first when loading and second when saving; with both lookups failing it equals
     * the primary path.
     */
    private static String cachePathSec;
    /**
     * Directories searched on platforms other than macOS, and the seed list on Linux; left empty
     * if any of its folder lookups throws.
     */
    private static String[] fontDirs;
    /**
     * Guards the scan, prune and rebuild steps in loadSystemFonts and the name lookup in
     * findFontByName.
     */
    private static final Object lock = new Object();
    /**
     * Stays true until the first loadSystemFonts call inside initCaches returns, so that first
     * call always rebuilds the name index even when every font came from the cache.
     */
    private static boolean firstRun = true;
    /**
     * Maps each font file path to the descriptors parsed from its name tables; this whole map is
     * what saveCache serializes.
     */
    private static HashMap<String, FontDescriptor[]> fontsByFile;
    /**
     * Maps a full font name to its own descriptor, or to a substitute descriptor of the same
     * family chosen in mapFontVariants.
     */
    private static Dictionary<String, FontDescriptor> fontsByName;
    /**
     * Fonts loaded from files on demand by isFontValid; findLoadedFont searches only this
     * collection.
     */
    private static PrivateFontCollection fontSources;
    /**
     * Despite its name, keyed by family name, holding the style values that the installed font
     * collection reports as available.
     */
    private static Dictionary<String, ObjectList<Integer>> faceIndexesByFile;

    static {
        // Any throwable from this setup is discarded, so class loading completes even if
        // initialization stops partway.
        try {
            String primaryCache;
            try {
                // The cache file name is joined to a special folder; a runtime exception there
                // leaves primaryCache null, which the next step treats the same as an empty path.
                primaryCache = PathUtil.combine(SpecialFolders.getFolderPath(35), "AsposeImagingFontsInfo.Java.cache");
            } catch (java.lang.RuntimeException ex) {
                primaryCache = null;
            }
            cachePathPri = primaryCache == null || primaryCache.isEmpty() ? PathUtil.combine(System.getProperty("java.io.tmpdir"), "AsposeImagingFontsInfo.Java.cache") : primaryCache;
            String fallbackCache;
            try {
                fallbackCache = PathUtil.combine(SpecialFolders.getFolderPath(28), "AsposeImagingFontsInfo.Java.cache");
            } catch (java.lang.RuntimeException ex) {
                fallbackCache = null;
            }
            cachePathSec = fallbackCache == null || fallbackCache.isEmpty() ? PathUtil.combine(System.getProperty("java.io.tmpdir"), "AsposeImagingFontsInfo.Java.cache") : fallbackCache;
            String[] platformPaths;
            try {
                // All three paths are built in one expression, so one failed folder lookup empties
                // the whole list.
                platformPaths = new String[]{PathUtil.combine(SpecialFolders.getFolderPath(35), "fonts"), PathUtil.combine(SpecialFolders.getFolderPath(28), "fonts"), PathUtil.combine(SpecialFolders.getFolderPath(5), ".fonts")};
            } catch (java.lang.RuntimeException ex) {
                platformPaths = new String[0];
            }
            fontDirs = platformPaths;
            // Runs only after the paths above are set, because loading and saving the cache read
            // them.
            initCaches();
        } catch (Throwable ex) {
        }
    }

    private static HashMap<String, FontDescriptor[]> getFontsByFile() {
        return fontsByFile;
    }

    private static void setFontsByFile(HashMap<String, FontDescriptor[]> value) {
        fontsByFile = value;
    }

    private static Dictionary<String, FontDescriptor> getFontsByName() {
        return fontsByName;
    }

    private static void setFontsByName(Dictionary<String, FontDescriptor> value) {
        fontsByName = value;
    }

    private static PrivateFontCollection getFontSources() {
        return fontSources;
    }

    private static void setFontSources(PrivateFontCollection value) {
        fontSources = value;
    }

    private static Dictionary<String, ObjectList<Integer>> getFaceIndexesByFile() {
        return faceIndexesByFile;
    }

    private static void setFaceIndexesByFile(Dictionary<String, ObjectList<Integer>> value) {
        faceIndexesByFile = value;
    }

    /**
     * Picks one set of directories by platform, indexes new font files from them, and refreshes
     * the name index when anything changed or on the first run.
     */
    public static void loadSystemFonts() {
        String fontDirectory = StringHelper.EMPTY;
        // The candidate directory is a Fonts folder beside the parent of this special folder; if
        // that folder is missing or has no parent, fontDirectory stays empty and the platform
        // branches below decide.
        String winDir = SpecialFolders.getFolderPath(37);
        if (!StringHelper.isNullOrEmpty(winDir)) {
            DirectoryInfo dir = SystemUser.getParent(winDir);
            if (dir != null)
                fontDirectory = PathUtil.combine(dir.getFullName(), "Fonts");
        }

        synchronized (lock) {
            boolean loaded;
            if (SystemUser.exists(fontDirectory)) {
                loaded = loadFonts(fontDirectory);
            } else if (Constants.IS_MAC || Constants.IS_OSX) {
                // macOS: global macOS Fonts directory or local user fonts
                loaded = loadFonts("/Library/Fonts", PathUtil.combine(Constants.USER_HOME, "Library/Fonts"));
            } else if(Constants.IS_LINUX) {
                // On Linux the list starts with fontDirs and FontDirectoryCollector may add more
                // directories to it before scanning.
                ObjectList<String> searchDirs = new ObjectList<String>();
                searchDirs.addRange(fontDirs);
                FontDirectoryCollector.collectFontDirectories(fontDirs, searchDirs);

                loaded = loadFonts(searchDirs.toArray(new String[0]));
            }
            else {
                loaded = loadFonts(fontDirs);
            }

            // loaded is true only when loadFonts added or pruned files, so repeat calls with
            // nothing new skip the rebuild.
            if (loaded || firstRun) {
                rebuildFontIndex();
            }
        }
    }

    /**
     * Looks up an exact full font name under the lock; returns null when the name is absent, and
     * the result may be a substitute descriptor of the same family.
     */
    public static FontDescriptor findFontByName(String fontFamilyName) {
        synchronized (lock) {
            if (getFontsByName().containsKey(fontFamilyName))
                return getFontsByName().get_Item(fontFamilyName);
            return null;
        }
    }

    /**
     * Creates the font.
     *
     * @param font The font.
     * @return Base
     */
    public static Base createFont(Copyable font) {
        // First choice is a family and style that the installed collection reports, handed to
        // FontConverter unchanged.
        if (hasFaceIndex(font.getName(), font.getStyle())) {
            return FontConverter.toFont(font);
        }

        // Second choice is a family in the private collection offering the style; its size, style,
        // unit and character set come from the request.
        FontFamily fontSource = findLoadedFont(font.getName(), font.getStyle());
        if (fontSource != null) {
            return new Base(fontSource, font.getSize(), font.getStyle(), font.getUnit(), (char) font.getCharacterSet());
        }

        // Retries with every "Condensed" replaced by "Cond", for example "Foo Condensed" becomes
        // "Foo Cond"; each retry shortens the name by five characters, so the recursion ends, and
        // the rebuilt request carries no character set.
        if (font.getName().contains("Condensed")) {
            return createFont(new Copyable(font.getName().replace("Condensed", "Cond"), font.getSize(), font.getStyle(), font.getUnit()));
        }

        // Last resort keeps the requested metrics but uses the default family from ComponentEntry.
        return new Base(ComponentEntry.getInstance().getDefaultFontFamily(), font.getSize(), font.getStyle(), font.getUnit(), (char) font.getCharacterSet());
    }

    /**
     * Initializes the caches.
     */
    private static void initCaches() {
        // The private collection must exist before loadSystemFonts, because isFontValid adds files
        // to it during the rebuild.
        setFontSources(new PrivateFontCollection());

        // Loading the cache first creates the maps that loadFonts and rebuildFontIndex read, and
        // lets the scan skip files already recorded.
        loadCache();

        loadSystemFonts();

        // Cleared only after the first scan, so that scan rebuilds the index even when it found
        // nothing new.
        firstRun = false;
    }


    /**
     * Scans the given roots, parses each new font file, records its valid faces, prunes files no
     * longer found, and saves the cache when anything changed; returns whether it did.
     */
    private static boolean loadFonts(String... fontsPath) {
        boolean needSave = false;
        ObjectList<String> fontFiles = new ObjectList<String>();
        ObjectList<FontDescriptor> fonts = new ObjectList<FontDescriptor>();
        // Roots that do not exist are skipped inside collectFontFiles; duplicates across roots are
        // skipped later because their paths are already in fontsByFile.
        for (String rootPath : fontsPath) {
            collectFontFiles(rootPath, fontFiles);
        }
        TtfReader ttfReader = new TtfReader();
        Iterator fileIterator = fontFiles.getEnumerator();
        try {
            while (fileIterator.hasNext()) {
                final String fontFile = (String) fileIterator.next();
                // Files already indexed are not parsed again, which is why a warm cache makes this
                // loop cheap.
                if (getFontsByFile().containsKey(fontFile) || !FileUtil.exists(fontFile))
                    continue;

                // A read failure of a guarded type yields null, and null or empty data skips the
                // file.
                byte[] data = ExceptionGuard.callGuarded(new ExceptionGuard.ResultAction<byte[]>() {
                    public byte[] compute() {
                        return FileUtil.readAllBytes(fontFile);
                    }

                    @Override
                    public Object invoke() {
                        return compute();
                    }
                }, ExceptionGuard.allowedTypes, null, null);

                if (data == null || data.length == 0)
                    continue;

                try {
                    // A collection file can give several faces, and each face's name table is
                    // checked on its own.
                    TtfFont[] fontFaces = ttfReader.readFonts(data);
                    for (TtfFont fontFace : fontFaces) {
                        Iterator tableIterator = fontFace.tables.getEnumerator();
                        try {
                            while (tableIterator.hasNext()) {
                                TtfTable item = (TtfTable) tableIterator.next();
                                // Only the name table feeds a descriptor; a face needs non-empty
                                // family, subfamily and full names to be kept.
                                if (!"name".equals(item.getTag())) continue;
                                NameTable nameTable = TypeHelper.tryCast(item, NameTable.class);

                                // Skip invalid fonts
                                if (nameTable == null ||
                                        StringHelper.isNullOrEmpty(nameTable.getFamilyName()) ||
                                        StringHelper.isNullOrEmpty(nameTable.getSubfamilyName()) ||
                                        StringHelper.isNullOrEmpty(nameTable.getFullName())) {
                                    continue;
                                }

                                fonts.addItem(new FontDescriptor(TypeHelper.tryCast(item, NameTable.class)));
                            }
                        } finally {
                            if (TypeHelper.isInstanceOf(tableIterator, Disposable.class)) {
                                ((Disposable) tableIterator).dispose();
                            }
                        }
                    }
                } catch (Exception ex) {
                    Debug.writeLine("Error while load the font file: " + fontFile);
                }

                // Faces parsed before an exception still count, since fonts is cleared only after
                // it is stored; a file with no valid face is never recorded and so is parsed again
                // on every scan.
                if (fonts.size() > 0) {
                    getFontsByFile().put(fontFile, fonts.toArray(new FontDescriptor[0]));
                    fonts.clear();
                    if (!needSave) needSave = true;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(fileIterator, Disposable.class)) {
                ((Disposable) fileIterator).dispose();
            }
        }

        // The prune compares against files found in this call only, so any cached file outside the
        // scanned roots is dropped as well.
        if (pruneMissingFiles(fontFiles))
            if (!needSave) needSave = true;
        if (needSave)
            saveCache();

        return needSave;
    }

    /**
     * Removes index entries for files missing from existingFiles and unloads or unregisters their
     * faces; returns true if at least one file was removed.
     */
    private static boolean pruneMissingFiles(ObjectList<String> existingFiles) {
        boolean changed = false;
        List<String> removedFiles = new ArrayList<String>();

        HashMap<String, FontDescriptor[]> filesIndex = getFontsByFile();
        // Removals are gathered first and applied later, so the map is not changed while its
        // entries are being iterated.
        for (Map.Entry<String, FontDescriptor[]> filesIndexItem : filesIndex.entrySet()) {
            String fontFile = filesIndexItem.getKey();
            if (!existingFiles.containsItem(fontFile)) {
                changed = true;
                removedFiles.add(fontFile);
            }
        }

        Dictionary<String, ObjectList<Integer>> faceIndexesMap = getFaceIndexesByFile();
        for (String removedFile : removedFiles) {
            // For each face of a removed file, an installed style registration is dropped if
            // present; otherwise a matching family in the private collection is disposed, ignoring
            // ObjectDisposedException when it was already disposed.
            for (final FontDescriptor font : filesIndex.get(removedFile)) {
                final String fontName = font.getFamilyName();
                final int faceIndex = font.getStyle();
                if (hasFaceIndex(fontName, faceIndex)) {
                    faceIndexesMap.get_Item(fontName).removeItem(faceIndex);
                    continue;
                }

                ExceptionGuard.runGuarded(new ExceptionGuard.VoidAction() {
                    @Override
                    public void invoke() {
                        FontFamily fontSource = findLoadedFont(fontName, faceIndex);
                        if (fontSource != null)
                            fontSource.dispose();
                    }
                }, new Class[]{ObjectDisposedException.class}, null);
            }

            // The file entry goes only after its faces are handled, because the loop above reads
            // its descriptors.
            filesIndex.remove(removedFile);
        }

        return changed;
    }

    /**
     * Both name-side tables start empty and are filled later by rebuildFontIndex; only the
     * file-to-descriptor map is restored from disk.
     */
    private static void loadCache() {
        setFaceIndexesByFile(new Dictionary<String, ObjectList<Integer>>());
        setFontsByName(new Dictionary<String, FontDescriptor>());

        // The secondary path is read before the primary, the reverse of the order saveCache writes
        // in.
        if (FileUtil.exists(cachePathSec)) {
            setFontsByFile(readCacheFile(cachePathSec));
        } else if (FileUtil.exists(cachePathPri)) {
            setFontsByFile(readCacheFile(cachePathPri));
        } else {
            setFontsByFile(new HashMap<String, FontDescriptor[]>());
        }
    }

    /**
     * Reads the serialized map from cacheFile; on a guarded failure the cache file is deleted and
     * emptyResult is what the guard is given to return.
     */
    private static HashMap<String, FontDescriptor[]> readCacheFile(final String cacheFile) {
        int allowedCount = ExceptionGuard.allowedTypes.length;
        // These three types go first, so if allowedTypes has n entries, guardedTypes has n + 3,
        // with these at positions 0 to 2.
        Class[] ownTypes = {InvalidValueException.class,
                InvocationTargetException.class,
                SerializationException.class};
        int ownCount = ownTypes.length;
        // Grow the array so the allowed types can be appended after the own types
        Class[][] typesHolder = {ownTypes};
        ArrayFactory.resize(typesHolder, allowedCount + ownCount);
        Class[] guardedTypes = typesHolder[0];
        System.arraycopy(ExceptionGuard.allowedTypes, 0, guardedTypes, ownCount, allowedCount);

        final HashMap<String, FontDescriptor[]> emptyResult = new HashMap<String, FontDescriptor[]>();
        return ExceptionGuard.callGuarded(new ExceptionGuard.ResultAction<HashMap<String, FontDescriptor[]>>() {
            public HashMap<String, FontDescriptor[]> compute() {
                // A missing file gives an empty map rather than an error.
                if (FileUtil.exists(cacheFile)) {
                    FileStream stream = new FileStream(cacheFile, 3);
                    try {
                        ObjectInputStream ois = openCacheInput(stream.toInputStream());
                        return (HashMap<String, FontDescriptor[]>) ois.readObject();
                    } catch (IOException ex) {
                        // Read and class-resolution errors, including a type rejected by
                        // openCacheInput, become SerializationException, which is one of the
                        // guarded types and so triggers the delete handler.
                        throw new SerializationException(ex.getMessage());
                    } catch (ClassNotFoundException ex) {
                        throw new SerializationException(ex.getMessage());
                    } finally {
                        stream.dispose();
                    }
                }
                return emptyResult;
            }

            @Override
            public Object invoke() {
                return compute();
            }
        }, guardedTypes, new ExceptionGuard.VoidAction() {
            @Override
            public void invoke() {
                deleteCacheFile(cacheFile);
            }
        }, emptyResult);
    }


    /**
     * Wraps the stream so deserialization resolves only primitives, HashMap, java.lang types and
     * types in FontCache's own package.
     */
    private static ObjectInputStream openCacheInput(InputStream in) throws IOException {
        final String ownName = FontCache.class.getName();
        // With no dot in the class name, lastIndexOf gives -1, Math.max turns it into 0, and the
        // package becomes the empty string.
        final String ownPackage = ownName.substring(0, Math.max(ownName.lastIndexOf('.'), 0));
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                Class<?> type = super.resolveClass(desc);
                Class<?> component = type;
                // Array types are reduced to their element type, so an array of descriptors is
                // checked as the descriptor class itself.
                while (component.isArray())
                    component = component.getComponentType();
                String name = component.getName();
                int dot = name.lastIndexOf('.');
                String pkg = dot < 0 ? "" : name.substring(0, dot);
                if (component.isPrimitive() || component == HashMap.class
                        || "java.lang".equals(pkg) || ownPackage.equals(pkg))
                    return type;
                // InvalidClassException is an IOException, so readCacheFile turns it into
                // SerializationException.
                throw new InvalidClassException(name, "Unexpected type in font cache");
            }
        };
    }

    /**
     * Deletes the cache file when present; guarded failures leave it in place without raising.
     */
    private static void deleteCacheFile(final String cacheFile) {
        ExceptionGuard.runGuarded(new ExceptionGuard.VoidAction() {
            @Override
            public void invoke() {
                if (FileUtil.exists(cacheFile))
                    FileUtil.delete(cacheFile);
            }
        }, ExceptionGuard.allowedTypes, null);
    }

    /**
     * Rebuilds both lookup tables from fontsByFile: faces that can be loaded map to themselves,
     * and the rest go to mapFontVariants for a substitute.
     */
    private static void rebuildFontIndex() {
        // Installed style registrations are refreshed first because the validity test below
        // consults them.
        getFaceIndexesByFile().clear();
        indexFontStyles();

        Dictionary<String, FontDescriptor> fontNames = getFontsByName();
        fontNames.clear();

        ObjectList<FontDescriptor> unresolvedFonts = new ObjectList<FontDescriptor>();
        for (Map.Entry<String, FontDescriptor[]> item : getFontsByFile().entrySet()) {
            for (FontDescriptor font : item.getValue()) {
                // When two files give the same full name, the first one seen in fontsByFile's
                // iteration order wins.
                if (!fontNames.containsKey(font.getFullName())) {
                    // A face counts as usable if the installed collection offers it, or else if
                    // its file can be loaded into the private collection, which isFontValid does
                    // as a side effect.
                    if (hasFaceIndex(font.getFamilyName(), font.getStyle()) ||
                            isFontValid(item.getKey(), font.getFamilyName(), font.getStyle())) {
                        fontNames.addItem(font.getFullName(), font);
                    } else {
                        unresolvedFonts.addItem(font);
                    }
                }
            }
        }

        // Runs after every usable name is in place, since substitutes are taken only from fonts
        // already mapped.
        mapFontVariants(unresolvedFonts);
    }

    /**
     * For each unresolved face, gathers mapped fonts of the same family whose style is 0 or 1 and
     * differs from its own, then maps the unresolved full name to one of them.
     */
    private static void mapFontVariants(ObjectList<FontDescriptor> unresolvedFonts) {
        Dictionary<String, FontDescriptor> fontNames = getFontsByName();
        Dictionary.ValueCollection fontsByFileValues = fontNames.getValues();
        Dictionary<FontDescriptor, ObjectList<FontDescriptor>> fontVariants = new Dictionary<FontDescriptor, ObjectList<FontDescriptor>>();
        Iterator plainIterator = fontsByFileValues.getValueEnumerator();
        try {
            while (plainIterator.hasNext()) {
                FontDescriptor plainFont = (FontDescriptor) plainIterator.next();
                Iterator unresolvedIterator = unresolvedFonts.getEnumerator();
                try {
                    while (unresolvedIterator.hasNext()) {
                        FontDescriptor unresolvedFont = (FontDescriptor) unresolvedIterator.next();
                        // Example: mapped "Foo A" with style 0 and "Foo B" with style 1, plus
                        // unresolved "Foo C" with style 3, gives both mapped fonts as candidates
                        // for "Foo C".
                        if (StringHelper.areEqual(plainFont.getFamilyName(), unresolvedFont.getFamilyName()) &&
                                unresolvedFont.getStyle() != plainFont.getStyle() &&
                                (plainFont.getStyle() == 1 || plainFont.getStyle() == 0)) {
                            if (!fontVariants.containsKey(unresolvedFont))
                                fontVariants.addItem(unresolvedFont, new ObjectList<FontDescriptor>());

                            fontVariants.get_Item(unresolvedFont).addItem(plainFont);
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(unresolvedIterator, Disposable.class)) {
                        ((Disposable) unresolvedIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(plainIterator, Disposable.class)) {
                ((Disposable) plainIterator).dispose();
            }
        }

        Iterator variantIterator = fontVariants.getEntryEnumerator();
        try {
            while (variantIterator.hasNext()) {
                BigDecimal2 variants = (BigDecimal2) variantIterator.next();
                FontDescriptor suiteFont = null;
                FontDescriptor unresolvedFont = (FontDescriptor) variants.getKey();
                ObjectList<FontDescriptor> plainFonts = (ObjectList<FontDescriptor>) variants.getValue();

                // We need to use null font style as priority
                Iterator candidateIterator = plainFonts.getEnumerator();
                try {
                    while (candidateIterator.hasNext()) {
                        FontDescriptor plainFont = (FontDescriptor) candidateIterator.next();
                        if (plainFont.getStyle() == 0) {
                            suiteFont = plainFont;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(candidateIterator, Disposable.class)) {
                        ((Disposable) candidateIterator).dispose();
                    }
                }

                // With no style-0 candidate, the first collected candidate is used; in the example
                // above "Foo A" would be chosen by the earlier loop instead.
                if (suiteFont == null && plainFonts.size() > 0) {
                    suiteFont = plainFonts.get_Item(0);
                }

                // Unresolved faces with no same-family candidate stay out of fontsByName, so
                // findFontByName returns null for them.
                if (suiteFont != null) {
                    fontNames.addItem(unresolvedFont.getFullName(), suiteFont);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(variantIterator, Disposable.class)) {
                ((Disposable) variantIterator).dispose();
            }
        }
    }

    /**
     * Reports whether the private collection can provide the family and style, loading fontFile
     * into it once if it cannot; a guarded exception gives false.
     */
    private static boolean isFontValid(final String fontFile, final String fontName, final int faceIndex) {
        // FileAccessException goes in front of the shared allowed types, making the array one
        // longer than allowedTypes.
        Class[] guardedTypes = new Class[ExceptionGuard.allowedTypes.length + 1];
        guardedTypes[0] = FileAccessException.class;
        System.arraycopy(ExceptionGuard.allowedTypes, 0, guardedTypes, 1, ExceptionGuard.allowedTypes.length);

        return ExceptionGuard.callGuarded(new ExceptionGuard.ResultAction<Boolean>() {
            public Boolean compute() {
                FontFamily fontSource = findLoadedFont(fontName, faceIndex);
                if (fontSource == null) { // Try load font from file fontFile again.
                    // Adding the file changes the shared private collection, and that family stays
                    // available for later createFont calls.
                    getFontSources().addFontFile(fontFile);
                    fontSource = findLoadedFont(fontName, faceIndex);
                }

                return fontSource != null;
            }

            @Override
            public Object invoke() {
                return compute();
            }
        }, guardedTypes, new ExceptionGuard.VoidAction() {
            @Override
            public void invoke() {
            }
        }, false);
    }

    /**
     * Returns the first family in the private collection whose name matches exactly and that
     * offers the style; any runtime exception during the scan gives null.
     */
    private static FontFamily findLoadedFont(final String fontName, final int faceIndex) {
        FontFamily result = null;
        try {
            for (FontFamily source : getFontSources().getFamilies()) {
                if (source != null && StringHelper.areEqual(source.getName(), fontName) && source.isStyleAvailable(faceIndex)) {
                    return source;
                }
            }
        } catch (java.lang.RuntimeException ex) {
        }
        return result;
    }

    /**
     * Indexes the font styles.
     */
    private static void indexFontStyles() {
        // A fresh installed collection is made on each rebuild and disposed in the finally block,
        // so only the registered names and style values outlive this method.
        InstalledFontCollection fontSources = new InstalledFontCollection();
        try {
            for (FontFamily source : fontSources.getFamilies()) {
                if (source.isStyleAvailable(0))
                    registerFaceIndex(source.getName(), 0);
                if (source.isStyleAvailable(1))
                    registerFaceIndex(source.getName(), 1);
                if (source.isStyleAvailable(2))
                    registerFaceIndex(source.getName(), 2);
                if (source.isStyleAvailable(3))
                    registerFaceIndex(source.getName(), 3);
                if (source.isStyleAvailable(8))
                    registerFaceIndex(source.getName(), 8);
                if (source.isStyleAvailable(4))
                    registerFaceIndex(source.getName(), 4);
            }
        } catch (java.lang.RuntimeException ex) {
        } finally {
            fontSources.dispose();
        }
    }


    /**
     * Adds a style value under a family name, creating the list on first use and skipping values
     * already present.
     */
    private static void registerFaceIndex(String fontName, int faceIndex) {
        Dictionary<String, ObjectList<Integer>> indexesMap = getFaceIndexesByFile();
        if (!indexesMap.containsKey(fontName)) {
            indexesMap.addItem(fontName, new ObjectList<Integer>());
        }

        if (!indexesMap.get_Item(fontName).containsItem(faceIndex))
            indexesMap.get_Item(fontName).addItem(faceIndex);
    }

    /**
     * True only when the family is registered and its list holds this exact style value.
     */
    private static boolean hasFaceIndex(String fontName, int faceIndex) {
        Dictionary<String, ObjectList<Integer>> indexesMap = getFaceIndexesByFile();
        return indexesMap.containsKey(fontName) &&
                indexesMap.get_Item(fontName).containsItem(faceIndex);
    }

    /**
     * Serializes fontsByFile to the primary path, or to the secondary path when the primary cannot
     * be opened; if neither opens, nothing is saved.
     */
    private static void saveCache() {
        FileStream stream = ExceptionGuard.callGuarded(new ExceptionGuard.ResultAction<FileStream>() {
            public FileStream openStream() {
                return new FileStream(cachePathPri, 4, 3);
            }

            @Override
            public Object invoke() {
                return openStream();
            }
        }, ExceptionGuard.allowedTypes, null, null);
        // A null stream means opening failed with a guarded exception, which is the signal to try
        // the other path.
        if (stream == null) {
            stream = ExceptionGuard.callGuarded(new ExceptionGuard.ResultAction<FileStream>() {
                public FileStream openStream() {
                    return new FileStream(cachePathSec, 4, 3);
                }

                @Override
                public Object invoke() {
                    return openStream();
                }
            }, ExceptionGuard.allowedTypes, null, null);
        }

        if (stream != null) {
            try {
                // Write failures surface as RuntimeIoException, and the stream is disposed in
                // every case.
                ObjectOutputStream oos = new ObjectOutputStream(stream.toOutputStream());
                oos.writeObject(getFontsByFile());
                oos.close();
            } catch (IOException ex) {
                throw new RuntimeIoException(ex.getMessage(), ex);
            } finally {
                stream.dispose();
            }
        }
    }

    /**
     * Adds matching font files under root, depth first, to fontFiles; a guarded failure stops the
     * listing of that directory but keeps what was already added.
     */
    private static void collectFontFiles(final String root, final ObjectList<String> fontFiles) {
        if (!SystemUser.exists(root))
            return;

        ExceptionGuard.runGuarded(new ExceptionGuard.VoidAction() {
            @Override
            public void invoke() {
                DirectoryInfo rootFolder = new DirectoryInfo(root);
                for (FileInfo item : rootFolder.getFiles()) {
                    // Extensions are lowered first, so ".TTF" matches as well as ".ttf".
                    String extension = item.getExtension().toLowerCase();
                    if (extension.equals(".ttf") ||
                            extension.equals(".otf") ||
                            extension.equals(".ttc")) {
                        fontFiles.addItem(item.getFullName());
                    }
                }

                // Subfolders are visited after the files of the current folder, each through its
                // own guarded call.
                DirectoryInfo[] subfolders = rootFolder.getDirectories();
                for (DirectoryInfo subfolder : subfolders) {
                    collectFontFiles(subfolder.getFullName(), fontFiles);
                }
            }
        }, ExceptionGuard.allowedTypes, null);
    }
}
