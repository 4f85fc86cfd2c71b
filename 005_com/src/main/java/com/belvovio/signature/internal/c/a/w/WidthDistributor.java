package com.belvovio.signature.internal.c.a.w;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Handles distribution of the specified weight allocation over the levels of items.
 */
final class WidthDistributor
{
	/**
	 * Initializes a new instance of the WidthDistributor class.
	 * @param target The target for allocation spreading.
	 */
	private WidthDistributor(WeightedIndex target)
	{
		super();
		weights = target;
	}

	private WeightedIndex weights;

	/**
	 * Spreads the allocation over levels 1 to 6 until it is used up.
	 * @param target The target.
	 * @param allocation The allocated shrink weight.
	 */
	static void distribute(WeightedIndex target, int allocation) throws Exception
	{
		WidthDistributor distributor;
		distributor = new WidthDistributor(target);
		int remaining = allocation;
		int i = 1;
		// Levels 1 to 6 are used in order, and the loop stops as soon as the allocation is used
		// up.
		while (i < 7)
		{
			int weight;
			if ((weight = distributor.weights.getWeightAtLevel(i)) > 0)
			{
				int allocate = Math.min(remaining, weight);
				int current = allocate;
				WidthDistributor instance = distributor;
				Iterable<LayoutItem> nodes = distributor.weights.getLevel(i);
				int count = 0;
				for (LayoutItem entry : nodes)
				{
					LayoutItem item;
					// Items of kind 10754 count by their length and all others as one. A level
					// with positive weight must have items, or the division by count fails.
					if ((item = entry).getKind() == 10754)
					{
						count += item.getLength();
					}
					else
					{
						count++;
					}
				}
				int residue;
				// The share is an integer quotient: 10 over a count of 3 gives 3 each. The second
				// pass spreads the shortfall once, and remaining drops by the full level amount
				// either way.
				if ((residue = instance.allocate(nodes, current / count)) > 0)
				{
					instance.allocate(nodes, residue / count);
				}
				remaining -= allocate;
			}

			if (remaining <= 0)
			{
				return;
			}
			i++;
		}
	}

	// Reduces each node by the weight, at most by its own weight, and returns what could not be placed.
	private int allocate(Iterable<LayoutItem> highlights, int weight) throws Exception
	{
		int target = 0;
		for (LayoutItem node : highlights)
		{
			int relative;
			// A node whose weight is below the share is reduced by its own weight, and the
			// difference is returned.
			if (weight <= (relative = weights.getWeight(node)))
			{
				reduceSpacing(node, weight);
			}
			else
			{
				reduceSpacing(node, relative);
				target += weight - relative;
			}
		}
		return target;
	}

	// Shrinks the spacing of the node by the specified width.
	private static void reduceSpacing(LayoutItem node, int gap) throws Exception
	{
		TextRun2 fragment;
		ParagraphElement item;
		// Text runs lose far-east spacing and paragraph elements lose width. Other nodes are left
		// unchanged.
		if ((fragment = Adapters.as(node, TextRun2.class)) != null)
		{
			fragment.setFarEastSpacing(fragment.getFarEastSpacing() - gap);
		}
		else if ((item = Adapters.as(node, ParagraphElement.class)) != null)
		{
			item.setWidth(item.getWidth() - gap);
		}
	}
}
