/*
 * Prepares a contextual lookup by building one SequenceContextApplier per subtable of the wrapped
 * lookup, stored in matchers at the subtable's own index. Every subtable must report getIndex() 2
 * and be a TabStops instance. The first subtable that fails either check aborts preparation with
 * an exception naming the lookup type.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.shaded.vendor.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.StringUtils;

/**
 * Lookup whose format 2 subtables are applied through sequence context appliers.
 */
public class LookupSubtable extends ContextualLookup
{
	/**
	 * Handed unchanged to each SequenceContextApplier.
	 */
	private MatcherFactory matcherFactory;

	public LookupSubtable(Lookup table, int flags, MatcherFactory matcherFactory)
	{
		super(table, flags);
		this.matcherFactory = matcherFactory;
	}

	@Override
	protected void prepare()
	{
		this.matchers = new SegmentMatcher[this.lookup.getSubtables().size()];
		for (int i = 0; i < this.lookup.getSubtables().size(); i++)
		{
			// The format check runs before the cast, so a subtable with a wrong index fails with
			// FontException5 even if it would cast to TabStops.
			if (this.lookup.getSubtables().get_Item(i).getIndex() != 2)
			{
				throw new FontException5(
					StringUtils.format("Unsupported format {1} for lookup type: {0}", this.lookup.getLookupType(), this.lookup.getSubtables().get_Item(i).getIndex()));
			}

			TabStops sct = TypeHelper.asType(this.lookup.getSubtables().get_Item(i), TabStops.class);
			if (sct == null)
			{
				throw new FontTableException(StringUtils.format("Incorrect table passed for lookup {0}", Integer.valueOf(this.lookup.getLookupType())));
			}

			this.matchers[i] = new SequenceContextApplier(sct, this.lookup, this.lookupFlags, this.matcherFactory);
		}
	}
}
