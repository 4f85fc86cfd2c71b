/*
 * Holds an int key and an object value, both set once in the constructor, with no setters to
 * change them afterwards.
 */
package com.belvovio.signature.internal.fields;

final class KeyValuePair
{
    private int key;
    private Object value;
    
    KeyValuePair(final int key, final Object value) {
        super();
        this.key = key;
        this.value = value;
    }
    
    final int getKey() {
        return this.key;
    }
    
    final Object getValue() {
        return this.value;
    }
}
