package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

/**
 * Decoder context class
 */
public class DecodeState {
    // Result
    public TextBuilder result = new TextBuilder();
    /**
     * Set by the FNC1 handlers; after that, alphanumeric segments are copied with '%' escaping.
     */
    public boolean terminated = false;
    /**
     * Values below 3 pass through flushSegment unchanged.
     */
    public int eci = 0;
    /**
     * Holds the current segment until flushSegment moves it into result.
     */
    public TextBuilder buffer = new TextBuilder();
    public boolean modeSeen = false; // set if any submode is actually seen
}
