/*
 * Pairs a name and two ints with an int array, all assigned in the constructor through the
 * setters.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class NamedTable {
    private String name;
    private int first;
    private int second;
    /**
     * The 12-element default is replaced by the constructor's values argument, so the array length
     * is whatever the caller passed, and a null argument leaves the field null.
     */
    private int[] values = new int[12];

    public NamedTable(String name, int first, int second, int[] values) {
        setName(name);
        setFirst(first);
        setSecond(second);
        setValues(values);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int value) {
        first = value;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int value) {
        second = value;
    }

    public int[] getValues() {
        return values;
    }

    /**
     * The reference is stored without copying, so later changes to the caller's array show up
     * here.
     */
    public void setValues(int[] value) {
        values = value;
    }
}
