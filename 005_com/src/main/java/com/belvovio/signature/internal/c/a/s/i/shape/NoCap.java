package com.belvovio.signature.internal.c.a.s.i.shape;

/// <summary>
/// No-cap placeholder shape; performs no drawing or preparation.
/// </summary>
public class NoCap implements CapShape {

    /// <summary>Does nothing.</summary>
    @Override
    public void prepare() {
    // do nothing
    }

    /// <summary>Does nothing.</summary>
    @Override
    public void drawEnds() {
    // do nothing
    }

    /// <summary>Does nothing.</summary>
    @Override
    public void drawBody() {
    // do nothing
    }

}
