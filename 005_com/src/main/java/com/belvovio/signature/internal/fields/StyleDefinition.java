/*
 * Named style entry with a level, copied through a field-wise clone plus a separate copy of its
 * extensions.
 */
package com.belvovio.signature.internal.fields;

final class StyleDefinition extends ExtensionListHolder implements Cloneable
{
	private int level;

	private String name;

	final StyleDefinition copyStyle()
	{
		StyleDefinition definition = (StyleDefinition)this.memberwiseClone();
		definition.copyExtensions(getExtensionsCopy());
		return definition;
	}

	final int getLevel() { return level; }
	final void setLevel(int value) { level = value; }

	final String getName() { return name; }
	final void setName(String obj) { name = obj; }

	/**
	 * Cloneable is implemented, so clone succeeds here; the catch only turns the checked exception
	 * into an unchecked one.
	 */
	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
