/*
 * Holds one composite node as an inheritable attribute, and its copy never shares that node with
 * the original.
 */
package com.belvovio.signature.internal.fields;

final class CloneableValueHolder implements InheritableAttribute, Cloneable
{
	private CompositeNode value;

	@Override
	public final boolean isInheritedComplexAttr()
	{
		return false;
	}

	@Override
	public final InheritableAttribute deepCloneAttr()
	{
		// The field copy comes first, then a deep clone of the node replaces the shared reference,
		// so edits to the copy's tree leave this one alone; a null node stays null.
		CloneableValueHolder valueHolder = (CloneableValueHolder) memberwiseClone();
		valueHolder.value = this.value != null
			? (CompositeNode) this.value.cloneNode(true)
			: null;
		return valueHolder;
	}

	final CompositeNode getValue()
	{
		return this.value;
	}

	final void setValue(CompositeNode compositeNode)
	{
		this.value = compositeNode;
	}

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
