/*
 * Holds mutable outer shadow settings and tells listeners about each change: every setter stores
 * its value, bumps a change counter and fires the change listener. Edits to the colour object
 * reach the same listener through the colour object's own notifier. getStateVersion combines the
 * counter with the colour's version, getProvider builds an OuterShadowEffect from the current
 * values, and duplicate makes a copy wired to its own colour object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.runtime.EventSource;

import java.util.Iterator;

public class OuterShadowEffect3 implements IChartElement, Provider, OuterShadowEffect2, Cloneable
{
	private byte rectangleAlign = 7;

	private double blurRadius;

	private float direction;

	private double distance;

	private double skewHorizontal;

	private double skewVertical;

	private boolean rotateWithShape = true;

	private double scaleHorizontal = 100.0D;

	private double scaleVertical = 100.0D;
	/**
	 * The colour object's changeNotifier calls shadowChangedHandler, so colour edits notify
	 * listeners without moving changeCounter; the colour's own version enters getStateVersion
	 * instead.
	 */
	private SolidColorFormat effectList;
	private IChartElement owner;
	private long changeCounter;
	/**
	 * This initializer assigns changeListener while the field initializers run. The value survives
	 * only because changeListener below has no initializer, which would otherwise reset it
	 * afterwards.
	 */
	final EventSource<ShadeBase> changeEvents = new EventSource<ShadeBase>()
	{
		{
			// dispatches to every listener registered on this event source
			OuterShadowEffect3.this.changeListener = new ShadeBase()
			{
				@Override
				public void describe()
				{
					// Walks whichever listeners are registered at the moment of the call.
					for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
					{
						ShadeBase listener = (ShadeBase) iterator.next();
						listener.describe();
					}
				}
			};
		}
	};
	private ShadeBase changeListener;

	private final AbstractAction shadowChangedHandler = new AbstractAction()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Effects.OuterShadow.OnEffectChanged()";
		}

		@Override
		public void perform()
		{
			// Colour changes arrive here, and notifyChanged does not bump changeCounter.
			OuterShadowEffect3.this.notifyChanged();
		}
	};

	OuterShadowEffect3(IChartElement owner)
	{
		this.owner = owner;

		this.effectList = new SolidColorFormat(this, 7);

		this.effectList.changeNotifier.add(this.shadowChangedHandler);
	}

	@Override
	public final double getBlurRadius()
	{
		return this.blurRadius;
	}

	@Override
	public final void setBlurRadius(double value)
	{
		this.blurRadius = value;
		markChanged();
	}

	@Override
	public final float getDirection()
	{
		return this.direction;
	}

	@Override
	public final void setDirection(float value)
	{
		this.direction = value;
		markChanged();
	}

	@Override
	public final double getDistance()
	{
		return this.distance;
	}

	@Override
	public final void setDistance(double value)
	{
		this.distance = value;
		markChanged();
	}

	@Override
	public final ColorFormat getEffects()
	{
		return this.effectList;
	}

	@Override
	public final byte getRectangleAlign()
	{
		return this.rectangleAlign;
	}

	@Override
	public final void setRectangleAlign(byte value)
	{
		this.rectangleAlign = value;
		markChanged();
	}

	@Override
	public final double getSkewHorizontal()
	{
		return this.skewHorizontal;
	}

	@Override
	public final void setSkewHorizontal(double value)
	{
		this.skewHorizontal = value;
		markChanged();
	}

	@Override
	public final double getSkewVertical()
	{
		return this.skewVertical;
	}

	@Override
	public final void setSkewVertical(double value)
	{
		this.skewVertical = value;
		markChanged();
	}

	@Override
	public final boolean getRotateShadowWithShape()
	{
		return this.rotateWithShape;
	}

	@Override
	public final void setRotateShadowWithShape(boolean value)
	{
		this.rotateWithShape = value;
		markChanged();
	}

	@Override
	public final double getScaleHorizontal()
	{
		return this.scaleHorizontal;
	}

	@Override
	public final void setScaleHorizontal(double value)
	{
		this.scaleHorizontal = value;
		markChanged();
	}

	@Override
	public final double getScaleVertical()
	{
		return this.scaleVertical;
	}

	@Override
	public final void setScaleVertical(double value)
	{
		this.scaleVertical = value;
		markChanged();
	}

	/**
	 * Each call builds a new OuterShadowEffect from the current fields; effectList is passed as
	 * the same object, not copied here.
	 */
	@Override
	public final FillBase getProvider()
	{
		return new OuterShadowEffect(this.rectangleAlign, this.blurRadius,
				this.direction, this.distance, this.skewHorizontal,
				this.skewVertical, this.rotateWithShape, this.scaleHorizontal,
				this.scaleVertical, this.effectList);
	}

	@Override
	public final IChartElement getOwner()
	{
		return this.owner;
	}

	final OuterShadowEffect3 duplicate()
	{
		// The clone is shallow, so fields not reassigned below, such as owner, changeEvents,
		// changeListener and shadowChangedHandler, are the same objects as in the original.
		final OuterShadowEffect3 copy = (OuterShadowEffect3) memberwiseClone();

		// The copy gets a new colour object built from null and filled through copyFrom2, so it no
		// longer shares this effectList object.
		copy.effectList = new SolidColorFormat(null);
		copy.effectList.copyFrom2((ColorFormat) this.effectList);
		copy.effectList.changeNotifier.add(new AbstractAction()
		{
			@Override
			public String getDelegateId()
			{
				// Prefixing the copy's identity hash gives each copy's handler its own id.
				return System.identityHashCode(copy) + "Aspose.Slides.Effects.OuterShadow.OnEffectChanged()";
			}

			@Override
			public void perform()
			{
				copy.notifyChanged();
			}
		});
		return copy;
	}

	/**
	 * Also makes this shadow the owner of its colour object, and counts as a change.
	 */
	final void setOwner(IChartElement owner)
	{
		this.owner = owner;
		this.effectList.setOwner(this);
		markChanged();
	}

	// sum of both counters, kept in the unsigned 32-bit range
	final long getStateVersion()
	{
		// For example, a counter of 3 and a colour version of 5 give 8, while 0xFFFFFFFF plus 1
		// wraps to 0.
		return (this.changeCounter & 0xFFFFFFFFL) + (this.effectList.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	}

	private void markChanged()
	{
		this.changeCounter += 1L;
		notifyChanged();
	}

	private void notifyChanged()
	{
		ShadeBase listener = this.changeListener;
		if (listener != null)
			listener.describe();
	}

	/**
	 * Equal to any OuterShadowEffect2 with the same nine scalar properties and equal effects; any
	 * other object falls back to Object.equals.
	 */
	@Override
	public boolean equals(Object o)
	{
		OuterShadowEffect2 os = (OuterShadowEffect2) com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper.cast(o, OuterShadowEffect2.class);

		if (os == null)
		{
			return super.equals(o);
		}
		return (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getRectangleAlign(), os.getRectangleAlign())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getBlurRadius(), os.getBlurRadius())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getDirection(), os.getDirection())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getDistance(), os.getDistance())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getSkewHorizontal(), os.getSkewHorizontal())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getSkewVertical(), os.getSkewVertical())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getScaleHorizontal(), os.getScaleHorizontal())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getScaleVertical(), os.getScaleVertical())) && (com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper.objectEquals(getRotateShadowWithShape(), os.getRotateShadowWithShape())) && (getEffects().equals(os.getEffects()));
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * This class implements Cloneable, so Object.clone does not throw here; the catch only wraps
	 * the checked exception.
	 */
	protected Object memberwiseClone()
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
