/*
 * A field-less record; its only constructor passes 68 to AbstractSizedRecord.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class AbortPath extends AbstractSizedRecord
{
    public AbortPath()
    {
        super(68);
    }
}
