/*
 * Presets the BinaryRecord base with the value 6014 and adds no behaviour.
 */
package com.belvovio.signature.internal.binary.records;

/**
 * SmallRecord type
 */
public class SmallRecord extends BinaryRecord
{
    SmallRecord()
    {
        super(6014);
    }

}
