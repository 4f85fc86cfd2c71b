/*
 * Holds an integer width and height with value-style equality, hashing and copying; there are no
 * setters, so the fields change only through copyTo into an existing instance.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class Size extends com.belvovio.signature.internal.port.common.runtime.core.lang.ArrayEnumeratorBase {
    private int width;
    private int height;
    private static final Size empty = new Size();

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }

        Size comp = ((Size) obj).copy();
        // Compares both dimensions exactly; comparing a copy of obj gives the same result as
        // comparing obj itself.
        return (comp.width == this.width) && (comp.height == this.height);
    }

    @Override
    public int hashCode() {
        // XOR of the dimensions, so 4 by 6 and 6 by 4 both hash to 2, and any square size hashes
        // to 0.
        return this.width ^ this.height;
    }

    @Override
    public String toString() {
        return com.belvovio.signature.internal.port.common.runtime.ms.System.StringUtils.format(com.belvovio.signature.internal.text.collation.Culture.getDefault(), "{{Width={0}, Height={1}}}", this.width, this.height);
    }

    public void copyTo(Size target) {
        target.width = this.width;
        target.height = this.height;
    }

    public Size copy() {
        Size result = new Size();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Performs copy-ctor operations for value types
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
