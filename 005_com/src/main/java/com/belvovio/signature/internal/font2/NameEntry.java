/*
 * Mutable holder pairing a name with an untyped value and an integer index. The fields start as
 * null, null and zero and change only through the setters.
 */
package com.belvovio.signature.internal.font2;

//	Holds a name, a value and an index.
class NameEntry {
    private String name;
    private Object value;
    private int index;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }
}
