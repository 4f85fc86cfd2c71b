/*
 * Keeps the names of one item in several locales, keyed by Windows locale ID, together with a set
 * of every name added. Membership tests therefore do not depend on locale. addName fills both
 * maps, getPreferredName picks an English variant when one is present, and equals lets the table
 * compare equal to any string it contains.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

import java.util.Iterator;

public class LocalizedNameTable {
    private Dictionary2<Integer, String> namesByLcid;
    private Dictionary2<String, String>  lcidsByName;

    public LocalizedNameTable() {

        namesByLcid = new Dictionary2<Integer, String>();
        lcidsByName = new Dictionary2<String, String>();
    }

    public LocalizedNameTable(String name) {

        namesByLcid = new Dictionary2<Integer, String>();
        lcidsByName = new Dictionary2<String, String>();
        addName(name, 1033 /* en-US */);
    }

    /**
     * The first name stored for a locale ID wins. A later name for the same ID still goes into the
     * name set, so hasName finds it, but getPreferredName never returns it.
     */
    public final void addName(String name, int lcid) {

        if (!lcidsByName.containsKey(name)) {
            lcidsByName.addItem(name, name);
        }
        if (!namesByLcid.containsKey(lcid)) {
            namesByLcid.addItem(lcid, name);
        }
    }

    public final boolean hasName(String name) {
        return lcidsByName.containsKey(name);
    }

    /**
     * Walks the locale IDs in the dictionary's key order, remembering the first non-empty name as
     * a fallback. It returns at once on the first of the five English IDs. Example: keys 1031 then
     * 2057 return the 2057 name; keys 1031 and 1036 alone return the 1031 name; an empty table
     * returns the empty string.
     */
    public final String getPreferredName() {
        String name = StringUtils.Empty;
        Iterator enumerator = namesByLcid.getKeys().getEnumerator();
        try {
            while (enumerator.hasNext()) {
                int lcid = TypeHelper.unboxTo(enumerator.next(), int.class).intValue();
                if (StringUtils.isNullOrEmpty(name)) {
                    name = namesByLcid.get_Item(lcid);
                }
                switch (lcid) {
                    case 1033: /* en-US */
                    case 3081: /* en-AU */
                    case 2057: /* en-GB */
                    case 4105: /* en-CA */
                    case 5129: /* en-NZ */
                        return namesByLcid.get_Item(lcid);
                }
            }
            return name;
        } finally {
            // Runs on every exit, including the early return from inside the switch.
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    @Override public boolean equals(Object o) {
        String name = TypeHelper.asType(o, String.class);
        return (name != null ? hasName(name) : ObjectHelper.referenceEquals(this, o));
    }
}
