/*
 * Callback run for each element of a group's id array: it reads one string into the shared slot t
 * and adds it to the group's calendars list unless null or empty.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.Action;

class GroupIdAction extends Action
{
	final String[] t;

	final FreebusyGroupPredicate predicate;

	GroupIdAction(FreebusyGroupPredicate predicate, String[] t)
	{
		this.predicate = predicate;
		(this.t) = t;
	}

	public void onGroupId(Integer i)
	{
		this.predicate.owner.readString(this.predicate.r, t);
		if (!StringHelper.isNullOrEmpty(t[0]))
		{
			predicate.proxy[0].getCalendarsList().addItem(t[0]);
		}
	}

	@Override
	public void invoke(Object i)
	{
		onGroupId((Integer)i);
	}
}
