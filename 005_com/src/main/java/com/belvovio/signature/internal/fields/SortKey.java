/*
 * Holds three int sort parts and a payload. The constructor takes middle before major, an argument
 * order that differs from the weighting the comparators use: major 1000, middle 100, minor 1.
 */
package com.belvovio.signature.internal.fields;

final class SortKey
{
    private int middle;
    private int major;
    private int minor;
    private Object value;
    
    SortKey(final int middle, final int major, final int minor, final Object value) {
        this.middle = middle;
        this.major = major;
        this.minor = minor;
        this.value = value;
    }
    
    final int getMiddle() {
        return this.middle;
    }
    
    final int getMajor() {
        return this.major;
    }
    
    final int getMinor() {
        return this.minor;
    }
    
    final Object getValue() {
        return this.value;
    }
}
