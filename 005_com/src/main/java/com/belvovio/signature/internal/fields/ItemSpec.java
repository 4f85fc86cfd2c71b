/*
 * Describes one item: whether it is hidden, its index and its text format. copy replaces the
 * format with metrics.copy() and copies the extensions.
 */
package com.belvovio.signature.internal.fields;

final class ItemSpec extends BaseElement implements Cloneable {
    private boolean hidden;
    private int index;
    private TextFormat metrics;

    final ItemSpec copy() {
        ItemSpec result = (ItemSpec) memberwiseClone();
        if (metrics != null) {
            result.metrics = metrics.copy();
        }

        result.setExtensions(getExtensionsCopy());
        return result;
    }

    final boolean isHidden() {
        return hidden;
    }

    final void setHidden(boolean value) {
        hidden = value;
    }

    final int getIndex() {
        return index;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    final TextFormat getMetrics() {
        // Created on first read, so this getter never returns null; a copy taken before that keeps
        // null and creates its own format later.
        if (metrics == null) {
            metrics = new TextFormat();
        }

        return metrics;
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
