/*
 * A rectangle-data record that adds only its type code to the inherited payload handling.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.payloads.RectangleDataPayload;

public final class EmrInvertRgn extends RectangleDataPayload {
    public EmrInvertRgn() {
    }

    @Override
    public int getType() {
        return 73;
    }
}
