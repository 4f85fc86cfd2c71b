/*
 * Describes how a stroke is offset from a path segment: getNormal and getReverseNormal give, for a
 * direction (dx, dy), two offset vectors packed into a BoundsRect as (left, top) and (right,
 * bottom).
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommand;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommandInfo;
import java.util.List;

public interface Offset {

    boolean isClosed();

    List<Offset> getChildren();

    boolean isSymmetric();

    BoundsRect getNormal(float dx, float dy );

    BoundsRect getReverseNormal(float dx, float dy);

    PathCommand getLines(float[] coords, int count );

    PathCommandInfo getPathSegments(float[] coords, int count);

}
