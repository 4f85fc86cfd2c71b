package com.belvovio.signature.internal.opc.contenttypes;

/**
 * OLE object part descriptor that reports the older binary presentation MIME type.
 */
public class PowerPointPart extends OleObjectPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint";
    }
}
