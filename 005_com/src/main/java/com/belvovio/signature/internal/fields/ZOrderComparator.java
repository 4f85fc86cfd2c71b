/*
 * Sorts a list of ZOrderProvider items by z-order. Ties are broken by each item's position before
 * sorting. Items of any other type make compare throw a RuntimeException.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

final class ZOrderComparator implements Comparator
{
	private ArrayList order;

	static void sortByZOrder(ArrayList list)
	{
		// The snapshot keeps tie-breaking indexes fixed while Collections.sort reorders the live
		// list.
		ZOrderComparator cmp = new ZOrderComparator((ArrayList) list.clone());
		Collections.sort(list, cmp);
	}

	private ZOrderComparator(ArrayList aZOrder)
	{
		order = aZOrder;
	}

	@Override
	public final int compare(Object x, Object y)
	{
		try
		{
			ZOrderProvider div1 = (ZOrderProvider) x, div2 = (ZOrderProvider) y;
			int res = com.belvovio.signature.internal.pdf.Adapters.compare(div1.getZOrder_IShape(), div2.getZOrder_IShape());
			// Equal z-orders keep their original list order.
			if (res == 0)
			{
				res = com.belvovio.signature.internal.pdf.Adapters.compare(order.indexOf(div1), order.indexOf(div2));
			}
			return res;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
