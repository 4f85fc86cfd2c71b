/*
 * deepClone delegates to cloneNode, so each subclass supplies its own copy.
 */
package com.aspose.tasks;

abstract class CloneableNode implements com.aspose.tasks.private_.decimal.ICloneable
{
	public abstract com.aspose.tasks.CloneableNode cloneNode();

	@Override
	public Object deepClone()
	{
		return cloneNode();
	}
}
