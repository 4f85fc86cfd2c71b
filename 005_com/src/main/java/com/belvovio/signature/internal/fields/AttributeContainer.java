/*
 * Holds one Percent and duplicates itself: copy clones every field shallowly, then gives the clone
 * its own copy of attributes so the two do not share it.
 */
package com.belvovio.signature.internal.fields;

class AttributeContainer extends Duplicable implements Cloneable
{
	private Percent attributes = new Percent();

	AttributeContainer()
	{
		this(new Percent());
	}

	/**
	 * A null source is kept as is; copy skips the null.
	 */
	AttributeContainer(Percent source)
	{
		attributes = source;
	}

	///#region Properties
	final Percent getAttributes()
	{
		return attributes;
	}
	///#endregion

	@Override
	final Duplicable copy()
	{
		AttributeContainer clone = (AttributeContainer)memberwiseClone();
		if (attributes != null)
		{
			clone.attributes = attributes.copy();
		}

		return clone;
	}

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (java.lang.CloneNotSupportedException exception)
		{
			throw new java.lang.IllegalStateException(exception);
		}

	}
}
