package com.belvovio.signature.internal.chart.layout;

/**
 * Pattern style with a direction.
 **/
public class PatternStyle extends com.belvovio.signature.internal.chart.layout.ValueKey implements PatternEffect
{
	/**
	 * Direction of pattern.
	 */
	private int direction;
	/**
	 * Drawing pattern.
	 */
	private int pattern;

	PatternStyle(int value)
	{
		super(value);
	}

	/**
	 * Gets direction of pattern coords.
	 * 
	 * @return Direction of pattern coords.
	 */
	@Override
	public final int getDirection()
	{
		return direction;
	}

	/**
	 * Sets direction of pattern coords.
	 * 
	 * @param value Direction of pattern coords.
	 */
	@Override
	public final void setDirection(int value)
	{
		direction = value;
	}

	/**
	 * Gets drawing pattern.
	 * 
	 * @return Drawing pattern.
	 */
	@Override
	public final int getPattern()
	{
		return pattern;
	}

	/**
	 * Sets drawing pattern.
	 * 
	 * @param value Drawing pattern.
	 */
	@Override
	public final void setPattern(int value)
	{
		pattern = value;
	}

	/**
	 * Checks style equality
	 * 
	 * @param obj Object to compare with.
	 * @return <c>true</c> if the styles are equal, otherwise, <c>false</c>
	 */
        @Override
	boolean isEqualTo(Unit obj)
	{
		// Only PatternStyle instances can be equal. Any other type returns false.
		if (com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.isInstance(obj, PatternStyle.class))
		{
			return isSameStyle((PatternEffect)obj);
		}
		return false;
	}

	/**
	 * Equality check
	 * 
	 * @param pair Style to compare with.
	 * @return <c>true</c> if the settings equal, otherwise, <c>false</c>.
	 */
	final boolean isSameStyle(PatternEffect pair)
	{
		if (pair == null)
		{
			return false;
		}
		// pair must be a PatternStyle. The cast throws for any other PatternEffect.
		PatternStyle effect = (PatternStyle)pair;
		// The value, direction and pattern must all match.
		return this.value == effect.value && this.direction == effect.direction && this.pattern == effect.pattern;
	}
}
