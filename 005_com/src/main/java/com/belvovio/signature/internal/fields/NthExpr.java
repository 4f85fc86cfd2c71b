/*
 * Holds an an+b expression as a step and an offset, tests zero-based indexes against it, and can
 * render it back to text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.BuilderHelper;
import com.belvovio.signature.internal.util.IntHelper;

final class NthExpr
{
	private int step;
	private int offset;

	NthExpr(int step, int offset)
	{
		this.step = step;
		this.offset = offset;
	}

	final boolean matches(int index)
	{
		// The one-based position minus the offset. For step 2 and offset 1, index 0 gives 0 and
		// matches, while index 1 gives 1 and does not.
		int nM = (index + 1) - offset;
		if (step > 0)
		{
			if (nM >= 0 && (nM % step) == 0) return true;
		}
		else if (step < 0)
		{
			// A negative step matches only positions up to the offset. For step -1 and offset 3,
			// that is positions 1, 2 and 3.
			if (nM <= 0 && (nM % step) == 0) return true;
		}
		else if (nM == 0) return true;

		return false;
	}

	final String getText()
	{
		StringBuilder b = new StringBuilder();

		switch (step)
		{
		case -1:
			BuilderHelper.append(b, "-n");
			break;

		case 0:
			break;

		case 1:
			b.append('n');
			break;

		default:
			BuilderHelper.append(b, IntHelper.formatInt(step)).append('n');
			break;
		}

		// Step 2 with offset -1 renders "2n-1", step 0 with offset 3 renders "3", and step -1 with
		// offset 0 renders "-n".
		if (offset != 0 || step == 0)
		{
			if (offset > 0 && step != 0)
			{
				b.append('+');
			}
			BuilderHelper.append(b, IntHelper.formatInt(offset));
		}

		return b.toString();
	}
}
