package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.H;
import com.belvovio.signature.internal.drawing.I;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.an;

/**
 * Bmp format export wrapper.
 */
public class BmpHandler implements I
{
    /**
     * Return supported format.
     *
     * @return Supported format.
     */
    @Override
    public long getSupportedFormat()
    {
        // Format code 2.
        return 2L;
    }

    /**
     * Check possibility of export with specific options.
     *
     * @param image Image.
     * @param opts Options.
     * @return true if export is possible; otherwise returns false.
     */
    @Override
    public boolean a(T image, Y opts)
    {
        // The options must be BMP options of type a. The image must be a raster image, or a
        // non-null image whose file format is 16384. A null image yields false.
        return (opts instanceof com.belvovio.signature.internal.c.a.i.imageoptions.a)
            && ((image instanceof an)
            || (image != null) && (image.getFileFormat() == 16384L));
    }

    /**
     * Creates bmp exporter class.
     *
     * @return Bmp exporter.
     */
    @Override
    public H erU()
    {
        return new BmpExporter();
    }
}
