/*
 * Process-wide FontProvider over the font folders of the system or the caller. Setting the folders
 * drops the built FontCollection. The first later findFace or findFamily rescans the folders,
 * recursively if requested, and wraps every file path found in a FontFileEntry. The shared lock
 * guards the folder list, the recursive flag and the lazy build, and the collection field is
 * volatile so the unlocked first check in getFontSet sees a finished build.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.support.CultureFactory;
import com.belvovio.signature.internal.support.FontDirectoryLocator;
import com.belvovio.signature.internal.support.PlatformDetector;
import com.belvovio.signature.internal.support.StringUtil;

import java.util.Iterator;

public class SystemFontCache extends FontProvider {

    private final Object lock = new Object();
    /**
     * Replaced as a whole array by setFontsFolders; getFontsFolders hands out a deep copy.
     */
    private String[] fontsFolders;
    private boolean recursive;
    private FontInfo fallbackFace;
    /**
     * Null means the collection must be rebuilt on the next lookup.
     */
    private volatile FontCollection fontCollection;

    /**
     * Created in the static initializer. The constructor swallows failures from loadSystemFonts,
     * so the instance exists even when folder discovery fails.
     */
    private static final SystemFontCache instance = new SystemFontCache();
    
    private SystemFontCache()
    {
        try {
            loadSystemFonts();
        } catch (RuntimeException ex) {
        }
    }

    /**
     * A null array is rejected. Otherwise the folders and the flag are swapped under the lock, and
     * the cached collection and fallback face are cleared, so the next lookup rescans.
     */
    public final void setFontsFolders(String[] value, boolean recursive) {
        if (value == null) {
            throw new ArgumentNullException2("fontsFolders");
        }
        synchronized (lock) {
            fontsFolders = value;
            this.recursive = recursive;
            fontCollection = null;
            fallbackFace = null;
        }
    }
    
    public final String[] getFontsFolders() {
        return TypeHelper.<String[]>cast(SystemArray.wrap(fontsFolders).deepClone(), String[].class);
    }

    /**
     * Resets the folders to the locator's directories and always searches them recursively.
     */
    public final void loadSystemFonts() {
        setFontsFolders(FontDirectoryLocator.getInstance().getFontDirectories(), true);
    }

    @Override
    public FontInfo findFace(String key, int index) {
        return getFontSet().findFace(key, index);
    }

    @Override
    public CmapTable2 findFamily(String name) {
        return getFontSet().findFamily(name);
    }
    
      /**
       * Double-checked lazy build: a volatile read, then a re-check under the lock. loadFontSet
       * re-enters the same monitor, which Java's reentrant locks allow.
       */
      private FontCollection getFontSet()
        {            
          FontCollection result = fontCollection;
          if (result == null)
          {
              synchronized(lock)
              {
                  result = fontCollection;
                  if (result == null)
                  {
                      result = loadFontSet();
                      fontCollection = result;
                  }
              }
          }  
            
          return result;
        }

      /**
       * Takes a snapshot of the folders and the flag under the lock, then gathers file paths into
       * a dictionary keyed by path, so a file reached twice yields one entry. Null or empty folder
       * strings are skipped. When the platform kind is 0 and the folder is one of the locator's
       * own directories, the gathered dictionary is also handed to the locator. Each key becomes a
       * FontFileEntry, and the resulting array feeds a new FontCollection.
       */
      private FontCollection loadFontSet() {
        String[] fontDirectories;
        boolean isRecursive;
        synchronized (lock)
        {
            fontDirectories = getFontsFolders();
            isRecursive = recursive;
        }           
            
        IDictionary names = CultureFactory.getDefaultCulture();
        for (String fontDirectory : fontDirectories) {             
            if (StringUtil.isNotEmpty(fontDirectory)) {
                collectFontFiles(fontDirectory, isRecursive, names);
                if (PlatformDetector.getPlatformKind() == 0) {
                    for (String value: FontDirectoryLocator.getInstance().getFontDirectories()) {
                        if (StringUtils.equalsNullSafe(value, fontDirectory)) {
                            FontDirectoryLocator.getInstance().setCulture(names);
                            break;
                        }
                    }
                }
            }
        }
        GenericList<FontSource> fontFiles = new GenericList<FontSource>();
        Iterator iterator = names.getCollection().getEnumerator();
        try {
            while (iterator.hasNext()) {
                final String fontPath = (String) iterator.next();
                fontFiles.addItem(new FontFileEntry(fontPath));
            }
        } finally {
            if (iterator instanceof Disposable) {
                ((Disposable) iterator).dispose();
            }
        }
        return new FontCollection(fontFiles.toArray(new FontSource[0]));
    }

    /**
     * Adds every file of the directory keyed by its path, then descends into subdirectories when
     * asked. A RuntimeException abandons the rest of that directory silently, and entries added
     * before it are kept.
     */
    private static void collectFontFiles(String directoryPath, boolean isRecursive, IDictionary names) {
        try {
            for (String fontFile : Directory.getFiles(directoryPath)) {                
                names.set_Item(fontFile, fontFile);
            }
            if (isRecursive) {
                for (String directory : Directory.getDirectories(directoryPath)) {
                    collectFontFiles(directory, true, names);
                }
            }
        } catch (RuntimeException e1) {
            // eat it
        }
    }

    /**
     * Returns the single shared instance.
     */
    public static SystemFontCache getInstance() {
        return instance;
    }
}
