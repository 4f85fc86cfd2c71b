/*
 * Hands the whole byte array to StreamUtils.readUnicodeNames and stores the returned string as the
 * alpha names of a new UnicodeAlphaNamesResource. This parser itself makes no length check before
 * that call.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.UnicodeAlphaNamesResource;

public class UnicodeAlphaNamesParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1045;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        UnicodeAlphaNamesResource resource = new UnicodeAlphaNamesResource();
        String namesString = com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.readUnicodeNames(data);
        resource.setAlphaNames(namesString);
        return resource;
    }
}
