/*
 * Video part descriptor that reports the MPEG video MIME type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MpegVideoPart extends VideoPart {
    @Override
    public String getContentType() {
        return "video/mpeg";
    }
}
