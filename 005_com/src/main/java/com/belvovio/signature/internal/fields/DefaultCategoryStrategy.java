/*
 * Axis scale whose ticks are the collected values plus the between-categories extra tick, and
 * which crosses at its smallest tick by default.
 */
package com.belvovio.signature.internal.fields;

final class DefaultCategoryStrategy extends AxisScaleBase {
	DefaultCategoryStrategy(CompositeGlyph options) {
		super(options);
	}

	@Override
	protected final ByteConverter[] buildTicks(ByteConverter[] ticks) throws Exception {
		return addExtraTick(ticks);
	}

	@Override
	protected final float getDefaultCrossing() throws Exception {
		return getMin();
	}
}
