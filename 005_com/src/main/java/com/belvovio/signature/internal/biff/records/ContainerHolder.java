/*
 * Stores the ViewSettings passed to its constructor in a private field and never exposes it.
 */
package com.belvovio.signature.internal.biff.records;

public class ContainerHolder
{
	private ViewSettings valueContainer;
	
	ContainerHolder(ViewSettings viewSettings)
	{
		valueContainer = viewSettings;
	}
}
