/*
 * Converts a WMF extended-text record into an EMF text object and hands it to the canvas text
 * routine. The record's length, text, options, bounds, position and per-character spacing are
 * copied across. The text is decoded again when the current font's charset byte is nonzero. In
 * bounds mode every rectangle returned by the canvas is added to the bounds context.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.casting.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.metafile.render.PathUtils;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.text.AsciiEncoding;

public class ExtTextOutRenderer extends RecordRenderer {
    /**
     * Render ext text out.
     *
     * @param record The WMF record.
     */
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        ExtTextOutRecord textRecord = TypeHelper.safeCast(record, ExtTextOutRecord.class);
        if (textRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));

        // Building an EMF text object lets the canvas drawText routine that takes EMF text objects
        // handle WMF records too.
        EmrTextObject textObject = new EmrTextObject();
        textObject.setChars(textRecord.getStringLength());
        textObject.setStringBuffer(textRecord.getText());
        textObject.setOptions(textRecord.getFwOpts());
        textObject.copyReference(textRecord.getBounds());
        textObject.copyRectangle(textRecord.getPosition());
        //copy buffer
        short[] dx = textRecord.getDx();
        // Spacing is optional, and when the record has none the dx buffer is left unset.
        if (dx != null) {
            textObject.setDxBuffer(new int[dx.length]);
            int index = 0;
            for (short s : dx) {
                // Each short widens to int with its sign kept, so a spacing of -3 stays -3.
                textObject.getDxBuffer()[index++] = s;
            }
        }

        // Re-decode the text with the current font's charset via code page 1250 bytes.
        final byte codePageChset = context.getCanvas().getObjects().getCurrentFont().getCharSet();
        // A charset byte of zero skips the round trip and keeps the text exactly as read from the
        // record.
        if (codePageChset != 0) {
            // The encoded bytes are then turned back into text with the charset that PathUtils
            // maps from the font's charset byte; this relies on the object table returning a
            // current font.
            byte[] stringData = AsciiEncoding.getEncoding(1250).getBytes(textObject.getStringBuffer());
            textObject.setStringBuffer(PathUtils.getCharset(codePageChset).getString(stringData));
        }

        // The same call serves both passes, because boundsOnly is passed through and the returned
        // rectangles are used only when it is set.
        Rectangle2[] rects = context.getCanvas().drawText(textObject, 1, 0.0F, 0.0F, boundsOnly);
        if (boundsOnly) {
            // Each returned rectangle is added on its own, so two rectangles from the canvas
            // enlarge the bounds by both boxes.
            for (int i = 0; i < rects.length; i++) {
                context.includeRect(rects[i]);
            }
        }
    }
}
