/*
 * Field callback used by FreebusyReader.readCalendarInfo: it creates the FreebusyCalendarInfo on
 * the first key, then sends array fields to per-element actions that share its reader and proxy.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class FreebusyCalendarPredicate extends Predicate
{
	final FreebusyCalendarInfo[] proxy;

	final StreamReader r;

	final FreebusyReader owner;

	FreebusyCalendarPredicate(FreebusyReader owner, FreebusyCalendarInfo[] proxy, StreamReader r)
	{
		this.owner = owner;
		(this.proxy) = proxy;
		(this.r) = r;
	}

	public boolean readField(final String k)
	{
		if (proxy[0] == null)
		{
			proxy[0] = new FreebusyCalendarInfo();
		}

		// The key is normalized before lookup; keys at positions other than 2 and 4 get no
		// handling here and still return true.
		switch (FreebusyReader.keyNames.indexOf(StringHelper.normalize(k)))
		{
			case 2:
				{
					owner.readArray(r, new CalendarErrorAction(this));
					break;
				}
			case 4:
				{
					owner.readArray(r, new CalendarRangeAction(this));
					break;
				}
		}
		return true;
	}

	@Override
	public boolean invoke(Object o)
	{
		return readField((String)o);
	}
}
