/*
 * Draws a shape's text with the text body's own layout. The source shape is first rebuilt as a
 * CustomShape, with preset or path geometry, and the source paragraphs and runs are copied into
 * that model's text body. TextPathRenderer then lays out the text, and the model's text body turns
 * it into drawing paths. The output gets every shadow first and then every fill and outline, so
 * text covers its shadows. Static helpers convert fills, colours, line styles, bounds and path
 * points, multiplying lengths by 12700 and angles by 60000; the inner AdjustableShape is released
 * once through dispose.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.geometry.presets.AdjustableShape;
import com.belvovio.signature.internal.geometry.presets.Color2;
import com.belvovio.signature.internal.geometry.presets.CustomShape;
import com.belvovio.signature.internal.geometry.presets.DashProperty;
import com.belvovio.signature.internal.geometry.presets.EmptyShapeGeometryMarker;
import com.belvovio.signature.internal.chart.layout.impl.geometry.GradientFill;
import com.belvovio.signature.internal.chart.layout.impl.geometry.GradientStop;
import com.belvovio.signature.internal.geometry.presets.GraphicsPath2;
import com.belvovio.signature.internal.chart.layout.impl.geometry.LinearGradientFill;
import com.belvovio.signature.internal.chart.layout.impl.geometry.Paragraph;
import com.belvovio.signature.internal.geometry.presets.PathState;
import com.belvovio.signature.internal.geometry.presets.PatternStyle;
import com.belvovio.signature.internal.geometry.presets.Point2;
import com.belvovio.signature.internal.geometry.presets.Point2D2;
import com.belvovio.signature.internal.geometry.presets.PointD;
import com.belvovio.signature.internal.geometry.presets.PresetGeometry;
import com.belvovio.signature.internal.geometry.presets.RoundedRectangleShape;
import com.belvovio.signature.internal.geometry.presets.ShapeBase;
import com.belvovio.signature.internal.geometry.presets.ShapeFrame;
import com.belvovio.signature.internal.geometry.presets.ShapeGroup;
import com.belvovio.signature.internal.geometry.presets.ShapeProperties;
import com.belvovio.signature.internal.geometry.presets.ShapeTemplate;
import com.belvovio.signature.internal.geometry.presets.SlideShapes;
import com.belvovio.signature.internal.geometry.presets.SolidFillFormat;
import com.belvovio.signature.internal.geometry.presets.TaggedBinaryData;
import com.belvovio.signature.internal.geometry.presets.TextFormat;
import com.belvovio.signature.internal.geometry.presets.TextProperty;
import com.belvovio.signature.internal.geometry.presets.TextWarpShape;
import com.belvovio.signature.internal.geometry.presets.UnsignedLimit;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.GC;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class ShapeRenderer implements Disposable
{
    /**
     * Owned by this renderer: disposeCore disposes it the first time dispose is called.
     */
    private AdjustableShape innerResource;
    private boolean disposed;
    
    public ShapeRenderer(AdjustableShape resource)
    {
        this.innerResource = resource;
    }
    
    public final void render(ElementRenderer output, ShapeContext3 style, DrawableShape shape, TextBody text, Matrix initialTransform)
    {
        // Static resources from the handout master's FontCodec are loaded before any geometry or
        // text is built.
        Presentation2.loadStaticResources(((FontCodec)shape.getPresentation().getHandoutMaster()).getResources(), false);
        SlideShapes page = new SlideShapes();
        ShapeFrame shapeBounds = createBounds(shape.getTransform());
        CustomShape presetShape = new CustomShape(page, null, createShapeGeometry(shape, shapeBounds));
        appendTextBody(text, presetShape.getTextBody());
        // The layout renderer is given one eighth of the output resolution on each axis.
        TextPathRenderer basic = new TextPathRenderer(output.getCanvas(), output.getOptions(), output.getResolutionX() / 8.0F, output.getResolutionY() / 8.0F);
        try
        {
            Matrix initialTransformShape = initialTransform.copy();
            // The copy is rotated by minus the shape rotation divided by 60000, about the shape
            // centre divided by 12700. Example: rotation 5400000, x 0 and width 1270000 give an
            // angle of -90 and a centre x of 50.
            initialTransformShape.rotateAt((float) -shapeBounds.getRotation() / 60000.0F, new PointF((float)(shapeBounds.getPosition().getX() + shapeBounds.getSize().posX() / 2.0) / 12700.0F, (float)(shapeBounds.getPosition().getY() + shapeBounds.getSize().posY() / 2.0) / 12700.0F), 1);
            Matrix initialTransformText = initialTransform.copy();
            // The text transform is the initial transform shifted back by the shape transform's
            // translation, so text is drawn relative to the rotated shape transform set on the
            // layout renderer.
            initialTransformText.appendTranslation(-initialTransformShape.getTranslateX(), -initialTransformShape.getTranslateY());
            basic.setTransform(initialTransformShape);
            output.setTransform(initialTransformText);
            // Layout has to run before arrange, because arrange takes the width and height this
            // layout produces.
            text.layout(basic, style);
            presetShape.getTextBody().arrange(basic.getLayoutWidth(), basic.getLayoutHeight());
            FloatRectangle result = new FloatRectangle();
            // The one-element array is an out parameter: getPaths writes the overall bounds into
            // bb[0], and the next line copies them into result.
            FloatRectangle[] bb = new FloatRectangle[] { result };
            DrawingPath[] paths = presetShape.getTextBody().getPaths(bb);
            bb[0].copyTo(result);
            
            // Path i is paired with line i of the layout, so the loop relies on getPaths returning
            // at most one path per laid-out line.
            for (int i = 0; i < paths.length; i++)
            {
                DrawingPath path = paths[i];
                ScanIterator shadowItem = (ScanIterator)basic.getLines().get_Item(i);
                if (path.getPointCount() > 1 && shadowItem.hasShadow())
                {
                    Matrix oldTransform = output.getTransform();
                    // The shadow direction is turned from degrees into radians. Example: direction
                    // 0 and distance 4 shift by (4, 0); direction 90 shifts by about (0, 4).
                    double dir = shadowItem.getShadowDirection() * 0.017453292519943295;
                    double dist = shadowItem.getShadowDistance();
                    output.translate((float)(MathUtils.cos(dir) * dist), (float)(MathUtils.sin(dir) * dist));
                    output.drawPath(path, null, new ShapeFill(shadowItem.getEffectMetrics().copyOf()));
                    // The saved transform is restored after each shadow, so offsets never add up
                    // from one line to the next.
                    output.restoreTransform(oldTransform);
                }
            }
            
            for (int i = 0; i < paths.length; i++)
            {
                DrawingPath path = paths[i];
                // Paths with one point or none are skipped in both passes.
                if (path.getPointCount() > 1)
                {
                    ScanIterator textItem = (ScanIterator)basic.getLines().get_Item(i);
                    // Fills of kind 2, on the text and on its border brush, each receive their own
                    // copy of the overall text bounds before drawing.
                    if (textItem.getFontDescriptor().getFillKind() == 2)
                    {
                        textItem.getFontDescriptor().copyFillBoundsTo(result.copy());
                    }
                    
                    if (textItem.getBorderInfo().brush.getFillKind() == 2)
                    {
                        textItem.getBorderInfo().brush.copyFillBoundsTo(result.copy());
                    }
                    
                    output.drawPath(path, textItem.getBorderInfo(), textItem.getFontDescriptor());
                }
            }
            
            // The output is flushed before the layout renderer, and the finally block disposes the
            // layout renderer even when drawing throws.
            output.flush();
            basic.flush();
        }
        finally
        {
            if (basic != null)
            {
                basic.dispose();
            }
        }
    }
    
    @Override
	public final void dispose()
    {
        this.disposeCore(true);
        
        GC.suppressFinalize(this);
    }
    
    /**
     * The disposed flag makes repeated calls do nothing, and the inner resource is released only
     * when called with true.
     */
    private void disposeCore(boolean disposing)
    {
        if (!this.disposed)
        {
            if (disposing && this.innerResource != null)
            {
                this.innerResource.dispose();
            }
            
            this.disposed = true;
        }
    }
    
    /**
     * Copies each source paragraph and its portions into the target text body, then applies any
     * text warp. A null body adds nothing.
     */
    private static void appendTextBody(TextBody body, ShapeGroup context)
    {
        if (body != null)
        {
            Iterator inRuns = body.getParagraphs().iterator();
            try
            {
                while (inRuns.hasNext())
                {
                    ShapeRun inRun = (ShapeRun)inRuns.next();
                    Paragraph paragraph = new Paragraph();
                    // Paragraph settings are read from a copy of the run's format. The left and
                    // right margins are multiplied by 12700 and wrapped in UnsignedLimit.
                    ParagraphFormat5 inParagraph = inRun.createCopy();
                    ShapeProperties props = paragraph.getParagraphFormat();
                    props.setShapeIndex(inParagraph.getAlignment());
                    props.setLineWidth(inParagraph.getDefaultTabSize());
                    props.setZOrder(inParagraph.getFontAlignment());
                    props.setOutline(new UnsignedLimit(inParagraph.getMarginLeft() * 12700.0F));
                    props.setAltOutline(new UnsignedLimit(inParagraph.getMarginRight() * 12700.0F));
                    props.setFlipped(props.isFlipped());
                    context.addParagraph(paragraph);
                    Iterator portions = inRun.getPortions().iterator();
                    try
                    {
                        while (portions.hasNext())
                        {
                            Accumulator item = (Accumulator)portions.next();
                            PortionFormat portion = item.getRange();
                            TextFormat tptx = new TextFormat();
                            tptx.setLabel(portion.getAlternativeLanguageId());
                            tptx.setBold(portion.getFontBold());
                            tptx.setWeight(portion.getTextCapType());
                            // The underline font name is checked only for null. The stroke, fill
                            // and shadow names below are compared with StringUtils.Empty, and a
                            // match leaves that colour null.
                            tptx.setUnderlineColor(portion.getUnderlineFont().getFontName() == null ? null :
                    		    new TaggedBinaryData(portion.getUnderlineFont().getFontName()));
                            tptx.setStrokeColor(StringUtils.equalsNullSafe(portion.getStrokeFont().getFontName(), StringUtils.Empty)
                                ? null : new TaggedBinaryData(portion.getStrokeFont().getFontName()));
                            tptx.setForeground(toFill(portion.getFillFormat()));
                            // The font height is multiplied by 100. Example: 12 becomes 1200.
                            tptx.setLineWidth(portion.getFontHeight() * 100.0F);
                            tptx.setItalic(portion.getFontItalic());
                            tptx.setVisible(portion.getKumimoji());
                            tptx.setFontName(portion.getLanguageId());
                            tptx.setFillColor(StringUtils.equalsNullSafe(portion.getFillFont().getFontName(), StringUtils.Empty)
                                    ? null : new TaggedBinaryData(portion.getFillFont().getFontName()));
                            tptx.setBackground(toFill(portion.getLineFormat().getFillFormat()));
                            tptx.setPattern(new PatternStyle());
                            // A fresh PatternStyle is filled from the portion's line format by
                            // applyLineStyle.
                            applyLineStyle(portion.getLineFormat(), tptx.getPattern());
                            tptx.setEnabled(portion.getNormaliseHeight());
                            tptx.setSpacing(portion.getStrikethroughType());
                            tptx.setShadowColor(StringUtils.equalsNullSafe(portion.getShadowFont().getFontName(), StringUtils.Empty)
                                ? null : new TaggedBinaryData(portion.getShadowFont().getFontName()));
                            tptx.setUnderline(portion.getFontUnderline());
                            TextProperty proc = new TextProperty(item.getFieldText());
                            proc.setFormat(tptx);
                            paragraph.addRun(proc);
                        }
                    }
                    finally
                    {
                    	// Iterators are disposed in finally blocks only when they implement
                    	// Disposable.
                    	if (TypeHelper.isInstanceOf(portions, Disposable.class))
                    	{
                    		((Disposable)portions).dispose();
                    	}
                    }
                }
            }
            finally
            {
            	if (TypeHelper.isInstanceOf(inRuns, Disposable.class))
            	{
            		((Disposable)inRuns).dispose();
            	}
            }
            
            TransitionState fontEffects = body.textFrame.getWarpState();
            // A transition type of -1 adds no warp. Any other type gets a TextWarpShape, even when
            // there are no adjustment values to copy.
            if (fontEffects.getTransitionType() != -1)
            {
                TextWarpShape tpm = TextWarpShape.forType(fontEffects.getTransitionType());
                if (fontEffects.effects != null)
                {
                	Iterator nameValues = fontEffects.nameLookup.entryIterator();
                    try
                    {
                        while (nameValues.hasNext())
                        {
                        	DictionaryEntry pair = (DictionaryEntry)nameValues.next();
                            // The name table maps each adjustment name to a 1-based index into
                            // effects, hence the -1. Example: an entry ("adj", 1) reads
                            // effects[0].
                            double value = fontEffects.effects[((Integer)pair.getValue()).intValue() - 1].getValue();
                            tpm.getAdjustments().setValue((String)pair.getKey(), value);
                        }
                    }
                    finally
                    {
                    	if (TypeHelper.isInstanceOf(nameValues, Disposable.class))
                    	{
                    		((Disposable)nameValues).dispose();
                    	}
                    }
                }
                
                context.getBodyProperties().setTextWarp(tpm);
            }
        }
    }
    
    private static void applyLineStyle(LineFormat4 source, PatternStyle target)
    {
        target.setJoinStyle(source.getJoinStyle());
        // A dash style of -1 leaves the dash unset, 11 gives a PathState, and any other code
        // becomes a DashProperty carrying that code.
        if (source.getDashStyle() != -1)
        {
            if (source.getDashStyle() == 11)
            {
                target.setDash(new PathState());
            }
            else
            {
                target.setDash(new DashProperty(source.getDashStyle()));
            }
        }
        
        // The miter limit and width are multiplied by 12700. The end styles and sizes are copied
        // one for one onto the head and tail ends.
        target.setMiterLimit(source.getMiterLimit() * 12700.0f);
        target.setWidth(source.getWidth() * 12700.0);
        target.setAlignment(source.getAlignment());
        target.setCapStyle(source.getCapStyle());
        target.setStyle(source.getStyle());
        target.getHeadEnd().setStyle(source.getBeginArrowheadStyle());
        target.getHeadEnd().setLength(source.getBeginArrowheadLength());
        target.getHeadEnd().setWidth(source.getBeginArrowheadWidth());
        target.getTailEnd().setStyle(source.getEndArrowheadStyle());
        target.getTailEnd().setLength(source.getEndArrowheadLength());
        target.getTailEnd().setWidth(source.getEndArrowheadWidth());
    }
    
    // Point types: 0 starts a figure, 1 is a line, 3 a bezier (three points), 0x80 closes the figure.
    private static void writePath(DrawingPath source, GraphicsPath2 target)
    {
        PointF[] pathPoints = source.getPoints();
        byte[] pathTypes = source.getPointTypes();
        int pointCount = source.getPointCount();
        for (int i = 0; i < pointCount; ++i)
        {
            // The & 0xFF mask reads the signed byte as unsigned before its bits are tested. Each
            // point is multiplied by 12700 through toPoint.
            byte typeClean1 = pathTypes[i];
            if (typeClean1 == 0)
            {
                PointD pd = toPoint(pathPoints[i].copy()).copy();
                target.moveTo(pd.getXCoord(), pd.getYCoord());
            }
            
            // A bezier uses this point and the next two, moving i forward twice. Its type is
            // re-read from the last point so the close flag is taken from there. Example: types 0,
            // 3, 3, 0x83 give a moveTo, one bezierTo over points 1 to 3, and then closeFigure.
            if ((typeClean1 & 0xFF & 3) == 3)
            {
                PointD pd = toPoint(pathPoints[i].copy()).copy();
                PointD pd1 = new PointD(pd.getXCoord(), pd.getYCoord());
                toPoint(pathPoints[++i].copy()).copyTo(pd);
                PointD pd2 = new PointD(pd.getXCoord(), pd.getYCoord());
                toPoint(pathPoints[++i].copy()).copyTo(pd);
                typeClean1 = pathTypes[i];
                PointD pd3 = new PointD(pd.getXCoord(), pd.getYCoord());
                target.bezierTo(pd1.copy(), pd2.copy(), pd3.copy());
            }
            else if ((typeClean1 & 0xFF & 1) == 1)
            {
                PointD pd = toPoint(pathPoints[i].copy()).copy();
                target.lineTo(pd.getXCoord(), pd.getYCoord());
            }
            
            if ((typeClean1 & 0xFF & 0x80) == 128)
            {
                target.closeFigure();
            }
        }
    }
    
    /**
     * Shape types 0 and -1 get path geometry; any other type gets a preset created from the type
     * code, with every adjust value copied by name.
     */
    private static ShapeBase createShapeGeometry(DrawableShape shape, ShapeFrame shapeBounds)
    {
        if (shape.getShapeType() == 0 || shape.getShapeType() == -1)
        {
            shapeBounds.getPosition().getX();
            shapeBounds.getPosition().getY();
            double scaleX = shapeBounds.getSize().posX();
            double scaleY = shapeBounds.getSize().posY();
            GraphicsPath2 preset = new GraphicsPath2(shapeBounds);

            // The paths are generated at the frame size divided by 12700, and only items with
            // index 0 are written. Each becomes a segment the full size of the frame, with its
            // fill source mapped by mapTextAlignment.
            for (ShapeFormat3 item : shape.getGeometry().createPaths(shape, 0.0F, 0.0F, (float)scaleX / 12700.0F, (float)scaleY / 12700.0F))
            {
                if (item.getIndex() == 0)
                {
                    preset.addSegment(shapeBounds.getSize().posX(), shapeBounds.getSize().posY(), mapTextAlignment(item.getFillSource()), false, true);
                    writePath(item.getFillData(), preset);
                }
            }
            
            return preset;
        }
        
        PresetGeometry shapeCustom = PresetGeometry.create(shape.getShapeType(), shapeBounds);
        FormatCollection master = (FormatCollection)shape.getAdjustValues();
        for (int k = 0; k < master.size(); ++k)
        {
            TimeOffset item2 = master.getItemAt(k);
            shapeCustom.getAdjustments().setValue(item2.getName(), item2.getValue());
        }
        
        return shapeCustom;
    }
    
    private static ShapeTemplate toFill(FillStyle2 style)
    {
        // Only fill type 1 reads a solid colour. Other types pass ArgbColor.empty, which
        // createFill uses only for type 1.
        return createFill(style.getFillType(), (style.getFillType() == 1)
        	? ((FillFormat8)style).getFillColorModel()
        	: ArgbColor.empty.copyOf(), style.getGradientFill(), style.getRotateWithShape());
    }
    
    private static ShapeTemplate toFill(SolidFill tpf)
    {
        return createFill(tpf.getFillType(), (tpf.getFillType() == 1)
        	? ((FillFormat5)tpf).getSolidFillColorValue()
        	: ArgbColor.empty.copyOf(), tpf.getGradientFill(), tpf.getRotateWithShape());
    }
    
    /**
     * Types -1 and 0 give an empty marker, 1 a solid fill, 2 a gradient, and 3 and 4 solid black.
     * Any other type returns null.
     */
    private static ShapeTemplate createFill(byte type, ArgbColor color, GradientFillView gradient, boolean cts)
    {
        ShapeTemplate result = null;
        switch (type)
        {
            case -1:
            case 0:
                result = new EmptyShapeGeometryMarker();
            break;
            case 1:
                result = new SolidFillFormat(toColor(color.copyOf()));
            break;
            case 2:
                result = createGradientFill(gradient, cts);
            break;
            case 3:
            case 4:
                result = new SolidFillFormat(Color2.fromRgb(0, 0, 0));
            break;
        }
        
        return result;
    }
    
    private static Color2 toColor(ArgbColor ac)
    {
		float maxValue = 255.0F;
        // Each channel is masked to 0 to 255 and divided by 255. Example: a red byte of -1 reads
        // as 255 and becomes 1.0, and 128 becomes about 0.502.
        return new Color2((ac.getRed() & 255) / 255.0F, (ac.getGreen() & 255) / 255.0F, (ac.getBlue() & 255) / 255.0F, (ac.getAlpha() & 255) / 255.0F);
    }
    
    private static GradientFill createGradientFill(GradientFillView gradient, boolean cts)
    {
        GradientFill fill;
        // Gradient shape 0 gives a linear fill with its angle multiplied by 60000. Every other
        // shape gives a RoundedRectangleShape that keeps the shape code. Stop positions are
        // multiplied by 100 in both cases, so 0.5 becomes 50.
        if (gradient.getGradientShape() == 0)
        {
            LinearGradientFill linearFill = new LinearGradientFill(gradient.getLinearGradientAngle() * 60000.0F, gradient.getLinearGradientScaled());
            Iterator stops = gradient.getGradientStops().iterator();
            try
            {
                while (stops.hasNext())
                {
                    GradientStopInfo si = (GradientStopInfo)stops.next();
                    linearFill.getStops().add(new GradientStop(toColor(ArgbColor.fromArgb(si.getColor()).copyOf()), si.getPosition() * 100.0f));
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(stops, Disposable.class))
                {
                    ((Disposable)stops).dispose();
                }
            }
            
            fill = linearFill;
        }
        else
        {
            RoundedRectangleShape radialFill = new RoundedRectangleShape();
            radialFill.setGradientShape(gradient.getGradientShape());
            Iterator stops = gradient.getGradientStops().iterator();
            try
            {
                while (stops.hasNext())
                {
                    GradientStopInfo si = (GradientStopInfo)stops.next();
                    radialFill.getStops().add(new GradientStop(toColor(ArgbColor.fromArgb(si.getColor()).copyOf()), si.getPosition() * 100.0f));
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(stops, Disposable.class))
                {
                    ((Disposable)stops).dispose();
                }
            }
            
            fill = radialFill;
        }
        
        // The tile flip and rotate-with-shape settings are applied to both kinds of fill.
        fill.setTileFlip(gradient.getTileFlip());
        fill.setRotateWithShape(cts);
        return fill;
    }
    
    private static PointD toPoint(PointF point)
    {
        return new PointD(point.getX() * 12700.0f, point.getY() * 12700.0f);
    }
    
    private static ShapeFrame createBounds(ShapeTransform bounds)
    {
        float left = bounds.getX();
        float top = bounds.getY();
        float width = bounds.getWidth();
        float height = bounds.getHeight();
        // If any of the four values is NaN, a default ShapeFrame is returned. Otherwise lengths
        // are multiplied by 12700 and the rotation by 60000, and only a flip value of 1 sets a
        // flip. Example: x 10 gives 127000, and a rotation of 90 gives 5400000.
        if (!DoubleUtils.isNaN(left) && !DoubleUtils.isNaN(top) && !DoubleUtils.isNaN(width) && !DoubleUtils.isNaN(height))
        {
            return new ShapeFrame(new Point2(left * 12700.0f, top * 12700.0f), new Point2D2(width * 12700.0f, height * 12700.0f), bounds.getRotation() * 60000.0F, bounds.getFlipH() == 1, bounds.getFlipV() == 1);
        }
        
        return new ShapeFrame();
    }

    /**
     * Maps 0 to 5, 2 to 3, 3 to 4, 4 to 1 and 5 to 2. Any other code, including 1, gives 0.
     */
    private static int mapTextAlignment(byte alignment)
    {
        switch (alignment)
        {
            case 0:
                return 5;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 2;
            default:
                return 0;
        }
    }
}
