/*
 * Wraps a Formula with a name and an enabled flag. deepCopy clones the object field by field
 * through Object.clone, then replaces the formula with its own copy. The copy therefore shares the
 * name but not the formula.
 */
package com.belvovio.signature.internal.fields;

final class NamedTransform implements Cloneable
{
	private Formula transform;
	private String name;
	private boolean enabled;

	NamedTransform(String name, Formula transform, boolean enabled)
	{
		this.name = name;
		this.transform = transform;
		this.enabled = enabled;
	}

	final NamedTransform deepCopy()
	{
		NamedTransform dest = ((NamedTransform)memberwiseClone());
		if (transform != null)
		{
			dest.transform = transform.copy();
		}
		return dest;
	}

	final String getName()
	{
		return name;
	}

	final Formula getTransform()
	{
		return transform;
	}

	final boolean isEnabled()
	{
		return enabled;
	}

	private Object memberwiseClone()
	{
		try
		{
			// Cannot actually throw CloneNotSupportedException because the class implements
			// Cloneable; the catch exists only to satisfy the checked exception.
			return clone();
		} 
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
