/*
 * Pairs an IntList with a float magnitude and angle, all set only in the constructor. Getters
 * exist only for the list and the magnitude.
 */
package com.belvovio.signature.internal.barcode.detection;

class ScoredPoint
{
    private com.belvovio.signature.internal.barcode.lists.IntList source;
    private float magnitude;
    private float angle;

    public com.belvovio.signature.internal.barcode.lists.IntList getSource()
    {
        return this.source;
    }

    public float getMagnitude()
    {
        return this.magnitude;
    }

    public ScoredPoint(com.belvovio.signature.internal.barcode.lists.IntList source, float magnitude, float angle)
    {
        this.source = source;
        this.magnitude = magnitude;
        this.angle = angle;
    }
}
