/*
 * Record with type code 26 holding a point; rendering shifts the clip by the point's x and y
 * through offsetClip, and parsing comes from PointPayload.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.PointPayload;
import com.aspose.tasks.private_.rendering.RenderContext;

public final class PointRecord extends PointPayload {
    @Override
    public int recordType() {
        return 26;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
        context.offsetClip(this.point.x, this.point.y);
    }
}
