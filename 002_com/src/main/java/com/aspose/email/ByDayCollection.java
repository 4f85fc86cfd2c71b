/*
 * Holds ByDay entries, each pairing an nth-occurrence value with a day of week, and answers
 * lookups against them. Entries come in through add, either as a ByDay or as numbers wrapped in a
 * new ByDay, with 0 as the occurrence when only a day is given. Equality compares contents as a
 * multiset, ignoring order but counting repeats.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

public class ByDayCollection extends Collection<ByDay> {
    ByDayCollection() {
    }

    private ByDayCollection nullToEmpty(ByDayCollection byDayCollection) {
        return byDayCollection == null ? new ByDayCollection() : byDayCollection;
    }

    /**
     * Copies each entry of the source in order; a null source gives an empty collection.
     */
    ByDayCollection(ByDayCollection byDays) {
        for (ByDay byDay : nullToEmpty(byDays)) {
            get_Items().addItem(byDay);
        }
    }

    /**
     * Returns the index that indexOfItem reports for the item after it is appended, rather than
     * the size minus one.
     */
    public final int add(ByDay item) {
        get_Items().addItem(item);
        return get_Items().indexOfItem(item);
    }

    public final int add(int dayOfWeek) {
        ByDay byDay = new ByDay(0, dayOfWeek);
        get_Items().addItem(byDay);
        return get_Items().indexOfItem(byDay);
    }

    public final int add(int nthOccurrence, int dayOfWeek) {
        ByDay byDay = new ByDay(nthOccurrence, dayOfWeek);
        get_Items().addItem(byDay);
        return get_Items().indexOfItem(byDay);
    }

    public ByDay get(int index) {
        return get_Item(index);
    }

    public void set(int index, ByDay value) {
        set_Item(index, value);
    }

    /**
     * An entry matches when its day of week equals the item's and either it covers all occurrences
     * or both nth values agree after normalizeOccurrence with the same month length; the first
     * match ends the search.
     */
    final boolean containsEquivalent(ByDay item, int monthNumberOfDays) {
        for (int index = 0; index < size(); index++) {
            ByDay byDay = get_Items().get_Item(index);
            if (byDay.getDayOfWeek() == item.getDayOfWeek()) {
                if (byDay.isAllOccurrences()) {
                    return true;
                }

                final int normalizedByDayNthOccurrence = RecurrenceCalculator.normalizeOccurrence(byDay.getNthOccurrence(), monthNumberOfDays);
                final int normalizedTargetNthOccurrence = RecurrenceCalculator.normalizeOccurrence(item.getNthOccurrence(), monthNumberOfDays);
                if (normalizedByDayNthOccurrence == normalizedTargetNthOccurrence) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean contains(int dayOfWeek) {
        for (int index = 0; index < size(); index++) {
            if (get_Items().get_Item(index).getDayOfWeek() == dayOfWeek) {
                return true;
            }
        }

        return false;
    }

    public boolean equals(ByDayCollection values) {
        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(null, values)) {
            return false;
        }

        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(this, values)) {
            return true;
        }

        if (size() != values.size()) {
            return false;
        }


        // Works on a copy so removing matched entries leaves the argument unchanged; each removal
        // stops one entry matching twice, so [A, A] against [A, B] fails on the second A.
        ByDayCollection tmp = new ByDayCollection(values);
        for (int thisIndex = 0; thisIndex < this.size(); thisIndex++) {
            boolean isFound = false;
            for (int tmpIndex = 0; tmpIndex < tmp.size(); tmpIndex++) {
                if (this.get_Item(thisIndex).equals(tmp.get_Item(tmpIndex))) {
                    isFound = true;
                    tmp.removeAt(tmpIndex);
                    break;
                }
            }
            if (!isFound) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object values) {
        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(null, values)) {
            return false;
        }

        if (com.aspose.email.internal.common.ObjectHelper.referenceEquals(this, values)) {
            return true;
        }

        // Requires the exact runtime type, so a subclass instance is never equal to this one.
        if (com.aspose.email.internal.common.ObjectHelper.getType(values) != com.aspose.email.internal.types.ObjectConverter.toType(ByDayCollection.class)) {
            return false;
        }

        return this.equals((ByDayCollection) values);
    }

    @Override
    public int hashCode() {
        // A constant hash gives equal collections in differing order the same hash code.
        return 0;
    }
}
