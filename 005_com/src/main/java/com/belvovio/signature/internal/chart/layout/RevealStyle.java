/*
 * Transition settings for a reveal effect, holding a type, a subtype stored in revealDirection,
 * and a reveal value that starts at -1. Its shape settings are the EffectNameHolder passed to the
 * superclass, read back through getRevealData with a downcast.
 */
package com.belvovio.signature.internal.chart.layout;

public class RevealStyle extends ChartOptionsBase implements TransitionSettings {
	int revealType;
	int revealDirection;
	int reveal;

	public RevealStyle() {
		super(new EffectNameHolder());
		this.reveal = -1;
	}

	final EffectNameHolder getRevealData() {
		return (EffectNameHolder) super.getShapeSettings();
	}

	@Override
	public final int getReveal() {
		return this.reveal;
	}

	@Override
	public final void setReveal(final int value) {
		this.reveal = value;
	}

	@Override
	public final int getType() {
		return this.revealType;
	}

	@Override
	public final void setType(final int value) {
		this.revealType = value;
	}

	@Override
	public final int getSubtype() {
		return this.revealDirection;
	}

	@Override
	public final void setSubtype(final int value) {
		this.revealDirection = value;
	}

	/**
	 * Returns the same EffectNameHolder that getRevealData gives back.
	 */
	@Override
	BulletSettings2 getShapeSettings() {
		return this.getRevealData();
	}
}
