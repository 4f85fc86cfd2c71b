/*
 * Reads raster bytes into a Segment. A fresh read first takes a length and an offset and creates a
 * FixedBuffer. A continued read writes into the buffer of the Segment passed in. Either way, a
 * block of width bytes, lowered by 8 on a fresh read, is then written to that buffer.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Segment;
import com.belvovio.signature.internal.c.a.s.i.drawing.FixedBuffer;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusRasterReader 
{
    /**
     * Segment to continue, or null to start a new one.
     */
    private final Segment image;
    private final int width;
    private final int height;

    public EmfPlusRasterReader(Segment image, int width, int height) 
    {
        {
            this.image = image;
            this.width = width;
            this.height = height;
        }
    }

    public final Segment readRaster(BinaryReader reader) 
    {
        Segment image;
        int width;
        int height;

        if (this.image == null) 
        {
            image = new Segment();
            image.setLength(reader.readInt());
            image.setOffset(reader.readInt());

            // the two values just read take 8 bytes
            width = this.width - 8;
            height = this.height - 8;
            
            // The buffer is constructed with the height lowered by 8; for example, a height of 108
            // gives FixedBuffer(100).
            image.setBuffer(new FixedBuffer(height));
        } else 
        {
            image = this.image;
            width = this.width;
        }

        
        // A fresh read with width 108 consumes 100 bytes here after the length and offset; a
        // continued read consumes the full width.
        image.getBuffer().write(reader.readBytes(width));

        return image;
    }
}
