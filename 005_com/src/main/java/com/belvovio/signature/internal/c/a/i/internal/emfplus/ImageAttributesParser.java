/*
 * Reads image attributes in a fixed layout: header, reserved value, wrap mode, clamp colour,
 * object clamp, then a second reserved value.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.ImageAttributesObject;

/**
 * Parser of image attributes.
 */
public class ImageAttributesParser {
    public static ImageAttributesObject readImageAttributes(BinaryReader reader) {
        ImageAttributesObject attributes = new ImageAttributesObject();
        attributes.setHeader(MetafileHeaderParser.readMetafileHeader(reader));
        /*Reserved1*/ reader.readInt();
        attributes.setWrapMode(reader.readInt());
        attributes.setClampArgb32Color(PrimitiveReader.readInt(reader));
        attributes.setObjectClamp(reader.readInt());
        /*Reserved2*/ reader.readInt();
        return attributes;
    }
}
