package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.engine.core.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Selector that supplies the secondary resolver for the modulus-checked symbology type.
 */
class ConditionalRule extends SecondaryMatcher {

    /**
     * Returns the shared standard profile.
     */
    @Override
    protected MatchSettings getSettings() {
        // Every instance returns the same shared profile object.
        return StandardProfile.INSTANCE;
    }

    /**
     * Creates the secondary resolvers for the given type; only the
     * modulus-checked type gets one.
     *
     * @param symbologyType Symbology type.
     * @return Resolvers for the given type.
     */
    @Override
    protected ObjectList<ResolverBase> createSecondaryDetectors(BarCodeTypeBase symbologyType) {
        ObjectList<ResolverBase> results = new ObjectList<ResolverBase>();

        // This is the same test as isApplicable. A matching type always gets exactly one
        // DefaultRule, and any other type gets an empty list.
        if (symbologyType.matchesAny(new BarCodeTypeBase[]{CodeConstants.MODULUS_CHECK_TYPE})) {
            results.add(new DefaultRule());
        }

        return results;
    }

    /**
     * Determines whether this selector applies to the given symbology type.
     *
     * @param symbologyType Symbology type.
     * @return True if the type matches the modulus-checked type.
     */
    @Override
    public boolean isApplicable(BarCodeTypeBase symbologyType) {
        return symbologyType.matchesAny(new BarCodeTypeBase[]{CodeConstants.MODULUS_CHECK_TYPE});
    }

    /**
     * Returns a copy of this selector with the same source and scale.
     *
     * @return Duplicated selector instance.
     */
    @Override
    public Candidate copy() {
        // Only source and scale are carried over. Any object they refer to is shared with the
        // original, not duplicated.
        ConditionalRule selector = new ConditionalRule();
        selector.currentSource = this.currentSource;
        selector.currentScale = this.currentScale;
        return selector;
    }
}
