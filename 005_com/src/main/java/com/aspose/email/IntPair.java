/*
 * Mutable pair of int fields, first and second, each read and written through its own getter and
 * setter; both start at 0.
 */
package com.aspose.email;

final class IntPair {

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    private int first;
    private int second;
}
