package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.fileformats.psd.layers.EnclosingBoundsBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerInfoBlock;

class EnclosedMaskedAlphaSource extends MaskedAlphaSource
{
    private byte[] enclosingMask;
    private int enclosingLeft;
    private int enclosingTop;
    private int enclosingWidth;
    private int enclosingHeight;
    private int backgroundColor;

    EnclosedMaskedAlphaSource(byte[] alphaBytes, byte[] mask, byte[] enclosingMask,
        LayerInfoBlock blend) 
    {
        super(alphaBytes, mask, blend);
        this.enclosingMask = enclosingMask;
        // blend must be an EnclosingBoundsBlock or this cast throws ClassCastException.
        enclosingLeft = ((EnclosingBoundsBlock) blend).getEnclosingLeft();
        enclosingWidth = ((EnclosingBoundsBlock) blend).getEnclosingRight() - enclosingLeft;
        enclosingTop = ((EnclosingBoundsBlock) blend).getEnclosingTop();
        enclosingHeight = ((EnclosingBoundsBlock) blend).getEnclosingBottom() - enclosingTop;
        backgroundColor = (((EnclosingBoundsBlock) blend).getBackgroundColor() & 0xFF) << 24;
    }

    @Override
    public int alphaAt(int x, int y, int paletteEntry) 
    {
        // Computed before x and y are shifted, so the inner mask sees the caller's coordinates.
        // The arithmetic shift can sign-extend, but alpha & 0xFF below trims it back to 8 bits.
        int alpha = (super.alphaAt(x, y, paletteEntry) >> 24);
        x -= enclosingLeft;
        y -= enclosingTop;
        // Outside the enclosing rectangle the background wins, whatever the inner alpha is.
        if (x < 0 || y < 0 || x >= enclosingWidth || y >= enclosingHeight)
            return backgroundColor;

        int maskIndex = y * enclosingWidth + x;
        if (maskIndex >= enclosingMask.length)
            return backgroundColor;

        // The inner alpha is scaled by the enclosing mask value over 255.
        return ((((alpha & 0xFF) * 
            (enclosingMask[maskIndex] & 0xFF) / 255) & 0xFF) << 24);
    }
}
