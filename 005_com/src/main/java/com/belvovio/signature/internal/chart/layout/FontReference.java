/*
 * Wraps one FillBase-derived value for an effect, together with the value it was constructed with
 * and a flag that records whether construction supplied one. Equality and hashing use only the
 * current value. Cloning copies all three fields into a new instance, so the copy compares equal
 * to its source, and later setValue calls on either side stay independent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Holds an effective effect data value and compares instances by that value.
 */
class FontReference<TEffectEffectiveDataPVITemp extends FillBase, TEffect extends Provider>
        extends ArrayEnumeratorBase {
    private TEffectEffectiveDataPVITemp value;

    /**
     * Only the one-argument constructor and copyStateTo set this field, so it keeps the
     * construction-time value after setValue or copyValueFrom change the current value.
     */
    private TEffectEffectiveDataPVITemp originalValue;

    /**
     * True only for instances built with a value; the no-argument constructor leaves it false.
     */
    private boolean isSet;

    public FontReference() {
    }

    public final TEffectEffectiveDataPVITemp getValue() {
        return this.value;
    }

    FontReference(TEffectEffectiveDataPVITemp value) {
        this.value = value;
        this.originalValue = value;
        this.isSet = true;
    }

    final void setValue(TEffectEffectiveDataPVITemp value) {
        this.value = value;
    }

    /**
     * Copies the value from another reference.
     */
    final void copyValueFrom(FontReference<TEffectEffectiveDataPVITemp, TEffect> source) {
        this.value = source.value;
    }

    /**
     * Sets the value only when the owner has effects.
     */
    final void setValueIfEnabled(EffectFormat owner, TEffectEffectiveDataPVITemp value) {
        // When the owner reports no effects, the call is ignored and the previous value stays.
        if (owner.hasEffects()) {
            this.value = value;
        }
    }

    public static boolean referenceEquals(FontReference left,
                                              FontReference right) {
        // Compares left's value with that of a clone of right; the clone carries the same value,
        // so the result matches left.valueEquals(right).
        return left.valueEquals(right.cloneReference());
    }

    /**
     * Compares the values of two references.
     */
    public final boolean valueEquals(
            FontReference<TEffectEffectiveDataPVITemp, TEffect> right) {
        return ArrayHelper.objectEquals(this.value, right.value);
    }

    /**
     * Determines whether the specified <see cref="T:System.Object"/> is equal
     * to the current <see cref="T:System.Object"/>.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        // Any object that is not a FontReference gives false; for a FontReference only the value
        // is compared, so originalValue and isSet never affect equality.
        return TypeHelper.isInstanceOf(obj, FontReference.class)
                && this.valueEquals(
                TypeHelper.convertTo(obj, FontReference.class)
                        .cloneReference());
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    public void copyStateTo(FontReference target) {
        target.value = this.value;
        target.originalValue = this.originalValue;
        target.isSet = this.isSet;
    }

    public FontReference cloneReference() {
        FontReference clone = new FontReference<>();
        this.copyStateTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return this.cloneReference();
    }

    @Override
    public Object Clone() {
        return this.cloneReference();
    }
}
