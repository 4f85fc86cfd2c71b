/*
 * Component labelled alarmLabel; built without arguments it gets one DateTimeValue parameter.
 */
package com.aspose.email;

class DefaultRequestParams extends ComponentBase
{
	public DefaultRequestParams()
	{
		super(alarmLabel);
		getParams().add(new DateTimeValue());
	}

	public DefaultRequestParams(HeaderCollection2 headers)
	{
		super(alarmLabel, headers);
	}
}
