/*
 * Holds the font's name strings, grouped by platform id and keyed within each group by language
 * id. setName fills the maps. The getters look names up, preferring language 0x0409 and then the
 * first stored entry. getNameRecords pairs each name under platform 4 with a name under platform
 * 1. Only platform ids 1, 2, 4 and 6 have a map, and every method treats other ids as absent.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.shaded.library.engine.internal.collections.MapEntry;
import com.belvovio.signature.internal.shaded.library.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.shaded.library.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.support.foundation.StreamUtils;

import java.util.Iterator;

public class NameTable {
    /**
     * Each map is keyed by the boxed language id and holds String values.
     */
    private final StringMap macNames = new StringMap();
    private final StringMap isoNames = new StringMap();
    private final StringMap windowsNames = new StringMap();
    private final StringMap unicodeNames = new StringMap();

    public void setName(int platformId, int languageId, String name) {
        // Strings that fail StreamUtils.isNonEmpty are dropped silently; a name for a language
        // already present replaces the old one.
        if (!StreamUtils.isNonEmpty(name)) {
            return;
        }

        StringMap nameMap = getNameMap(platformId);

        if (nameMap != null) {
            nameMap.put(TypeHelper.box(Integer.valueOf(languageId)), name);
        }
    }

    public String getName(int platformId) {
        String name = getDefaultName(platformId);

        if (name == null) {
            // Unlike getDefaultName, a missing name is an error here.
            throw new ArgumentException3("Requested a name string that is not present in the font.");
        }

        return name;
    }

    public String getDefaultName(int platformId) {
        StringMap nameMap = getNameMap(platformId);

        if (nameMap == null) {
            return null;
        }

        if (nameMap.size() <= 0) {
            return null;
        }

        // Language 0x0409 is preferred; otherwise the first value in the map's iteration order is
        // used.
        String s = (String) nameMap.get(TypeHelper.box(Integer.valueOf(0x0409)));

        if (s == null) {
            s = (String) getFirstValue(nameMap);
        }

        return s;
    }

    public String getNameForLanguage(int platformId, int languageId) {
        StringMap nameMap = getNameMap(platformId);

        if (nameMap == null) {
            return null;
        }

        if (nameMap.size() <= 0) {
            return null;
        }

        // Only an exact language match counts; unlike getDefaultName, there is no fallback to
        // 0x0409.
        return TypeHelper.cast(nameMap.get(TypeHelper.box(Integer.valueOf(languageId))), String.class);
    }

    public String[] getAllNames(int platformId) {
        StringMap nameMap = getNameMap(platformId);

        // An unknown platform gives null, while a known platform with no names gives an empty
        // array.
        if (nameMap == null) {
            return null;
        }

        String[] allNames = new String[nameMap.size()];
        int index = 0;

        // Values are copied in the map's iteration order.
        for (Object value : nameMap.getValues()) {
            allNames[index] = (String) value;
            index++;
        }

        return allNames;
    }

    NameEntry[] getNameRecords() {
        StringMap windowsNames = getNameMap(4);
        StringMap macNames = getNameMap(1);

        // Both platforms must hold at least one name, or no records are built.
        if (windowsNames.size() == 0 || macNames.size() == 0) {
            return null;
        } else {
            NameEntry[] entries = new NameEntry[windowsNames.size()];
            int i = 0;
            Iterator iterator = windowsNames.getEntries();

            try {
                while (iterator.hasNext()) {
                    MapEntry entry = (MapEntry) iterator.next();
                    // For each Windows entry, the Mac name with the same language id is preferred,
                    // then the Mac name for 0x0409, then the first Mac name in iteration order.
                    String mac = (String) macNames.get(entry.getKey());

                    if (mac == null) {
                        mac = (String) macNames.get(TypeHelper.box(Integer.valueOf(0x0409)));
                    }

                    if (mac == null) {
                        mac = (String) getFirstValue(macNames);
                    }

                    entries[i++] = new NameEntry(mac, (String) entry.getValue());
                }
            } finally {
                // The iterator is disposed when it implements Disposable, even if building a
                // record throws.
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    (((Disposable) iterator)).dispose();
                }
            }
            return entries;
        }
    }

    private StringMap getNameMap(int platformId) {
        switch (platformId) {
            case 1:
                return this.macNames;

            case 2:
                return this.isoNames;

            case 4:
                return this.windowsNames;

            case 6:
                return this.unicodeNames;
            default:
                return null;
        }
    }

    /**
     * Returns null for an empty map.
     */
    private static Object getFirstValue(StringMap stringMap) {
        Iterator iterator = stringMap.getValues().getObjectIterator();

        if (iterator.hasNext()) {
            return iterator.next();
        }

        return null;
    }
}
