/*
 * Keeps a static table of charset entries and a case-insensitive name-to-position index over it,
 * so callers can turn a position into a name and check that a name sits at a given position. The
 * static block fills the index once at class load, pairing each entry's name with its array
 * position, so the table and the index must stay in step. MimeWordCodec uses names from nameAt as
 * header keys.
 */
package com.aspose.email;

import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringComparer;
import com.aspose.email.array.ValueType;
import com.aspose.email.system.collections.generic.Hashtable;

class Cell
{
    
    private static final Cell.CharsetEntry[] entries = new Cell.CharsetEntry[] {};

    /**
     * Keys compare by ordinal text ignoring case, so "UTF-8" and "utf-8" find the same position.
     */
    private static final Hashtable<String, Integer> indexByName = new Hashtable<>(42, StringComparer.getOrdinalIgnoreCase());

    static
    {
        for (int i = 0; i < Cell.entries.length; ++i)
        {
            Cell.indexByName.addItem(Cell.entries[i].name, i);
        }
    }

    /**
     * Positions -1 and 42 mean no charset and yield null; any other value indexes the table
     * directly and must lie within its bounds.
     */
    static String nameAt(int index)
    {
        switch (index)
        {
            case -1:
            case 42:
                return null;
            default:
                return Cell.entries[index].name;
        }
    }

    /**
     * True only when the name is in the index and its stored position equals charsetIndex; an
     * unknown name gives false whatever the index.
     */
    static boolean hasIndex(String charsetName, int charsetIndex)
    {
        Integer[] index = { 0 };
        boolean found = Cell.indexByName.tryGetValue(charsetName, index);
        boolean match = found && index[0] == charsetIndex;
        index[0].intValue();
        return match;
    }
    
    /**
     * Value-style record of a code page, its name and an enabled flag; copies are made field by
     * field and equality compares all three fields.
     */
    private static class CharsetEntry extends ValueType
    {
        public String name;
        public boolean enabled;
        public int codePage;
        
        public CharsetEntry()
        {
        }
        
        public CharsetEntry(final int codePage, final String name, final boolean enabled) {
            this.codePage = codePage;
            this.name = name;
            this.enabled = enabled;
        }
        
        public void copyInto(final CharsetEntry another) {
            another.name = this.name;
            another.enabled = this.enabled;
            another.codePage = this.codePage;
        }
        
        public CharsetEntry copy() {
            final CharsetEntry result = new CharsetEntry();
            this.copyInto(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }
        
        /**
         * Names are compared null-safely, so two entries with null names can still be equal.
         */
        private boolean sameAs(final CharsetEntry another) {
            return ObjectHelper.equalsNullSafe(another.name, this.name) && another.enabled == this.enabled && another.codePage == this.codePage;
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            // Combines the fields with multiplier 31 and uses 1231 or 1237 for the flag; for
            // codePage 0, enabled true and a null name the result is 31 * (31 * 31 + 1231) =
            // 67952.
            return prime * (prime * (prime * 1 + this.codePage) + (this.enabled ? 1231 : 1237)) + ((this.name == null) ? 0 : this.name.hashCode());
        }
        
        @Override
        public boolean equals(final Object o) {
            // The assertion runs only when assertions are enabled; otherwise a null argument
            // reaches the next check and returns false.
            assert o != null;
            if (ObjectHelper.sameReference(null, o)) {
                return false;
            }
            if (ObjectHelper.sameReference(this, o)) {
                return true;
            }
            if (o instanceof CharsetEntry) {
                return this.sameAs((CharsetEntry)o);
            }
            return false;
        }

        /**
         * Both clone spellings return a fresh copy through copy().
         */
        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
