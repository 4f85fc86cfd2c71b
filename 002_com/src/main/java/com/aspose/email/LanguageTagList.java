/*
 * A list of LanguageTag items built from a comma-separated string and written back out in the same
 * form.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class LanguageTagList extends List<LanguageTag>
{
	public LanguageTagList()
	{
	}

	/** 
	 Initializes a new instance of the LanguageTagList.
	 
	 @param languages The comma-separated list of languages.
	*/
	public LanguageTagList(String languages)
	{
		// Spaces inside each token are removed before parsing, so " 2AB, CD" yields the tags 2AB
		// and CD.
		StringTokenizer st = new StringTokenizer(languages, ",");
		while (st.hasMoreTokens())
		{
			String token = StringHelper.replace(st.nextToken(), " ", "");
			addItem(new LanguageTag(token));
		}
	}

	/**
	 * Each tag is followed by a comma and the last comma is then cut off; an empty list gives an
	 * empty string.
	 */
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		Iterator iterator = iterator();
		while (iterator.hasNext())
		{
			sb.append((LanguageTag)iterator.next()).append(',');
		}
		// drop the trailing comma
		if (sb.length() > 0)
		{
			return sb.substring(0, sb.length() - 1);
		}

		return sb.toString();
	}
}
