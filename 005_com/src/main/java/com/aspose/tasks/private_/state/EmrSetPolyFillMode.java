/*
 * An integer-payload record whose rendering passes the parsed value to setPolyFillMode on the
 * render context. Parsing and writing the integer are inherited from IntPayload.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.IntPayload;

public final class EmrSetPolyFillMode extends IntPayload {
    public EmrSetPolyFillMode() {
    }

    @Override
    public int getType() {
        return 19;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setPolyFillMode(this.value);
    }
}
