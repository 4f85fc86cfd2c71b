/*
 * Accumulates neighbour offsets and light or dark counts for pixel bytes. A byte counts as light
 * when its unsigned value exceeds 128, so 255 is light and 128 is dark.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

public class PixelStats {
    public int darkCount;
    public int lightCount;
    public int sumX;
    public int sumY;

    private int startX;
    private int startY;

    public void setStartX(int value) {
        this.startX = value;
    }

    public void setStartY(int value) {
        this.startY = value;
    }

    public void accumulate(byte value, int adjacentX, int adjacentY) {
        this.sumX += adjacentX;
        this.sumY += adjacentY;

        if ((value & 0xff) > 128)
            this.lightCount++;
        else
            this.darkCount++;
    }
}
