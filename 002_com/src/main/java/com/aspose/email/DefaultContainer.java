/*
 * Container created under freeBusyLabel; only the no-argument form adds a DateTimeValue parameter.
 */
package com.aspose.email;

class DefaultContainer extends ContainerBase
{
	public DefaultContainer()
	{
		super(freeBusyLabel);
		getParams().add(new DateTimeValue());
	}

	public DefaultContainer(HeaderCollection2 headers)
	{
		super(freeBusyLabel, headers);
	}
}
