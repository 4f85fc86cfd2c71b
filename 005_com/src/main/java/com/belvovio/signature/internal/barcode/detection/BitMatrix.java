/*
 * Stores a boolean grid as one BitArray per x, where each BitArray holds width bits indexed by y.
 * Writes through set, clear and setValue go straight to the row and throw on bad coordinates. get
 * instead treats any out-of-range cell as unset. toByteArray copies the grid into a
 * height-by-width array of 0 and 1 bytes.
 */
package com.belvovio.signature.internal.barcode.detection;

public class BitMatrix
{
    private final int height;
    private final int width;
    private final BitArray[] rows;

    public BitMatrix(int size)
    {
        com.belvovio.signature.internal.barcode.diagnostics.Guard.isTrue(size >= 1);
        this.width = size;
        this.height = size;

        // Each of the size rows holds size bits, so the square case matches the two-argument
        // constructor with equal sides.
        rows = new BitArray[size];
        for (int i = 0; i < size; i++)
        {
            rows[i] = new BitArray(size);
        }
    }

    public BitMatrix(int _width, int _height)
    {
        com.belvovio.signature.internal.barcode.diagnostics.Guard.isTrue(_height >= 1 && _width >= 1);
        this.width = _width;
        this.height = _height;
        // There is one BitArray per x in [0, height), each holding width bits for y in [0, width).
        rows = new BitArray[_height];
        for (int i = 0; i < _height; i++)
        {
            rows[i] = new BitArray(_width);
        }
    }

    public byte[][] toByteArray()
    {
        byte[][] result = new byte[height][];
        for (int i = 0; i < height; i++)
        {
            result[i] = new byte[width];
        }
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                // A set bit becomes 1 and a clear bit becomes 0, so the byte array can be compared
                // or summed directly.
                result[i][j] = (byte) (rows[i].getBit(j) ? 1 : 0);
            }
        }
        return result;
    }

    public void set(int x, int y)
    {
        rows[x].setBit(y, true);
    }

    public void clear(int x, int y)
    {
        rows[x].setBit(y, false);
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean get(int x, int y)
    {
        // Out-of-range coordinates, negative or too large, return false instead of throwing, so
        // callers can probe neighbours past the border.
        if (x < 0 || x >= rows.length
                || y < 0 || y >= rows[x].getLength())
        {
            return false;
        }
        return this.rows[x].isSet(y);
    }

    public void setValue(int x, int y, boolean value)
    {
        rows[x].setBit(y, value);
    }

    public boolean isInterior(int x, int y)
    {
        // True only when the cell has a neighbour on every side. In a 5x5 matrix, both x and y
        // must be in 1..3.
        return x > 0 && x + 1 < this.getHeight()
                && y > 0 && y + 1 < this.getWidth();
    }
}
