package com.belvovio.signature.internal.chart.layout;

/**
 * Plain holder of timing values. Setters store what they are given with no range check, so a zero
 * speed or a percentage outside 0 to 100 is kept as is.
 */
public class TimingOptions implements AnimationTiming
{

	/** Acceleration of the transition, as a percentage. Default value is zero. */
	float accelerate = (float) 0.0;

	/** Deceleration of the transition, as a percentage. Default value is zero. */
	float decelerate = (float) 0.0;

	/** Whether the animation behavior reverses upon completion. */
	boolean autoReverse = false;

	/** Length of the time container's simple duration. */
	float duration = Float.NaN;

	/** Total number of times the animation behavior is applied. */
	float repeatCount = 1f;

	/** Duration for which the element plays before it repeats. */
	float repeatDuration = Float.NaN;

	/** Whether the animation behavior can restart. */
	int restart = -1;

	/** What happens after the last interval of the active duration. */
	int fillMode = -1;

	/** How fast to run the container in time. */
	float speed = (float) 1.0;

	/** Delay before starting the time container once it is triggered. */
	float triggerDelayTime = Float.NaN;

	/** Type of the event that triggers playing the timing container. */
	int triggerType;

	@Override
	public final float getAccelerate()
	{
		return this.accelerate;
	}

	@Override
	public final void setAccelerate(float value)
	{
		this.accelerate = value;
	}

	@Override
	public final float getDecelerate()
	{
		return this.decelerate;
	}

	@Override
	public final void setDecelerate(float value)
	{
		this.decelerate = value;
	}

	@Override
	public final boolean getAutoReverse()
	{
		return this.autoReverse;
	}

	@Override
	public final void setAutoReverse(boolean value)
	{
		this.autoReverse = value;
	}

	/**
	 * Returns NaN until set, and repeatDuration and triggerDelayTime also start as NaN. Test with
	 * Float.isNaN, since NaN never equals itself.
	 */
	@Override
	public final float getDuration()
	{
		return this.duration;
	}

	@Override
	public final void setDuration(float value)
	{
		this.duration = value;
	}

	/**
	 * Defaults to 1, so an untouched object applies the behaviour once.
	 */
	@Override
	public final float getRepeatCount()
	{
		return this.repeatCount;
	}

	@Override
	public final void setRepeatCount(float value)
	{
		this.repeatCount = value;
	}

	@Override
	public final void setRepeatDuration(float value)
	{
		this.repeatDuration = value;
	}

	/**
	 * Returns -1 until set; fillMode also starts at -1.
	 */
	@Override
	public final int getRestart()
	{
		return this.restart;
	}

	@Override
	public final void setRestart(int value)
	{
		this.restart = value;
	}

	@Override
	public final float getSpeed()
	{
		return this.speed;
	}

	@Override
	public final void setSpeed(float value)
	{
		this.speed = value;
	}

	@Override
	public final float getTriggerDelayTime()
	{
		return this.triggerDelayTime;
	}

	@Override
	public final void setTriggerDelayTime(float value)
	{
		this.triggerDelayTime = value;
	}

	@Override
	public final int getTriggerType()
	{
		return this.triggerType;
	}

	@Override
	public final void setTriggerType(int value)
	{
		this.triggerType = value;
	}

}
