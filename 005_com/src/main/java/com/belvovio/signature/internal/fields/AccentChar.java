package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.MathStyleHolder;
import com.belvovio.signature.internal.pdf.OutlinePathConverter;
import com.belvovio.signature.internal.pdf.PathBoundsCalculator;
import com.belvovio.signature.internal.pdf.PathSource;

/**
 * A char that is grown (long form).
 */
final class AccentChar extends TextElement
{
    private char accentChar;

    private int accentPosition;

    private float accentWidth;

    /**
     * Initializes a new instance of the AccentChar class.
     */
    AccentChar(MathLayoutContext layoutContext, char accentChar, RunProperties2 props)
    {
        super(layoutContext, Character.toString(accentChar), props);
        this.accentChar = accentChar;
        switch (accentChar)
        {
            case 0x0300: // combining grave
            case 0x0301: // combining acute accent
            case 0x0307: // combining dot above
            case 0x0308: // combining diaresis
            case 0x20DB: // combining three dots above
            case 0x20DC: // combining four dots above
                accentPosition = 0;
                break;
            case 0x0302: // combining circumflex accent
            case 0x0303: // combining tilde
            case 0x0306: // combining breve
            case 0x030C: // combining caron
                accentPosition = 2;
                break;
            case 0x20D0: // combining harpoon left
            case 0x20D1: // combining harpoon right
            case 0x20D6: // combining Left Arrow Above
            case 0x20D7: // combining Right Arrow Above
            case 0x20E1: // combining left right arrow above
                accentPosition = 3;
                break;
            default:
                accentPosition = 1;
                break;

        }
    }

    /**
     * Layout the children. The main purpose is to trigger
     * the sizing of the accent char as well as fix the dimensions.
     */
    @Override
    protected final void layoutChildren() throws Exception
    {
        FontInfo font;
        FontHandler fontCache;
        GlyphList pathList;
        int glyphIndex;
        EmfPlusPathData path;
        EmfPlusPoint pathBounds;
        Matrix transform;

        font = getMetrics().getSource();
        fontCache = font.createHandler(false);
        glyphIndex = fontCache.getGlyphIndex(accentChar);
        pathList = fontCache.parseGlyphs(new WarningLogger(getResources()));
        path = OutlinePathConverter.convertScaled((PathSource)pathList.get(glyphIndex), getMetrics().getFontSize());
        path.setPaint(new MathStyleHolder(getMathStyle()));
        EmfPlusPathData accentPath = path;
        // draw it
        getGraphic().addPath(accentPath);

        // position the accent using the resize method for this class.
        switch (accentPosition)
        {
            case 1:
                // this typically handles the overline case which is the best thing to resize.
                positionAccent(accentWidth, accentPath);
                break;
            case 2:
                // stretched to half the width only
                positionAccent(accentWidth / 2, accentPath);
                break;
            case 3:
                // clip the accent to the width
                ShapeClipper.clipShape(accentPath, accentWidth);
                break;
            default:
                break;
        }

        //get the bounds for the layout
        PathBoundsCalculator transformHelper = new PathBoundsCalculator();
        pathBounds = transformHelper.measure(accentPath);

        // set the bounds for the char and then make sure the path
        // is at 0,0
        transform = new Matrix();
        transform.translate(-pathBounds.getX(), -pathBounds.getY());
        accentPath.transform(transform);
        // update the min extent.
        bounds = new EmfPlusPoint((float)0.0, (float)0.0, pathBounds.getWidth(), pathBounds.getHeight());
    }

    /**
     * Positions the accent and sizes it if necessary.
     */
    private static void positionAccent(float width, EmfPlusPathData path) throws Exception
    {
        float scaleX;
        PathBoundsCalculator transformHelper = new PathBoundsCalculator();
        EmfPlusPoint bounds = transformHelper.measure(path);

        if (bounds.getWidth() >= width)
        {
            return; // the char is already wide enough
        }

        scaleX = width / bounds.getWidth();
        Matrix transform = new Matrix();
        transform.scale(scaleX, (float)1.0);
        path.transform(transform);
    }

    /**
     * Sets the final width for the pos-fix char. This
     * value is used when the paths are formed during layout of contents.
     */
    final void setWidth(float width)
    {
        accentWidth = width;
    }
}
