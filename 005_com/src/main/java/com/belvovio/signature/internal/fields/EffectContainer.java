package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Effect that groups fills in a TileFillStyle. Type id 0 places it at stage 0 of an
 * EffectCollection.
 */
final class EffectContainer extends Effect implements Cloneable
{
	private TileFillStyle effects = new TileFillStyle();

	/**
	 * Determines whether the specified object is equal to the current object.
	 * 
	 * @param obj
	 *            The object to compare with the current object.
	 * @return {@code true} if the specified object is equal to the current
	 *         object; otherwise, {@code false} .
	 */
	@Override
	public final boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}

		EffectContainer item = (EffectContainer) obj;
		return Adapters.equals(item.effects, effects);
	}

	/**
	 * Serves as a hash function for a particular type.
	 * 
	 * @return A hash code for the current object.
	 */
	@Override
	public final int hashCode() {
		return super.hashCode() ^ effects.hashCode();
	}

	@Override
	final Effect copy() {
		EffectContainer result = ((EffectContainer) memberwiseClone());
		// The clone would otherwise share the effects object with the original, so it gets
		// effects.copy() instead.
		result.effects = (TileFillStyle) effects.copy();
		return result;
	}

	@Override
	final int typeId() {
		// Key for stage 0 in EffectCollection and applyStage.
		return 0;
	}

	final void removeAt(int index) {
		effects.setIndex(index);
	}

	final void add(FillBase value) {
		effects.setFill(value);
	}

	final TileFillStyle getEffects() {
		return effects;
	}

	private Object memberwiseClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
