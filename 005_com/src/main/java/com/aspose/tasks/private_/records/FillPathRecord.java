/*
 * Geometry record reporting type 93, with all other behaviour inherited from DataRecord.
 */
package com.aspose.tasks.private_.records;

/**
 * This class represents the fill path record.
 */

public final class FillPathRecord extends DataRecord {
    @Override
    public int getType() {
        return 93;
    }
}
