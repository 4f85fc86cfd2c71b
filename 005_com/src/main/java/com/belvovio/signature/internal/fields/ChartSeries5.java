/*
 * Holds one chart series: its value data, category data that is created only on first request, an
 * optional format, an index fixed at construction and an order changed through setOrder. copy()
 * first clones every field shallowly and then replaces the value, category and format objects and
 * the extensions with the results of their own copy methods, so the new series does not point at
 * the same instances.
 */
package com.belvovio.signature.internal.fields;

final class ChartSeries5 extends BaseElement implements Cloneable {

    private ValueDirection values;
    private ValueDirection categories;
    private int index;
    private int order;
    private DataSeriesInfo format;

    ChartSeries5(final int index) {
        this.values = new ValueDirection();
        this.index = index;
    }

    final ChartSeries5 copy() {
        final ChartSeries5 element = (ChartSeries5) this.memberwiseClone();
        // Format is copied only if it was ever set.
        if (this.format != null) {
            element.format = this.format.copy();
        }
        // No null check is needed because the constructor creates values and no method in this
        // class sets it to null.
        element.values = this.values.copy();
        if (this.categories != null) {
            element.categories = this.categories.copy();
        }
        element.setExtensions(this.getExtensionsCopy());
        return element;
    }

    final ValueDirection getValues() {
        return this.values;
    }

    final ValueDirection getCategories() {
        // Categories appear lazily, so a series that never called getCategories keeps a null
        // field, and copy() leaves it null.
        if (this.categories == null) {
            this.categories = new ValueDirection();
        }
        return this.categories;
    }

    final DataSeriesInfo getFormat() {
        return this.format;
    }

    final void setFormat(final DataSeriesInfo format) {
        this.format = format;
    }

    final int getIndex() {
        return this.index;
    }

    final int getOrder() {
        return this.order;
    }

    final void setOrder(final int order) {
        this.order = order;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
