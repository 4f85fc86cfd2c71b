/*
 * Sends an IMAP command whose argument is the given strings joined by spaces, then keeps the third
 * space-separated token of each qualifying response line as the values.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

class StringListRequest extends ImapResponseCommand 
{
	private final IGenericEnumerable<String> values;
	
	public StringListRequest(ImapSession2 session, IGenericEnumerable<String> values) 
	{
		super(zbnx.a(new byte[]{}), session);
		this.values = values;
	}
	
	@Override
	public String buildValue()
	{
		TextBuilder builder = new TextBuilder();
		for (String item : values)
		{
			// The space depends on the builder's length, so an empty first item adds no separator:
			// items "", "x" give "x", while "a", "b" give "a b".
			builder.append(builder.length() > 0 ? " " : "").append(item);
		}
		return builder.toString();
	}
	
	@Override
	public void processResponses()
	{
		super.processResponses();
		
		List<String> strings = new List<String>();
		for (ImapFetchResult response : getResponses())
		{
			// Only lines with index 1 whose path starts with a fixed prefix are used.
			if (response.getIndex() == 1 && StringHelper.startsWith(response.getPath(), zbnx.a(new byte[]{})))
			{
				String[] tokens = StringHelper.split(response.getPath(), ' ');
				// There should be at least three tokens; the third one is the value.
				if (tokens.length >= 3)
				{
					strings.addItem(tokens[2]);
				}
			}
		}
		
		setValues(strings.toArray (new String[0]));
	}
}
