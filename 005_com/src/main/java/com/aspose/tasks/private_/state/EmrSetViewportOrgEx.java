/*
 * An offset-payload record whose rendering passes the whole parsed point to setViewportOrg,
 * whereas the brush origin record passes x and y separately. The point comes from OffsetPayload.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.OffsetPayload;

public final class EmrSetViewportOrgEx extends OffsetPayload {
    public EmrSetViewportOrgEx() {
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setViewportOrg(this.point);
    }
}
