/*
 * A dimension record whose rendering passes the parsed width-and-height pair unchanged to
 * setViewportExt. The eight-byte layout is read and written by DimensionRecord.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;

public final class EmrSetViewportExtEx extends DimensionRecord {
    public EmrSetViewportExtEx() {
    }

    @Override
    public int getType() {
        return 11;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setViewportExt(this.Size);
    }
}
