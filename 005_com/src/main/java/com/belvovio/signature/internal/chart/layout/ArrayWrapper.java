/*
 * Wraps an array together with the array it was built with (original), so a different array is
 * copied element by element instead of shared. copyFrom and assignItems both compare the incoming
 * array with original through ObjectHelper.objectEquals and copy only when they differ. Equality
 * compares item contents through ArrayHelper.arrayEquals. copy, clone and Clone all go through
 * copyTo, which shares the items reference rather than duplicating it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.runtime.StructBase;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.lang.reflect.Array;

class ArrayWrapper<T> extends StructBase
{
    private T[] items;
    public final T[] getItems()
    {
        return items;
    }

    private T[] original;
    private boolean snapshotTaken;

    public ArrayWrapper()
    {
    }

    /**
     * items and original start as the same reference and snapshotTaken is set; the no-argument
     * constructor leaves all three null or false.
     */
    ArrayWrapper(T[] items)
    {
        this.items = items;
        this.original = items;
        this.snapshotTaken = true;
    }

    final void setItems(T[] value)
    {
        this.items = value;
    }

    final void copyFrom(ArrayWrapper<T> other)
    {
        // items is reset to original first, so when other holds the original array this wrapper
        // ends up back on it.
        this.items = original;

        if (!ObjectHelper.objectEquals(other.items, original))
        {
            // The element type comes from the runtime component type of other's items array.
            this.items = (T[])Array.newInstance(other.items.getClass().getComponentType(), other.items.length);
            SystemArray.wrap(other.items).copyTo(SystemArray.wrap(this.items), 0);
        }
    }

    final void assignItems(IChartElement obj, T[] addItems)
    {

        // Unlike copyFrom, items is not reset first, so passing an array equal to original leaves
        // items as it was.
        if (!ObjectHelper.objectEquals(addItems, original))
        {

            items = (T[])Array.newInstance(addItems.getClass().getComponentType(), addItems.length);
            SystemArray.wrap(addItems).copyTo(SystemArray.wrap(items), 0);
        }
    }

    public static <T> boolean areEqual(ArrayWrapper<T> left, ArrayWrapper<T> right)
    {
        // right.copy() shares right's items array, so this compares left.items with right.items
        // element by element.
        return left.contentEquals(right.copy());
    }

    public final boolean contentEquals(ArrayWrapper<T> other)
    {
        return ArrayHelper.arrayEquals(items, other.items);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        return obj instanceof ArrayWrapper && contentEquals(((ArrayWrapper<T>)obj).copy());
    }

    @Override
    public int hashCode()
    {
        return SystemArray.wrap(items).hashCode();
    }

    public void copyTo(ArrayWrapper target)
    {
        // All three fields are assigned by reference, so after the call target and this share one
        // items array and an element written through either shows in both.
        target.items = this.items;
        target.original = this.original;
        target.snapshotTaken = this.snapshotTaken;
    }

    public ArrayWrapper copy()
    {
        ArrayWrapper target = new ArrayWrapper<T>();
        copyTo(target);

        return target;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public Object Clone()
    {
        return copy();
    }
}
