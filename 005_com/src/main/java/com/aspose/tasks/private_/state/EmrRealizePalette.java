/*
 * An empty-payload record that defines only its type code, with no render override.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class EmrRealizePalette extends EmptyPayload {
    @Override
    public int getType() {
        return 52;
    }

}
