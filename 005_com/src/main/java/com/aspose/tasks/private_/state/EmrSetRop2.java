/*
 * An integer-payload record whose rendering hands the parsed value to setRop2 on the render
 * context. The four-byte integer is read and written by IntPayload.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.IntPayload;

public final class EmrSetRop2 extends IntPayload {
    public EmrSetRop2() {
    }

    @Override
    public int getType() {
        return 20;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setRop2(this.value);
    }
}
