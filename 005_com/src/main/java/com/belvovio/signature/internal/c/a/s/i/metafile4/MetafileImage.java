/*
 * Metafile image that exposes device details from its EMF description record and a format version
 * from its image cache, and prints its records one per line. The four device-info getters return
 * Integer.MIN_VALUE when the header or its EMF header is missing. The size getters read the header
 * unchecked and need it set. toString walks the inherited item collection, so it must not run
 * after dispose, when that collection is null.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile4;

import com.belvovio.signature.internal.core.render.shared.imaging.imagecache.ImageCache;
import com.belvovio.signature.internal.c.a.s.i.core.MetafileBase;
import com.belvovio.signature.internal.metafile.records.EmfDescriptionRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

public class MetafileImage extends MetafileBase {
    private EmfDescriptionRecord header;
    private ImageCache deviceContext;

    public int getXOffset() {
        // Integer.MIN_VALUE is the result when no EMF header is present. Once the header exists,
        // its device info object must be non-null.
        int xOffset = Integer.MIN_VALUE;
        if ((this.getHeader() != null)
                && (this.getHeader().getEmfHeader() != null)) {
            xOffset = this.getHeader().getEmfHeader().getDeviceInfo().getXOffset();
        }

        return xOffset;
    }

    public int getYOffset() {
        int yOffset = Integer.MIN_VALUE;
        if ((this.getHeader() != null)
                && (this.getHeader().getEmfHeader() != null)) {
            yOffset = this.getHeader().getEmfHeader().getDeviceInfo().getYOffset();
        }

        return yOffset;
    }

    public int getBitsPerPixel() {
        int bitPerPixel = Integer.MIN_VALUE;
        if ((this.getHeader() != null)
                && (this.getHeader().getEmfHeader() != null)) {
            bitPerPixel = this.getHeader().getEmfHeader().getDeviceInfo().getBitsPerPixel();
        }

        return bitPerPixel;
    }

    public int getPlaneCount() {
        int planeCount = Integer.MIN_VALUE;
        if ((this.getHeader() != null)
                && (this.getHeader().getEmfHeader() != null)) {
            planeCount = this.getHeader().getEmfHeader().getDeviceInfo().getPlaneCount();
        }

        return planeCount;
    }

    /**
     * Masking with 0xffffffffL reads both ints as unsigned 32-bit values, so -1 counts as
     * 4294967295. With size 1000 and resolution 254 the result is 25.4 * 1000 / 254 = 100.0.
     * Because the division is done in float, a zero resolution gives Infinity, or NaN when the
     * size is also zero.
     */
    public float getWidthInches() {
        return 25.4f * (header.getEmfHeader().getDeviceSize().getWidth() & 0xffffffffL)
                / (header.getEmfHeader().getDeviceResolution().getWidth() & 0xffffffffL);
    }

    public float getHeightInches() {
        return 25.4f * (header.getEmfHeader().getDeviceSize().getHeight() & 0xffffffffL)
                / (header.getEmfHeader().getDeviceResolution().getHeight() & 0xffffffffL);
    }

    /**
     * Returns 5 when the first frame is extended, 4 for any other first frame, and 3 when there is
     * no device context or first frame.
     */
    public int getVersion() {
        if ((this.getDeviceContext() != null)
                && (this.getDeviceContext().getFirstFrame() != null)) {
            if (this.getDeviceContext().getFirstFrame().isExtended()) {
                return 5;
            }
            return 4;
        }

        return 3;
    }

    public final EmfDescriptionRecord getHeader() {
        return this.header;
    }

    public final void setHeader(EmfDescriptionRecord value) {
        this.header = value;
    }

    public final ImageCache getDeviceContext() {
        return this.deviceContext;
    }

    public final void setDeviceContext(ImageCache value) {
        this.deviceContext = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        
        Iterator itr = this.getItems().getEnumerator12();
        try {
            while (itr.hasNext()) {
            	// Each item is cast to MetaRecord, so a non-MetaRecord item throws
            	// ClassCastException, and the finally block still disposes the enumerator.
            	Object current = (Object)itr.next();
                builder.appendLineString(((MetaRecord)current).toString());
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(itr, Disposable.class)) {
                ((Disposable)itr).dispose();
            }
        }

        return builder.toString();
    }   
}
