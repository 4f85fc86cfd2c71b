/*
 * Four shared environment constants with codes 0 to 3, where getUrl maps the code to a service
 * base address and the local address comes from a private helper.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

class Environment
{
	public static Environment LOCAL = new Environment(0);
	public static Environment QA = new Environment(1);
	public static Environment STAGING = new Environment(2);
	public static Environment PRODUCTION = new Environment(3);

	private int code;

	/**
	 * The Code property.
	 */
	public final int getCode()
	{
		return code;
	}

	/**
	 * The constants are shared static instances, so setting the code on one changes it for every
	 * holder.
	 */
	public final void setCode(int value)
	{
		code = value;
	}

	/**
	 * The Url property.
	 */
	public final String getUrl()
	{
		switch (getCode())
		{
			case 0:
				return getLocalUrl();
			case 1:
				return "https://purchase-api-qa.billing.example/v1.2";
			case 2:
				return "https://purchase-api-qa.billing.example/v1.2";
			case 3:
				return "https://purchase-api.billing.example/v1.2";
			// This is only reachable after setCode stores a value outside 0 to 3.
			default:
				throw new NotSupportedException("Unsupported environment.");
		}
	}

	private Environment(int code)
	{
		setCode(code);
	}

	private static String getLocalUrl()
	{
		return "http://purchase-api-local.billing.example/v1.2";
	}
}
