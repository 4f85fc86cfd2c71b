/*
 * Presets the PackedRecord base with the values 61469 and 1130 and adds no behaviour.
 */
package com.belvovio.signature.internal.binary.records;

class ImageDataRecord2 extends PackedRecord
{
    ImageDataRecord2()
    {
        super(61469, (short) 1130);
    }

}
