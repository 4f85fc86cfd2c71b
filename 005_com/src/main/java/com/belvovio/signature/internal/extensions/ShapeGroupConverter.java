/*
 * Translates a drawing-layer Region into a PathBuilder by replaying the region's list of boxed
 * elements. When the first element has type code 3, a GraphicsPath, or 4, a RectangleF, it seeds
 * the builder. Each later element is dispatched on its type code to one builder call, and nested
 * regions are converted recursively through this same method. The builder receives the calls in
 * list order, so figure starts, closes and transforms arrive at the positions they hold in the
 * list.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.PathBuilder;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ValueBox;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.bridge.PathConverter;

public class ShapeGroupConverter
{
    /**
     * Returns null for a null region; any other region gives a builder, which is empty when the
     * first element does not seed it.
     */
    public static PathBuilder createShapeGroup(Region region)
    {
        PathBuilder builder = null;

        if (region != null)
        {
            ValueBox[] paths = region.getPaths();

            // The first element seeds the builder with a path or a rectangle
            if (paths.length > 0)
            {
                // Only codes 3 and 4 seed the builder; any other code at index 0 leaves it unset,
                // and the loop below does not replay that element either.
                if (paths[0].getTypeCode() == 3)
                {
                    GraphicsPath path = (GraphicsPath) paths[0].getBoxedValue();
                    builder = new PathBuilder(PathConverter.convert(path));
                }
                else if (paths[0].getTypeCode() == 4)
                {
                    RectangleF rect = TypeHelper.castObject(paths[0].getBoxedValue(), RectangleF.class).copy();
                    builder = new PathBuilder(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter.convertRectangleF(rect));
                }
            }

            // An empty paths array or an unseeded first element falls back to an empty builder, so
            // the loop always has a target.
            if (builder == null)
            {
                builder = new PathBuilder();
            }

            // Starting at index 1 skips the seed element; for example, codes [4, 12, 0, 11] seed
            // the builder with the rectangle and then call startFigure, addPath and closeFigure in
            // that order.
            for (int i = 1; i < paths.length; i++)
            {
                ValueBox element = paths[i];

                // Path codes 0, 6, 8, 14 and 17 unbox a GraphicsPath, rectangle codes 1, 7, 9, 15
                // and 18 a RectangleF, region codes 2, 5, 10, 16 and 19 a Region, and code 13 a
                // Matrix; the plain Java casts throw ClassCastException on a value of another
                // type.
                switch (element.getTypeCode())
                {

                    case 0:
                        builder.addPath(PathConverter.convert((GraphicsPath) element.getBoxedValue()));
                        break;

                    case 1:
                        builder.addRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter
                                .convertRectangleF(TypeHelper.castObject(element.getBoxedValue(), RectangleF.class).copy()));
                        break;

                    case 2:
                        // Nested regions recurse, so an inner region is fully converted before its
                        // builder is handed to the outer one; a null nested region comes back as
                        // null.
                        builder.addSubPath(createShapeGroup((Region) element.getBoxedValue()));
                        break;

                    case 5:
                        builder.addStrokeSubPath(createShapeGroup((Region) element.getBoxedValue()));
                        break;

                    case 6:
                        builder.setStartPath(PathConverter.convert((GraphicsPath) element.getBoxedValue()));
                        break;

                    case 7:
                        builder.setStartRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter
                                .convertRectangleF(TypeHelper.castObject(element.getBoxedValue(), RectangleF.class).copy()));
                        break;

                    case 8:
                        builder.addStrokePath(PathConverter.convert((GraphicsPath) element.getBoxedValue()));
                        break;

                    case 9:
                        builder.addFillRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter
                                .convertRectangleF(TypeHelper.castObject(element.getBoxedValue(), RectangleF.class).copy()));
                        break;

                    case 10:
                        builder.setSubPath(createShapeGroup((Region) element.getBoxedValue()));
                        break;

                    case 11:
                        // Codes 11 and 12 carry no value and only close or start a figure.
                        builder.closeFigure();
                        break;

                    case 12:
                        builder.startFigure();
                        break;

                    case 13:
                        builder.addTransform(com.belvovio.signature.internal.core.api.imaging.internal.converters.MatrixConverter
                                .convert((Matrix) element.getBoxedValue()));
                        break;

                    case 14:
                        builder.appendPath(PathConverter.convert((GraphicsPath) element.getBoxedValue()));
                        break;

                    case 15:
                        builder.appendRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter
                                .convertRectangleF(TypeHelper.castObject(element.getBoxedValue(), RectangleF.class).copy()));
                        break;

                    case 16:
                        builder.appendSubPath(createShapeGroup((Region) element.getBoxedValue()));
                        break;

                    case 17:
                        builder.startPath(PathConverter.convert((GraphicsPath) element.getBoxedValue()));
                        break;

                    case 18:
                        builder.endRectangle(com.belvovio.signature.internal.core.api.imaging.internal.converters.RectangleConverter
                                .convertRectangleF(TypeHelper.castObject(element.getBoxedValue(), RectangleF.class).copy()));
                        break;

                    case 19:
                        builder.endSubPath(createShapeGroup((Region) element.getBoxedValue()));
                        break;
                    // Codes 3 and 4 after the first element, and any unknown code, are skipped
                    // without error.
                    default:
                        break;
                }
            }
        }

        return builder;
    }
}
