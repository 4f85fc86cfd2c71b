/*
 * Pairs an int with a name; both are fixed at construction and have no accessors.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

public class NamedValue {

    private final int value;
    private final String name;

    public NamedValue(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
