/*
 * Stores the flags of a FlagState, keeping three pairs mutually exclusive: start/end cap,
 * top/bottom edge and hollow/filled. Setting one flag of a pair to true clears its partner, while
 * setting it to false leaves the partner as it is. The shift is kept as given but reported only
 * when its sign agrees with the active edge. isPlain tells whether any flag alters the default
 * appearance, and copyState transfers flags from one FlagState to another through the setters, so
 * the pair rules apply on the copy as well.
 */
package com.belvovio.signature.internal.biff.records;

class ExclusiveFlagState implements FlagState
{
    private boolean startCap = false;
    private boolean endCap = false;
    private boolean topEdge = false;
    private boolean bottomEdge = false;
    private double shift = 0.0;
    private boolean hollow = false;
    private boolean filled = false;
    private boolean locked = false;
    private int weight = 0;

	@Override
	public boolean isStartCap()
    {
        return this.startCap;
    }
	@Override
	public void setStartCap(boolean value)
    {
        this.startCap = value;
        if (this.startCap)
        {
            this.endCap = false;
        }
    }
	@Override
	public boolean isEndCap()
    {
        return this.endCap;
    }
	@Override
	public void setEndCap(boolean value)
    {
        this.endCap = value;
        if (this.endCap)
        {
            this.startCap = false;
        }
    }
	@Override
	public boolean isTopEdge()
    {
        return this.topEdge;
    }
	@Override
	public void setTopEdge(boolean value)
    {
        this.topEdge = value;
        if (this.topEdge)
        {
            this.bottomEdge = false;
        }
    }
	@Override
	public boolean isBottomEdge()
    {
        return this.bottomEdge;
    }
	@Override
	public void setBottomEdge(boolean value)
    {
        this.bottomEdge = value;
        if (this.bottomEdge)
        {
            this.topEdge = false;
        }
    }
	/**
	 * Bottom edge shows only negative shifts and top edge only positive ones; with a shift of -2
	 * and the top edge set, 0 is returned. The raw value stays stored, so switching to the bottom
	 * edge later exposes -2.
	 */
	@Override
	public double getShift()
    {
		if (this.isBottomEdge() && this.shift < 0)
		{
			return this.shift;
		}
		if (this.isTopEdge() && this.shift > 0)
		{
			return this.shift;
		}
		return 0;
    }
	@Override
	public void setShift(double value)
    {
        this.shift = value;
    }
	@Override
	public boolean isHollow()
    {
        return this.hollow;
    }
	@Override
	public void setHollow(boolean value)
    {
        this.hollow = value;
        if (this.hollow)
        {
            this.filled = false;
        }
    }
	@Override
	public boolean isFilled()
    {
        return this.filled;
    }
	@Override
	public void setFilled(boolean value)
    {
        this.filled = value;
        if (this.filled)
        {
            this.hollow = false;
        }
    }
	@Override
	public void setWeight(int value)
    {
        this.weight = value;
    }
	@Override
	public boolean isLocked()
    {
        return this.locked;
    }
	@Override
	public void setLocked(boolean value)
    {
        this.locked = value;
    }

	// true when no flag changes the default appearance
	boolean isPlain()
	{
		// A start cap alone and the weight are not checked, so a state with just startCap set
		// counts as plain. The shift test reads the raw field, so top edge with shift -1 is not
		// plain even though getShift reports 0.
		if (this.endCap)
		{
			return false;
		}
		if ((this.topEdge || this.bottomEdge) && this.shift != 0)
		{
			return false;
		}
		if (this.hollow)
		{
			return false;
		}
		if (this.filled)
		{
			return false;
		}
		if (this.locked)
		{
			return false;
		}

		return true;
	}

	/**
	 * The shift is copied through getShift, so the destination receives the effective value, 0
	 * when the sign does not match the edge. Weight is not copied, and because each setter clears
	 * its partner, a later setter in a pair wins over an earlier one.
	 */
	static void copyState(FlagState srcState, FlagState destState)
	{
		destState.setStartCap(srcState.isStartCap());
		destState.setEndCap(srcState.isEndCap());
		destState.setTopEdge(srcState.isTopEdge());
		destState.setBottomEdge(srcState.isBottomEdge());
		destState.setShift(srcState.getShift());
		destState.setHollow(srcState.isHollow());
		destState.setFilled(srcState.isFilled());
		destState.setLocked(srcState.isLocked());
	}
}
