/*
 * Presets the StreamPart base with the values 61466 and 980 and adds no behaviour.
 */
package com.belvovio.signature.internal.binary.records;

public class ImageHeaderRecord extends StreamPart
{
    ImageHeaderRecord()
    {
        super(61466, (short) 980);
    }

}
