package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.graphics.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;

/**
 * Tiff ImageLoaderFactory implementation.
 */
public class TiffFormatHandler implements ImageLoaderFactory
{
    /**
     * Gets supported format identifier.
     *
     * @return TIFF supported format identifier.
     */
    @Override
    public long getSupportedFormat()
    {
        return 32L;
    }

    /**
     * Is file stream valid tiff file.
     *
     * @param stream Tiff file memory stream.
     * @param state  Render state.
     * @return If tiff file true otherwise false;
     */
    @Override
    public boolean canLoad(OffsetStream stream, RenderState state)
    {
        boolean result = false;
        try
        {
            // The caller's position is saved so probing does not move the stream.
            long position = stream.getBaseStream().getPosition();
            // With bThrow false an unknown header yields null rather than an exception.
            TiffDataReader reader = TiffReader.readTiffStream(stream, false);
            if (reader != null)
                result = true;
            // The position is restored only when no exception was thrown.
            stream.getBaseStream().setPosition(position);
        }
        catch (CoreFormatException tmp)
        {
            // Any CoreFormatException during probing means not a TIFF.
            result = false;
        }
        return result;
    }

    /**
     * Creates TIFF format reader.
     *
     * @return Creates TIFF format reader.
     */
    @Override
    public ImageLoader createLoader()
    {
        return new TiffReader();
    }
}
