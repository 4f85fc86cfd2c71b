package com.belvovio.signature.internal.chart.layout;

/**
 * Caches the flip flags and recomputes them whenever the bounds are computed.
 */
class ColorFlagsSlide extends PieSliceBounds {
	private byte flags = 0x0;

	ColorFlagsSlide(PptShape shape) {
		super(shape);
	}

	/**
	* Returns the flip flags: 0x01 for horizontal, 0x02 for vertical.
	*/
	final byte loadIndex() {
		return flags;
	}

	/**
	* Computes the flip flags from the bounds.
	*/
	@Override
	void computeFlags() {
		// Runs first so that the bounds are current. For example, FlipX 1 with FlipY 1 gives 0x03.
		super.computeFlags();
		flags = (byte) (bounds.getFlipX() != 0 ? 0x01 : 0x00);
		flags |= (byte) (bounds.getFlipY() != 0 ? 0x02 : 0x00);
	}

}
