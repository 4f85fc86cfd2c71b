/*
 * Maps a point through a wrap mode defined in the coordinate space of a path's bounding box. The
 * point is taken into that space by the inverse of the given matrix, wrapped or mirrored into the
 * bounds by the chosen PointMapper, and then taken back by the matrix itself. The mapper is chosen
 * once from the wrap mode, and the matrices and tile are fixed at construction.
 */
package com.aspose.tasks.private_.wrap;

import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.geometry.GeometryUtils;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.Copyable;
import com.aspose.tasks.private_.gradient.PathShape;

import java.awt.geom.Rectangle2D;

public class WrapTransform {
    private RectangleF tileRect;
    private AffineMatrix target;
    private AffineMatrix inverse;
    private PointMapper wrapMapper;

    public WrapTransform(Copyable wrapMode, PathShape path, AffineMatrix transform) {
        Rectangle2D tile2d = path.getBounds2D();
        this.tileRect = new RectangleF((float) tile2d.getX(), (float) tile2d.getY(), (float) tile2d.getWidth(), (float) tile2d.getHeight());
        this.target = transform;
        this.inverse = transform.copy();
        // inverse is built by inverting transform.copy() in place, so transform() can undo target
        // before mapping.
        this.inverse.invert();
        this.wrapMapper = createMapper(wrapMode);
    }

    public FloatPoint transform(FloatPoint source) {
        FloatPoint sourcePoint = GeometryUtils.transform(source, this.inverse);
        FloatPoint workPoint = new FloatPoint();
        this.wrapMapper.transform(sourcePoint, workPoint);
        return GeometryUtils.transform(workPoint, this.target);
    }

    private PointMapper createMapper(Copyable brush) {
        // Codes 0 to 4 select plain tiling, mirroring on x, mirroring on y, mirroring on both, or
        // no wrapping; any other code throws ArgumentOutOfRangeException2.
        switch (brush.getWrapMode()) {
            case 0:
                return new TileMapper(this.tileRect);
            case 1:
                return new MirrorTileMapper(this.tileRect, true, false);
            case 2:
                return new MirrorTileMapper(this.tileRect, false, true);
            case 3:
                return new MirrorTileMapper(this.tileRect, true, true);
            case 4:
                return new PassThroughMapper();
            default:
                throw new ArgumentOutOfRangeException2("brush.WrapMode");
        }
    }
}
