/*
 * Reads a region record whose total size is given at construction. The header, flags and metrics
 * are read directly. Whatever part of the size they did not consume is handed to
 * EmfPlusEffectReader as the effect size.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Container2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusRegionReader 
{
    private final int size;

    public EmfPlusRegionReader(int size) 
    {
        {
            this.size = size;
        }
    }

    public final Container2 readRegionRecord(BinaryReader reader) 
    {
        Container2 region = new Container2();

        // Position is taken before the header, so the subtraction below covers every byte this
        // record has consumed.
        long position = reader.getBaseStream().getPosition();

        region.setHeader(EmfPlusTransformReader.readHeader(reader));
        
        region.setFlags(reader.readInt());
        
        region.setMetrics(EmfPlusImageReader.readImage(reader));

        // the rest of the record, after what was consumed so far
        int effectSize = this.size - (int) (reader.getBaseStream().getPosition() - position);
        
        region.setEffect((new EmfPlusEffectReader(effectSize)).readEffect(reader));

        return region;
    }

}
