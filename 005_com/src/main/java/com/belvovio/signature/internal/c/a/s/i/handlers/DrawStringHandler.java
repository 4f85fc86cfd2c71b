/*
 * Draws an image held in the renderer's object table. The image slot is looked up and converted
 * with ImageConverter, and an optional second object is turned into FrameData. The record's
 * transform, fill points and offset are converted before one of two draw calls on the renderer's
 * source. The frame lookup decides the path: without it drawImage is used, and with it
 * drawImageWithFrame gets the same arguments plus the frame data.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.conversion.PointConverter;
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
import com.belvovio.signature.internal.c.a.s.i.records4.LineAttributes;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

/**
 * Handler for DrawString operations.
 */
public class DrawStringHandler implements Handler {
    @Override
    public void handle(MetafileRecord record, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        LineAttributes imageRecord = (LineAttributes) record;

        // Get image
        ShapeRefRecord imageObj = (ShapeRefRecord) renderer.getObject2(imageRecord.getImageIndex() & 0xFF);
        ImageSaver image = ImageConverter.convertImage(imageObj);

        if (imageRecord.isLocked()) {
            // No special handling for this flag
        }

        // Get frame data if available
        Viewport frame = (Viewport) renderer.getObject2(imageRecord.getOpacity());
        FrameData frameData = (frame != null) ? ValueConverter.convertColorData(frame) : null;

        int mode = imageRecord.getOffset();
        FloatRectangle rect = RectangleConverter.toRectangle(imageRecord.getTransform());
        // The second argument comes from the record's isEnabled flag, while the third is always
        // false.
        PointF[] points = PointConverter.convertPoints(imageRecord.getFill(), imageRecord.isEnabled(), false);

        if (frameData == null) {
            renderer.getSource().drawImage(image, points, rect, mode);
        } else {
            renderer.getSource().drawImageWithFrame(image, points, rect, mode, frameData);
        }
    }
}
