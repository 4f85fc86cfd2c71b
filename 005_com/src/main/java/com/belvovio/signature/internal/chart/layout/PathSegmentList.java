package com.belvovio.signature.internal.chart.layout;

/**
 * List of path segments.
 */
public interface PathSegmentList extends Copyable<PathSegmentList>, ObjectCollection<PathSegment2> {
    /**
     * Gets a PathSegment at index.
     */
    PathSegment2 getSegmentAt(int index);

    /**
     * Adds a PathSegment with the given operation type and parameter and returns it.
     */
    PathSegment2 addSegment(int operationType, float parameter);

    /**
     * Gets the PathSegment by given index.
     */
    PathSegment2 getSegmentByIndex(int index);

    /**
     * Adds a PathSegment with the given values at the given index and returns it.
     */
    PathSegment2 addSegmentWithValues(int index, int operationType, float parameter);

    /**
     * Removes the PathSegment from this list at specified index.
     */
    void removeAt(int index);

    /**
     * Removes all segments from the PathSegmentList.
     */
    void clear();
}
