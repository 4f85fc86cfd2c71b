/*
 * Holds the state that BoxLayoutCalculator shares across the frames of one context: the frame that
 * opened it, a flag fixed at construction, and a state, offset and extra value changed through
 * setters. State, offset and extra start at 0. computeMargins writes extra, and pop copies it into
 * offset and sets the state.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents layout info shared by a group of nested frames.
 */
final class LayoutContext
{
    private BoxFrame frame;
    private boolean flag;
    private int state;
    private double offset;
    private double extra;
    
    LayoutContext(BoxFrame frame, boolean flag)
    {
        this.frame = frame;
        this.flag = flag;
    }
    
    final BoxFrame getFrame()
    {
        return frame;
    }
    
    final boolean getFlag()
    {
        return flag;
    }
    
    final int getState()
    {
        return state;
    }
    
    final void setState(int value)
    {
        state = value;
    }
    
    final double getOffset()
    {
        return offset;
    }
    
    final void setOffset(double value)
    {
        offset = value;
    }
    
    final double getExtra()
    {
        return extra;
    }
    
    final void setExtra(double value)
    {
        extra = value;
    }
}
