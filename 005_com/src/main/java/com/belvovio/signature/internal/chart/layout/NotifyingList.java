package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;

/**
 * Represents a notifying list that extends the functionality of a general list.
 * Adding, removing and inserting items marks the owning chart data as not enabled.
 *
 * @param <T>
 *         The type of items in the list.
 */
class NotifyingList<T> extends GenericList<T> {
    private CategoryHolder chartData;

    public NotifyingList(CategoryAxisSettings axisSettings) {
        if (axisSettings == null) {
            throw new ArgumentNullException("chartData argument can't be null");
        }

        // The settings object must also be a CategoryHolder, or the cast throws.
        chartData = (CategoryHolder) axisSettings;
    }

    @Override
    public final void addItem(T value) {
        // The flag is cleared after the item is stored.
        super.addItem(value);
        chartData.setEnabled(false);
    }

    @Override
    public final boolean removeItem(T value) {
        // The flag is cleared before removal, even when the value is not found and false is
        // returned.
        chartData.setEnabled(false);
        return super.removeItem(value);
    }


    @Override
    public final void insertItem(int index, T value) {
        // As with addItem, the flag is cleared after inserting.
        super.insertItem(index, value);
        chartData.setEnabled(false);
    }
}
