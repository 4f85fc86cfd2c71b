/*
 * Converts between AWT shapes and the PathWrapper and PathShape path forms. wrap brings any shape
 * into a PathWrapper. flatten runs that through PathFlattener to build a PathShape of points and
 * segment types. unwrap turns either path form back into a GeneralPath.
 */
package com.aspose.tasks.private_.y;

import com.aspose.tasks.private_.gradient.PathFlattener;
import com.aspose.tasks.private_.gradient.PathShape;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class ShapeUtils {
    public static PathWrapper wrap(Shape shape) {
        if (shape == null)
            return null;

        if (shape instanceof PathWrapper) {
            return (PathWrapper) shape;
        } else if (shape instanceof PathShape) {
            return ((PathShape) shape).getPath();
        }

        // Any other Shape, including a plain GeneralPath, gets a new wrapper on each call.
        return new PathWrapper(shape);
    }


    public static GeneralPath toGeneralPath(PathWrapper path) {
        return path.getGeneralPath();
    }

    public static PathShape flatten(Shape shape) {
        PathWrapper wrapper = ShapeUtils.wrap(shape);

        PathFlattener flattener = new PathFlattener(wrapper);

        return new PathShape(flattener.getPoints(), flattener.getTypes());
    }
    public static Shape unwrap(Shape s)
    {
        if (s instanceof PathWrapper) {
            return toGeneralPath((PathWrapper) s);
        } else if (s instanceof PathShape) {
            return toGeneralPath(((PathShape) s).getPath());
        }
        // Shapes of any other type are returned as given.
        return s;
    }
}
