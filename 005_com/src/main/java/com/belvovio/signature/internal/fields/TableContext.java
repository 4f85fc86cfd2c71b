/*
 * Field-element handler that recognizes only "ffData". It passes the context's settings and field
 * factory to FormDataReader and returns true, and it returns false for any other element name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

// Handles the ffData element of a field.
final class TableContext extends FieldParser {
    private static final ElementNameTable elementNames = new ElementNameTable("ffData");

    @Override
    protected final boolean handleFieldElement(String localName, AbstractNodeWriter context) {
        switch (elementNames.indexOf(localName)) {
            case 0:
                FormDataReader.readFormFields(context.getSettings(), context.getFieldFactory());
                return true;
            default:
                return false;
        }
    }
}
