/*
 * An integer-payload record that contributes just its type code, with no render override.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.payloads.IntPayload;

public final class EmrSetLayout extends IntPayload {
    public EmrSetLayout() {
    }

    @Override
    public int getType() {
        return 115;
    }
}
