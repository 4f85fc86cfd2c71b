/*
 * Passes 4021, the RT_OutlineTextProps11 value in PptRecordType, to BinaryRecord and adds nothing
 * else.
 */
package com.belvovio.signature.internal.binary.records;

public class OutlineTextProps11 extends BinaryRecord
{
    OutlineTextProps11()
    {
        super(4021);
    }
}
