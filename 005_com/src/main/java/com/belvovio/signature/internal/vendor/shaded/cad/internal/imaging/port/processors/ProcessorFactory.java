/*
 * Chooses the renderer that ImageLocker.unlock uses to write locked data back into the image. The
 * choice depends on the format code of the request saved at lock time; for one group of three
 * codes it also depends on the data type of the image's buffer. It covers the same codes as
 * LockHandleFactory. Each renderer is created for a single unlock and used through its render
 * method.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.processors;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.ArrayHelper;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.CompositeGlyph;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format1052676Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format1060876Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format135173Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format135174Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format137224Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format196865Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format197634Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format397319Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format8207Renderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Graphics;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.ParamException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.QuadCurveElement;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.RasterRenderer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

import java.awt.image.DataBuffer;

/**
 * Selects and creates processor for the specified image and pixel format
 */
public class ProcessorFactory
{
    public Graphics create(RasterImage image, LockRequest request, BitmapData bitmapData)
    {
        // The code comes from the request saved at lock, so it always matches the handle that
        // produced the data.
        switch (request.getFormat())
        {
            case 8207:
                return new Format8207Renderer(image, request, bitmapData);

            case 135173:
                return new Format135173Renderer(image, request, bitmapData);

            case 135174:
                return new Format135174Renderer(image, request, bitmapData);

            case 137224:
                return new Format137224Renderer(image, request, bitmapData);

            case 139273:
            case 925707:
            case 2498570:
                // Byte buffers get CompositeGlyph and every other buffer type gets RasterRenderer,
                // mirroring the choice between ByteRasterHandle and RasterHandle at lock.
                if (image.getImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE)
                    return new CompositeGlyph(image, request, bitmapData);
                else
                    return new RasterRenderer(image, request, bitmapData);

            case 196865:
                return new Format196865Renderer(image, request, bitmapData);

            case 197634:
                return new Format197634Renderer(image, request, bitmapData);

            case 198659:
                // QuadCurveElement copies rows of one byte per pixel, or maps each byte through
                // ColorTables.values.
                return new QuadCurveElement(image, request, bitmapData);

            case 397319:
                return new Format397319Renderer(image, request, bitmapData);

            case 1052676:
                return new Format1052676Renderer(image, request, bitmapData);

            case 1060876:
                return new Format1060876Renderer(image, request, bitmapData);

            case 1851406:
                // ParamException and ArrayHelper both read eight bytes per pixel. ParamException
                // decodes each channel with alpha and falls back to scaling by alpha, while
                // ArrayHelper decodes each channel on its own.
                return new ParamException(image, request, bitmapData);

            case 3424269:
                return new ArrayHelper(image, request, bitmapData);

            default:
                // Only reached for a code that LockHandleFactory also rejects, because unlock uses
                // a request that lock accepted.
                throw new ArgumentException2("Parameter is not valid");
        }
    }
}
