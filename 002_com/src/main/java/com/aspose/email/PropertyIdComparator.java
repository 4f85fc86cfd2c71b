/*
 * Orders MessageObjectProperty values by ascending id; compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.aspose.email;

import java.util.Comparator;

class PropertyIdComparator implements Comparator<Object>
{
	public int compareIds(MessageObjectProperty x, MessageObjectProperty y)
	{
		return x.getId() - y.getId();
	}

    @Override
    public int compare(Object x, Object y)
    {
        return compareIds((MessageObjectProperty)x, (MessageObjectProperty)y);
    }

}
