/*
 * Holds a rectangle record and keeps a copy with any negative width or height flipped to positive;
 * during rendering that copy is combined with the clip using mode 1.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.RectanglePayload;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.awt.Rectangle;
import java.io.IOException;

public final class BoundsRecord extends RectanglePayload {
    /**
     * Same object as rect when neither extent was negative; otherwise a separate copy.
     */
    Rectangle normalizedBounds;

    @Override
    public void parse(byte[] array, int index, int size) throws ParsingException, IOException {
        super.parse(array, index, size);
        // Flip negative extents so the rectangle has positive width and height
        if (this.rect.width < 0) {
            this.normalizedBounds = new Rectangle(this.rect);
            final Rectangle normalizedBounds = this.normalizedBounds;
            // Example: x 10 with width -4 becomes x 6 with width 4, covering the same span.
            normalizedBounds.x += this.normalizedBounds.width;
            this.normalizedBounds.width = -this.normalizedBounds.width;
        }
        if (this.rect.height < 0) {
            // Reuses the copy made for a negative width so both flips apply to one rectangle.
            if (this.normalizedBounds == null) {
                this.normalizedBounds = new Rectangle(this.rect);
            }
            final Rectangle normalizedBounds = this.normalizedBounds;
            normalizedBounds.y += this.normalizedBounds.height;
            this.normalizedBounds.height = -this.normalizedBounds.height;
        }
        if (this.normalizedBounds == null) {
            this.normalizedBounds = this.rect;
        }
    }

    @Override
    public int recordType() {
        return 30;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
        context.combineClipRectangle(this.normalizedBounds, 1);
    }
}
