/*
 * A dimension record whose rendering passes Size to setWindowExt. It also exposes Size through
 * getSize for callers outside rendering.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import java.awt.Dimension;

public final class EmrSetWindowExtEx extends DimensionRecord {
    public EmrSetWindowExtEx() {
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setWindowExt(this.Size);
    }

    public Dimension getSize() {
        // Returns the stored Dimension object itself, not a copy. Before parse sets the field, it
        // is null.
        return this.Size;
    }
}
