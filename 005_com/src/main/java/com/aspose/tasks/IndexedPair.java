/*
 * Pairs a head and a tail DateValue with an integer index, writing incoming values into its own
 * DateValue fields through copyTo. Equality compares head, tail and index, and the hash is
 * computed on first use and then cached. resolve and resolveSelf ask a ProjectCalendar for the
 * working duration from head to tail, passing it copies of both ends.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

public class IndexedPair {

    private DateValue tailSet;

    private int hashCache;

    private int index;

    private DateValue headSet;

    {
        tailSet = new DateValue();
        hashCache = -1;
        headSet = new DateValue();
    }

    /**
     * Package-private; PairCollection builds its entries through this constructor, numbering them
     * from 0.
     */
    IndexedPair(DateValue head, DateValue tail, int index) {
        super();
        head.copyTo(headSet);
        tail.copyTo(tailSet);
        this.index = index;
    }

    void linkTail(DateValue value) {
        value.copyTo(tailSet);
    }

    public int getIndex() {
        return this.index;
    }

    void linkHead(DateValue value) {
        value.copyTo(headSet);
    }

    DateValue getTail() {
        return this.tailSet;
    }

    DateValue getHead() {
        return this.headSet;
    }

    /**
     * True when the head matches the shared DateValue.ROOT according to DateValue.sameValue.
     */
    boolean isHeadRoot() {
        return DateValue.sameValue(this.getHead(), DateValue.ROOT);
    }

    @Override
    public boolean equals(Object o) {
        IndexedPair obj = ArrayConverter.cast(o, IndexedPair.class);
        if (obj != null) {
            IndexedPair other = obj;
            return DateValue.sameValue(this.getHead(), other.getHead()) && DateValue.sameValue(this.getTail(), other.getTail()) && this.getIndex() == other.getIndex();
        }
        // A non-IndexedPair argument falls back to Object's identity comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // -1 marks a hash that has not been computed yet
        if (hashCache == -1) {
            // Example: head hash 5, tail hash 9 and index 2 give ((17*31+5)*31+9)*31+2 = 511533. A
            // result that happens to be -1 is rebuilt on each call, with the same value.
            int result = 17;
            result = result * 31 + headSet.hashCode();
            result = result * 31 + tailSet.hashCode();
            result = result * 31 + index;
            hashCache = result;
        }
        return hashCache;
    }

    Duration resolve(ProjectCalendar calendar, ProjectCalendar otherCalendar) {
        // Only copies of the stored head and tail are handed to the calendar.
        return calendar.getWorkingDurationBetween(this.getHead().copy(), this.getTail().copy(), otherCalendar);
    }

    /**
     * Same as resolve, with the one calendar in both roles.
     */
    Duration resolveSelf(ProjectCalendar calendar) {
        return calendar.getWorkingDurationBetween(this.getHead().copy(), this.getTail().copy(), calendar);
    }
}
