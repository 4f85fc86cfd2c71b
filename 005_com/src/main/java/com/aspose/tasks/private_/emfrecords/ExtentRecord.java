/*
 * Record with type code 67 holding one int, which rendering passes to the context's
 * selectClipPath; reading and writing that int come from IntPayload.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.IntPayload;
import com.aspose.tasks.private_.rendering.RenderContext;

public final class ExtentRecord extends IntPayload {
    @Override
    public int recordType() {
        return 67;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
        context.selectClipPath(this.value);
    }
}
