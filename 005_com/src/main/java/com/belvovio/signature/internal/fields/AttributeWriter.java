/*
 * Writes single attributes through the shared OoxmlWriter, skipping values that equal a default,
 * writing booleans as "t" or "f" and Brush2 colors through ColorFormat.format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class AttributeWriter {
    private OoxmlWriter writer;

    AttributeWriter(OoxmlWriter ooxmlWriter) {
        writer = ooxmlWriter;
    }

    /**
     * A null value counts as unchanged, so nothing is written; the check calls value.equals(def),
     * so def itself may be null.
     */
    final void writeIfChanged(String attr, Object value, Object def) {
        if (value == null || value.equals(def)) {
            return;
        }
        writeValue(attr, value);
    }

    final void writeValue(String attr, Object value) {
        if (value instanceof Boolean) {
            writer.writeAttribute(attr, (Boolean) value ? "t" : "f");
        } else if (value instanceof Brush2) {
            writer.writeAttribute(attr, ColorFormat.format((Brush2) value));
        } else {
            writer.writeAttributeValue(attr, value);
        }
    }

    final void writeBoolIfChanged(String attr, boolean value, boolean def) {
        if (value == def) {
            return;
        }
        writer.writeAttributeString(attr, value ? "t" : "f");
    }
}
