/*
 * Holds a mutable set of drawing settings as public fields: path, pen, brush, font, paint, mode
 * integers, colors, three transforms, view and clip bounds, and clip shapes. clone makes a shallow
 * copy and then gives it its own path, world and device transforms and bounds rectangles.
 * deepClone also copies pen, brush, font, solid-color paint and both colors. Objects that neither
 * method copies stay shared, so changing one through either state changes it in the other.
 */
package com.belvovio.signature.internal.c.a.s.i.graphics;

import com.belvovio.signature.internal.c.a.s.i.emfrecords.Pen;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.PaintSource;
import com.belvovio.signature.internal.c.a.s.i.geom.ShapeUtil;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontSpec;
import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public final class GraphicsState implements DeepCloneable, Cloneable {
    public GeneralPath path = null;
    public Pen brush;
    public PaintSource pen;
    public FontSpec font;
    public Paint paint;
    public int stretchMode = 1;
    public int bkMode = 1;
    public int polyFillMode = 1;
    public int textAlign = 0;
    public int textBkMode = 0;
    public int miterLimit = 13;
    public int charSpacing = 0;
    public int textColorMode = 0;
    public Color background = Color.WHITE;
    public Color foreground = Color.BLACK;
    public AffineTransform worldTransform;
    public AffineTransform pageTransform;
    public AffineTransform deviceTransform;
    public Rectangle viewBounds;
    public Rectangle clipBounds;
    public boolean visible = true;
    public Shape clip;
    public Shape region;
    public Shape outline;
    public float scale = 10;


    /**
     * super.clone copies every field by reference, and cloneShapes then swaps in copies of the
     * mutable geometry. font, pen, brush, paint, pageTransform, clip, region and outline remain
     * shared. The class implements Cloneable, so super.clone does not throw here; if it did, null
     * would be returned.
     */
    @Override
    public Object clone() {
        GraphicsState clone = null;
        try {
            clone = (GraphicsState) super.clone();
            clone.cloneShapes();
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    @Override
    public Object deepClone() {
        GraphicsState clone = null;
        try {
            clone = (GraphicsState) super.clone();


            // The path is rebuilt through ShapeUtil.toCurveShape and DrawingPath.toShape rather
            // than cloned directly. The copy is a new GeneralPath built from the converted shape.
            clone.path = path;
            if (path != null) {
                DrawingPath p = ShapeUtil.toCurveShape(path);
                clone.path = new GeneralPath(DrawingPath.toShape(p));
            }
            clone.brush = brush;
            if (brush != null) {
                clone.brush = (Pen) brush.deepClone();
            }

            clone.pen = pen;
            if (pen != null) {
                clone.pen = (PaintSource) pen.deepClone();
            }

            clone.font = font;
            if (font != null) {
                clone.font = (FontSpec) font.deepClone();
            }

            // Only a Color paint is duplicated, from its red, green, blue and alpha. Any other
            // Paint is shared with the original.
            clone.paint = paint;
            if (paint != null && paint instanceof Color) {
                clone.paint = new Color(((Color) paint).getRed(), ((Color) paint).getGreen(), ((Color) paint).getBlue(), ((Color) paint).getAlpha());
            }

            clone.stretchMode = stretchMode;
            clone.bkMode = bkMode;
            clone.polyFillMode = polyFillMode;
            clone.textAlign = textAlign;
            clone.textBkMode = 0;
            clone.miterLimit = miterLimit;
            clone.charSpacing = charSpacing;
            clone.textColorMode = textColorMode;
            clone.background = background;
            if (background != null) {
                clone.background = new Color(background.getRed(), background.getGreen(), background.getBlue(), background.getAlpha());
            }
            clone.foreground = foreground;
            if (foreground != null) {
                clone.foreground = new Color(foreground.getRed(), foreground.getGreen(), foreground.getBlue(), foreground.getAlpha());
            }
            clone.worldTransform = Matrix.unwrap(Matrix.wrap(worldTransform).copy());
            clone.pageTransform = pageTransform;
            clone.deviceTransform = Matrix.unwrap(Matrix.wrap(deviceTransform).copy());
            clone.viewBounds = viewBounds;
            if (viewBounds != null) {
                clone.viewBounds = new Rectangle(viewBounds.getLocation(), viewBounds.getSize());
            }
            clone.clipBounds = clipBounds;
            if (clipBounds != null) {
                clone.clipBounds = new Rectangle(clipBounds.getLocation(), clipBounds.getSize());
            }
            clone.visible = visible;
            // clip, region and outline, like pageTransform above, are shared with the original.
            // scale keeps the value copied by super.clone.
            clone.clip = clip;
            clone.region = region;
            clone.outline = outline;


        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    /**
     * Maps bkMode to a flag: 2 gives 1 and any other value gives 0, so the default bkMode of 1
     * yields 0.
     */
    public int getBkModeFlag() {
        return (bkMode == 2) ? 1 : 0; //OPAQUE
    }

    /**
     * Null fields are left null. Each non-null one is replaced by its own clone, so changes to the
     * copy do not reach the original.
     */
    private void cloneShapes() {
        if (path != null)
            path = (GeneralPath) path.clone();
        if (worldTransform != null)
            worldTransform = (AffineTransform) worldTransform.clone();
        if (deviceTransform != null)
            deviceTransform = (AffineTransform) deviceTransform.clone();
        if (viewBounds != null)
            viewBounds = (Rectangle) viewBounds.clone();
        if (clipBounds != null)
            clipBounds = (Rectangle) clipBounds.clone();
    }

    /**
     * Stores the caller's rectangle itself rather than a copy, so later changes the caller makes
     * to it are seen here.
     */
    public void setClipBounds(Rectangle clipBounds) {
        this.clipBounds = clipBounds;
    }


    public Rectangle getClipBounds() {
        return this.clipBounds;
    }

    public void setViewBounds(Rectangle viewBounds) {
        this.viewBounds = viewBounds;
    }

    public int getPolyFillMode()
    {
        return polyFillMode;
    }
}
