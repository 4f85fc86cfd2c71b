/*
 * An integer-payload record that supplies only its type code and has no render step.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.payloads.IntPayload;

public final class EmrSetStretchBltMode extends IntPayload {
    public EmrSetStretchBltMode() {
    }

    @Override
    public int getType() {
        return 21;
    }
}
