/*
 * Wraps points into the tile as TileMapper does and then, for each axis whose flag is set,
 * reflects the wrapped coordinate when the point came from an odd-numbered tile, so neighboring
 * copies appear as mirror images.
 */
package com.aspose.tasks.private_.wrap;

import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;

public class MirrorTileMapper extends TileMapper {
    private boolean flipX;
    private boolean flipY;

    public MirrorTileMapper(RectangleF rect, boolean mirrorX, boolean mirrorY) {
        super(rect);
        this.flipX = mirrorX;
        this.flipY = mirrorY;
    }

    @Override // com.aspose.tasks.private_.wrap.TileMapper
    protected void wrapPoint(FloatPoint source, FloatPoint result) {
        wrapX(source, result);
        wrapY(source, result);
        if (this.flipX) {
            mirrorX(source, result);
        }
        if (this.flipY) {
            mirrorY(source, result);
        }
    }

    private void mirrorX(FloatPoint source, FloatPoint result) {
        // With tile x 0, width 10 and maxX 9, source 13 wraps to 3 in tile 1 and becomes 9 - 3 =
        // 6; source -3 wraps to 7, also in tile 1, and becomes 2.
        boolean mirroredX = tileIndexX(source) % 2 != 0;
        if (mirroredX) {
            result.setX((this.tile.getX() + this.maxX) - result.getX());
        }
    }

    private void mirrorY(FloatPoint source, FloatPoint result) {
        boolean mirroredY = tileIndexY(source) % 2 != 0;
        if (mirroredY) {
            result.setY((this.tile.getY() + this.maxY) - result.getY());
        }
    }
}
