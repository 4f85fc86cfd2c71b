/*
 * A RectRecord subclass that contributes only its type code, with no render step.
 */
package com.aspose.tasks.private_.state;

public final class EmrScaleWindowExtEx extends RectRecord {
    public EmrScaleWindowExtEx() {
    }

    @Override
    public int getType() {
        return 32;
    }
}
