/*
 * Forwards a raw long to setValue and an angle float to setValueInMinutes on the wrapped
 * TimeOffset.
 */
package com.belvovio.signature.internal.chart.layout;

public class ValueAdapter implements ValueSetter {
	private TimeOffset target;

	@Override
	public final void setRawValue(long value) {
		target.setValue(value);
	}

	@Override
	public final void setAngleValue(float angle) {
		target.setValueInMinutes(angle);
	}

	ValueAdapter(TimeOffset instance) {
		target = instance;
	}
}
