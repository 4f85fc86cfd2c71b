package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 This record defines a function that scales the window of the playback device
 context using the ratios represented by the coordinates for the x-axis and
 y-axis.
 */
public class ScaleWindowExtRecord extends ScaleRatioRecord
{
}
