/*
 * An empty-payload record that supplies only its type code, with no render override.
 */
package com.aspose.tasks.private_.paths;

import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class EmrWidenPath extends EmptyPayload {
    @Override
    public int getType() {
        return 66;
    }
}
