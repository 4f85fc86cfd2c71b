/*
 * Field callback used by FreebusyReader.readGroupInfo: it creates the FreebusyGroupInfo on the
 * first key, then routes the array at position 2 to GroupErrorAction and the one at 3 to
 * GroupIdAction.
 */
package com.aspose.email;

import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class FreebusyGroupPredicate extends Predicate
{
	final FreebusyGroupInfo[] proxy;

	final StreamReader r;

	final FreebusyReader owner;

	FreebusyGroupPredicate(FreebusyReader owner, FreebusyGroupInfo[] proxy, StreamReader r)
	{
		this.owner = owner;
		(this.proxy) = proxy;
		(this.r) = r;
	}

	public boolean readField(final String k)
	{
		// One slot shared by every GroupIdAction call as the target of readString.
		final String[] s = new String[] { null };
		if (proxy[0] == null)
		{
			proxy[0] = new FreebusyGroupInfo();
		}

		// The key is looked up as given, without the normalization the calendar predicate applies.
		switch (FreebusyReader.keyNames.indexOf(k))
		{
			case 2:
				{
					this.owner.readArray(r, new GroupErrorAction(this));
					break;
				}
			case 3:
				{
					this.owner.readArray(r, new GroupIdAction(this, s));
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
