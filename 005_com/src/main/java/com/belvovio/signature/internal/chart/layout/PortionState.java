/*
 * Pairs an Accumulator portion with its text and its effective run formatting. The text defaults
 * to empty and the format starts unset.
 */
package com.belvovio.signature.internal.chart.layout;

final class PortionState
{
	public final EffectiveRunProperties getEffectiveFormat()
	{
		return effectiveFormat;
	}

    String text = "";

	/**
	 * Public and mutable. It stays null until something assigns it.
	 */
	public EffectiveRunProperties effectiveFormat;

	final String getText()
	{
		return this.text;
	}

	private final Accumulator portion;

	public final Accumulator getPortion()
	{
		return portion;
	}

	PortionState(Accumulator portion)
	{
		this.portion = portion;
	}
}
