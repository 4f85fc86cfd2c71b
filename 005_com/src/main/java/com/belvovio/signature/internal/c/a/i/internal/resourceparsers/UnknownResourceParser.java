/*
 * Performs no parsing: it wraps the given bytes in an UnknownResource and, unlike the other
 * readers here, declares no getResourceId.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.UnknownResource;

public class UnknownResourceParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        return new UnknownResource(data);
    }
}
