/*
 * Holds an int size and a boolean flag, each written through its own setter.
 */
package com.belvovio.signature.internal.c.a.cad.internal.utility;

public class Settings {
    private int size;
    private boolean flag;

    public void setSize(int size) {
        this.size = size;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
