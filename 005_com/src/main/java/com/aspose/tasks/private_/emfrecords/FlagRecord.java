/*
 * Record with type code 29 holding a rectangle that rendering combines with the clip using mode 4;
 * unlike BoundsRecord, negative extents are passed as read.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.RectanglePayload;
import com.aspose.tasks.private_.rendering.RenderContext;

public final class FlagRecord extends RectanglePayload {
    @Override
    public int recordType() {
        return 29;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
        context.combineClipRectangle(this.rect, 4);
    }
}
