package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Class encapsulates EXTTEXTOUT DIRECT record
 */
public class ExtTextRecord2 extends WmfClipRect {

}
