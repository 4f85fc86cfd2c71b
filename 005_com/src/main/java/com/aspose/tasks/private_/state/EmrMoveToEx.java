/*
 * A point-payload record whose rendering moves the render context to the parsed point's x and y.
 * Parsing and writing come from the point payload base.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.PointPayload;

public final class EmrMoveToEx extends PointPayload {
    @Override
    public int getType() {
        return 27;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.moveTo(this.point.x, this.point.y);
    }
}
