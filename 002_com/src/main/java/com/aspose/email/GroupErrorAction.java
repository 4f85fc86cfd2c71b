/*
 * Callback run for each element of a group's error array: it parses one ErrorDetails from the
 * predicate's reader and adds it to the group info's errors unless null.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class GroupErrorAction extends Action
{
	final FreebusyGroupPredicate predicate;

	GroupErrorAction(FreebusyGroupPredicate predicate)
	{
		this.predicate = predicate;
	}

	public void onGroupError(Integer i)
	{
		final ErrorDetails[] e = new ErrorDetails[] { null };
		new ResponseParser().readErrorDetails(predicate.r, e);
		if (e[0] != null)
		{
			predicate.proxy[0].getErrorsList().addItem(e[0]);
		}
	}

	@Override
	public void invoke(Object i)
	{
		onGroupError((Integer)i);
	}
}
