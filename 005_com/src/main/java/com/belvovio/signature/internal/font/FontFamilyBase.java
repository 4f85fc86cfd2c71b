/*
 * Base for font providers that gather fonts from folder paths and raw byte arrays and combine them
 * into one FontResolver. The constructor copies the folders into fontNames and the byte arrays
 * into binaryFonts. The resolver is built lazily on the first getRuleChain call. Building walks
 * each folder for file names, lets SystemFontFinder add entries when a folder matches one of its
 * folders on platform type 0, and then wraps each distinct file name in a NamedFontSource followed
 * by each byte array in a ByteArrayFontEntry. Subclasses observe files and byte arrays through the
 * onFontName and onBinaryFont hooks.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericCollection;
import com.belvovio.signature.internal.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.core.api.shared.impl.fontlookup.SystemFontFinder;
import com.belvovio.signature.internal.c.a.s.i.fontrender.DictionaryFactory;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceLoader;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.reflection.TypeHelper;

import java.util.Iterator;

public abstract class FontFamilyBase implements FontProvider {
    private FontResolver ruleChain = null;
    private GenericList<byte[]> binaryFonts;
    private GenericList<String> fontNames;
    private boolean valid = true;

    public final String[] getNameArray() {
        // A null name list yields an empty array rather than null.
        return getFontNames() == null ? new String[0] : getFontNames().toArray(new String[0]);
    }

    public final boolean isValid() {
        return valid;
    }

    public final FontResolver getRuleChain() {
        // The resolver is built only on the first call and the same instance is returned
        // afterwards, so names or byte arrays added to the lists later are not picked up.
        ensureRuleChain();
        return ruleChain;
    }

    protected FontFamilyBase(String[] fontFolders, byte[][] binaryFonts) {
        setFontNames(new GenericList<String>());
        if (fontFolders != null)
            getFontNames().addRange(SystemArray.asGenericList(fontFolders));

        setBinaryFonts(new GenericList<byte[]>());
        if (binaryFonts != null)
            getBinaryFonts().addRange(SystemArray.toGenericList(SystemArray.wrapWithRank(binaryFonts, 1, true)));
    }

    /**
     * Hook called once per byte array while the resolver is being built, before that array's
     * ByteArrayFontEntry is added. The default does nothing.
     */
    protected void onBinaryFont(byte[] fontData) {

    }

    /**
     * Hook called for each file found in a scanned folder, after the file is stored in the
     * dictionary. The default does nothing. A file reached twice triggers the hook twice but
     * yields only one source.
     */
    protected void onFontName(String fileName) {

    }

    protected final GenericList<String> getFontNames() {
        return fontNames;
    }

    protected final void setFontNames(GenericList<String> fontNames) {
        this.fontNames = fontNames;
    }

    protected final GenericList<byte[]> getBinaryFonts() {
        return binaryFonts;
    }

    protected final void setBinaryFonts(GenericList<byte[]> binaryFonts) {
        this.binaryFonts = binaryFonts;
    }

    protected final void ensureRuleChain() {
        if (ruleChain == null) {
            GenericList<FontSource> sources = new GenericList<FontSource>();
            collectFontEntries(sources);
            collectBinaryEntries(sources);
            // File-name sources come before byte-array sources in the array handed to
            // FontResolver.
            this.ruleChain = new FontResolver(sources.toArray(new FontSource[0]));
        }
    }

    private void collectFontEntries(GenericCollection<FontSource> entries) {
        if (getFontNames() != null) {
            // Keyed by file path, so a file reached through two folders, or through a folder and
            // the system finder, produces only one NamedFontSource.
            Dictionary2<String, String> collected = DictionaryFactory.createStringDictionary();
            Iterator<String> iterator = getFontNames().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    String fontName = iterator.next();
                    if (!CodecUtils.isNotNullOrEmpty(fontName)) {
                        continue;
                    }
                    // Whether subfolders are scanned is taken from isValid().
                    collectFamilyNames(fontName, isValid(), collected);
                    // Only on platform type 0 does a folder that equals one of SystemFontFinder's
                    // folders let the finder add its own fonts to the same dictionary. The break
                    // means the finder is called at most once for each such folder entry.
                    if (ResourceLoader.getPlatformType() == 0) {
                        String[] systemFolders = SystemFontFinder.getInstance().getFolders();
                        for (String name : systemFolders) {
                            if (StringUtils.equalsNullSafe(name, fontName)) {
                                SystemFontFinder.getInstance().collectFonts(collected);
                                break;
                            }
                        }

                    }
                }
            } finally {
                // The iterator is disposed even when scanning throws, but only if it implements
                // Disposable.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }

            Iterator<String> fontEntry = collected.getKeys().getKeyEnumerator();
            try {
                while (fontEntry.hasNext()) {
                    String font = fontEntry.next();
                    entries.addItem(new NamedFontSource(font));
                }
            } finally {
                if (TypeHelper.isInstanceOf(fontEntry, Disposable.class))
                    ((Disposable) fontEntry).dispose();
            }
        }
    }

    /**
     * Stores each file in dirPath with its path as both key and value, then descends into
     * subfolders when recurse is true. A RuntimeException from Directory ends the scan of that
     * folder silently and keeps files already stored. Each recursive call catches its own
     * exceptions, so a failing subfolder does not stop its siblings.
     */
    private void collectFamilyNames(String dirPath, boolean recurse, GenericDictionary<String, String> collected) {
        try {
            for (String fileName : Directory.getFiles(dirPath)) {
                collected.set_Item(fileName, fileName);
                onFontName(fileName);
            }

            if (recurse) {
                for (String directoryName : Directory.getDirectories(dirPath)) {
                    collectFamilyNames(directoryName, recurse, collected);
                }
            }
        } catch (RuntimeException ex) {

        }
    }

    private void collectBinaryEntries(GenericCollection<FontSource> entries) {
        // Every list element becomes a ByteArrayFontEntry. A null element gives an entry that
        // reports itself not embeddable.
        if (getBinaryFonts() != null) {
            Iterator<byte[]> iterator = getBinaryFonts().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    byte[] fontData = iterator.next();
                    onBinaryFont(fontData);
                    entries.addItem(new ByteArrayFontEntry(fontData));
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        }
    }
}
