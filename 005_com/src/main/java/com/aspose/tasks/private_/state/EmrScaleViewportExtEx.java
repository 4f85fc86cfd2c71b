/*
 * A four-integer ratio record that adds only its type code to RectRecord.
 */
package com.aspose.tasks.private_.state;

public final class EmrScaleViewportExtEx extends RectRecord {
    public EmrScaleViewportExtEx() {

    }

    @Override
    public int getType() {
        return 31;
    }
}
