package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

/**
 * Holds a palette and an offset, both null until set. The setters store the given references, and
 * DoublePoint is mutable, so later changes to a passed offset show through getOffset.
 */
public abstract class ProfileHolder {
    private PaletteReader palette;
    private DoublePoint offset;

    protected ProfileHolder() {

    }

    /**
     * Gets the palette.
     *
     * @return the palette
     */
    public PaletteReader getPalette() {
        return palette;
    }

    /**
     * Sets the palette.
     *
     * @param value the palette to set
     */
    public void setPalette(PaletteReader value) {
        palette = value;
    }

    /**
     * Gets the offset.
     *
     * @return the offset
     */
    public DoublePoint getOffset() {
        return offset;
    }

    /**
     * Sets the offset.
     *
     * @param value the offset to set
     */
    public void setOffset(DoublePoint value) {
        offset = value;
    }
}
