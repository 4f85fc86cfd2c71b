/*
 * Marks grid cells with indices 0 to 7 that lie on the anti-diagonal (i equals 7 minus j), sit
 * orthogonally next to it, or are one of the corners (0,0) and (7,7). Example: (3,3) is off the
 * anti-diagonal, but its neighbour (4,3) is on it, so (3,3) counts as near.
 */
package com.aspose.tasks.private_.gradient;

class DiagonalMask2 extends FillFormat
{
    public DiagonalMask2(BorderSource2 parent)
    {
        super(parent, false);
    }

    private boolean isOnAntiDiagonal(int i, int j)
    {
        return i == 7 - j;
    }

    @Override
    protected boolean isCornerOrDiagonal(int x, int y)
    {
        return isOnAntiDiagonal(x, y) || isNearDiagonal(x, y);
    }

    @Override
    protected boolean isNearDiagonal(int i, int j)
    {
        return isOnAntiDiagonal(i + 1, j) || isOnAntiDiagonal(i - 1, j) || isOnAntiDiagonal(i, j + 1)
                || isOnAntiDiagonal(i, j - 1) || isCorner(i, j);
    }

    @Override
    protected boolean isCorner(int i, int j)
    {
        return i == 0 && j == 0 || i == 7 && j == 7;
    }

}
