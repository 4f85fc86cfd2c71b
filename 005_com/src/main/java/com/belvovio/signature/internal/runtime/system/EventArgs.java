/*
 * Event data carrying only a name, set once in the constructor.
 */
package com.belvovio.signature.internal.runtime.system;

import com.belvovio.signature.internal.environment.NoValue;

public class EventArgs extends NoValue
{

	private final String name;

	public EventArgs(String name)
	{
		this.name = name;
	}

}
