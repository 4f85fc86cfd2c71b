/*
 * Holds the text content of a CustomShape, its insets, optional borders and ordered paragraphs,
 * and converts glyph geometry between two scales. buildCharPaths asks the shape for its outline,
 * collects path entries and builds one DrawingPath per entry. It divides their polygon points by
 * 12700 and reports a single bounding box for all of them. setCharData takes such paths and boxes
 * back, multiplies them by 12700, and stores them for getPaths and getBounds. copy duplicates
 * everything except the shape, which is shared.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IList;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;
import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

public final class TextBlock implements com.belvovio.signature.internal.chart.layout.Copyable {
     public TextInsets getTextInsets() {
        return textInsets;
    }
    private TextInsets textInsets;
    private BorderSet borders;

     /**
      * Passing the current object does nothing; any other value is stored as a copy, and null
      * clears the borders.
      */
     public void setBorders(BorderSet value) {
        if (value == borders)
            return;

        borders = null != value ? value.copy() : null;
    }

     public Paragraph[] getParagraphs() {
        return paragraphs.toArray(new Paragraph[0]);
    }

     /**
      * The copy shares the shape, and gets its own insets, borders and paragraph copies in the
      * same order.
      */
     public TextBlock copy() {
        TextBlock result = new TextBlock(shape);

        result.textInsets = textInsets.copy();
        result.setBorders(borders);

        Iterator<Paragraph> it = paragraphs.iterator();
        try {
            while (it.hasNext()) {
                result.paragraphs.addItem(it.next().copy());
            }
        } finally {
            // The iterator is disposed even if a paragraph copy throws, but only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(it, Disposable.class)) ((Disposable) it).dispose();
        }

        return result;
    }

    /**
     * Package-private; a null shape throws. A new block has default insets, no borders and no
     * paragraphs.
     */
    TextBlock(CustomShape shape) {
        if (shape == null) {
            throw new ArgumentNullException2();
        }

        textInsets = new TextInsets();
        this.shape = shape;
        paragraphs = new GenericList <Paragraph>();
    }

     /**
      * The paragraph itself is appended, not a copy, so later changes to it show in this block.
      */
     public void addParagraph(Paragraph paragraph) {
        if (paragraph == null) {
            throw new ArgumentNullException2("paragraph");
        }

        paragraphs.addItem(paragraph);
    }



    private final CustomShape shape;
    private final GenericList<Paragraph> paragraphs;

    /**
     * A new PathGeometryCollector is made on each call, and precision is passed through unchanged.
     */
    PathEntry[] collectEntries(ShapeContext shapeContext, double precision) {

        PathGeometryCollector collector = new PathGeometryCollector(this, shapeContext, precision);
        return collector.getEntries();
    }

     /**
      * charBounds must have at least one slot, since only index 0 is written, holding the box
      * around all characters. With no entries, the returned array is empty and the box is a
      * default FloatRectangle.
      */
     public DrawingPath[] buildCharPaths(FloatRectangle[] charBounds) {
        ShapeContext shapeContext = shape.computeOutline();
        final double scale = 3116.0;
        PathEntry[] entries = collectEntries(shapeContext, scale);
        DrawingPath[] chars = new DrawingPath[entries.length];

        charBounds[0] = new FloatRectangle();
        if (entries.length > 0) {
            // Coordinates are divided by 12700, so a point at 25400 becomes 2.0; setCharData
            // multiplies by the same factor.
            final float Fc12700 = 12700f;
            // These start values let the first point replace all four extremes.
            float minx = Float.MAX_VALUE;
            float miny = Float.MAX_VALUE;
            float maxx = -Float.MAX_VALUE;
            float maxy = -Float.MAX_VALUE;
            for (int charNo = 0; charNo < entries.length; charNo++) {
                PathPointCollection[] plgns = entries[charNo].getPath().getSubpaths();
                DrawingPath path = new DrawingPath();
                chars[charNo] = path;

                for (PathPointCollection poly : plgns)
                    if (poly.getCount() > 0) {
                        PointF[] points = (PointF[])SystemArray.cast(SystemArray.newArray(TypeHelper.getArrayType(PointF.class),poly.getCount()));

                        for (int i = 0; i < poly.getCount(); i++) {
                            PointD point = poly.getPoint(i).getLocation();

                            float x = (float)(point.getXCoord() / Fc12700);
                            float y = (float)(point.getYCoord() / Fc12700);

                            if (minx > x) minx = x;
                            if (miny > y) miny = y;

                            if (maxx < x) maxx = x;
                            if (maxy < y) maxy = y;

                            points[i] = new PointF(x, y);
                        }

                        path.appendPolygon(points);
                    }
            }

            charBounds[0] = new FloatRectangle(minx, miny, MathUtils.Math_abs(maxx - minx), MathUtils.Math_abs(maxy - miny));
        }

        return chars;
    }

    /**
     * Both stay null until setCharData fills them, and the getters return these arrays themselves.
     */
    private GraphicsPath[] paths;
    private FloatRectangle[] bounds;

     /**
      * Both lists must have the same size, or ArgumentException2 is thrown, and entry i of each
      * list pairs up. Earlier arrays are replaced. Each box is copied before scaling, so an x of
      * 2.0 becomes 25400.
      */
     public void setCharData(IList <DrawingPath> charPaths, IList <FloatRectangle> charBounds) {
        if (charPaths.size() != charBounds.size()) {
            throw new ArgumentException2("Count of charPaths list must be equals count of charBounds list");
        }

        paths = new GraphicsPath[charPaths.size()];
        bounds = (FloatRectangle[])SystemArray.cast(SystemArray.newArray(TypeHelper.getArrayType(FloatRectangle.class),charBounds.size()));
        for (int index = 0; index < charPaths.size(); index++) {
            GraphicsPath path = new GraphicsPath(charPaths.get_Item(index), 12700f);
            paths[index] = path;
            FloatRectangle rect = charBounds.get_Item(index).copy();
            bounds[index] = new FloatRectangle(rect.getX() * 12700f, rect.getY() * 12700f, rect.getWidth() * 12700f, rect.getHeight() * 12700f);
        }
    }

     GraphicsPath[] getPaths() {
        return paths;
    }

     FloatRectangle[] getBounds() {
        return bounds;
    }

     @Override
     public Object cloneT() {
        return copy();
    }
}
