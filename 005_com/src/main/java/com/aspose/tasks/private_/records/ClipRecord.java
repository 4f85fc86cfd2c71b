/*
 * Geometry record reporting type 94; parsing, writing and rendering come from DataRecord.
 */
package com.aspose.tasks.private_.records;

/**
 * Geometry record of type 94.
 */

public final class ClipRecord extends DataRecord {    
    @Override
    public int getType() {
        return 94;
    }
}
