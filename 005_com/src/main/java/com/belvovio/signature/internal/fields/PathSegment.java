/*
 * Models a node in a linked structure of segments. Each node holds a packed point, four Border
 * edges and links to parent, prev, next and child. insertSegment and prependSegment keep parent
 * and prev as inverse links, with x growing along prev links. computeState compares neighbouring
 * edges to set the flag bits and a state, which countFlags, the hasFlag methods and the isKind
 * methods then read. The edge getters return Border.DEFAULT_INSTANCE whenever the neighbour they
 * depend on is missing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.BooleanHolder;
import com.belvovio.signature.internal.pdf.Metrics;

final class PathSegment
{
    /**
     * Packs the point into one long; offsetBy and insertSegment read x as the float whose bits are
     * the low 32 bits.
     */
    private long coords = 0L;
    private Border upperEdge;
    private Border lowerEdge;
    private Border innerEdge;
    private Border outerEdge;
    private PathSegment parent;
    private PathSegment prev;
    private PathSegment next;
    private PathSegment child;
    /**
     * Only computeState sets this: 0 when nothing applies, 1 or 2 when some edge pair matched (2
     * when that match was in range), and 3 or 4 when visible edges are equal.
     */
    private int state;
    /**
     * Bits 1, 2, 4 and 8 record which edge pairs matched in computeState.
     */
    private int flags;
    /**
     * Set from outside through setKind; it steers getInnerEdge, getOuterEdge, getLeftmost and
     * getRightmost.
     */
    private int kind;

    final void computeState()
    {
        flags = 0;
        // In-range result of the last edge pair that matched.
        boolean inRange = false;
        // The holder is re-seeded with the previous reading before each of the four checks, so
        // each check starts from the earlier in-range value.
        BooleanHolder intersectionInRange = new BooleanHolder(false);

        boolean intersectAbove = getUpperEdge().matchesCompound(getLowerEdge(), intersectionInRange);
        boolean isInRange = intersectionInRange.get();
        if (intersectAbove)
        {
            flags |= 1;
            flags |= 0x4;
            inRange = isInRange;
        }

        intersectionInRange.set(isInRange);
        boolean intersectBelow = getLowerEdge().matchesCompound(getPrevUpperEdge(), intersectionInRange);
        isInRange = intersectionInRange.get();
        if (intersectBelow)
        {
            flags |= 2;
            flags |= 0x4;
            inRange = isInRange;
        }

        intersectionInRange.set(isInRange);
        boolean intersectChild = getPrevUpperEdge().matchesCompound(getChildLowerEdge(), intersectionInRange);
        isInRange = intersectionInRange.get();
        if (intersectChild)
        {
            flags |= 2;
            flags |= 0x8;
            inRange = isInRange;
        }

        intersectionInRange.set(isInRange);
        boolean intersectParent = getChildLowerEdge().matchesCompound(getUpperEdge(), intersectionInRange);
        isInRange = intersectionInRange.get();
        if (intersectParent)
        {
            flags |= 0x8;
            flags |= 1;
            inRange = isInRange;
        }

        // Example: if only the prev-upper and child-lower pair matches, flags becomes 2|8 = 10 and
        // state is 2 or 1 depending on that pair's in-range result; countFlags then returns 2.
        if (flags != 0)
        {
            if (inRange)
            {
                state = 2;
            }
            else
            {
                state = 1;
            }
        }
        else if (getUpperEdge().isVisibleAndEqual(getPrevUpperEdge()))
        {
            state = 3;
        }
        else if (getLowerEdge().isVisibleAndEqual(getChildLowerEdge()))
        {
            state = 4;
        }
        else
        {
            state = 0;
        }
    }

    final long getCoords()
    {
        return coords;
    }

    final void setCoords(long value)
    {
        coords = value;
    }

    final boolean isParentNull()
    {
        return parent == null;
    }

    final boolean isPrevNull()
    {
        return prev == null;
    }

    final boolean isNextNull()
    {
        return next == null;
    }

    final boolean isChildNull()
    {
        return child == null;
    }

    final Border getUpperEdge()
    {
        // Without a parent the stored upper edge is ignored, even when one has been set.
        if (isParentNull())
        {
            return Border.DEFAULT_INSTANCE;
        }

        return PathSegment.this.upperEdge;
    }


    final void setUpperEdge(Border value)
    {
        PathSegment.this.upperEdge = value;
    }

    final Border getPrevUpperEdge()
    {
        if (isPrevNull())
        {
            return Border.DEFAULT_INSTANCE;
        }

        return PathSegment.this.prev.getUpperEdge();
    }


    final Border getLowerEdge()
    {
        if (isNextNull())
        {
            return Border.DEFAULT_INSTANCE;
        }

        return PathSegment.this.lowerEdge;
    }


    final void setLowerEdge(Border value)
    {
        PathSegment.this.lowerEdge = value;
    }

    final Border getChildLowerEdge()
    {
        if (isChildNull())
        {
            return Border.DEFAULT_INSTANCE;
        }

        return PathSegment.this.child.getLowerEdge();
    }

    final Border getInnerEdge()
    {
        // The inner edge is reported only when both next and prev are present and next has a kind
        // other than 1 or 2.
        if (!isNextNull() && !isPrevNull() && PathSegment.this.next.kind != 1 && PathSegment.this.next.kind != 2)
        {
            return innerEdge;
        }

        return Border.DEFAULT_INSTANCE;
    }

    final void setInnerEdge(Border value)
    {
        innerEdge = value;
    }

    final Border getOuterEdge()
    {
        // Unlike getInnerEdge, this test uses this segment's own kind rather than a neighbour's.
        if (!isChildNull() && !isPrevNull() && PathSegment.this.kind != 3 && PathSegment.this.kind != 2)
        {
            return outerEdge;
        }

        return Border.DEFAULT_INSTANCE;
    }

    final void setOuterEdge(Border value)
    {
        outerEdge = value;
    }

    final PathSegment getParent()
    {
        return parent;
    }

    final void setParent(PathSegment value)
    {
        parent = value;
    }

    final PathSegment getPrev()
    {
        return prev;
    }

    final void setPrev(PathSegment value)
    {
        prev = value;
    }

    final void setNext(PathSegment value)
    {
        next = value;
    }

    final PathSegment getChild()
    {
        return PathSegment.this.child;
    }

    final void setChild(PathSegment value)
    {
        PathSegment.this.child = value;
    }

    final PathSegment getLeftmost()
    {
        // Returns null unless both next and prev exist and kind is 0 or 1. From next, it skips
        // kinds 2 and 3 and returns findRoot of the first other segment, or null if the chain runs
        // out.
        if (isNextNull() || isPrevNull())
        {
            return null;
        }

        if (PathSegment.this.kind != 0 && PathSegment.this.kind != 1)
        {
            return null;
        }

        PathSegment firstSubsegment = PathSegment.this.next;
        while (firstSubsegment != null && (firstSubsegment.kind == 2 || firstSubsegment.kind == 3))
        {
            firstSubsegment = firstSubsegment.next;
        }

        PathSegment result;
        return result = findRoot(firstSubsegment);
    }

    final PathSegment getRightmost()
    {
        if (isChildNull() || isPrevNull())
        {
            return null;
        }

        if (PathSegment.this.kind != 0 && PathSegment.this.kind != 1)
        {
            return null;
        }

        PathSegment lastSubsegment = PathSegment.this;
        // Starting at this segment, child links are followed past kinds 1 and 2; the root found
        // from there is then replaced by its child.
        while (lastSubsegment != null && (lastSubsegment.kind == 2 || lastSubsegment.kind == 1))
        {
            lastSubsegment = lastSubsegment.child;
        }

        PathSegment result;
        if ((result = findRoot(lastSubsegment)) != null)
        {
            result = result.child;
        }

        return result;
    }


    /**
     * Walks prev links and returns the first predecessor that has a child. If there is none, it
     * returns the last segment in the prev chain, and it returns null for null input.
     */
    private static PathSegment findRoot(PathSegment segment)
    {
        if (segment != null)
        {
            while (segment.prev != null)
            {
                if (segment.prev.child != null)
                {
                    return segment.prev;
                }

                segment = segment.prev;
            }
        }

        return segment;
    }


    /**
     * The isKind methods test the state set by computeState, not the kind field.
     */
    final boolean isKindTwo()
    {
        return state == 2;
    }


    final boolean isKindThree()
    {
        return state == 3;
    }


    final boolean isKindFour()
    {
        return state == 4;
    }


    final boolean isKindOneOrTwo()
    {
        return state == 1 || state == 2;
    }

    final int countFlags()
    {
        // Example: with state 2 and flags 0x7, three bits are set and the result is 3; any state
        // other than 1 or 2 gives 0.
        if (!isKindOneOrTwo())
        {
            return 0;
        }

        int count = 0;
        if (hasFlagOne())
        {
            ++count;
        }

        if (hasFlagTwo())
        {
            ++count;
        }

        if (hasFlagFour())
        {
            ++count;
        }

        if (hasFlagEight())
        {
            ++count;
        }

        return count;
    }


    final boolean hasFlagOne()
    {
        return (flags & 1) != 0;
    }


    final boolean hasFlagTwo()
    {
        return (flags & 2) != 0;
    }


    final boolean hasFlagFour()
    {
        return (flags & 0x4) != 0;
    }


    final boolean hasFlagEight()
    {
        return (flags & 0x8) != 0;
    }


    final void offsetBy(float offsetX, float offsetY)
    {
        // Both coordinates move, and Metrics.toPoint repacks them into one long.
        coords = Metrics.toPoint(Float.intBitsToFloat((int) coords) + offsetX, Metrics.getY(coords) + offsetY);
    }


    final PathSegment insertSegment(float x)
    {
        PathSegment newPrev = PathSegment.this.prev;

        // The new x must lie strictly between this x and the prev x, or only above this x when
        // there is no prev. For example, with this x 10 and prev x 30, 20 is inserted, while 40 or
        // 10 returns null.
        if (!(Float.intBitsToFloat((int) coords) < x) || !isPrevNull() && !(x < Float.intBitsToFloat((int) prev.coords)))
        {
            return null;
        }

        // The new segment copies this segment's y and is spliced in as this.prev, with the old
        // prev linked behind it and the parent links pointing back.
        PathSegment segmentInserted = new PathSegment();
        segmentInserted.coords = Metrics.toPoint(x, Metrics.getY(coords));
        PathSegment.this.prev = segmentInserted;
        segmentInserted.parent = PathSegment.this;
        if (newPrev != null)
        {
            segmentInserted.prev = newPrev;
            newPrev.parent = segmentInserted;
        }

        return segmentInserted;
    }


    final PathSegment prependSegment(float x)
    {

        // With a parent, the insert is delegated to it, so the parent's own x and prev x bound the
        // allowed range.
        if (!isParentNull())
        {
            return parent.insertSegment(x);
        }
        // At the root, x must be strictly below this x; the new segment becomes this segment's
        // parent, with this segment as its prev.
        if (!(x < Float.intBitsToFloat((int) coords)))
        {
            return null;
        }

        PathSegment segmentInserted = new PathSegment();
        segmentInserted.coords = Metrics.toPoint(x, Metrics.getY(coords));
        parent = segmentInserted;
        segmentInserted.prev = PathSegment.this;

        return segmentInserted;
    }


    final void setKind(int value)
    {
        kind = value;
    }
}
