/*
 * Holds image bytes together with an image-type part chosen from them. setData runs
 * ImageHeaderReader.detectImageType on the new bytes and replaces the codec, so after each call
 * getData and getCodec describe the same bytes. Every setData call raises the version counter,
 * which getVersion exposes for change checks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.opc.contenttypes.BmpImagePart;
import com.belvovio.signature.internal.opc.contenttypes.EmfImagePart;
import com.belvovio.signature.internal.opc.contenttypes.GifImagePart;
import com.belvovio.signature.internal.c.a.s.i.parts.ImageTypeBase;
import com.belvovio.signature.internal.opc.contenttypes.JpegImagePart;
import com.belvovio.signature.internal.opc.contenttypes.PictImageType;
import com.belvovio.signature.internal.opc.contenttypes.PngImageType;
import com.belvovio.signature.internal.opc.contenttypes.TiffImageType;
import com.belvovio.signature.internal.opc.contenttypes.UnknownImageType;
import com.belvovio.signature.internal.opc.contenttypes.WmfImageType;

class ImageFormatHolder extends ObservableBase {
    private byte[] data;
    private ImageTypeBase codec;
    private long version;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
        // Codes 1 to 8 map to the listed parts. Any other result, 0 included, falls back to
        // UnknownImageType, so the codec is set after every call.
        switch (ImageHeaderReader.detectImageType(value)) {
            case 1:
                codec = new EmfImagePart();
                break;
            case 2:
                codec = new WmfImageType();
                break;
            case 3:
                codec = new PictImageType();
                break;
            case 4:
                codec = new JpegImagePart();
                break;
            case 5:
                codec = new PngImageType();
                break;
            case 6:
                codec = new BmpImagePart();
                break;
            case 7:
                codec = new GifImagePart();
                break;
            case 8:
                codec = new TiffImageType();
                break;

            default:
                codec = new UnknownImageType();
                break;
        }
        // Counted even when the bytes or the detected type are unchanged.
        log();
    }

    public final ImageTypeBase getCodec() {
        return codec;
    }

    private void log() {
        version++;
    }

    final long getVersion() {
        return version;
    }
}
