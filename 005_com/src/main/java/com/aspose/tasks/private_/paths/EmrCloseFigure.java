/*
 * An empty-payload record whose rendering calls closeFigure on the render context. It stores no
 * bytes, so the type code and this single call are its whole behaviour.
 */
package com.aspose.tasks.private_.paths;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class EmrCloseFigure extends EmptyPayload {
    @Override
    public int getType() {
        return 61;
    }

    @Override
    public void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.closeFigure();
    }
}
