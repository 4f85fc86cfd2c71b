/*
 * Renders small repeating pattern tiles for a paint identified by an integer type and two colors.
 * The type selects a row of sizeTable, which gives the tile width, height and stroke width.
 * buildImage allocates a bitmap of that size and switches on the type to one drawing routine. That
 * routine opens a renderer on the bitmap, paints a background color and draws the motif in the
 * other color. createTransformedContext returns dedicated contexts for types 2, 3, 5 and 23; for
 * other types it wraps the finished tile in a texture brush and lets that brush's paint build the
 * PaintContext that fills shapes.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A paint made of a pattern type and two colors. The getters hand out the fields themselves, so a
 * caller that changes a returned ArgbColor changes this paint.
 */
public final class SymbolPaint extends TransformedPaint {
    /**
     * One row per type 0 to 52, with columns tile width, tile height and stroke width. The bitmap
     * size comes from the first two columns cast to int, so 4.9 and 4.2 give 4 pixels while
     * drawing still uses the fractional value. For example, type 9 gives a 4 by 2 tile with a
     * 1-pixel stroke. A type outside 0 to 52 throws ArrayIndexOutOfBoundsException in the size
     * getters.
     */
    final static double sizeTable[][] = {{8.0, 8.0, 1}, //0
            {8.0, 8.0, 1},//1
            {8.0, 8.0, 1},//2
            {8.0, 8.0, 1},//3
            {8.0, 8.0, 1},//4
            {8.0, 8.0, 1},//5
            {8.0, 8.0, 1},//6
            {8.0, 4.0, 1},//7
            {4.0, 4.0, 1},//8
            {4.0, 2.0, 1},//9
            {4.0, 4.0, 1},//10
            {8.0, 8.0, 1},//11
            {2.0, 2.0, 1},//12
            {4.0, 4.0, 1},//13
            {4.0, 2.0, 1},//14
            {4.0, 4.0, 1},//15
            {8.0, 4.0, 1},//16
            {8.0, 8.0, 1},//17
            {4.0, 4.0, 1},//18
            {4.0, 4.0, 1},//19
            {4.0, 4.0, 1},//20
            {4.0, 4.0, 1},//21
            {8.0, 8.0, 2},//22
            {8.0, 8.0, 2},//23
            {4.8999999999999995, 4.8999999999999995, 1},//24
            {4.8999999999999995, 4.8999999999999995, 1},//25
            {2.0, 2.0, 1},//26
            {2.0, 2.0, 1},//27
            {4.2, 4.2, 2},//28
            {4.2, 4.2, 2},//29
            {4.0, 8.0, 1},//30
            {4.0, 8.0, 1},//31
            {8.0, 8.0, 1},//32
            {8.0, 8.0, 1},//33
            {8.0, 8.0, 1},//34
            {8, 8, 1},//35
            {8.0, 4.0, 1},//36
            {8.0, 4.5, 1},//37
            {8.0, 8.0, 1},//38
            {8.0, 8.0, 1},//39
            {8.0, 8.0, 1},//40
            {8.0, 8.0, 1},//41
            {8.0, 8.0, 1},//42
            {8.0, 8.0, 1},//43
            {8.0, 8.0, 1},//44
            {8.0, 8.0, 1},//45
            {4.0, 4.0, 1},//46
            {8.0, 8.0, 1},//47
            {4.2, 4.2, 1},//48
            {4.0, 4.0, 1},//49
            {8.0, 8.0, 1},//50
            {8.0, 8.0, 1},//51
            {8.0, 8.0, 1}//52
    };
    /**
     * Indexes sizeTable and picks both the context branch and the drawing routine; it is fixed at
     * construction.
     */
    private final int type;
    /**
     * Usually the motif color, drawn over secondaryPaint. Types 13 and 14 to 17 swap the roles,
     * and type 46 fills its background with it.
     */
    private final ArgbColor primaryPaint = new ArgbColor();
    private final ArgbColor secondaryPaint = new ArgbColor();

    /**
     * Fills the two owned color fields through copyTo on the arguments, so both colors must be
     * non-null or the call fails with NullPointerException.
     */
    public SymbolPaint(int type, ArgbColor primary, ArgbColor secondary) {
        this.type = type;
        primary.copyTo(primaryPaint);
        secondary.copyTo(secondaryPaint);
    }

    /** @return Returns the secondaryPaint. */
    public ArgbColor getSecondaryPaint() {
        return secondaryPaint;
    }

    public ArgbColor getPrimaryPaint() {
        return primaryPaint;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Builds an independent paint with the same type and color copies obtained through copyOf.
     */
    @Override
    public Object deepClone() {
        return new SymbolPaint(type, primaryPaint.copyOf(), secondaryPaint.copyOf());
    }

    /**
     * Supplies the primary color as the plain AWT Paint for this pattern.
     */
    @Override
    public Paint getBasePaint() {
        return primaryPaint.toColor();

    }

    /**
     * Returns one of four dedicated contexts for types 2, 3, 5 and 23. Every other type is painted
     * by tiling the bitmap from createImage. For those types, the routines in buildImage are
     * reached only when createImage is called directly.
     */
    @Override
    protected PaintContext createTransformedContext(ColorModel model, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform transform, RenderingHints hints) {
        if (getType() == 2) {
            return new DiagonalPatternContext(this);
        } else if (getType() == 3) {
            return new AntiDiagonalPatternContext(this);
        } else if (getType() == 5) {
            return new CrossPatternContext(this);
        } else if (getType() == 23) {
            return new DiagonalRule(this);
        }

        // When the paint's own matrix can be inverted, Matrix.applyOrdered receives the device
        // transform, the matrix's order and 1 before the texture context is built from that same
        // transform.
        if (getMatrix().isInvertible()) {
            Matrix.applyOrdered(transform, getMatrix().getOrder(), 1);
        }

        // createImage returns null when buildImage reports failure, and the next line reads the
        // image's size, so the type must draw successfully here.
        ImageSaver image = createImage();
        // The texture rectangle spans the whole tile from 0,0, so the pattern repeats with a
        // period equal to the tile's integer width and height, for example 8 by 8 for type 0.
        PaintContext pc = new TextureBrush2(image, 0, new IntRectangle(0, 0, image.getWidth8(), image.getHeight8())).getBasePaint().createContext(model, deviceBounds, userBounds, transform, hints);
        return pc;
    }

    /**
     * Opens a renderer on the bitmap and turns antialiasing on or off. Only drawPlus, drawSlash
     * and drawSquareRing request it; the other routines keep edges hard so single-pixel motifs
     * stay crisp.
     */
    static GraphicsRenderer createCanvas(ImageSaver dstBmp, int clipMode, boolean aa) {
        GraphicsRenderer dstGr = GraphicsRenderer.create(dstBmp);
        if (!aa) {
            dstGr.getGraphics2().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        } else {
            dstGr.getGraphics2().setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        }
        return dstGr;
    }

    static void fillBackground(GraphicsRenderer gr, ArgbColor bg, int sizeW, int sizeH) {
        // Starts one pixel before the origin and grows each side by one, so an 8 by 8 tile is
        // filled as -1,-1 with 9 by 9.
        gr.fillRectInts(new SolidBrush2(bg), -1, -1, sizeW + 1, sizeH + 1);
    }

    /**
     * Tile width, column 0 of the type's row; it is read through an instance expression but the
     * table is static.
     */
    private static float getSize(SymbolPaint symbolPaint) {
        return (float) symbolPaint.sizeTable[symbolPaint.getType()][0];
    }

    /**
     * Tile height, column 1 of the type's row.
     */
    private static float getSecondSize(SymbolPaint symbolPaint) {
        return (float) symbolPaint.sizeTable[symbolPaint.getType()][1];
    }

    /**
     * Stroke width, column 2 of the type's row; types 22, 23, 28 and 29 use 2 and all others use
     * 1.
     */
    private static float getStrokeWidth(SymbolPaint symbolPaint) {
        return (float) symbolPaint.sizeTable[symbolPaint.getType()][2];
    }

    /**
     * Types 0, 25, 27 and 29: a horizontal line across the tile whose pen is centred at y equal to
     * stroke minus 1. For type 0 (8 by 8, stroke 1) that is y 0. For type 29 (4.2 wide, stroke 2)
     * it is y 1, with a 2-pixel pen covering the top rows.
     */
    private static boolean drawBottomLine(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float sizeW = getSize(symbolPaint);
        float sizeH = getStrokeWidth(symbolPaint);
            /* first fill background */

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
        // Uses the width for both sides; every row routed here has equal width and height.
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstGr.drawLine(new Pen(symbolPaint.getPrimaryPaint(), sizeH), 0, sizeH - 1, sizeW, sizeH - 1);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 1, 24, 26 and 28: a vertical line at x equal to stroke minus 1, running from 0 to the
     * full width. Type 1 therefore draws column 0. Type 28 (stroke 2) centres a 2-pixel line on x
     * 1.
     */
    private static boolean drawRightLine(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float sizeW = getSize(symbolPaint);
        float sizeH = getStrokeWidth(symbolPaint);
/* first fill background */

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        // Type 26 is a 2 by 2 tile, and its line moves to x equal to the stroke, that is x 1, the
        // second of its two columns, instead of x 0.
        if (symbolPaint.getType() == 26)
            dstGr.drawLine(new Pen(symbolPaint.getPrimaryPaint(), sizeH), sizeH - 0, 0, sizeH - 0, sizeW + 0);
        else
            dstGr.drawLine(new Pen(symbolPaint.getPrimaryPaint(), sizeH), sizeH - 1, 0, sizeH - 1, sizeW + 0);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 2, an 8 by 8 antialiased tile drawn as three parallel lines of slope 1. With half-width
     * 4, the first runs from 0,0 to 7,7. The second runs from 6,-2 to 12,4 and the third from
     * -9,-1 to 1,9, so the stripes continue across the tile edges and meet when tiles are placed
     * side by side.
     */
    private static boolean drawPlus(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getStrokeWidth(symbolPaint);
        Pen dstPen = null;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, true);
        if (dstGr == null)
            return retVal;
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        dstGr.drawLine(dstPen, 0, (int) (sizeW / 2.0) - 1 - 3, (int) (sizeW / 2.0) + 2 + 1, sizeW - 2 + 1);
        dstGr.drawLine(dstPen, (int) (sizeW / 2.0) - 1 + 3, -2, sizeW + 4, (int) (sizeW / 2.0) - 0);
        // s is the width plus 2, that is 10 for 8. Subtracting it shifts the third line left far
        // enough that only its lower end, near the left edge, lands inside the tile.
        int s = Math.round(nSize + 2);
        dstGr.drawLine(dstPen, (int) (sizeW / 2.0) - 1 - 2 - s, -2 + 1, sizeW + 3 - s, (int) (sizeW / 2.0) + 4 + 1);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 3, an 8 by 8 antialiased tile. The main line runs from 0,7 to 7,0. Two short segments,
     * from -1,0 to 1,-2 and from 6,9 to 8,7, extend the stripe through the top-left and
     * bottom-right corners so neighbouring tiles join.
     */
    private static boolean drawSlash(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, true);
        /* first fill background */
        if (dstGr == null)
            return retVal;
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        dstGr.drawLine(dstPen, 0, nSize - 1, nSize - 1, 0);
        dstGr.drawLineInts(dstPen, -1, 0, 1, -2);
        dstGr.drawLine(dstPen, nSize - 1 - 1, nSize - 1 + 2, nSize - 1 + 1, nSize - 1);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 4, 43 and 48. Types 4 and 48 draw one line along the top edge and one down the left
     * edge, both of length width minus 1, which tiles into a grid. Type 43 takes the rectangle
     * branch instead.
     */
    private static boolean drawDots(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float[] pat = {1, 1};
        Pen dstPen = null;
        float sizeW = nSize;
        GraphicsRenderer dstGr;
        boolean fDecoding = (symbolPaint.getType() == 43);
        float sizeH = getStrokeWidth(symbolPaint);
        dstGr = createCanvas(dstBmp, fDecoding ? 0 : 1, false);
        if (dstGr == null)
            return retVal;
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);

        // Type 43 draws four outlines of size 7, each starting 2 pixels further up and left: at
        // -1, -3, -5 and -7. It then repaints the background from 1,1 with size 7, so the outlines
        // remain visible only along the top row and left column.
        if (fDecoding) {
            dstGr.drawRectAt(dstPen, -1, -1, nSize - 1, nSize - 1);
            dstGr.drawRectAt(dstPen, -1 - 1 * 2, -1 - 1 * 2, nSize - 1, nSize - 1);
            dstGr.drawRectAt(dstPen, -1 - 2 * 2, -1 - 2 * 2, nSize - 1, nSize - 1);
            dstGr.drawRectAt(dstPen, -1 - 3 * 2, -1 - 3 * 2, nSize - 1, nSize - 1);
            dstGr.fillRect(new SolidBrush2(symbolPaint.getSecondaryPaint()), 1, 1, nSize - 1, nSize - 1);
        } else {

            dstGr.drawLine(dstPen, 0, 0, nSize - 1, 0);
            dstGr.drawLine(dstPen, 0, 0, 0, nSize - 1);
        }

        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 5, 8 by 8 and antialiased. One line runs from 0,0 to 8,8 and a second runs the opposite
     * way. For an even size such as 8, the second line ends one pixel short, from 7,0 to 0,7; an
     * odd size uses the full size.
     */
    private static boolean drawSquareRing(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH = getStrokeWidth(symbolPaint);

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, true);
        if (dstGr == null)
            return retVal;
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        dstGr.drawLine(dstPen, 0, 0, nSize, nSize);
        dstGr.drawLine(dstPen, (int) nSize % 2 == 0 ? nSize - 1 : nSize, 0, 0, (int) nSize % 2 == 0 ? nSize - 1 : nSize);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 6 to 9 and 14 to 17 draw two 1-pixel dots, at 0,0 and at half width and half height.
     * For type 9 (4 by 2) the dots fall at 0,0 and 2,1. Types 6 to 9 draw primary dots on a
     * secondary background; types 14 to 17 swap the colors.
     */
    private static boolean drawFilledShape(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;

            /* first fill background */
        SolidBrush2 dstBrush = null;
        switch (symbolPaint.getType()) {
            case 8:
            case 9:
            case 6:
            case 7:
                fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);
                dstBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());
                break;
            default:
                fillBackground(dstGr, symbolPaint.getPrimaryPaint(), (int) sizeW, (int) sizeH);
                dstBrush = new SolidBrush2(symbolPaint.getSecondaryPaint());
                break;
        }

        float sizeH2 = (sizeH / 2);

        DrawingPath dstPath = new DrawingPath();
        dstPath.appendRect(0, 0, 1, 1);
        dstPath.appendRect(nSize / 2f, sizeH2, 1, 1);
        // Type 16 (8 by 4) moves both dots 3 pixels right, to 3,0 and 7,2.
        if (symbolPaint.getType() == 16) {
            dstPath.transform(new Matrix(1, 0, 0, 1, 3, 0));
        } else if (symbolPaint.getType() == 17) {
            dstPath.transform(new Matrix(1, 0, 0, 1, 0, -1));
            dstGr.fillPath(dstBrush, dstPath);
            dstPath.transform(new Matrix(1, 0, 0, 1, 0, sizeH));
            dstGr.fillPath(dstBrush, dstPath);
            dstGr.dispose();
            retVal = true;
            return retVal;
        }
        dstGr.fillPath(dstBrush, dstPath);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    private static boolean drawDiagonalCross(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null) {
            return retVal;
        }
        /* first fill background */
        if (symbolPaint.getType() == 13) {
            fillBackground(dstGr, symbolPaint.getPrimaryPaint(), (int) sizeW, (int) sizeW);
            dstPen = new Pen(symbolPaint.getSecondaryPaint(), sizeH);
        } else {
            fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
            dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        }

        int tr = Math.round((-1) + nSize);
        if (symbolPaint.getType() == 10 || symbolPaint.getType() == 51) {
            dstGr.drawLineInts(dstPen, 0, 0, tr, tr);
            dstGr.drawLineInts(dstPen, 0, tr - 1, tr - 1, 0);
        } else if (symbolPaint.getType() == 13) {
            dstGr.drawLineInts(dstPen, 0, 1, tr - 1, tr);
            dstGr.drawLineInts(dstPen, 0, tr, tr, 0);
        } else {
            // Type 44 draws a full X across the 8 by 8 tile. It then overpaints the odd columns 1,
            // 3, 5 and 7 with the background color, so the X survives only on even columns.
            dstGr.drawLine(dstPen, 0, 0, nSize + 0, nSize + 0);
            dstGr.drawLine(dstPen, nSize + 0, 0, 0, nSize + 0);
            dstPen = new Pen(symbolPaint.getSecondaryPaint(), sizeH);
            for (float i = 1; i <= nSize; i += 2)
                dstGr.drawLine(dstPen, i, 0, i, nSize);
        }

        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 11 fills the whole 8 by 8 tile with a nested type-12 paint, the 2 by 2 checker. It then
     * punches two background-colored pixels into it, at 1,7 and at 5,3; with edge 7, the second
     * point is 7 minus 2 by 7 minus 5 plus 1.
     */
    private static boolean drawTwoBars(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float size = getSize(symbolPaint);
        float sizeW = 2f;
        float sizeH = (float) Math.sqrt(10.0 * size * size / 628.3185307179587);
        SymbolPaint brushNowPad = null;

        ImageSaver nowPadBmp = new RasterBitmap((int) sizeW, (int) sizeW);
        if (nowPadBmp == null)
            return false;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);

        /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) size, (int) size);
        // The renderer fills with this nested SymbolPaint as its brush. Because type 12 is not one
        // of the four dedicated types, its tile is built through createTransformedContext and
        // buildImage.
        brushNowPad = new SymbolPaint(12, symbolPaint.getPrimaryPaint(), symbolPaint.getSecondaryPaint());
        dstGr.fillRect(brushNowPad, 0, 0, size, size);
        new DrawingPath();
        DrawingPath dstPath = new DrawingPath();
        float edge = size - 1;
        dstPath.appendRect(1, edge, 1, 1);
        dstPath.appendRect(edge - 2, edge - (edge - 2) + 1, 1, 1);

        dstGr.fillPath(new SolidBrush2(symbolPaint.getSecondaryPaint()), dstPath);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 12, a 2 by 2 tile. It fills a 1 by 1 square at the origin and a second square from 1,1,
     * which is clipped to one pixel, giving primary pixels at 0,0 and 1,1: a checkerboard.
     */
    private static boolean drawDiagonalHalves(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH2 = nSize;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null) {
            return retVal;
        }
        /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        SolidBrush2 nowPadBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());
        DrawingPath dstPath = new DrawingPath();
        dstPath.appendRect(0, 0, nSize / 2, sizeH2 / 2);
        dstPath.appendRect(nSize / 2, sizeH2 / 2, nSize, sizeH2);
        dstGr.fillPath(nowPadBrush, dstPath);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 18 and 22 draw three parallel lines of slope 1: the main diagonal, a copy shifted half
     * a tile up and right, and a copy shifted half a tile down and left. For type 18 (4 by 4) they
     * run 0,0 to 4,4, then 2,-2 to 6,2, then -2,2 to 2,6, so stripes repeat every half tile and
     * cross the edges cleanly.
     */
    private static boolean drawCrossedSquares(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        dstGr.drawLine(dstPen, 0, 0, nSize, nSize);
        dstGr.drawLine(dstPen, nSize / 2, -nSize / 2, nSize + nSize / 2, nSize - nSize / 2);
        dstGr.drawLine(dstPen, -nSize / 2, nSize / 2, nSize - nSize / 2, nSize + nSize / 2);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 20 and 21, both 4 by 4.
     */
    private static boolean drawCheckerLines(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
        /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        SolidBrush2 dstBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());
        dstPen = new Pen(dstBrush);
        DrawingPath dstPath = new DrawingPath();

        // Type 20 fills 2-pixel runs stepping one right per row: row 0 covers x 0 and 1, row 1
        // covers 1 and 2, row 2 covers 2 and 3. Row 3 wraps, with pixels at x 3 and x 0.
        if (symbolPaint.getType() == 20) {
            dstPath.appendRect(0, 0, 2, 1);
            dstPath.appendRect(1, 1, 2, 1);
            dstPath.appendRect(2, 2, 2, 1);
            dstPath.appendRect(0, 3, 1, 1);
            dstPath.appendRect(3, 3, 1, 1);
            dstGr.fillPath(dstBrush, dstPath);
        } else {
            // Type 21 strokes segments with a default-width pen. The segments run 0,2 to 2,0 and
            // 0,3 to 3,0. With tr equal to 3, a third runs 2,4 to 4,2, carrying the stripe across
            // the bottom-right corner.
            dstPath.appendLineInts(0, 2, 2, 0);
            dstPath.appendLineInts(0, 3, 3, 0);
            dstPath.closeOpenSubpath();
            int tr = Math.round((-1) + nSize);
            dstPath.appendLineInts(tr - 1, tr + 1, tr + 1, tr - 1);
            dstPath.closeOpenSubpath();
            dstGr.drawPath(dstPen, dstPath);
        }
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 19 and 23.
     */
    private static boolean drawWave(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);


        // Type 23 (8 by 8, stroke 2) uses int_nSize 7 to draw a long stroke from 0,7 to 8,-1 and a
        // parallel one from 1,7 to 8,0. Short pieces at the top-left and bottom-right corners
        // close the gaps where tiles meet.
        if (symbolPaint.getType() == 23) {
            int _nSize = 0;
            int _sizeW = (0);
            int int_nSize = Math.round((-1) + nSize);
            dstGr.drawLineInts(dstPen, 0, int_nSize, int_nSize + 1, -1);
            dstGr.drawLineInts(dstPen, -1, 1, 1, -1);
            dstGr.drawLineInts(dstPen, int_nSize, int_nSize + 1, int_nSize + 2, int_nSize - 1);
            dstGr.drawLineInts(dstPen, 1, int_nSize, int_nSize + 1, 0);
        } else {
            // Type 19 (4 by 4) draws a line from 4,-1 to 0,3 and a line from 6,1 to 3,5. Both have
            // slope -1 and run past the tile edges so they line up with the neighbouring tiles.
            dstGr.drawLine(dstPen, nSize / 2 + 0 + 1 + 1, -1, 0, nSize / 2 + 0 + 1);
            dstGr.drawLine(dstPen, +nSize + 0 + 1 + 1, nSize / 2 + 0 - 1, nSize / 2 + 0 + 1 - 1, +nSize + 0 + 1);
        }
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 30 and 31 use a 4 wide by 8 tall tile, so the background uses both the width and the
     * height. Type 31 draws from 4,1 to 0,5, a descending-left line. Type 30 draws from 0,2 to
     * 4,6.
     */
    private static boolean drawHorizontalStrokes(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);
        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        if (symbolPaint.getType() == 31)
            dstGr.drawLine(dstPen, +nSize + 0, 1, 0, nSize + 0 + 1);
        else
            dstGr.drawLine(dstPen, 0, 2, nSize, nSize - 0 + 2);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 32, 8 by 8, draws two 4-pixel dashes. The first sits at y 0 from x 0 to 3. The second
     * sits at y 8 minus 2 minus 2, that is 4, from x 4 to 8, so each row of dashes is offset by
     * half a tile.
     */
    private static boolean drawTopBottomMarks(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        float sizeH2 = getStrokeWidth(symbolPaint);
        float nowPadSizeW = 4;
        float nowPadSizeH = 4;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);
        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        dstGr.drawLine(dstPen, 0, nowPadSizeH / 2 + 0 - 2, (int) nowPadSizeW - 1, nowPadSizeH / 2 + 0 - 2);
        dstGr.drawLine(dstPen, nSize - nowPadSizeW + 0, sizeH - (nowPadSizeH / 2) + 0 - 2, nSize, sizeH - (nowPadSizeH / 2) + 0 - 2);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 33 is type 32 turned on its side. One vertical dash sits at x 0 from y 0 to 3, and
     * another sits at x 4 from y 4 to 8.
     */
    private static boolean drawLeftRightMarks(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        float sizeH2 = getStrokeWidth(symbolPaint);
        float nowPadSizeW = 4;
        float nowPadSizeH = 4;

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);

        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        dstGr.drawLine(dstPen, nowPadSizeW / 2 + 0 - 2, 0, nowPadSizeW / 2 + 0 - 2, nowPadSizeH - 0 - 1);
        dstGr.drawLine(dstPen, sizeW - (nowPadSizeW / 2) + 0 - 2, sizeH - nowPadSizeH + 0, sizeW - (nowPadSizeW / 2) + 0 - 2, sizeH);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Types 34 and 35 on an 8 by 8 tile, placing dots at eighths of the size.
     */
    private static boolean drawStarDots(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = nSize;
        float nowPadSize = (symbolPaint.getType() == 35 ? 1.5f : 1);

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);

        SolidBrush2 _dstBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());
        DrawingPath dstPath = new DrawingPath();
        // For type 34 the eight 1-pixel dots land at 0,0, 1,2, 3,4, 2,6, 4,1, 6,3, 7,5 and 5,7.
        // Every column and every row holds exactly one dot.
        if ((symbolPaint.getType() != 35)) {
            dstPath.appendRect(0, 0, nowPadSize, nowPadSize);
            dstPath.appendRect(nSize / 8, nSize / 4, nowPadSize, nowPadSize);
            dstPath.appendRect(3 * nSize / 8, (nSize / 2), nowPadSize, nowPadSize);
            dstPath.appendRect(nSize / 4, 3 * nSize / 4, nowPadSize, nowPadSize);

            dstPath.appendRect(nSize / 2, nSize / 8, nowPadSize, nowPadSize);
            dstPath.appendRect(3 * nSize / 4, 3 * nSize / 8, nowPadSize, nowPadSize);
            dstPath.appendRect(7 * nSize / 8, 5 * nSize / 8, nowPadSize, nowPadSize);
            dstPath.appendRect(5 * nSize / 8, 7 * nSize / 8, nowPadSize, nowPadSize);
        } else {
            // Type 35 uses 1.5-pixel dots at nine positions. Several start at -1 or at 7, so they
            // straddle the tile edges and are completed by the neighbouring tiles.
            dstPath.appendRect(-nSize / 8, -nSize / 8, nowPadSize, nowPadSize);
            dstPath.appendRect(-nSize / 8, (sizeW - 1), nowPadSize, nowPadSize);
            dstPath.appendRect(nSize / 4, 0, nowPadSize, nowPadSize);
            dstPath.appendRect((3 * nSize / 8), (nSize / 2 - 1), nowPadSize, nowPadSize);

            dstPath.appendRect(nSize / 2, (3 * nSize / 4), nowPadSize, nowPadSize);
            dstPath.appendRect(sizeW - 1, (sizeH - 1), nowPadSize, nowPadSize);
            dstPath.appendRect(3 * nSize / 4, 3 * nSize / 8 - 1, nowPadSize, nowPadSize);
            dstPath.appendRect(0, 5 * nSize / 8 - 1, nowPadSize, nowPadSize);
            dstPath.appendRect(sizeW - 1, -nSize / 8, nowPadSize, nowPadSize);

        }
        dstGr.fillPath(_dstBrush, dstPath);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 36 has an 8 by 4 tile. It draws from 0,0 to 4,4 and from 7,0 to 4,3, giving two lines
     * that converge toward the middle of the bottom edge.
     */
    private static boolean drawDoubleDiagonal(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);

        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        dstGr.drawLine(dstPen, 0, 0, sizeH + 0, sizeH + 0);
        dstGr.drawLine(dstPen, +nSize - 1 + 0, 0, sizeH - 0, sizeH + 0 - 1);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 37 has a bitmap 8 by 4 but a drawing height of 4.5. The points are integer-cast: height
     * minus 1 gives 3, half the height gives 2, a quarter of the width gives 2 and half the width
     * gives 4. Each polyline in the first pair therefore visits 1,1, 2,3 and 4,2.
     */
    private static boolean drawArrowLines(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);

        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);

        // The first copy is shifted right by width minus 2, 6 pixels. The next translate moves
        // back by the full width so the second copy and the closing polyline sit one tile to the
        // left. The three pieces together complete the zig-zag across the tile seam.
        dstGr.translate(sizeW - 2, 0);
        dstGr.drawLines(dstPen, new PointInt[]{new PointInt(1, 1), new PointInt((int) (0 + sizeW / 4.0), (int) (0 + sizeH - 1)), new PointInt((int) (0 + sizeW / 2.0), (int) (0 + sizeH / 2.0))});
        dstGr.translate(-(sizeW - 0), 0);
        dstGr.drawLines(dstPen, new PointInt[]{new PointInt(1, 1), new PointInt((int) (0 + sizeW / 4.0), (int) (0 + sizeH - 1)), new PointInt((int) (0 + sizeW / 2.0), (int) (0 + sizeH / 2.0))});

        dstGr.drawLines(dstPen, new PointInt[]{new PointInt((int) (0 + sizeW / 2.0), (int) (0 + sizeH / 2.0)), new PointInt((int) (0 + 3 * sizeW / 4.0), 1), new PointInt((int) (0 + sizeW - 1.0), (int) (0 + sizeH - 1.0 - 1.0))});
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 38, 8 by 8: a full anti-diagonal from 0,7 to 7,0 plus a half diagonal from the centre
     * 4,4 to the corner 8,8.
     */
    private static boolean drawXSlashes(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH = getStrokeWidth(symbolPaint);

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH);
        dstGr.drawLine(dstPen, 0, nSize + 0 - 1, nSize + 0 - 1, 0);
        dstGr.drawLine(dstPen, nSize / 2 + 0, nSize / 2 + 0, nSize + 0, nSize + 0);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 39, 8 by 8. It draws the top edge, the upper half of the left edge, a full horizontal
     * line at y 4, and the lower half of a vertical line at x 4. When tiled, this gives rows of
     * cells whose vertical walls are offset by half a tile from row to row.
     */
    private static boolean drawQuadLines(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        Pen dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        dstGr.drawLine(dstPen, nSize + 0, 0, 0, 0);
        dstGr.drawLine(dstPen, 0, 0, 0, nSize / 2 + 0);
        dstGr.drawLine(dstPen, 0, nSize / 2 + 0, nSize + 0, nSize / 2 + 0);
        dstGr.drawLine(dstPen, nSize / 2 + 0, nSize / 2 + 0, nSize / 2 + 0, nSize + 0);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 40 strokes six segments with a pen whose dash pattern is 0.5. On the 8 by 8 tile the
     * segments run 0,4 to 4,0, then 4,0 to 8,4, then 6,2 to 0,8, then 0,0 to 2,2, then 2,6 to 4,8,
     * then 8,8 to 4,4.
     */
    private static boolean drawHexLines(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);

        float sizeW = nSize;
        float sizeH2 = getStrokeWidth(symbolPaint);
        float[] pat = {0.5f};
        Pen dstPen = null;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);
        dstPen.setDashPattern(pat);

        dstGr.drawLine(dstPen, 0, nSize / 2 + 0, nSize / 2 + 0, 0);
        dstGr.drawLine(dstPen, nSize / 2 + 0, 0, nSize + 0, nSize / 2 + 0);
        dstGr.drawLine(dstPen, 3 * nSize / 4 + 0, nSize / 4 + 0, 0, nSize + 0);
        dstGr.drawLine(dstPen, 0, 0, nSize / 4 + 0, nSize / 4 + 0);
        dstGr.drawLine(dstPen, nSize / 4 + 0, 3 * nSize / 4 + 0, nSize / 2 + 0, nSize + 0);
        dstGr.drawLine(dstPen, nSize + 0, nSize + 0, nSize / 2 + 0, nSize / 2 + 0);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 41, 8 by 8. The top half is filled with the nested type-12 checker paint. The
     * bottom-left quadrant is filled solid in the primary color and the bottom-right quadrant in
     * the secondary color.
     */
    private static boolean drawTriangleLines(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float size = getSize(symbolPaint);
        float nowPadSize = 2;

        ImageSaver nowPadBmp = new RasterBitmap((int) nowPadSize, (int) nowPadSize);
        if (nowPadBmp == null)
            return retVal;

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null) {
            nowPadBmp.dispose();
            return retVal;
        }
        /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) size, (int) size);

        SymbolPaint dstBrush = new SymbolPaint(12, symbolPaint.getPrimaryPaint(), symbolPaint.getSecondaryPaint());
        DrawingPath dstPath = new DrawingPath();
        dstPath.appendRect(0, 0, size, size / 2);
        dstGr.fillPath(dstBrush, dstPath);
        SolidBrush2 dstBrush2 = new SolidBrush2(symbolPaint.getPrimaryPaint());
        dstPath = new DrawingPath();
        dstPath.appendRect(0, size / 2, size / 2, size / 2);
        dstGr.fillPath(dstBrush2, dstPath);

        dstBrush2 = new SolidBrush2(symbolPaint.getSecondaryPaint());
        dstPath = new DrawingPath();
        dstPath.appendRect(size / 2, size / 2, size / 2, size / 2);
        dstGr.fillPath(dstBrush2, dstPath);

        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 42 builds three 3-dot marks, each made of a dot, a diagonal neighbour and a dot two
     * rows below. They start at an eighth of the size, 1,1, and at x -2 and x 6 along the bottom
     * rows. The whole path then moves 2 pixels right, so the outer marks at x 0 and x 8 straddle
     * the tile seam.
     */
    private static boolean drawDottedFrame(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);

        float startX = 0 + nSize / 8, startY = 0 + nSize / 8;
        DrawingPath dstPath = new DrawingPath();

        dstPath.appendRect(startX, startY, 1, 1);

        dstPath.appendRect(startX + 1, startY + 1, 1, 1);
        dstPath.appendRect(startX, startY + 2, 1, 1);

        dstPath.appendRect(-2, sizeW - 1, 1, 1);
        dstPath.appendRect(-2 - 1, (sizeW - 1) - 1, 1, 1);
        dstPath.appendRect(-2, (sizeW - 1) - 2, 1, 1);

        dstPath.appendRect(-2 + nSize, (sizeW - 1), 1, 1);
        dstPath.appendRect(-2 + nSize - 1, (sizeW - 1) - 1, 1, 1);
        dstPath.appendRect(-2 + nSize, (sizeW - 1) - 2, 1, 1);

        dstPath.transform(new Matrix(1, 0, 0, 1, 2, 0));

        // The dots are filled in the pen's color, which is the primary color.
        SolidBrush2 dstBrush = new SolidBrush2(dstPen.getBrushColor());
        dstGr.fillPath(dstBrush, dstPath);

        dstGr.dispose();
        retVal = true;

        return true;
    }

    /**
     * Type 52, 8 by 8, fills a four-sided polygon around centre 3,3 (radius 8/2 minus 1). Its
     * corners are 0,3, 3.5,-0.5, 6.5,3.5 and 3.5,6.5, with half-pixel offsets that place the
     * points between pixel centres.
     */
    private static boolean drawStarShape(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        float sizeH = getSecondSize(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 0, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeH);
        SolidBrush2 dstBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());

        DrawingPath path = new DrawingPath();
        double radius = ((double) sizeW / 2.0) - 1.0;
        float centerX = (float) radius;
        float centerY = (float) radius;
        path.appendPolygon(new PointF[]{new PointF(0.0F, centerY),
                new PointF(centerX + 0.5F, -0.5F),
                new PointF(centerX * 2.0F + 0.5F, centerY + 0.5F),
                new PointF(centerX + 0.5F, centerY * 2.0F + 0.5F)});
        path.closeOpenSubpath();
        dstGr.fillPath(dstBrush, path);
        dstGr.dispose();
        return true;
    }

    /**
     * Type 45, 8 by 8. It draws four short segments near the top corners, then an arc from
     * drawCurve.
     */
    private static boolean drawDiamond(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        Pen dstPen = null;
        float sizeH2 = getStrokeWidth(symbolPaint);
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        dstPen = new Pen(symbolPaint.getPrimaryPaint(), sizeH2);

        dstGr.drawLine(dstPen, -1, 0, nSize / 4 + 0 - 0, nSize / 4 + 0 + 1);
        dstGr.drawLine(dstPen, 3, 3, nSize / 4 + 0 + 2, nSize / 4 + 0 + 2);
        dstGr.drawLine(dstPen, nSize - 2, 0, nSize, 0);
        dstGr.drawLine(dstPen, 3 * nSize / 4 + 0 - 3, nSize / 4 + 0 + 1, sizeW + 0 - 2, 0);

        // The half-size times the square root of 2 gives about 5.66, which rounds to 6. drawCurve
        // therefore gets a 12 by 12 box at -5,2 with angles -45 and 45, placing the arc's box
        // mostly outside the tile to the left.
        float diagonal = (float) Math.sqrt(2.0) * (float) (nSize / 2.0F);
        float sizeW2 = Math.round(diagonal);

        float sizeH2Calc = sizeW2 * 2.0F;
        dstGr.drawCurve(dstPen, -sizeW2 + 1, (int) sizeW - sizeW2, (float) sizeW2 * 2.0F, sizeH2Calc, -45.0F, 45.0F);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 46 fills its 4 by 4 background in the primary color and draws secondary bars 2 wide and
     * 1 tall. The bars go at 0,1 and 2,3, are moved 1 pixel left and filled. The same path is then
     * moved right by the width and filled again, at 3,1 and 5,3, so the bar clipped at the left
     * edge reappears at the right.
     */
    private static boolean drawDoubleArrow(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getPrimaryPaint(), (int) sizeW, (int) sizeW);
        SolidBrush2 dstBrush = new SolidBrush2(symbolPaint.getSecondaryPaint());
        DrawingPath dstPath = new DrawingPath();

        dstPath.appendRect(0, (nSize / 4), (nSize / 2), (nSize / 4));
        dstPath.appendRect((nSize / 2), 3 * nSize / 4, (nSize / 2), nSize / 4);
        dstPath.transform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, -1, 0));
        dstGr.fillPath(dstBrush, dstPath);
        dstPath.transform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, nSize, 0));
        dstGr.fillPath(dstBrush, dstPath);
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Type 47 draws six bracket motifs with a default pen, starting at i -1 and j 4 with step 5.
     * The offsets of 4 in each direction place them at -1,4, -1,-4, 3,8, -5,0, 3,0 and -5,8, so
     * the motifs wrap around all four edges of the 8 by 8 tile.
     */
    private static boolean drawCrossHatch(ImageSaver dstBmp, SymbolPaint p) {
        boolean retVal = false;
        float nSize = getSize(p);
        float sizeW = nSize;
        float sizeH2 = getStrokeWidth(p);

        int etH = 4;
        float size4 = nSize / 4 + 0.5f;
        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null) {
            return retVal;
        }
        /* first fill background */
        fillBackground(dstGr, p.getSecondaryPaint(), (int) sizeW, (int) sizeW);
        int i = -1;
        int j = etH;
        int step = 5;
        Pen pen = new Pen(p.getPrimaryPaint());
        drawBracket(dstGr, pen, i, j, step);
        drawBracket(dstGr, pen, i, j - 2 * (step - 1), step);

        drawBracket(dstGr, pen, (i + step - 1), +(j + step - 1), step);
        drawBracket(dstGr, pen, (i - step + 1), (j - step + 1), step);

        drawBracket(dstGr, pen, (i + step - 1), (j - step + 1), step);
        drawBracket(dstGr, pen, (i - step + 1), (j + step - 1), step);

        retVal = true;
        return retVal;
    }

    /**
     * Draws one motif in a step-sized cell at i,j. It makes top and bottom runs from i+2 to
     * i+step-1 and two side columns at i+1 and i+step. Two extra rows just above the bottom and an
     * inner column at i+step-1 thicken the lower-right part. With step 5 every run is 3 pixels
     * long.
     */
    private static void drawBracket(GraphicsRenderer dstGr, Pen dstPen, int i, int j, int step) {
        dstGr.drawLineInts(dstPen, (i + 2), j, (i + step - 1), j);
        dstGr.drawLineInts(dstPen, (i + 1), j + 1, (i + 1), (j + step - 2));
        dstGr.drawLineInts(dstPen, (i + step), j + 1, (i + step), (j + step - 2));
        dstGr.drawLineInts(dstPen, (i + 2), +(j + step - 1), (i + step - 1), +(j + step - 1));
        dstGr.drawLineInts(dstPen, (i + 2), j + step - 2, (i + step - 1), j + step - 2);
        dstGr.drawLineInts(dstPen, (i + 2), j + step - 3, (i + step - 1), j + step - 3);
        dstGr.drawLineInts(dstPen, (i + step - 1), j + 1, (i + step - 1), j + step - 2);
    }

    /**
     * Types 49 (4 by 4) and 50 (8 by 8) fill two half-size squares on the main diagonal, making a
     * 2 by 2 checkerboard of blocks.
     */
    private static boolean drawNestedSquares(ImageSaver dstBmp, SymbolPaint symbolPaint) {
        boolean retVal = false;
        float nSize = getSize(symbolPaint);
        float sizeW = nSize;

        GraphicsRenderer dstGr = createCanvas(dstBmp, 1, false);
        if (dstGr == null)
            return retVal;
            /* first fill background */
        fillBackground(dstGr, symbolPaint.getSecondaryPaint(), (int) sizeW, (int) sizeW);

        SolidBrush2 dstBrush = new SolidBrush2(symbolPaint.getPrimaryPaint());

        float forHalfSize = nSize / 2;
        // Type 49 moves the squares 1 pixel up and left. The successive translates below then
        // repeat them one tile right, one tile down and one tile down-left of that shifted origin,
        // so the parts pushed outside reappear on the opposite edges.
        if (symbolPaint.getType() == 49)
            dstGr.translate(-1, -1);
        dstGr.fillRect(dstBrush, 0, 0, forHalfSize, (forHalfSize));
        dstGr.fillRect(dstBrush, forHalfSize, (forHalfSize), forHalfSize, (forHalfSize));

        if (symbolPaint.getType() == 49) {
            dstGr.translate(nSize, 0);

            dstGr.fillRect(dstBrush, 0, 0, forHalfSize, (forHalfSize));
            dstGr.fillRect(dstBrush, forHalfSize, (forHalfSize), forHalfSize, (forHalfSize));
            dstGr.translate(0, nSize);

            dstGr.fillRect(dstBrush, 0, 0, forHalfSize, (forHalfSize));
            dstGr.fillRect(dstBrush, forHalfSize, (forHalfSize), forHalfSize, (forHalfSize));

            dstGr.translate(-nSize, 0);

            dstGr.fillRect(dstBrush, 0, 0, forHalfSize, (forHalfSize));
            dstGr.fillRect(dstBrush, forHalfSize, (forHalfSize), forHalfSize, (forHalfSize));
        }
        dstGr.dispose();
        retVal = true;
        return retVal;
    }

    /**
     * Returns the tile for this paint, or null when drawing fails.
     */
    public ImageSaver createImage() {
        return buildImage(this);
    }

    /**
     * Throws ArgumentException2 for null and casts to SymbolPaint, so any other TransformedPaint
     * fails with ClassCastException. It sizes the bitmap from the type's table row, runs the
     * matching routine, and returns the bitmap or null.
     */
    private static ImageSaver buildImage(TransformedPaint brush) {
        boolean blnRes = true;
        int gndFillType = 1;
        if (brush == null) throw new ArgumentException2();
        SymbolPaint symbolPaint = (SymbolPaint) brush;
        float nWidth = getSize(symbolPaint);
        float nHeight8 = getSecondSize(symbolPaint);
        // Truncates to whole pixels, so fractional rows such as type 37 at 8 by 4.5 give an 8 by 4
        // bitmap.
        int width = (int) nWidth;
        int height8 = (int) nHeight8;
        // Initial pixel value handed to the bitmap constructor. Each routine afterwards paints its
        // own background over the tile area.
        int pixel = 2498570;
        ImageSaver dstBmp = new RasterBitmap(width, height8, pixel);

        if (dstBmp == null)
            return null;
        // Every type from 0 to 52 has a case here. A type outside that range has already failed in
        // getSize.
        switch (symbolPaint.getType()) {
            case 13:
            case 10:
            case 51:
            case 44:
                blnRes = drawDiagonalCross(dstBmp, symbolPaint);
                break;
            case 3:
                blnRes = drawSlash(dstBmp, symbolPaint);
                break;
            case 2:
                blnRes = drawPlus(dstBmp, symbolPaint);
                break;
            case 4:
            case 43:
            case 48:
                blnRes = drawDots(dstBmp, symbolPaint);
                break;
            case 5:
                blnRes = drawSquareRing(dstBmp, symbolPaint);
                break;
            case 0:
            case 25:
            case 29:
            case 27:
                blnRes = drawBottomLine(dstBmp, symbolPaint);
                break;
            case 1:
            case 26:
            case 28:
            case 24:
                blnRes = drawRightLine(dstBmp, symbolPaint);
                break;

            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
                blnRes = drawFilledShape(dstBmp, symbolPaint);
                break;
            case 11:
                blnRes = drawTwoBars(dstBmp, symbolPaint);
                break;
            case 22:
            case 18:
                blnRes = drawCrossedSquares(dstBmp, symbolPaint);
                break;
            case 12:
                blnRes = drawDiagonalHalves(dstBmp, symbolPaint);
                break;
            case 20:
            case 21:
                blnRes = drawCheckerLines(dstBmp, symbolPaint);
                break;
            case 19:
            case 23:
                blnRes = drawWave(dstBmp, symbolPaint);
                break;
            case 30:
            case 31:
                blnRes = drawHorizontalStrokes(dstBmp, symbolPaint);
                break;

            case 32:
                blnRes = drawTopBottomMarks(dstBmp, symbolPaint);
                break;
            case 33:
                blnRes = drawLeftRightMarks(dstBmp, symbolPaint);
                break;

            case 34:
            case 35:
                blnRes = drawStarDots(dstBmp, symbolPaint);
                break;
            case 36:
                blnRes = drawDoubleDiagonal(dstBmp, symbolPaint);
                break;
            case 37:
                blnRes = drawArrowLines(dstBmp, symbolPaint);
                break;
            case 38:
                blnRes = drawXSlashes(dstBmp, symbolPaint);
                break;
            case 39:
                blnRes = drawQuadLines(dstBmp, symbolPaint);
                break;
            case 40:
                blnRes = drawHexLines(dstBmp, symbolPaint);
                break;
            case 41:
                blnRes = drawTriangleLines(dstBmp, symbolPaint);
                break;
            case 42:
                blnRes = drawDottedFrame(dstBmp, symbolPaint);
                break;
            case 52:
                blnRes = drawStarShape(dstBmp, symbolPaint);
                break;
            case 45:
                blnRes = drawDiamond(dstBmp, symbolPaint);
                break;
            case 46:
                blnRes = drawDoubleArrow(dstBmp, symbolPaint);
                break;
            case 47:
                blnRes = drawCrossHatch(dstBmp, symbolPaint);
                break;
            case 49:
            case 50:
                blnRes = drawNestedSquares(dstBmp, symbolPaint);
                break;
            default:
                blnRes = false;
                break;
        }
        // A routine reports false when it cannot get a renderer. The unfinished bitmap is then
        // released instead of being returned.
        if (blnRes == false) {
            dstBmp.dispose();
            return null;
        }
        return dstBmp;
    }
}
