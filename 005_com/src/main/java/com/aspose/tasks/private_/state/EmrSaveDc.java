/*
 * An empty-payload record whose rendering calls saveDc on the render context. It reads and writes
 * no bytes of its own beyond what the empty payload base handles.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class EmrSaveDc extends EmptyPayload {
    @Override
    public int getType() {
        return 33;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.saveDc();
    }
}
