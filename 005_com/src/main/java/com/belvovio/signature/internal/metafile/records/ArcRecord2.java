/*
 * Record that adds a box and start and end colour attributes to ExtRecord's state. It is built
 * from a source MetaRecord and filled in through setters. toString, equals and hashCode each take
 * the superclass result first, then box, start and end in that order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class ArcRecord2 extends ExtRecord
{
    private Rectangle2 box;
    private ColorAttribute start;
    private ColorAttribute end;

	public ArcRecord2(MetaRecord source)
	{
		super(source);
	}

	public final Rectangle2 getBox()
	{
		return box;
	}

	public final void setBox(Rectangle2 value)
	{
        box = value;
	}

    public final ColorAttribute getStart()
    {
        return start;
    }

    public final void setStart(ColorAttribute value)
    {
        start = value;
    }

    public final ColorAttribute getEnd()
    {
        return end;
    }

    public final void setEnd(ColorAttribute value)
    {
        end = value;
    }

	@Override
	public String toString()
	{
		return StringUtils.format("{0}, Box: {1}, Start: {2}, End: {3}",
				super.toString(),
				getBox(),
                getStart(),
                getEnd());
	}

	/**
	 * The superclass check runs first and short-circuits the rest; the three fields then compare
	 * null-safely, so two records whose box is null match on that field.
	 */
	protected final boolean equalsArc(ArcRecord2 another)
	{
		return super.equalsRecord(another)
				&& ObjectHelper.objectEquals(box, another.box)
                && ObjectHelper.objectEquals(start, another.start)
                && ObjectHelper.objectEquals(end, another.end);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		// Rejects obj unless ObjectHelper.getType reports the same type for both, so a subclass
		// instance never equals an ArcRecord2; this check also guarantees the cast below succeeds.
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsArc((ArcRecord2) obj);
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running hash by 397 and XORs in the next field's hash, with 0
		// for a null field; e.g. super hash 1 and a null box give 397, which becomes 157609 before
		// start is mixed in.
		return (((((super.hashCode() * 397) ^ (box != null ? box.hashCode() : 0)) * 397)
				^ (start != null ? start.hashCode() : 0)) * 397)
				^ (end != null ? end.hashCode() : 0);
	}
}
