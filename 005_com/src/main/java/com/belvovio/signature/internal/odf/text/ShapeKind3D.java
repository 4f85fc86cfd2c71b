/*
 * Maps the four 3D shape names to int codes and back through one StringIndexTable, where
 * parseShapeKind gives 0 for any name not in the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShapeKind3D {
    private static final StringIndexTable shapeNames = new StringIndexTable(1, new String[] {"cuboid", "cylinder", "cone", "pyramid"});

    public static int parseShapeKind(String name) {
        return shapeNames.containsName(name) ? shapeNames.indexOf(name) : 0;
    }

    public static String formatShapeKind(int index) {
        return shapeNames.nameAt(index);
    }
}
