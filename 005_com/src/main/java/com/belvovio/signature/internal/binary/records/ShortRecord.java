/*
 * Presets the BinaryRecord base with the value 4019 and adds no behaviour.
 */
package com.belvovio.signature.internal.binary.records;

/**
 * ShortRecord type
 */
public class ShortRecord extends BinaryRecord
{
    ShortRecord()
    {
        super(4019);
    }

}
