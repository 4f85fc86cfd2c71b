/*
 * Links to any PropertyValue target and stores a size.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class ReferenceRecord extends PropertyValue
{
    private PropertyValue target;

    public final PropertyValue getTarget()
    {
        return target;
    }

    public final void setTarget(PropertyValue value)
    {
        target = value;
    }

    private int size;

    public final int getSize()
    {
        return size;
    }

    public final void setSize(int value)
    {
        size = value;
    }

	/**
	 * Returns 4 plus an amount chosen by target type: KindedRecord and PairRecord add their own
	 * computeSize, any other target adds 16, and no target adds nothing. For example, a
	 * HeaderRecord target gives 20. The stored size field is not used.
	 */
	public int computeSize() 
	{
		int result = 4;
		if (target != null)
		{
			if (target instanceof KindedRecord)
				result += ((KindedRecord)target).computeSize();
			else if (target instanceof PairRecord)
				result += ((PairRecord)target).computeSize();
			else
				result += 16;
		}

		return result;
	}
}
