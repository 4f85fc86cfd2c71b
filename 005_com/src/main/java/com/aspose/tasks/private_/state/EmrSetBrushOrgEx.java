/*
 * An offset-payload record whose rendering passes the parsed point's x and y separately to
 * setBrushOrg. Parsing and writing the point, and the point field itself, come from OffsetPayload.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.OffsetPayload;

public final class EmrSetBrushOrgEx extends  OffsetPayload  {
    public EmrSetBrushOrgEx() {
    }

    @Override
    public int getType() {
        return 13;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setBrushOrg(this.point.x, this.point.y);
    }
}
