/*
 * Path node holding a list of points, filled from a flat array of x, y pairs. A visitor receives
 * the node through visitColor.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.PointF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.util.ListHelper;

import java.util.ArrayList;

public class PointList extends PathNode {
    private ArrayList points = new ArrayList();

    public PointList() {
    }

    // Coordinates are given as consecutive x, y pairs
    public PointList(float[] array) {
        // An odd-length array drops its last value: {1,2,3,4,5} gives the two points (1,2) and
        // (3,4).
        int length = array.length / 2;

        for(int i = 0; i < length; ++i) {
            ListHelper.addItem(this.points, new PointF(array[i * 2], array[i * 2 + 1]));
        }

    }

    public ArrayList getPoints() {
        return this.points;
    }

    @Override
    public void accept(OperationVisitor visitor) throws Exception {
        visitor.visitColor(this);
    }
}
