/*
 * Wraps a value and remembers the value passed at construction as original; later writes change
 * only value, and isUnchanged, updateValue and updateIfDiffers judge changes against original.
 * equals, hashCode and isSameValue look at value alone. copy() builds an empty instance and fills
 * all three fields through copyTo, which is how areEqual and equals get the copies they compare.
 */
package com.belvovio.signature.internal.chart.layout;

class TrackedValue2<T> extends com.belvovio.signature.internal.chart.layout.impl.types.ArrayEnumeratorBase {
    private T value;
    private T original;
    private boolean initialized;

    public TrackedValue2() {
    }

    public final T getValue() {
        return this.value;
    }

    TrackedValue2(T input) {
        // Null input passes all three checks; the array and ColorResolver checks need the exact
        // class, while the Marker check also rejects subclasses.
        if (input != null
                && com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(input.getClass())
                == com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.class)) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2("Use special TrackedArray<T> class instead.");
        }
        if (input != null
                && com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(Marker.class)
                .isAssignableFrom(
                        com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(input.getClass()))) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(
                    "BaseEffectiveDataPVITemp (i.e. IEffectiveDataPVITemp) objects are already trackable.");
        }
        if (input != null
                && com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(input.getClass())
                == com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.typeOf(ColorResolver.class)) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2(
                    "ColorEffectiveData is already trackable.");
        }
        this.value = input;
        this.original = input;
        this.initialized = true;
    }

    final void setValue(T valueObj) {
        this.value = valueObj;
    }

    final void copyFrom(TrackedValue2<T> valueObj) {
        this.value = valueObj.value;
    }

    final void updateValue(T valueObj) {
        // Trace with original A and value A: updateValue(B) sets B, a later updateValue(C) leaves
        // B because value no longer equals original, and updateValue(A) returns at once.
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.objectsEqual(valueObj, this.original)) {
            return;
        }

        // Only overwrite while the value has not been changed from the original yet.
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.objectsEqual(this.value, this.original)) {
            this.value = valueObj;
        }
    }

    final void setValueConditionally(boolean condition, IChartElement target, T newValue) {
        if (condition) {
            updateIfDiffers(target, newValue);
        }
    }

    final void updateIfDiffers(IChartElement target, T newValue) {
        // Unlike updateValue, this overwrites whatever the current value is, unless newValue
        // equals original, in which case value is kept even if it differs from original.
        if (!com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.objectsEqual(newValue, this.original)) {
            this.value = newValue;
        }
    }

    public static <T> boolean areEqual(TrackedValue2<T> lhs, TrackedValue2<T> rhs) {
        return lhs.isSameValue(rhs.copy());
    }

    public final boolean isSameValue(TrackedValue2<T> trackedPropValue) {
        // Calls equals on this.value, so this value must be non-null; original plays no part.
        return this.value.equals(trackedPropValue.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        return com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.isInstanceOf(obj,
                        TrackedValue2.class)
                && isSameValue(
                com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper.castTo(obj, TrackedValue2.class).copy());
    }

    @Override
    public int hashCode() {
        // Hashes value alone, matching equals; a null value throws NullPointerException.
        return this.value.hashCode();
    }

    public final boolean isUnchanged() {
        // Reference identity, not equals: after setValue with a distinct but equal object this
        // returns false.
        return this.value == this.original;
    }

    public void copyTo(TrackedValue2 target) {
        target.value = this.value;
        target.original = this.original;
        target.initialized = this.initialized;
    }

    public TrackedValue2 copy() {
        TrackedValue2 dest = new TrackedValue2();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
