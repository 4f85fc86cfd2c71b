package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.ext.lib.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Plain holder for the bitmap parts. Every field is null until set. The arrays and the stream are
 * kept by reference, so later writes by the caller show through here.
 */
public class DibBitmapData extends EmfRecordBase {
    private byte[] aData;
    private byte[] colorsData;
    private BitmapHeaderRecord palette;
    private MemoryStream bitmapStream;

    /**
     * @return BitmapHeaderRecord
     * Rgb ColorTable section (variable), defining
     * the colors in the Dib Bitmap. If the ColorUsage member of BrushRecord equals DibPalleteColors,
     * each entry in this field is an index into a palette table,
     * which MUST be defined by a preceding record.If 16-bit or 32-bit values are used,
     * each index hereby references an element in the Palette.
     */
    public BitmapHeaderRecord getPalette() {
        return palette;
    }

    /**
     * @param value BitmapHeaderRecord
     */
    public void setPalette(BitmapHeaderRecord value) {
        palette = value;
    }

    public byte[] getColorsData() {
        return colorsData;
    }

    public void setColorsData(byte[] value) {
        colorsData = value;
    }

    /**
     * Array of Pixels, the Alpha member of the Pixel MUST be 0xFF.
     * This array occupying only the first 4 bytes of each pixel.
     */
    public byte[] getAData() {
        return aData;
    }

    /**
     * @param value byte[]
     */
    public void setAData(byte[] value) {
        aData = value;
    }

    /**
     * Null until setBitmapStream is called; this class never creates a stream itself.
     */
    public MemoryStream getBitmapStream() {
        return bitmapStream;
    }

    public void setBitmapStream(MemoryStream value) {
        bitmapStream = value;
    }
}
