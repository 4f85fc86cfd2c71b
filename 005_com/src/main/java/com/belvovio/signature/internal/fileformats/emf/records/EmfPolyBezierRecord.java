/*
 * Sized record fixed to type code 66, with no fields of its own.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfPolyBezierRecord extends AbstractSizedRecord
{
    public EmfPolyBezierRecord()
    {
        super(66);
    }
}
