/*
 * Builds a WindowMatcher for a lookup index of the font's GPOS or GSUB lookup list, choosing the
 * matcher class from the lookup's type. It also caches one FeatureApplier per feature type.
 * Feature type 0 selects the GPOS table and 1 the GSUB table in both create and getFeatureLookup,
 * and any other value throws ArgumentOutOfRangeException. Each FeatureApplier, and the type 8, 5
 * and 6 matchers, receive this factory as their MatcherFactory.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;

//         Creates lookups and caches feature appliers for each feature type.
public class FeatureLookupFactory implements MatcherFactory {
	// The font
	private TtfFont font;
	// Known settings of GPOS Substitution
	private FeatureApplier gposApplier = null;
	// Known settings of GSUB Substitution
	private FeatureApplier gsubApplier = null;

	// <summary>
	// Initializes a new instance of the <see cref="FeatureLookupFactory"/> class.
	// </summary>
	// <param name="font">The font.</param>
	public FeatureLookupFactory(TtfFont font) {
		this.font = font;
	}

	// <summary>
	// Creates the specified feat type.
	// </summary>
	// <param name="featureType">Type of the feat.</param>
	// <param name="index">The index.</param>
	@Override
	public final WindowMatcher create(int featureType, int index) {
		// The same featureType is passed on to the matcher that gets created.
		switch (featureType) {
		case 0:
			return this.createGposLookup(index, featureType);
		case 1:
			return this.createGsubLookup(index, featureType);
		default:
			throw new ArgumentOutOfRangeException("FeatType", Integer.valueOf(featureType), null);
		}
	}

	// <summary>
	// Returns known feature setting by Type
	// </summary>
	// <param name="featureType">Type of the feature.</param>
	public final TokenVisitor getFeatureLookup(int featureType) {
		switch (featureType) {
		case 0: {
			// The assignment inside the conditional both caches and returns the new applier, so
			// the feature list is read from the font only once per type.
			return this.gposApplier != null ? this.gposApplier
					: (FeatureApplier) (this.gposApplier = new FeatureApplier(font.getFontData().getGposTable().getFeatures(), featureType, this));
		}
		case 1: {
			return this.gsubApplier != null ? this.gsubApplier
					: (FeatureApplier) (this.gsubApplier = new FeatureApplier(font.getFontData().getGsubTable().getFeatures(), featureType, this));
		}
		default:
			throw new ArgumentOutOfRangeException("featType", Integer.valueOf(featureType), null);
		}
	}

	// <summary>
	// Creates the gpos lookup.
	// </summary>
	// <param name="index">The index.</param>
	// <param name="featType">Type of the feat.</param>
	private WindowMatcher createGposLookup(int index, int featType) {
		// The lookup is cast to LookupSubtableFactory, so a lookup object of another class fails
		// with ClassCastException before the type switch.
		LookupSubtableFactory gposLookup = (LookupSubtableFactory) this.font.getFontData().getGposTable().getLookupList()
				.getLookup(index);

		// Only types 1, 2, 4 and 8 are handled here; for example a type 3 lookup raises
		// FontException naming that type.
		switch (gposLookup.getType()) {
		case 1:
			return new LookupSubtableLoader(gposLookup, featType);
		case 2:
			return new MultipleSubtable(gposLookup, featType);
		case 4:
			return new LigatureSubtable(gposLookup, featType);
		case 8:
			return new ChainingSubtable(gposLookup, featType, this);
		default:
			throw new FontException(StringUtils.format("Unsupported lookup type: {0}", gposLookup.getType()));
		}
	}

	// <summary>
	// Creates the gsub lookup.
	// </summary>
	// <param name="index">The index.</param>
	// <param name="featType">Type of the feat.</param>
	private WindowMatcher createGsubLookup(int index, int featType) {
		// Cast to PosLookupRecord; the switch accepts types 1, 3, 4, 5 and 6 and rejects others
		// with FontException.
		PosLookupRecord lookup = (PosLookupRecord) this.font.getFontData().getGsubTable().getLookupList()
				.getLookup(index);
		switch (lookup.getType()) {
		case 1:
			return new SinglePosSubtable(lookup, featType);
		case 3:
			return new CursivePosSubtable(lookup, featType);
		case 4:
			return new MarkBasePosSubtable(lookup, featType);
		case 5:
			return new LookupSubtable(lookup, featType, this);
		case 6:
			return new MarkMarkPosSubtable(lookup, featType, this);
		default:
			throw new FontException(StringUtils.format("Unsupported lookup type: {0}", lookup.getType()));
		}
	}
}
