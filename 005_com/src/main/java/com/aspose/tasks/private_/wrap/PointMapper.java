/*
 * Maps a source point by writing the mapped coordinates into a result point supplied by the
 * caller.
 */
package com.aspose.tasks.private_.wrap;

import com.aspose.tasks.private_.drawing2.FloatPoint;

public interface PointMapper {
    void transform(FloatPoint source, FloatPoint result);
}
