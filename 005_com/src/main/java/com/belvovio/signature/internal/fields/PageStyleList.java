/*
 * Raw list of PageStyle objects kept in the order they were added. findPageStyle searches it
 * linearly and returns the first entry whose name is equal under StringHelper.equals, or null if
 * none matches.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class PageStyleList extends ArrayList
{
	final PageStyle findPageStyle(String name)
    {
        Iterator<PageStyle> iterator = iterator();
		while (iterator.hasNext())
        {
			PageStyle pageStyle;
			if (StringHelper.equals((pageStyle = iterator.next()).getName(), name))
            {
                return pageStyle;
            }
        }
		return null;
	}
}
