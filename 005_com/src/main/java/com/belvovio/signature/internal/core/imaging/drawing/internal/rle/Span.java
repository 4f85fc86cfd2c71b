/*
 * Plain value holder for a span with a kind, mode, start and length. copy, clone and Clone each
 * return a new Span with the same four fields, CloneTo copies them into another Span, and equals
 * compares all four fields.
 */
package com.belvovio.signature.internal.core.imaging.drawing.internal.rle;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.runtime.BaseObject;

public class Span extends BaseObject
{
    public byte kind;
    public byte mode;
    public int start;
    public int length;

    public void copyTo(Span span)
    {
        span.kind = kind;
        span.mode = mode;
        span.start = start;
        span.length = length;
    }

    public Span copy()
    {
        Span span = new Span();
        copyTo(span);
        return span;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean sameValues(Span span)
    {
        return span.kind == kind &&
                span.mode == mode &&
                span.start == start &&
                span.length == length;
    }

    @Override
    public boolean equals(Object other)
    {
        // The assert fires only when assertions are enabled; with assertions off, a null argument
        // goes on to the checks below.
        assert other != null;

        if (ArrayHelper.referenceEquals(null, other))
        {
            return false;
        }

        if (ArrayHelper.referenceEquals(this, other))
        {
            return true;
        }

        if (!(other instanceof Span))
        {
            return false;
        }

        return sameValues((Span) other);
    }

    @Override
    public int hashCode()
    {
        // ^ binds tighter than |, so this is (length ^ kind) | (start ^ mode); spans that are
        // equal under equals get the same value.
        return length ^ kind | start ^ mode;
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        // A target that is not a Span throws ClassCastException.
        this.copyTo((Span) target);
    }
}
