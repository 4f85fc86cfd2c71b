/*
 * An offset-payload record whose rendering hands the inherited point to setWindowOrg. Since the
 * class declares no point of its own, super.point reads the same field that this.point would.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.OffsetPayload;

public final class EmrSetWindowOrgEx extends OffsetPayload {
    public EmrSetWindowOrgEx() {
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setWindowOrg(super.point);
    }
}
