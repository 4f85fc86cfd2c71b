/*
 * Lays out the paragraphs of a ShapeGroup as stacked CompositeShape children, one per paragraph.
 * Text is broken into measures so that none passes the posX of the frame size. The constructor
 * seeds the list counters and runs the whole layout. Within a paragraph, any label goes first, and
 * currentPath then collects runs. flushFigure hands currentPath to figureBuilder and starts a new
 * measure. maxExtent keeps the largest getLineWidth seen on any run in any paragraph.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

/**
 * Path builder.
 * 
 */
final class PathBuilder extends ElementContainer
{
    private final ShapeGroup shapeGroup;
    private final ShapeFrame context;
    private final TextFormat style;
    private LayoutBlock currentPath;
    private CompositeShape figureBuilder;
    private double offsetX;
    private double offsetY;
    private double maxExtent;
    /**
     * Counters for outline levels 0 to 8, all starting at 0.
     */
    private Dictionary2<Integer, Integer> counterMap;
    public PathBuilder(ShapeGroup shapeGroup, ShapeFrame context, TextFormat style)
    {
        this.shapeGroup = shapeGroup;
        this.context = context;
        this.style = style;
        this.offsetX = 0;
        this.offsetY = 0;
        this.maxExtent = 0;
        this.counterMap = new Dictionary2<Integer, Integer>();
        for (int i = 0; i < 9; i++)
        {
            this.counterMap.addItem(i, 0);
        }
        // Layout runs inside the constructor, so every field above must be set before this call.
        this.buildShapes();
    }
    
    @Override
    public Point2D2 getBounds() {
        return context.getSize();
    }
    private void handleUnsupported(FillHolder fillElement)
    {
        if (fillElement.getFormat().getLineWidth() > this.maxExtent)
        {
            this.maxExtent = fillElement.getFormat().getLineWidth();
        }
        // A FillHolder run still raises maxExtent and then throws NotImplementedException. That
        // exception leaves the constructor.
        throw new NotImplementedException();
    }
    private void flushFigure()
    {
        // Adds the open measure to the paragraph figure and starts a new one from the figure.
        this.figureBuilder.addElement(this.currentPath);
        this.currentPath = this.figureBuilder.createMeasure();
    }
    private void appendSegment(PlainTextRun plainTextElement)
    {
        if (plainTextElement.getFormat().getLineWidth() > this.maxExtent)
        {
            this.maxExtent = plainTextElement.getFormat().getLineWidth();
        }
        TextFormat style2 = plainTextElement.getFormat();
        TextRunLayout segment = new TextRunLayout(style2, this.context.getSize());
        this.currentPath.appendRun(segment);
        // A plain text run is added whole, without a width check, and it always closes the measure
        // it joins.
        this.flushFigure();
    }
    private void appendTextRun(TextProperty textElement, Point2D2 measureBounds)
    {
        TextFormat style2 = textElement.getFormat();
        TextRunLayout segment = new TextRunLayout(style2, this.context.getSize());
        if (textElement.getFormat().getLineWidth() > this.maxExtent)
        {
            this.maxExtent = textElement.getFormat().getLineWidth();
        }
        for (int textIndex = 0; textIndex < textElement.getText().length(); textIndex++)
        {
            segment.appendChar(textElement.getText().charAt(textIndex));
            // When the measure plus this segment passes measureBounds.posX, the segment is closed
            // off. If the measure already has children and the segment holds more than one char,
            // the overflowing char is removed. textIndex then steps back so the next segment
            // starts with that char. In every other case the char stays, so each break places at
            // least one char and the loop always advances.
            if (this.currentPath.getBounds().posX() + segment.getBounds().posX() > measureBounds.posX())
            {
                if (this.currentPath.getChildren().length != 0 && segment.getText().length() > 1)
                {
                    segment.removeLastChar();
                    textIndex--;
                }
                this.currentPath.appendRun(segment);
                this.flushFigure();
                segment = new TextRunLayout(style2, this.context.getSize());
            }
        }
        // The remainder stays in the open measure, so the next run continues filling it.
        this.currentPath.appendRun(segment);
    }
    private void buildShapes()
    {
        Point2D2 measureBounds = this.context.getSize();
        for (Paragraph paragraph : this.shapeGroup.getParagraphs())
        {
            this.figureBuilder = new CompositeShape(paragraph.getParagraphFormat(), this.style);
            // offsetY sums the posY of every earlier paragraph figure, which stacks paragraphs
            // downward. offsetX stays 0 here.
            this.figureBuilder.setPosition(new Point2(this.offsetX, this.offsetY));
            this.currentPath = figureBuilder.createMeasure();
            if (null != paragraph.getParagraphFormat().getGeometry())
            {
                // The label takes its format from the first run, so a paragraph with geometry
                // needs at least one run.
                TextFormat labelRenderingParams = paragraph.getRuns()[0].getFormat();
                ShapeFill labelGeometry = this.createGeometry(paragraph);
                LabelBase labelElement = LabelFactory.getInstance().create(labelGeometry, paragraph.getParagraphFormat().getEffect(), paragraph.getParagraphFormat().getPreset(), paragraph.getParagraphFormat().getFill(), labelRenderingParams, this.context.getSize());
                this.currentPath.setNextItem(labelElement);
            }
            // Each run is tested as TextProperty, then PlainTextRun, then FillHolder, and a null
            // from castTo moves on to the next test. A run of any other type is skipped.
            for (FormatBase runElement : paragraph.getRuns())
            {
                TextProperty textElement = com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.castTo(runElement, TextProperty.class);
                if (null != textElement)
                {
                    this.appendTextRun(textElement, measureBounds);
                }
                else
                {
                    PlainTextRun plainTextElement = com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.castTo(runElement, PlainTextRun.class);
                    if (null != plainTextElement)
                    {
                        this.appendSegment(plainTextElement);
                    }
                    else
                    {
                        FillHolder fillElement = com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.castTo(runElement, FillHolder.class);
                        if (null != fillElement)
                        {
                            this.handleUnsupported(fillElement);
                        }
                    }
                }
            }
            // This last flush adds the paragraph's final measure before the figure's posY advances
            // offsetY.
            this.flushFigure();
            this.addChild(this.figureBuilder);
            this.offsetY += this.figureBuilder.getBounds().posY();
        }
    }
    private ShapeFill createGeometry(Paragraph paragraph)
    {
        if (null == paragraph.getParagraphFormat().getGeometry())
            return null;
        // A GeometryRef is rebuilt with the next list number and the same shape ref. Any other
        // geometry is copied.
        GeometryRef geometryRef = com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.castTo(paragraph.getParagraphFormat().getGeometry(), GeometryRef.class);
        if (null != geometryRef)
        {
            int listNumber = this.nextListNumber(paragraph);
            return new GeometryRef(new ListNumber(listNumber), geometryRef.getShapeRef());
        }
        else
        {
            return paragraph.getParagraphFormat().getGeometry().copy();
        }
    }
    private int nextListNumber(Paragraph paragraph)
    {
        // Example at levels 0, 1, 1, 0 with no explicit numbers gives 1, 1, 2, 2. The second
        // level-0 paragraph also resets level 1, so a later level-1 paragraph gets 1. An explicit
        // list number overwrites the counter at its level. The level is the reflection value, or 0
        // when there is none. Without a GeometryRef the method returns 0 and leaves the counters
        // untouched.
        int listNumber = 0;
        GeometryRef geometryRef = com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.castTo(paragraph.getParagraphFormat().getGeometry(), GeometryRef.class);
        if (null != geometryRef)
        {
            int outlineLevel = 0;
            if (null != paragraph.getParagraphFormat().getReflection())
            {
                outlineLevel = paragraph.getParagraphFormat().getReflection().getValue();
            }
            if (null != geometryRef.getListNumber())
            {
                counterMap.set_Item(outlineLevel, geometryRef.getListNumber().getValue());
            }
            else
            {
                counterMap.set_Item(outlineLevel, counterMap.get_Item(outlineLevel) + 1);
            }
            listNumber = counterMap.get_Item(outlineLevel);
            for (int i = outlineLevel + 1; i < 9; i++)
            {
                counterMap.set_Item(i, 0);
            }
        }
        return listNumber;
    }
}
