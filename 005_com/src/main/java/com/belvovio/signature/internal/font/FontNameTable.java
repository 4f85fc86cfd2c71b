/*
 * Holds font name strings in four tables, picked by platform ID 1, 2, 4 or 6 and keyed by language
 * ID. setName fills them. The getters read one table, falling back to language 1033 and then to
 * the first stored value. getNameRecords pairs platform-4 names, used as full names, with
 * platform-1 names, used as family names, to make FontEntry objects. Unknown platform IDs are
 * dropped on write and give null on read. Every enumerator is disposed in a finally block when it
 * implements Disposable.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.ext.lib.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ext.lib.core.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.ext.lib.core.impl.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.ext.lib.core.ms.System.Disposable;
import java.util.Iterator;

public class FontNameTable
{
    /**
     * Each table maps language ID to name. A later setName with the same platform and language
     * overwrites the earlier value.
     */
    private final Dictionary2<Integer, String> macNames = new Dictionary2<Integer, String>();
    private final Dictionary2<Integer, String> isoNames = new Dictionary2<Integer, String>();
    private final Dictionary2<Integer, String> windowsNames = new Dictionary2<Integer, String>();
    private final Dictionary2<Integer, String> customNames = new Dictionary2<Integer, String>();
    
    public final void setName(int platformID, int languageID, String value)
	{
		// Null or empty values are skipped, so an empty string never erases a stored name.
		if (!CodecUtils.isNotNullOrEmpty(value))
		{
			return;
		}
		
		// getNameTable returns null for platform IDs other than 1, 2, 4 and 6, so such names are
		// dropped without error.
		Dictionary2<Integer, String> nameTable = getNameTable(platformID);
		if (nameTable != null)
        {
            nameTable.set_Item(languageID, value);
        }
    }

	/**
	 * Get the name for the specified platform.
	 * Never returns null.
	 */
    public final String getRequiredName(int platformID) {
		// getName yields null for an unknown platform, an empty table, or a table whose fallback
		// finds nothing. Each of these cases leads to the exception.
		String name = getName(platformID);
		if (name == null)
		{
			throw new InvalidOperationException2("Requested a name string that is not present in the font.");
		}
        return name;
    }

    public final String getName(int platformID) {
        Dictionary2 nameTable = getNameTable(platformID);
        if (nameTable == null) {
            return null;
        }
        if (nameTable.size() <= 0) {
            return null;
        }
        // The one-element array acts as the out parameter of tryGetValue.
        String[] strRef = {(null)};
        // Language 1033 is preferred. Otherwise the first value in enumeration order is used: for
        // a table with only 1031 and 1036, whichever the enumerator yields first is returned.
        boolean flag = !nameTable.tryGetValue(1033, strRef);
        String result = strRef[0];
        if (flag) {
            result = getFirstName(nameTable);
        }
        return result;
    }
    
    public final String getNameByLanguage(int platformID, int languageID) {
        Dictionary2 nameTable = getNameTable(platformID);
        if (nameTable == null) {
            return null;
        }
        if (nameTable.size() <= 0) {
            return null;
        }
        String[] strRef = {(null)};
        // Unlike getName, there is no fallback, so a missing language yields null.
        nameTable.tryGetValue(languageID, strRef);
        String result = strRef[0];
        return result;
    }
    
    /**
     * Get all names for the specified platform.
     * Can return null.
     */
    public final String[] getNames(int platformID) {
        Dictionary2 nameTable = getNameTable(platformID);
        if (nameTable == null) {
            return null;
        }
        // The array is sized to the table and filled in enumeration order. An empty table gives an
        // empty array, and an unknown platform gives null.
        String[] strArray1 = new String[nameTable.size()];
        int index = 0;
        Iterator<String> enumerator = nameTable.getValueCollection().getValueEnumerator();

        try {
           
            while (enumerator.hasNext()) {
                strArray1[index] = enumerator.next();
				++index;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                Disposable disposable = (Disposable) enumerator;
                disposable.dispose();
            }
        }
        
        return strArray1;
    }
    
    public final FontEntry[] getNameRecords() {
        // IDs 4 and 1 always map to existing tables, so these are never null. If either table is
        // empty, the method returns null.
        Dictionary2 families = getNameTable(4);
        Dictionary2<Integer, String> families2 = getNameTable(1);
        if ((families.size() == 0) || (families2.size() == 0)) {
            return null;
        }
        // There is one FontEntry per platform-4 name, in that table's enumeration order.
        FontEntry[] families3 = new FontEntry[families.size()];
        int num = 0;
        Iterator<DictionaryEntry<Integer, String>> enumerator = families.getEntryEnumerator();
        try {
            while (enumerator.hasNext()) {
                DictionaryEntry<Integer, String> current = enumerator.next();
                String[] strArray1 = new String[]{null};
                // The family name is looked up in this order: the same language ID as the full
                // name, then 1033, then the first platform-1 value. For a full name under 1036
                // with platform-1 names only under 1033, the 1033 value is used.
                boolean flag = !families2.tryGetValue(current.getKey(), strArray1);
                String familyName = strArray1[0];
                if (flag) {
					String[] strArray3 = new String[]{familyName};
					flag = !families2.tryGetValue(1033, strArray3);
					familyName = strArray3[0];
                    if (flag) {
                        familyName = getFirstName(families2);
                    }
                }
                FontEntry entry = new FontEntry(familyName, current.getValue());
                families3[(num++)] = entry;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                Disposable disposable = (Disposable) enumerator;
                disposable.dispose();
            }
        }
        return families3;
    }
    
    private Dictionary2<Integer, String> getNameTable(int platformID) {
        switch (platformID) {
            case 1:
                return this.macNames;
            
            case 2:
                return this.isoNames;
            
            case 4:
			{
				return this.windowsNames;
			}
			case 6:
                return this.customNames;
            
            default:
                return null;
        }
    }
    
    /**
     * Returns the first value from the enumerator, or null for an empty table.
     */
    private static String getFirstName(Dictionary2<Integer, String> names) {
        Iterator iterator = names.getValueCollection().getValueEnumerator();
		
        try {
            if (!iterator.hasNext()) {
                return null;
            }
            
            String preferred = (String) iterator.next();
            return preferred;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                Disposable disposable = (Disposable) iterator;
                disposable.dispose();
            }
        }
    }
}
