/*
 * Supplies font bytes as a RandomAccessStream, along with an embeddability flag.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public abstract class FontSource
{
    public abstract boolean isEmbeddable();
    
    public abstract RandomAccessStream getFontData();
}
