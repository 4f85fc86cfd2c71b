/*
 * Indexes font references by file path and builds font families on demand by name. The constructor
 * parses each FontSource into FontReference records. findFace goes through findFaceInFamily to
 * findFamily, which caches each CmapTable2. createFamily fills a family by fully parsing every
 * record whose name matches. addFontFile merges further references into the same map and evicts
 * cached families that the new names match, so they are rebuilt on the next lookup. One lock
 * guards record updates and family creation.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.ported.base.runtime.collections.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.support.CaseInsensitiveEquals;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringComparerBase;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.support.CultureFactory;
import com.belvovio.signature.internal.support.StringUtil;

import java.util.HashSet;
import java.util.Iterator;

public class FontCollection {

    /**
     * Serializes writes to fontRecords and the building of families. findFamily's first cache read
     * happens outside it.
     */
    private final Object lock = new Object();
    /**
     * Keyed by path with an ordinal comparer; replaced entries follow the embedded rule in
     * buildRecordMap.
     */
    private final Dictionary2<String, FontReference> fontRecords;    
    /**
     * Cache from a requested family name to its CmapTable2. An entry is stored even when
     * createFamily found no matching face.
     */
    private final IDictionary familyCache = CultureFactory.createCurrentCulture();
    /**
     * findFace maps the positions 0 to 4 in this table to fixed substitute family names.
     */
    private static final NameTable fallbackFamilies = 
                new NameTable("Helvetica", "Khmer", "Lao", "Meiryo", "Segoe");
    
    public FontCollection(FontSource[] fonts) {
        fontRecords = buildRecordMap(fonts);
    }

    /**
     * Keeps one reference per path. A later reference replaces a stored one only when it is
     * embedded. For example, a non-embedded record for path p followed by an embedded one for p
     * stores the second; two non-embedded records keep the first. A source whose parsing throws a
     * RuntimeException is skipped, and the sources before it are kept.
     */
    private static Dictionary2<String, FontReference> buildRecordMap(FontSource[] fonts) {
        final Dictionary2<String, FontReference> entries = new Dictionary2<String, FontReference>(StringComparerBase.getOrdinalComparer());
        final FontParser parser = new FontParser();
        for (FontSource face : fonts) {
            try {
                FontReference[] records = parser.parseReferences(face);
                if (records != null) {
                    for (FontReference other : records) {
                        // A one-element array serves as the out parameter of tryGetValue; it[0] is
                        // still null when the path is not stored.
                        FontReference[] it = new FontReference[1];
                        entries.tryGetValue(other.getPath(), it);
                        FontReference path = it[0];
                        if (path == null || other.isEmbedded()) {
                            entries.set_Item(other.getPath(), other);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // eat it
            }
        }
        return entries;
    }
    
    /**
     * Applies the same merge rule as buildRecordMap while holding the lock, and collects the
     * family names of only those references that were actually stored.
     */
    void addFontFile(FontSource face) {
        final HashSet<String> familyNames = new HashSet<String>();
        final HashSet<String> nameSet = new HashSet<String>();
        final FontParser parser = new FontParser();
        try {
            FontReference[] records = parser.parseReferences(face);
            if (records != null) {
                synchronized (lock) {
                    for (FontReference other : records) {
                        FontReference[] it = new FontReference[1];
                        fontRecords.tryGetValue(other.getPath(), it);
                        FontReference path = it[0];
                        if (path == null || other.isEmbedded()) {
                            fontRecords.set_Item(other.getPath(), other);
                            familyNames.add(other.getName());
                        }
                    }
                }
            }
            // Cached entries whose key equals one of the new family names are marked. Otherwise,
            // the first face (index 0) of a non-empty cached family is checked against the key.
            Iterator iterator = familyCache.getEntryEnumerator();
            while (iterator.hasNext()) {
                final DictionaryEntry entry = (DictionaryEntry) iterator.next();
                for (String innerName : familyNames) {
                    final String key = (String) entry.getKey();
                    if (StringUtils.equalsNullSafe(key, innerName)) {
                        nameSet.add(innerName);
                        continue;
                    }
                    final CmapTable2 cache = (CmapTable2) entry.getValue();
                    if (cache.size() == 0) {
                        continue;
                    }
                    FontInfo face2 = cache.find(0, false);
                    if (face2 == null) {
                        continue;
                    }
                    String[] names = face2.getNames();
                    for (String name : names) {
                        if (StringUtils.equalsNullSafe(key, name)) {
                            nameSet.add(name);
                        }
                    }
                }
            }
            // Removal happens after the walk, so the cache is not changed while its enumerator is
            // in use. The next findFamily for a removed name rebuilds it from the updated records.
            for (String key2 : nameSet) {
                familyCache.removeItem(key2);
            }
        } catch (RuntimeException e) {
            // eat it
        }
    }

    /**
     * Looks in the named family first. On a miss, five names map to fixed substitutes (for
     * example, "Khmer" becomes "Khmer UI"), and any other name is resolved through FontFamily.
     * There is one retry with the substitute, but only when it is non-empty, so the result can
     * still be null.
     */
    public final FontInfo findFace(String key, int index) {
        FontInfo face = findFaceInFamily(key, index);
        String fallbackFamily = null;
        if (face == null) {
            switch (fallbackFamilies.indexOf(key)) {
                case 0:  // "Helvetica"
                    fallbackFamily = "Arial";
                    break;
                case 1:  // "Khmer"
                    fallbackFamily = "Khmer UI";
                    break;
                case 2:  // "Lao"
                    fallbackFamily = "Lao UI";
                    break;
                case 3:  // "Meiryo"
                    fallbackFamily = "Meiryo UI";
                    break;
                case 4:  // "Segoe"
                    fallbackFamily = "Segoe UI";
                    break;
                default:
                    // A one-element array acts as the out parameter; it is left null when
                    // resolution fails.
                    String tmpFallbackFamily[] = {fallbackFamily};
                    resolveFamilyName(key, tmpFallbackFamily);
                    fallbackFamily = tmpFallbackFamily[0];
                    break;
            }            
            if (StringUtil.isNotEmpty(fallbackFamily)) {
                face = findFaceInFamily(fallbackFamily, index);
            }
        }
        return face;
    }
    
    /**
     * Any RuntimeException from FontFamily yields false and a null name. findFace ignores the
     * return value and relies on the null.
     */
    private static boolean resolveFamilyName(String familyName, String[] resolvedName) {
       try {
           FontFamily fontFamily = new FontFamily(familyName);
           resolvedName[0] = fontFamily.getName4();
           return true;
       } catch (RuntimeException e) {
       }
       resolvedName[0] = null;
       return false;
    }
    
       /**
        * Returns null when no family object could be made; otherwise it asks the family for the
        * subfamily at the index.
        */
       private FontInfo findFaceInFamily(String familyName, int subfamilyIndex) {
        CmapTable2 family = findFamily(familyName);
        return family == null ? null : family.find(subfamilyIndex, false);
    }
       
       /**
        * Double-checked lookup: an unlocked read, then a second read under the lock, so only one
        * thread builds a given family. A family whose creation throws is not cached; the call
        * returns null and the next call tries again.
        */
       public CmapTable2 findFamily(String familyName)
        {
            CmapTable2 family = (CmapTable2) familyCache.get_Item(familyName);
            if (family == null) {
                synchronized (lock) {
                    family = (CmapTable2) familyCache.get_Item(familyName);
                    if (family == null) {
                        try {
                            family = createFamily(familyName);
                            familyCache.set_Item(familyName, family);
                        } catch (RuntimeException e) {
                        }
                    }
                }
            }
            return family;
        }
          
      /**
       * Scans every stored record and skips those whose name differs case-insensitively. It fully
       * parses each match and adds it only if the parsed face lists the requested name. Parse
       * failures propagate to findFamily.
       */
      private CmapTable2 createFamily(String familyName){
            final CmapTable2 family = new CmapTable2(familyName);
            Iterator iterator = fontRecords.getValues().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    FontReference record = (FontReference) iterator.next();
                    if (!CaseInsensitiveEquals.equalsIgnoreCase(familyName, record.getName())) {
                        continue;
                    }
                    final FontInfo config = new FontParser().parse(record.getSource(), record.getPath());
                    if (config.containsName(familyName)) {
                        family.add(config);
                    }
                }
            } finally {
                if (iterator instanceof Disposable) {
                    ((Disposable) iterator).dispose();
                }
            }
            return family;
        }       
}
