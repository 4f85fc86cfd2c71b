package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ElementList;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.PathContainer;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.external.imaging.core.internal.drawing.BezierShape;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.external.imaging.core.internal.drawing.PolygonShape;
import com.belvovio.signature.internal.external.imaging.core.internal.graphics.BezierPoint;
import com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.shapes.BezierPath;
import com.belvovio.signature.internal.shapes.PointPath;

/**
 Converter from source drawing shapes to graphics paths.
 */
public class ShapeConverter
{
    // Converts a shape group to a GraphicsPath.

    // @param shape
    // The shape group.

    // @return Path as GraphicsPath.

    public static GraphicsPath convertGroup(EmfRecord shape)
    {
        // The outer group's fill mode applies to the whole path, nested groups included.
        GraphicsPath path = new GraphicsPath(shape.getFillMode());
        for (int i = 0; i < shape.getCount(); i++)
        {
            // Figures are checked before groups, so an item that is both is treated as a figure.
            // Items that are neither are skipped.
            PixelUtils figure = TypeHelper.asType(shape.getItem(i), PixelUtils.class);
            if (figure != null)
            {
                path.addFigure(convertPath(figure));
            }
            else
            {
                EmfRecord group = TypeHelper.asType(shape.getItem(i), EmfRecord.class);
                if (group != null)
                    path.addPath(convertGroup(group));
            }
        }
        return path;
    }

    // Converts a path to an ElementList figure.

    // @param path
    // The source path.

    // @return Figure as ElementList.

    public static ElementList convertPath(PixelUtils path)
    {
        ElementList figure = new ElementList();
        figure.setClosed(path.isClosed());
        for (int j = 0; j < path.getCount(); j++)
            figure.addItem(convertShape(path.getItem(j), path.isClosed()));
        return figure;
    }

    // Converts a shape to a PathContainer.

    // @param shape
    // The shape.

    // @param isClosed
    // if set to <c>true</c> [is closed].

    // @return
    // Shape as PathContainer, or null for unsupported shapes.

    private static PathContainer convertShape(Element2 shape, boolean isClosed)
    {
        PolygonShape polygon = TypeHelper.asType(shape, PolygonShape.class);
        if (polygon != null)
            return new PointPath(PointConverter.toPointArray(polygon.getPoints().toArray(new BezierPoint[0])), isClosed);
        BezierShape bezier = TypeHelper.asType(shape, BezierShape.class);
        if (bezier != null)
            return new BezierPath(
                    PointConverter.toPointArray(
                            new BezierPoint[]{
                                    bezier.getCurve().getStartPoint(), bezier.getCurve().getFirstControlPoint(), bezier.getCurve().getSecondControlPoint(), bezier.getCurve().getEndPoint()
                            }
                    ),
                    isClosed
            );

        // Shapes that are neither polygons nor Bezier curves yield null.
        return null;
    }
}
