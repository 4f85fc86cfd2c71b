/*
 * Passes 1031, the RT_OutlineViewInfo value in PptRecordType, to BinaryRecord and adds nothing
 * else.
 */
package com.belvovio.signature.internal.binary.records;

public class OutlineViewInfo extends BinaryRecord
{
    OutlineViewInfo()
    {
        super(1031);
    }
}
