/*
 * Reads a version-4 bitmap header in fixed stream order. The order is signature, version, colour
 * space type, intent, the three colour endpoints through EndpointReader, then red, green and blue
 * gamma. It then reads more bytes and decodes them through AsciiEncoding's getUnicodeInstance as
 * the filename.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.wmf.objects.BitmapV4Header;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.text.AsciiEncoding;

public class BitmapV4Reader {
    public static BitmapV4Header readBitmapV4(BinaryReader reader) {
        // start lies 8 bytes before the entry position, so the later count includes those 8 bytes
        // as well as every byte read here.
        long start = reader.getStream().getPosition() - 8;

        BitmapV4Header value = new BitmapV4Header();

        value.setSignature(reader.readInt());
        value.setVersion(reader.readInt());
        value.setColorSpaceType(reader.readInt());

        value.setIntent(reader.readInt());
        value.setEndpoints(EndpointReader.readEndpoints(reader));

        value.setGammaRed(reader.readInt());
        value.setGammaGreen(reader.readInt());
        value.setGammaBlue(reader.readInt());

        int remained = (int) (reader.getStream().getPosition() - start);
        if (remained > 0) {
            byte[] data = reader.readBytes(remained);
            value.setFilename(AsciiEncoding.getUnicodeInstance().getString(data));
        }

        return value;
    }
}
