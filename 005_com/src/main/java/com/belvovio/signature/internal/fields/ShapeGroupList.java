/*
 * Untyped list of ShapeGroup2 entries that can look up a shape by id across all groups.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.ArrayList;

final class ShapeGroupList extends ArrayList {

    /**
     * Scans groups in list order and each group's shapes in order, returning the first id match,
     * or null.
     */
    final ShapeInfo findShapeById(String id) {
        for (int i = 0; i < this.size(); i++) {
            for (Object item : ((ShapeGroup2) super.get(i)).getShapes()) {
                ShapeInfo shape = (ShapeInfo) item;
                if (StringHelper.equals(shape.getId(), id)) {
                    return shape;
                }
            }
        }
        return null;
    }
}
