/*
 * Holds the calendar settings of one resource in an ordered list and offers count, iteration and
 * access by index; addAll appends each entry of another sequence in its order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import java.util.Iterator;

public class CalendarCollection implements Iterable<CalendarSettings> {
    private final IObjectCollection<CalendarSettings> items;
    private DecimalNumber defaultStart = new DecimalNumber();
    private DecimalNumber defaultFinish = new DecimalNumber();
    private DecimalNumber defaultBreak = new DecimalNumber();
    private Resource resource;

    CalendarCollection(Resource resource) {
        this.resource = resource;
        this.items = new ObjectList<>();
    }

    /**
     * Uses the given collection as the backing list instead of creating one, so changes made
     * through either are seen by both.
     */
    CalendarCollection(Resource resource, IObjectCollection<CalendarSettings> items) {
        this.resource = resource;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    @Override
    public Iterator<CalendarSettings> iterator() {
        return this.items.getGenericEnumerator();
    }

    /**
     * Appends without checking for duplicates; an empty source leaves the list unchanged.
     */
    void addAll(IEnumerable<CalendarSettings> source) {
        Iterator iterator = source.getGenericEnumerator();

        while(iterator.hasNext()) {
            CalendarSettings settings = (CalendarSettings)iterator.next();
            this.items.addItem(settings);
        }

    }

    CalendarSettings getAt(int index) {
        return this.items.getAt(index);
    }
}
