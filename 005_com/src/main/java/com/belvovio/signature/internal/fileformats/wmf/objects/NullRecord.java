package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 A reserved record without data.
 */
public class NullRecord extends WmfRecord
{
}
