package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Class encapsulates TEXTOUT record
 */
public class TextRecord extends WmfClipRect {
}
