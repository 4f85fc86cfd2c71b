/*
 * Connects a node updater to an update filter list: handlers are added to and removed from the
 * filter list, and lookups go to it as well. resolveFont first asks the updater's layout source
 * for a cached result. It consults the filters only when there is no layout source or the cache
 * holds nothing for the field.
 */
package com.belvovio.signature.internal.fields;

final class DocumentEventBridge {
    private NodeUpdater updater;
    private UpdateFilterList filters;

    DocumentEventBridge(final NodeUpdater updater, final UpdateFilterList filters) {
        super();
        this.updater = updater;
        this.filters = filters;
    }

    final void addEvent(final Evaluator handler) {
        this.filters.addFilter(handler);
    }

    final void removeEvent(final Evaluator handler) {
        this.filters.removeFilter(handler);
    }

    final ValueNode resolveFont(final Field2 field) throws Exception {
        ValueNode r = null;
        if (this.updater.getLayoutSource() != null
                && (r = this.updater.getLayoutSource().getCachedResult(field)) != null) {
            return r;
        }
        return this.filters.findResult(field);
    }

    final Object resolveValue(final Field2 field) {
        return this.filters.findValue(field);
    }

    final void applyValue(final Field2 field) throws Exception {
        this.filters.applyFilters(field);
    }
}
