/*
 * An empty-payload record whose rendering calls flattenPath on the render context. It defines no
 * data, so it contributes just a type code and that call.
 */
package com.aspose.tasks.private_.paths;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class EmrFlattenPath extends EmptyPayload {
    @Override
    public int getType() {
        return 65;
    }

    @Override
    public void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.flattenPath();
    }
}
