package com.belvovio.signature.internal.opc.contenttypes;

/**
 * The MIME type for Excel file parts.
 */
public class ExcelType extends OleObjectPartBase {

    /**
     * Creates a new instance of the ExcelType class.
     */
    public ExcelType() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getContentType() {
        // Only the content type is set here; the other descriptor values come from
        // OleObjectPartBase.
        return "application/vnd.ms-excel";
    }
}
