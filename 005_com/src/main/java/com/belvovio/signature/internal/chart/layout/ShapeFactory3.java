/*
 * Implements ShapeFactory4 by building a new object on each call of each getter. Nothing is cached
 * or shared between calls, so every caller gets its own instance and the factory keeps no state of
 * its own.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeFactory3 implements ShapeFactory4 {
	@Override
	public final GradientDefinition getGradientDefinition() {
		return new GradientFillFormat();
	}

	@Override
	public final ActionSettings getCommandSettings() {
		return new ActionSetting();
	}

	@Override
	public final TransitionSettings getTextSettings() {
		return new RevealStyle();
	}

	@Override
	public final PathShape getPictureSettings() {
		return new PictureShape();
	}

	@Override
	public final AnimationValue2 getTableSettings() {
		return new AnimateValues();
	}

	@Override
	public final AnimationValue getConnectorSettings() {
		return new FloatAnimationValues();
	}

	@Override
	public final ZoomSettings getGroupSettings() {
		return new PictureFillGeometry();
	}

	@Override
	public final EffectTarget getOleSettings() {
		return new ValidatedPropertyValue();
	}

}
