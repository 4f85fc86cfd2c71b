/*
 * Holds an id string, an attribute list and a byte payload, each starting as an empty default so
 * no getter returns null; copy yields a duplicate with its own attribute list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrayConstants;

public class Entity implements Cloneable {
    private String itemId = "";
    private StringList2 attributes = new StringList2();
    private byte[] data = ArrayConstants.EMPTY_BYTE_ARRAY;

    public String getId() {
        return itemId;
    }

    public void setId(String value) {
        Adapters.checkNotNull((Object) value, "id");
        itemId = value;
    }

    public StringList2 getAttributes() {
        return attributes;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        Adapters.checkNotNull(value, "data");
        data = value;
    }

    public Entity copy() {
        // Object.clone copies fields shallowly, so the copy shares the data array with this
        // entity, while the next line gives it a separate list from attributes.copy().
        Entity res = (Entity) memberwiseClone();
        res.attributes = attributes.copy();
        return res;
    }

    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur, since the class implements Cloneable; rethrown unchecked so callers
            // need no catch.
            throw new IllegalStateException(e);
        }
    }
}
