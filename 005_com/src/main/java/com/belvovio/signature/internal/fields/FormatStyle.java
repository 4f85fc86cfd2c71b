/*
 * A paragraph style holder that also carries a date or number format code.
 */
package com.belvovio.signature.internal.fields;

final class FormatStyle extends ParagraphStyleHolder {
    private String formatCode;

    final String getFormatCode() {
        return formatCode;
    }

    final void setFormatCode(String value) {
        formatCode = value;
    }
}
