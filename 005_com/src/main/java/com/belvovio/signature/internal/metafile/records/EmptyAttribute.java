/*
 * Wraps a MetaRecord as a BaseRecord2 and adds no fields or behaviour of its own.
 */
package com.belvovio.signature.internal.metafile.records;

public class EmptyAttribute extends BaseRecord2 {
    
    public EmptyAttribute(final MetaRecord record) {
        super(record);
    }
    
}
