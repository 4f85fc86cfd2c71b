package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import java.awt.Color;

/**
 * Gradient stop with a position and a color that is resolved on demand.
 */
class GradientStop implements GradientStopInfo
{
	private float position;
	/**
	 * Holds the color source; the actual color is produced when applyTo resolves it.
	 */
	ColorResolver colorHolder;

	/**
	 * Constructor.
	 * 
	 * @param position
	 *            The position of the gradient stop.
	 * @param color
	 *            The color of the gradient stop.
	 */
	GradientStop(final float position, final SolidColorFormat color)
	{
		this.position = position;
		this.colorHolder = new ColorResolver(color);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param stop
	 *            The stop to copy.
	 */
	GradientStop(final GradientStop stop)
	{
		this.position = stop.position;
		// The copy gets its own resolver built from the other one, rather than sharing the holder
		// object.
		this.colorHolder = new ColorResolver(stop.colorHolder);
	}

	final void applyTo(final ISlide slide, final RenderOptions2 renderOptions)
	{
		// Resolves the color against this slide and these options; getColor and getColorValue read
		// the resolved value.
		this.colorHolder.resolve(slide, renderOptions);
	}

	/**
	 * Gets the position of the gradient stop.
	 * 
	 * @return The relative position of the gradient stop.
	 */
		@Override
		public final float getPosition()
		{
			return this.position;
		}

	/**
	 * Gets the color for the gradient stop.
	 * 
	 * @return The color for the gradient stop.
	 */
		@Override
		public final Color getColor()
		{
			return ArgbColor.toColorOrNull(this.getColorValue());
		}

		ArgbColor getColorValue()
		{
			return this.colorHolder.getResolvedColor();
		}
}
