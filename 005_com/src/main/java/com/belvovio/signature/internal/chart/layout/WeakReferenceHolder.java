/*
 * Keeps a weak reference to one target, so get returns null once the target has been collected.
 */
package com.belvovio.signature.internal.chart.layout;

import java.lang.ref.WeakReference;

final class WeakReferenceHolder<T> {
    private WeakReference reference;

    public WeakReferenceHolder(T target) {
        this.reference = new WeakReference<>(target);
    }

    public T get() {
        try {
            if (reference != null) {
                // Unchecked cast from the raw WeakReference's result.
                return (T) this.reference.get();
            }
            return null;
        } catch (ClassCastException ex) {
            return null;
        }
    }
}
