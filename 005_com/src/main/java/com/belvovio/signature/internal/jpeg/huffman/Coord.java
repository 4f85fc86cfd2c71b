/*
 * Holds a mutable row/column pair, with copying and value equality on both fields.
 */
package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.c.a.s.i.structs.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

class Coord extends ArrayEnumeratorBase
{
    public int row;
    public int col;

    public Coord()
    {
    }

    /**
     * Copies both fields into an existing Coord, so a caller can reuse one instance instead of
     * allocating a new one.
     */
    public void copyTo(Coord target)
    {
        target.row = this.row;
        target.col = this.col;
    }

    public Coord copy()
    {
        Coord target = new Coord();
        copyTo(target);
        return target;
    }

    /**
     * clone and Clone both return a fresh Coord with the same row and col.
     */
    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameCoord(Coord other) {
        return (other.row == this.row) && (other.col == this.col);
    }

    @Override
    public boolean equals(Object other) {
        // With assertions enabled a null argument fails here; otherwise the null check below
        // returns false.
        assert (other != null);

        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof Coord)) {
            return false;
        }
        return sameCoord((Coord) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
