/*
 * A single-colour record whose rendering hands the parsed colour to setTextColor on the render
 * context. The four-byte colour is parsed and written by ColorRecord.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;

public final class EmrSetTextColor extends ColorRecord {
    public EmrSetTextColor() {
    }

    @Override
    public int getType() {
        return 24;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setTextColor(this.Color);
    }
}
