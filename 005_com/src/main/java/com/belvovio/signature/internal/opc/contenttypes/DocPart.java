/*
 * Descriptor that only sets the application/msword content type on OleObjectPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class DocPart extends OleObjectPartBase {
    @Override
    public String getContentType() {
        return "application/msword";
    }
}
