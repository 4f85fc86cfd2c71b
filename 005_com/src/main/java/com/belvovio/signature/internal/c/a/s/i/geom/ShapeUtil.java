/*
 * Converts between AWT shapes, PathGeometry and DrawingPath. wrap turns any Shape into a
 * PathGeometry, unwrapping a DrawingPath to its shape path and building a new PathGeometry
 * otherwise. toCurveShape goes through wrap and ShapePath to reach a DrawingPath, and toAwtShape
 * goes the other way to a GeneralPath.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.ShapePath;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class ShapeUtil
{
    /**
     * Null in gives null out, and a PathGeometry is returned as the same object.
     */
    public static PathGeometry wrap(Shape sh){
        if (sh == null) {
            return null;
        }
        if (sh instanceof PathGeometry) {
            return (PathGeometry) sh;
        } else if (sh instanceof DrawingPath) {
            return ((DrawingPath)sh).getShapePath();
        } else {
            PathGeometry g = new PathGeometry(sh);
            return g;
        }
    }

    public static GeneralPath toGeneralPath(PathGeometry sh) {
        return sh.getGeneralPath();
    }

    public static DrawingPath toCurveShape(Shape shape){
        PathGeometry g = wrap(shape);
        ShapePath shapePath = new ShapePath(g);
        return new DrawingPath(shapePath.getPoints(), shapePath.getTypes());
    }

    /**
     * Shapes of other types, and null, are returned unchanged.
     */
    public static Shape toAwtShape(Shape shape){
        if (shape instanceof PathGeometry) {
            return toGeneralPath((PathGeometry) shape);
        } else if (shape instanceof DrawingPath) {
            return toGeneralPath(((DrawingPath) shape).getShapePath());
        } else {
            return shape;
        }
    }

}
