/*
 * Holds the bounds, per-point type bytes and points of a path record, and turns them into a
 * GeneralPath that is stroked when the record is processed. types and points must be parallel
 * arrays of equal length. A subclass's readBody fills them, and that must happen before toPath or
 * processRecord runs.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public abstract class PathRecordBase extends Record {
    Rectangle bounds;

    byte[] types;

    Point[] points;

    public GeneralPath toPath() {
        GeneralPath path = new GeneralPath();

        int i = 0;
        while (i < types.length) {
            // point type bits: 2 = line, 4 = bezier (three points), 6 = move; bit 0 closes the figure
            switch (types[i] & 0x006) {
                case 0x002:
                    path.lineTo(points[i].x, points[i].y);
                    i += 1;
                    break;

                case 0x004:
                    // A curve uses three points, so a type of 4 needs two more points after it, or
                    // indexing past the end of points throws.
                    path.curveTo(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, points[i + 2].x,
                            points[i + 2].y);
                    i += 3;
                    break;
                case 0x006:
                    path.moveTo(points[i].x, points[i].y);
                    i += 1;
                    break;
                default:
                    i += 1;
                    break;
            }
            // After the step, i - 1 is the last point consumed. For types {6, 2, 3}, the path
            // moves, draws a line, draws a second line and then closes, because the last byte has
            // bit 0 set.
            byte type = types[i - 1];
            if ((type & 0x01) != 0) {
                path.closePath();
            }
        }
        return path;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.drawShape(toPath());
    }
}
