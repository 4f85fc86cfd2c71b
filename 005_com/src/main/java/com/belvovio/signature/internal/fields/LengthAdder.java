/*
 * Adds progress to the raw value and returns it as a new NullableDouble.
 */
package com.belvovio.signature.internal.fields;

final class LengthAdder extends ChartSeries
{
	@Override
	protected final NullableDouble adjust(NullableDouble nullableDouble, double progress) {
        return new NullableDouble(nullableDouble.getRawValue() + progress);
	}
}
