/*
 * A keyed effect value that adds a direction and a bounce flag, both settable. isEqualTo returns
 * true only when the other effect is also a DirectionalEffect and the key value, direction and
 * bounce all match.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.util.lang.TypeHelper;

public class DirectionalEffect extends ValueKey implements BounceSettings {
	private int direction;
	private boolean bounce;

	DirectionalEffect(final int value) {
		super(value);
	}

	@Override
	public final int getDirection() {
		return this.direction;
	}

	@Override
	public final void setDirection(final int value) {
		this.direction = value;
	}

	@Override
	public final boolean hasBounce() {
		return this.bounce;
	}

	@Override
	public final void setBounce(final boolean value) {
		this.bounce = value;
	}

	@Override
	boolean isEqualTo(final Unit effect) {
		if (TypeHelper.isInstance(effect, DirectionalEffect.class)) {
			return this.equalsEffect((BounceSettings) effect);
		}
		return false;
	}

	final boolean equalsEffect(final BounceSettings settings) {
		if (settings == null) {
			return false;
		}
		// The cast requires a DirectionalEffect, which isEqualTo checks before it calls this
		// method.
		final DirectionalEffect other = (DirectionalEffect) settings;
		return this.value == other.value && this.direction == other.direction && this.bounce == other.bounce;
	}
}
