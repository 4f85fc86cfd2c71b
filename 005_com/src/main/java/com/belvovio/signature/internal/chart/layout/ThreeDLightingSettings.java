package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

/**
 * Equality compares both the base value and the lighting direction.
 */
public class ThreeDLightingSettings extends ValueKey implements RippleShape {
	ThreeDLightingSettings(int value) {
		super(value);
	}
	private int direction;
	
	/**
	 Gets the lighting direction.
	*/ 
	@Override
	public final int getDirection() {
		return direction;
	}
	
	/**
	 Sets the lighting direction.
	*/ 
	@Override
	public final void setDirection(int value) {
		direction = value;
	}
	
	
	/**
	 Returns true if the specified object is a {@link ThreeDLightingSettings} equal to this instance.
	*/
	@Override
	boolean isEqualTo(Unit obj) {
		// The type check runs first, so the cast in isSameAs only ever receives a
		// ThreeDLightingSettings from this path.
		return TypeHelper.isInstanceOf(obj, ThreeDLightingSettings.class) ? isSameAs((RippleShape)obj) : false;
	}
	
	/**
	 Returns true if the specified settings have the same value and direction as this instance.
	*/
	final boolean isSameAs(RippleShape other) {
		if (other == null) {
			return false;
		}
		
		// Precondition: any non-null argument must be a ThreeDLightingSettings, or this cast
		// throws ClassCastException.
		ThreeDLightingSettings settings = (ThreeDLightingSettings)other;
		return value == settings.value && direction == settings.direction;
	}
}
