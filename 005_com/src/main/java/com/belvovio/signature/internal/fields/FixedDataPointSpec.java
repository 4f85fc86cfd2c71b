/*
 * Passes its index, with slot 0 and a null format, to DataPointSpec.
 */
package com.belvovio.signature.internal.fields;

final class FixedDataPointSpec extends DataPointSpec
{
	FixedDataPointSpec(int index, int position, RenderContext format)
	{
		super(index, 0, null);
	}
}
