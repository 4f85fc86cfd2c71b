package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * A clipping rectangle record based on the DIB bit-block transfer record.
 */
public class RectClipRecord extends DibBitBltRecord
{
}
