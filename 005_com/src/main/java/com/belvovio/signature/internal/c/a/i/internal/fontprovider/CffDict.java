/*
 * Holds the key-to-value map parsed from a CFF DICT, which replaces the empty map from the field
 * initializer. It exposes the list stored under one fixed numeric key, and CffTable checks that
 * list against null to decide validity.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.collections.StringMap;
import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

class CffDict {
    private StringMap entries = new StringMap();

    CffDict(StringMap stringMap) {
        this.entries = stringMap;
    }

    ObjectList<Double> getDictEntry() {
        return (ObjectList) this.entries.get_Item(TypeHelper.box(Integer.valueOf(1230)));
    }
}
