/*
 * Renders WordArt text as a group of vector paths fitted to a shape. fromWordArt copies styles and
 * geometry from the context into the builder's fields and creates the font, a TextLayouter and a
 * TextLayout2. It then runs buildGlyphs, measureLines and fitToShape in that order; each step
 * reads what the previous one stored, so glyphPaths, glyphWidths and textBounds must be filled
 * before emitGlyphPaths runs. If fitting fails, a warning goes to the error handler and the glyphs
 * are emitted again in a fallback mode. The resulting pathShapes are combined with the two styles
 * by ShapeUtils.fromPaths.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class WordArtShapeBuilder
{
    private TextPathSettings textStyle;
    private ClipGroup shapeBounds;
    private Candidate lineStyle;
    private EmfPlusImageInfo fillStyle;
    private FontMetrics2 font;
    /**
     * Packed size taken from the shape geometry and passed unchanged to TextLayout2.
     */
    private long shapeSize = 0;
    /**
     * Output list holding one EmfPlusPathData[] per label; emitGlyphPaths creates a new list on
     * each call that gets past its empty check.
     */
    private ArrayList pathShapes;
    private ErrorHandler warningSink;
    /**
     * Union of all label bounds from measureLines, used as the shared frame when emitGlyphPaths is
     * called with flag true.
     */
    private EmfPlusPoint textBounds = EmfPlusPoint.EMPTY;
    private int textPathAlignment;
    /**
     * Laid-out paths per label, in label order, filled by buildGlyphs.
     */
    private ArrayList glyphPaths;
    /**
     * Measured width of each label, including counted spaces, indexed like glyphPaths; buildGlyphs
     * allocates it and measureLines fills it.
     */
    private float[] glyphWidths;
    private TextLayout2 textLayout;
    private TextLayouter glyphRenderer;
    private boolean needsFlatten;

    static ClipGroup fromWordArt(ShapeStyleContext context) throws Exception
    {
        // Text that is empty or only whitespace returns an empty group before any font or layout
        // work.
        if (StringHelper.isBlank(StringHelper.trim(context.getShape().getTextStyle().getText())))
        {
            return new ClipGroup();
        }
        WordArtShapeBuilder builder;
        // A non-positive size returns null rather than an empty group, so callers must handle both
        // results.
        if (PageSizeUtil.sizeToFloat(context.getShape().getGeometry().getSize()) <= 0)
            return null;
        builder = new WordArtShapeBuilder();
        builder.textStyle = context.getShape().getTextStyle();
        builder.shapeBounds = context.getImageCache();
        builder.fillStyle = context.getStrokePen();
        builder.lineStyle = context.getFillPaint();
        builder.shapeSize = context.getShape().getGeometry().getSize();
        builder.warningSink = context.getParentContext();
        builder.textPathAlignment = builder.textStyle.getTextPathAlignment();
        long[] bounds = context.getBoundsInfo().getValues();
        // Because || evaluates left to right, bounds.length != 4 is tested before any index is
        // read, so a shorter array sets the flag instead of reading past its end.
        builder.needsFlatten = context.getShape().getExtrusionEnabled()
            || bounds.length != 4
            || Float.intBitsToFloat((int)(bounds[0])) != Metrics.toFloat(bounds[0])
            || Float.intBitsToFloat((int)(bounds[3])) != Metrics.toFloat(bounds[3])
            || Float.intBitsToFloat((int)(bounds[1])) != Metrics.toFloat(bounds[2]);
        String fontFamily = builder.textStyle.getFontFamily();
        // Arial Black is replaced by Arial when the text starts with such a character
        if ("Arial Black".equals(fontFamily) && StringHelper2.isValidName(builder.textStyle.getText()) 
            && Adapters.requiresFontFallback(builder.textStyle.getText().charAt(0)))
        {
            fontFamily = "Arial";
        }
        builder.font = context.getShape().getOwnerContainer().getFontFactory().createFont(fontFamily,
            (float)builder.textStyle.getSize(), 
            styleFlags(builder.textStyle), 
            styleFlags(builder.textStyle),
            false, false
        );
        builder.glyphRenderer = new TextLayouter(
            builder.font, builder.fillStyle, builder.lineStyle,
            context.getShape().getOwnerContainer().getFontFactory(),
            new WarningLogger(context.getParentContext())
        );
        builder.textLayout = new TextLayout2(
            builder.textPathAlignment, builder.textStyle.getText(),
            builder.shapeBounds, builder.shapeSize, builder.font, builder.textStyle.getRotateLetters()
        );
        builder.glyphPaths = new ArrayList();
        // Glyphs must be built before measuring, because measureLines reads glyphPaths and writes
        // into the glyphWidths array allocated there.
        builder.buildGlyphs();
        builder.textBounds = builder.measureLines(builder.glyphPaths);
        if (!builder.fitToShape())
        {
            if (builder.warningSink != null)
            {
                builder.warningSink.report(new WarningSources(
                    256, 4,
                    "WordArt unsupported rendering mode."
                ));
            }
            // The fallback uses textBounds as the frame and mode 2, which gives two anchors per
            // label. Because pathShapes is created anew, any partial output left by a failed fit
            // is discarded.
            builder.emitGlyphPaths(builder.glyphPaths, true, 2);
        }
        return ShapeUtils.fromPaths(builder.pathShapes, builder.fillStyle, builder.lineStyle);
    }

    private void buildGlyphs() throws Exception
    {
        // layoutText is called once per label, and each label's path array is stored in the same
        // order as the labels.
        int count = textLayout.getLabelCount();
        glyphWidths = new float[count];
        for (int j = 0; j < count; j++)
        {
            long bounds = textLayout.getLabelBounds(j).getPackedBounds();
            String labelText = textLayout.getLabel(j);
            EmfPlusPathData[] paths = glyphRenderer.layoutText(
                labelText, bounds,
                (float)textStyle.getSpacing(),
                textStyle.getTextPathAlignment(),
                textLayout.getLabelBounds(j).getWidth(),
                textLayout.getMaxWidth(),
                needsFlatten, needsFlatten,
                textStyle.getRotateLetters()
            );
            Adapters.add(glyphPaths, (Object) paths);
        }
    }

    private boolean fitToShape() throws Exception
    {
        if (textLayout.isWrapped())
        {
            // Wrapped text is never fitted and goes straight to the fallback in fromWordArt.
            return false;
        }
        if (textStyle.getFitShape())
        {
            try
            {
                // The layout's anchor count chooses one or two anchors per label, and the trim
                // setting chooses between the shared textBounds and the layout extent as the
                // frame.
                emitGlyphPaths(glyphPaths, textStyle.getTrim(), textLayout.getAnchorCount());
                return true;
            }
            catch (LayoutStateException ex)
            {
                if (warningSink != null)
                {
                    // A LayoutStateException is reported only as a warning; returning false sends
                    // the caller to the fallback emit.
                    warningSink.report(new WarningSources(
                        65536, 4,
                        "WordArt unsupported path type encountered."
                    ));
                }
            }
        }
        return false;
    }

    private EmfPlusPoint measureLines(ArrayList list) throws Exception
    {
        EmfPlusPoint step = EmfPlusPoint.EMPTY;
        for (int i = 0; i < list.size(); i++)
        {
            EmfPlusPathData[] paths = (EmfPlusPathData[])list.get(i);
            ClipGroup list2 = new ClipGroup();
            list2.addPaths(paths);
            EmfPlusPoint bounds = GlyphSizeCollector.measureWith(list2);
            String labelText = textLayout.getLabel(i);
            // Glyph bounds are widened for leading and trailing spaces by the font's space width
            // times their count. For example, "  ab" with a space width of 5 adds a strip 10 wide
            // to the left of the glyphs.
            if (labelText.length() - StringHelper.trim(labelText).length() != 0)
            {
                float spaceWidth = font.charWidth(' ');
                if (labelText.startsWith(" "))
                {
                    int spaces = labelText.length() - StringHelper.trimStart(labelText).length();
                    bounds = EmfPlusPoint.union(bounds, new EmfPlusPoint(bounds.getX() - spaceWidth * (float)spaces,
                        bounds.getY(), 
                        spaceWidth * (float)spaces,
                        bounds.getHeight()));
                }
                if (labelText.endsWith(" "))
                {
                    int spaces = labelText.length() - StringHelper.trimEnd(labelText).length();
                    bounds = EmfPlusPoint.union(bounds, new EmfPlusPoint(bounds.getX() + bounds.getWidth(), 
                        bounds.getY(), 
                        spaceWidth * (float)spaces,
                        bounds.getHeight()));
                }
            }
            glyphWidths[i] = bounds.getWidth();
            // The first label's bounds seed the total, and each later label is unioned into it.
            step = EmfPlusPoint.isEqual(step, EmfPlusPoint.EMPTY) ? bounds : EmfPlusPoint.union(step, bounds);
        }
        return step;
    }

    private void emitGlyphPaths(ArrayList list, boolean flag, int mode) throws Exception
    {
        // An empty list returns before pathShapes is reset, so the field keeps its earlier value.
        if (list.size() == 0)
        {
            return;
        }
        pathShapes = new ArrayList();
        // An even mode gives left and right anchors and an odd mode gives the left one only; the
        // same array is refilled for each label.
        EmfPlusFigure[] anchors = (mode % 2 == 0) ? new EmfPlusFigure[2] : new EmfPlusFigure[1];
        for (int i = 0; i < list.size(); i++)
        {
            EmfPlusPathData[] paths = (EmfPlusPathData[])list.get(i);
            anchors[0] = textLayout.getLeftAnchor(i);
            if (anchors.length == 2)
            {
                anchors[1] = textLayout.getRightAnchor(i);
            }
            // With flag false, the frame starts at the origin: its width is the low 32 bits of the
            // layout extent read as float bits, and its height comes from sizeToFloat.
            EmfPlusPoint bounds = flag
                ? textBounds
                : new EmfPlusPoint(0, 0, Float.intBitsToFloat((int)textLayout.getExtent()), PageSizeUtil.sizeToFloat(textLayout.getExtent()));
            if (textStyle.getTextPathAlignment() == 0)
            {
                // Alignment 0 narrows the frame to this label's own measured width, keeping its
                // position and height.
                bounds = new EmfPlusPoint(bounds.getX(), bounds.getY(), glyphWidths[i], bounds.getHeight());
            }
            ClipGroup list2 = new ClipGroup();
            list2.addPaths(paths);
            EmfPlusPathData[] shapes = ShapeFactory.buildShapes(list2, bounds, anchors, true);
            Adapters.add(pathShapes, (Object) shapes);
        }
    }

    // Bold = 1, italic = 2, underline = 4
    private static int styleFlags(TextPathSettings settings)
    {
        // For example, bold plus underline gives 1 | 4 = 5.
        int count = 0;
        if (settings.getBold())
        {
            count |= 1;
        }
        if (settings.getItalic())
        {
            count |= 2;
        }
        if (settings.getUnderline())
        {
            count |= 4;
        }
        return count;
    }
}
