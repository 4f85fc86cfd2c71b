/*
 * Chart data element with a writable origin, segment path, edit mode and float angle; the path
 * collection itself can be replaced.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PathShape extends ChartDataBase {
    int getOrigin();

    void setOrigin(int value);

    PathSegmentCollection getPath();

    void setPath(PathSegmentCollection value);

    int getPathEditMode();

    void setPathEditMode(int value);

    float getAngle();

    void setAngle(float value);
}
