/*
 * Plain record holding a font table's tag, checksum, offset and length.
 */
package com.belvovio.signature.internal.font2;

class TableRecord
{

    public String tag;
    public long checksum;
    public long offset;
    public long length;
}
