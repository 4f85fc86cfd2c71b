/*
 * Draws a rectangular region of an image from the renderer's object table into a destination
 * rectangle. The image slot comes from the masked image index and the optional frame object from
 * the unmasked index. getMatrixB supplies the source rectangle, getMatrixA the destination, and
 * getExtra is passed as the opacity argument. Without frame data, drawImageRect takes both
 * rectangles; with it, the destination is re-expressed as three corner points for
 * drawImageWithFrame.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeRefRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Viewport;
import com.belvovio.signature.internal.emfplus.convert.ImageConverter;
import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.DualMatrixRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for DrawText operations.
 */
public class DrawTextHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        DualMatrixRecord imageRecord = (DualMatrixRecord) record;

        // Get image
        ShapeRefRecord imageObj = (ShapeRefRecord) renderer.getObject2(imageRecord.getImageIndex() & 0xFF);
        ImageSaver image = ImageConverter.convertImage(imageObj);

        // Get frame data if available
        Viewport frame = (Viewport) renderer.getObject2(imageRecord.getIndex());
        FrameData frameData = (frame != null) ? ValueConverter.convertColorData(frame) : null;

        int opacity = imageRecord.getExtra();
        // MatrixB becomes the source and MatrixA the destination, and drawImageRect takes the
        // destination before the source, so swapping these would crop and place the wrong areas.
        FloatRectangle srcRect = RectangleConverter.toRectangle(imageRecord.getMatrixB());
        FloatRectangle destRect = RectangleConverter.toRectangle(imageRecord.getMatrixA());

        if (frameData == null) {
            renderer.getSource().drawImageRect(image, destRect, srcRect, opacity);
        } else {
            // The framed call takes three corners: top-left, top-right and bottom-left of the
            // destination. For example, (0,0)-(10,5) gives (0,0), (10,0), (0,5).
            PointF[] corners = new PointF[] {
                new PointF(destRect.getLeft(), destRect.getTop()),
                new PointF(destRect.getRight(), destRect.getTop()),
                new PointF(destRect.getLeft(), destRect.getBottom())
            };
            renderer.getSource().drawImageWithFrame(image, corners, srcRect, opacity, frameData);
        }
    }
}
