/*
 * Chooses the lock handle class that ImageLocker.lock uses to build the BitmapData for a request.
 * The choice depends only on the requested format code; for one group of three codes it also
 * depends on the data type of the image's buffer. ProcessorFactory switches on the same set of
 * codes to choose the renderer for unlock. A code added here therefore needs a matching case
 * there, or lock succeeds and unlock then throws.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.lockhandles;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.ByteRasterHandle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format1052676Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format1060876Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format135173Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format135174Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format137224Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format1851406Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format196865Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format197634Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format198659Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format3424269Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format397319Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Format8207Handle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.LockHandle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.RasterHandle;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

import java.awt.image.DataBuffer;

/**
 * Selects and creates lock handle for the specified image and pixel format
 */
public class LockHandleFactory
{
    public LockHandle create(RasterImage image, LockRequest request)
    {
        // Each case builds a new handle from the image and request. The factory itself keeps no
        // state.
        switch (request.getFormat())
        {
            case 8207:
                return new Format8207Handle(image, request);

            case 135173:
                return new Format135173Handle(image, request);

            case 135174:
                return new Format135174Handle(image, request);

            case 137224:
                return new Format137224Handle(image, request);

            case 139273:
            case 925707:
            case 2498570:
                // The buffer type is read at lock time. ProcessorFactory reads it again at unlock,
                // so the image's buffer type must stay the same while the image is locked.
                if (image.getImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE)
                    return new ByteRasterHandle(image, request);
                return new RasterHandle(image, request);

            case 196865:
                return new Format196865Handle(image, request);

            case 197634:
                return new Format197634Handle(image, request);

            case 198659:
                return new Format198659Handle(image, request);

            case 397319:
                return new Format397319Handle(image, request);

            case 1052676:
                return new Format1052676Handle(image, request);

            case 1060876:
                return new Format1060876Handle(image, request);

            case 1851406:
                return new Format1851406Handle(image, request);

            case 3424269:
                return new Format3424269Handle(image, request);

            default:
                // Unknown codes are rejected here, before ImageLocker marks the image locked.
                throw new ArgumentException2("Parameter is not valid");
        }
    }
}
