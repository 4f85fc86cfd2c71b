/*
 * Nothing in the class changes index after it is initialized to -1, so getIndex returns -1.
 */
package com.aspose.tasks;

public class IndexHolder {
    private int index = -1;

    public int getIndex() {
        return index;
    }
}
