/*
 * Wraps a base alignment together with a list of child alignments. Every geometry call is
 * forwarded to the base, while the children are only exposed through getChildren. It reports
 * itself closed and not symmetric.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommand;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommandInfo;

import java.util.List;

public class CompoundAlignment implements Offset {
    private Offset baseAlignment;
    private List<Offset> subAlignments;

    /**
     * Keeps the list reference as given, so later changes to that list show through getChildren;
     * neither argument is checked for null.
     */
    public CompoundAlignment(Offset base, List<Offset> alignments) {
        baseAlignment = base;
        subAlignments = alignments;
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public List<Offset> getChildren() {
        return subAlignments;
    }

    @Override
    public boolean isSymmetric() {
        return false;
    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        return baseAlignment.getNormal(dx, dy);
    }

    @Override
    public BoundsRect getReverseNormal(float dx, float dy) {
        return baseAlignment.getReverseNormal(dx, dy);
    }

    @Override
    public PathCommand getLines(float[] path, int startAt) {
        return baseAlignment.getLines(path, startAt);
    }

    @Override
    public PathCommandInfo getPathSegments(float[] path, int startAt) {
        return baseAlignment.getPathSegments(path, startAt);
    }
}
