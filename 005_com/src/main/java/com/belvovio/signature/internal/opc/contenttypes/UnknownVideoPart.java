/*
 * Video part descriptor that reports a generic unknown video MIME type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class UnknownVideoPart extends VideoPart {
    @Override
    public String getContentType() {
        return "video/unknown";
    }
}
