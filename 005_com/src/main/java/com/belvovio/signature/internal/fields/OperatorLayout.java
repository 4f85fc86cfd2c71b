package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.OutlinePathConverter;
import com.belvovio.signature.internal.pdf.PathBoundsCalculator;
import com.belvovio.signature.internal.pdf.PathSource;

/**
 * The layout class for an operator group object. This is implemented
 * as a subclass of MatrixLayout with a little more implementation logic.
 * This extra logic is to do dynamic size adjustment for over-scored objects.
 */
final class OperatorLayout extends MatrixLayout
{
    private PathBoundsCalculator transformHelper;
    private AccentChar accent;
    private MathBox accentBox;
    private MathBox body;

    /**
     * Initializes a new instance of the OperatorLayout class.
     */
    OperatorLayout(MathLayoutContext layoutContext, OfficeMathNode op)
    {
        super(layoutContext, op);

        accentBox = new MathBox(layoutContext, op);
        super.addChild(accentBox);

        body = new MathBox(layoutContext, op);
        super.addChild(body);

        ElementSource ommlGroupChar;
        ommlGroupChar = (ElementSource)op.getMathObject();

        // group character
        accent = new AccentChar(layoutContext, (Character) ommlGroupChar.getEffectiveValue(15040), op.getRunProperties());
        accentBox.addChild(accent);
    }

    /**
     * Adds a managed child to the collection. For the OMML
     * group object, all the children go the main body
     * of the object.
     */
    @Override
    final void addChild(MathBox child)
    {
        body.addChild(child);
    }

    /**
     * Lays out the contents: a step in the overall layout. This is
     * where location (horizontal and vertical offsets) are managed.
     * In this case, the method will see if it needs to properly handle accent chars.
     */
    @Override
    final void layoutContent() throws Exception
    {
        MathBox child; //child box
        MathBox line; //line
        TextElement textChild;
        float heightAdjustment;
        float childHeight;

        // the overline includes 2 children: the group char and the body
        // layout the body first and measure the height of its content
        body.layout();
        heightAdjustment = 0;
        line = (MathBox)body.getChildren().get(0); // it's a row, now inside
        for (Object lineChild : line.getChildren())
        {
            child = (MathBox)lineChild;
            if ((textChild = Adapters.castTo(child, TextElement.class)) == null)
            {
                childHeight = child.bounds.getHeight(); // use the box height then.
            }
            else
            {
                // measure the glyph outlines of the text
                childHeight = (float)0.0;
                FontHandler fontCache = textChild.getMetrics().getSource().createHandler(false);
                String string = textChild.getText();
                fontCache.mapAllGlyphs(string);
                GlyphList pathList = fontCache.parseGlyphs(new WarningLogger(getResources()));

                for (Object codePoint : new CodePointIterable(string))
                {
                    int glyphIndex = fontCache.getGlyphIndex(((Integer)codePoint).intValue());
                    EmfPlusPathData path = OutlinePathConverter.convertScaled((PathSource)pathList.get(glyphIndex), textChild.getMetrics().getFontSize());
                    if (transformHelper == null)
                    {
                        transformHelper = new PathBoundsCalculator();
                    }

                    childHeight = Math.max(childHeight, Math.abs(transformHelper.measure(path).getY()));
                }
            }

            heightAdjustment = Math.max(heightAdjustment, childHeight);
        }

        if (heightAdjustment > (getMetrics().getXHeight() * 0.8f))
        {
            shiftBaseline(body.getMetrics().getXHeight() * (float)0.2);
        }
        else if ((heightAdjustment >= (getMetrics().getXHeight() * 0.55)) && (heightAdjustment < (getMetrics().getXHeight() * 0.65)))
        {
            // this falls in the range of characters that are centered with the x-height
            shiftBaseline(-body.getMetrics().getXHeight() * (float)0.1);
        }
        else if (heightAdjustment < (getMetrics().getXHeight() * 0.55))
        {
            // everything below x-height needs to be moved down a bit
            shiftBaseline(-body.getMetrics().getXHeight() * (float)0.2);
        }

        // resize the over-line char
        float width = (getMathObject().getText().length() > 1) ? body.bounds.getWidth() : (body.bounds.getWidth() * (float)0.85);
        accent.setWidth(width);

        accentBox.layout();

        // the baseline lies below the accent box and the spacing
        setBaseline(accentBox.bounds.getHeight() + getSpacing() + body.getBaseline());
        super.layoutContent();
    }
}
