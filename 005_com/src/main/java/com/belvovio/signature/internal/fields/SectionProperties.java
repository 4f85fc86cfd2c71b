/*
 * Exposes section numbering settings through ListFormat by reading and writing integer-keyed
 * attributes on the wrapped SectionAttributes. Each getter casts the fetched value to Integer and
 * unboxes it to int.
 */
package com.belvovio.signature.internal.fields;

public class SectionProperties implements ListFormat
{
	SectionProperties(SectionAttributes attrs)
	{
		sectionAttributes = attrs;
	}

	public int getPosition()
	{
		return (Integer)fetchAttribute(2600);
	}

	public void setPosition(int value)
	{
		setAttribute(2600, value);
	}

	@Override
	public int getNumberStyle()
	{
		return (Integer)fetchAttribute(2630);
	}

	@Override
	public void setNumberStyle(int value)
	{
		setAttribute(2630, value);
	}

	@Override
	public int getStartNumber()
	{
		return (Integer)fetchAttribute(2620);
	}

	@Override
	public void setStartNumber(int value)
	{
		setAttribute(2620, value);
	}

	@Override
	public int getRestartRule()
	{
		return (Integer)fetchAttribute(2610);
	}

	@Override
	public void setRestartRule(int value)
	{
		setAttribute(2610, value);
	}

	/**
	 * The deprecated location accessors delegate to the position accessors, so both names read and
	 * write the same attribute key 2600.
	 */
	@Override
	@Deprecated
	public int getLocation()
	{
		return getPosition();
	}

	@Override
	@Deprecated
	public void setLocation(int value)
	{
		setPosition(value);
	}

	private Object fetchAttribute(int key)
	{
		return sectionAttributes.fetchSectionAttr(key);
	}

	private void setAttribute(int key, Object value)
	{
		sectionAttributes.setSectionAttr(key, value);
	}

	private SectionAttributes sectionAttributes;
}
