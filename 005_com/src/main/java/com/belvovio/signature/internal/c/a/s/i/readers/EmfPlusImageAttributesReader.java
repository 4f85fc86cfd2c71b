/*
 * Reads a StyleSetRecord whose fill and stroke parts appear in the stream only when matching bits
 * are set in the constructor flags.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.StyleSetRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusImageAttributesReader 
{
    /**
     * Bit mask fixed at construction. Value 1 selects a fill style and value 2 a stroke style.
     */
    private final int flags;

    public EmfPlusImageAttributesReader(int flags) 
    {
        {
            this.flags = flags;
        }

    }

    public final StyleSetRecord readAttributes(BinaryReader reader) 
    {
        StyleSetRecord attributes = new StyleSetRecord();

        // Fill is read before stroke, so flags 3 reads both in that order. Flags 0 consumes
        // nothing and leaves both parts unset.
        if ((this.flags & 1) > 0)
            attributes.setFillStyle(GraphicsCanvas.readFillStyle(reader));

        if ((this.flags & 2) > 0)
            attributes.setStrokeStyle(StrokeStyleReader.readStrokeStyle(reader));

        return attributes;
    }

}
