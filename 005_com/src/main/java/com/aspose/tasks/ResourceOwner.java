/*
 * Holds a required Project, rejecting null with ArgumentNullException, together with a NullRuleSet
 * created for each instance.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.exceptions.ArgumentNullException;

class ResourceOwner
{
	
	
	public ResourceOwner(Project owner)
	{
		if (owner == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		this.owner = owner;
	}
	
	
	private final PlaceholderMarker lock = new NullRuleSet();
	
	
	private final Project owner;
	
	
}
