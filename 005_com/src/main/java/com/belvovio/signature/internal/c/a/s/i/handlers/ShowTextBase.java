/*
 * Draws a text string inside a rectangle. The handler looks up an optional device-context object
 * that yields a string format, and derives a vertical flag from that format. It then builds the
 * font and a solid or object-based brush. applyShading shifts the bounds by an amount based on
 * font size before the text is drawn. computeShift is protected, and ShowTextGlyphs also uses it
 * to offset individual characters.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.conversion.RectangleConverter;
import com.belvovio.signature.internal.emfplus.convert.BrushConverter;
import com.belvovio.signature.internal.emfplus.convert.ValueConverter;
import com.belvovio.signature.internal.c.a.s.i.drawing.DeviceContextRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Effect;
import com.belvovio.signature.internal.c.a.s.i.drawing.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records4.ImageAttributes;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordBase;

public class ShowTextBase implements Handler {
    private static int sequenceId = 0;

    @Override
    public void handle(RecordBase record, EmfRenderer renderer, Metafile metaFile) throws MetafileException {
        ImageAttributes specificRecord = (ImageAttributes) record;
        // getImageHeight is used without masking as an object index. A null result means there is
        // no format, and the plain bounds-based draw runs further down.
        DeviceContextRecord dcRecord = (DeviceContextRecord) renderer.getObject2(specificRecord.getImageHeight());

        StringFormat format = dcRecord != null ? ValueConverter.convertImageAttributes(dcRecord) : null;
        // The bit with value 2 in the format flags marks vertical text. It decides both how the
        // font is converted and whether applyShading moves Y instead of X.
        boolean vertical = format != null && (format.getFormatFlags() & 2) != 0;
        FontSpec font = ValueConverter.convertRectangle((FontInfo) renderer.getObject2(specificRecord.getFontIndex() & 0xFF), vertical);
        TransformedPaint brush;
        // When isVisible is true, getImageWidth holds an ARGB colour. Otherwise the same value
        // indexes an Effect object, which BrushConverter turns into a brush.
        if (specificRecord.isVisible()) {
            brush = new SolidBrush2(ArgbColor.fromInt(specificRecord.getImageWidth()));
        } else {
            Effect brushRecord = (Effect) renderer.getObject2(specificRecord.getImageWidth());
            brush = BrushConverter.convertBrush(brushRecord);
        }

        FloatRectangle bounds = RectangleConverter.toRectangle(specificRecord.getClip());
        String text = specificRecord.getName();

        // applyShading changes bounds in place, so it must run before the draw call that reads
        // them.
        applyShading(renderer.getSource(), font, vertical, dcRecord, format, bounds);

        // drawTextInFormat is used only when a format was built from the device-context object.
        if (format != null) {
            renderer.getSource().drawTextInFormat(text, font, brush, bounds, format);
        } else {
            renderer.getSource().drawTextInBounds(text, font, brush, bounds);
        }
    }

    private void applyShading(GraphicsRenderer source, FontSpec font, boolean vertical, DeviceContextRecord dcRecord, StringFormat format, FloatRectangle bounds) {
        float position = 0.0f;
        // With a device-context object the computed shift becomes the position by which the bounds
        // are offset; without one the shift is not used and the position stays zero.
        if (dcRecord != null) {
            position = computeShift(source, font, dcRecord.getScaleY(), format != null && format.isGenericTypographicSet());
        } else {
            computeShift(source, font, 0.0f, false);
        }
        // Vertical text is moved along Y and other text along X, by the same amount.
        if (vertical) {
            bounds.setY(bounds.getY() + position);
        } else {
            bounds.setX(bounds.getX() + position);
        }
    }

    /**
     * Returns the font's adjusted size times (scaleY - delta), where delta is 0 in GDI text mode
     * and 0.16666667 otherwise. Example: scaleY 0.5 with GDI mode off gives a factor of
     * 0.33333333, so an adjusted size of 12 gives a shift of about 4. With scaleY 0 and GDI mode
     * off, the factor is -0.16666667, so the same size gives -2.
     */
    protected float computeShift(GraphicsRenderer source, FontSpec font, float scaleY, boolean gdiTextMode) {
        float delta = gdiTextMode ? 0.0f : 0.16666667f;

        float yPlacement = scaleY;
        yPlacement = yPlacement - delta;
        // This branch runs when scaleY equals delta, for example scaleY 0 with gdiTextMode true.
        // FontHelper.getAdjustedSize is then not called at all.
        if (yPlacement == 0.0f) {
            return 0.0f;
        }
        return (FontHelper.getAdjustedSize(font.getSize(), font.getUnit(), source) * yPlacement);
    }
}
