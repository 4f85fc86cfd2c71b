/*
 * Base for decoders that read encoded TIFF strips or tiles from a TiffDataReader and write the
 * pixels into a Composer through decodeStrip. Its constructor refuses options whose strip offset
 * and byte-count tables are absent or differ in length. checkMemoryLimit throws when a requested
 * size exceeds the options' allocation limit.
 */
package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.MemoryReductionException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.common.graphics.drawing.internal.helpers.StringHelper;
import com.belvovio.signature.internal.common.graphics.drawing.internal.types.TypeHelper;

public abstract class TiffStripDecoder extends TiffColorConverter
{
    protected TiffStripDecoder(TiffOptions options, int width, int height)
    {
        super(options, width, height);
        // offsets and byteCounts are inherited fields, checked only after super returns, so every
        // decoder has one byte count for each offset at the same index.
        if (this.offsets == null || this.byteCounts == null)
        {
            throw new ImageIndexException(
                "Cannot read image data. The strip/tile offset counts or strip/tile byte counts were undefined.");
        }
        if (this.offsets.length != this.byteCounts.length)
        {
            throw new ImageIndexException(
                "Cannot read image data. The strip/tile offset counts and strip/tile byte counts array lengths are not equal.");
        }
    }

    public abstract void decodeStrip(TiffDataReader reader, Rectangle2 stripRectangle, Composer dataSink);

    /**
     * Throws if the required amount of memory exceeds the configured allocation limit.
     */
    public void checkMemoryLimit(long value)
    {
        // blockCount relates the requested size to the allocation limit; any count above 1 throws,
        // and that count is carried by the MemoryReductionException.
        long requiredMemory = ArrayUtil.blockCount(value, this.getOptions().getDefaultMemoryAllocationLimit());
        if (requiredMemory > 1)
        {
            throw new MemoryReductionException(
                StringHelper.format("The required amount of memory {0} exceeds memory allocation limit {1} for TIFF reader",
                    new Object[]{TypeHelper.toDisplayValue(value),
                    TypeHelper.toDisplayValue(this.getOptions().getDefaultMemoryAllocationLimit())}), requiredMemory);
        }
    }
}
