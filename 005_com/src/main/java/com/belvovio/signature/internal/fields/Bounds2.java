/*
 * Groups four MarkedValue bounds; the no-argument constructor leaves all four at zero and
 * unmarked, and DEFAULT fills them from fixed values.
 */
package com.belvovio.signature.internal.fields;

/**
 * Holds the minimum and maximum bounds.
 */
final class Bounds2
{
    MarkedValue minX = new MarkedValue();
    MarkedValue minY = new MarkedValue();
    MarkedValue maxX = new MarkedValue();
    MarkedValue maxY = new MarkedValue();
    /**
     * DEFAULT is one shared instance with mutable fields, so a change made through it is seen by
     * every user.
     */
    static Bounds2 DEFAULT = new Bounds2(3163, 3163, 18437, 18437);

    Bounds2()
    {
    }

    private Bounds2(int minX, int minY, int maxX, int maxY)
    {
        this.minX = new MarkedValue(minX);
        this.minY = new MarkedValue(minY);
        this.maxX = new MarkedValue(maxX);
        this.maxY = new MarkedValue(maxY);
    }
}
