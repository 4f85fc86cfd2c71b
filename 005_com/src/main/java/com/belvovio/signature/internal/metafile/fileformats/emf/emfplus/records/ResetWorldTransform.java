package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Reset World Transform Record. Sets the world transform
 * to the identity transform.
 */
public final class ResetWorldTransform extends TransformRecordBase
{
    /**
     * Carries no fields. Only the copied header describes this record.
     */
    public ResetWorldTransform(EmfPlusRecord source)
    {
        super(source);
    }
}
