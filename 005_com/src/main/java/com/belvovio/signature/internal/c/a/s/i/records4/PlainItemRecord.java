/*
 * Item record that adds no members, only inheriting the flag nibble from ItemBase.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public class PlainItemRecord extends ItemBase {
    public PlainItemRecord(RecordBase source) {
        super(source);
    }
}
