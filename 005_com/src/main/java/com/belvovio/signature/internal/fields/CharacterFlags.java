/*
 * Mutable per-character flags plus a level and a weight; copyFlags returns an independent
 * field-by-field copy made through Object.clone.
 */
package com.belvovio.signature.internal.fields;

final class CharacterFlags implements Cloneable
{
	private boolean hidden;

	private boolean locked;

	private boolean selected;

	private int level;

	private double weight;

	final CharacterFlags copyFlags()
	{
		return (CharacterFlags)this.memberwiseClone();
	}

	final boolean isHidden() { return hidden; }
	final void setHidden(boolean value) { hidden = value; }

	final boolean isLocked() { return locked; }
	final void setLocked(boolean value) { locked = value; }

	final boolean isSelected() { return selected; }
	final void setSelected(boolean value) { selected = value; }

	final int getLevel() { return level; }
	final void setLevel(int value) { level = value; }

	final double getWeight() { return weight; }
	/**
	 * Zero, negative and NaN values fail the test and are ignored, so weight keeps its previous
	 * value, which is 0 until a positive value is set.
	 */
	final void setWeight(double value)
	{
		if (value > 0) {
			weight = value;
		}
	}

	/**
	 * Because the class implements Cloneable, clone succeeds here; the checked exception is only
	 * rethrown as an unchecked one.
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
