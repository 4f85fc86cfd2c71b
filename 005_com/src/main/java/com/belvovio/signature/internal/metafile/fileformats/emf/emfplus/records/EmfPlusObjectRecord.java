package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Represents a generic EMF+ object record.
 */
public abstract class EmfPlusObjectRecord extends EmfPlusRecord{
    /**
     * Protected so only subclasses build it, each from an already read EmfPlusRecord.
     */
    protected EmfPlusObjectRecord(EmfPlusRecord record) {
        super(record);
    }
}
