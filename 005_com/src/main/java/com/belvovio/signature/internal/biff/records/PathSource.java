/*
 * Declares an indexed CellStyle store with lookup by index or offset, replacement, reverse lookup,
 * copying with a CopyContext, a count and a read-only flag.
 */
package com.belvovio.signature.internal.biff.records;

interface PathSource {
    CellStyle getStyle(int index);

    CellStyle getStyleAt(int offset);

    void setStyle(int index, CellStyle value);

    int indexOf(CellStyle value);

    int copyTo(CellStyle style, CopyContext context);

    boolean isReadOnly();

    int getCount();
}
