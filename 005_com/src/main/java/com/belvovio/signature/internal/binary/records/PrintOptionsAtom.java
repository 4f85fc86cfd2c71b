/*
 * Passes 6000, the RT_PrintOptionsAtom value, to BinaryRecord and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class PrintOptionsAtom extends BinaryRecord
{
    PrintOptionsAtom()
    {
        super(6000);
    }
}
