package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/**
 * Applies every lookup of one feature, in the order the feature lists them.
 */
public class FeatureApplier implements TokenVisitor
{
    private final FeatureListTable featureList;
    private final int featureIndex;
    private final MatcherFactory lookupSelector;

    /**
     * Initializes a new instance of the FeatureApplier class
     * @param features The features.
     * @param featureIndex Index of the feature.
     * @param lookupSelector The lookup selector.
     */
    public FeatureApplier(FeatureListTable features, int featureIndex, MatcherFactory lookupSelector)
    {
        if (features == null)
            throw new ArgumentNullException2("FeatureList");
        this.featureList = features;
        this.featureIndex = featureIndex;
        this.lookupSelector = lookupSelector;
    }

    /**
     * Visits a token.
     * @param tag Index of the feature in the feature list
     * @param iterator A GlyphIterator over the current set of glyphs
     */
    @Override
    public final void visitToken(int tag, GlyphIterator iterator)
    {
        // The tag is used as an index into the feature list.
        this.applyFeature(this.featureList.getFeature(tag), iterator);
    }

    private void applyFeature(FeatureTable f, GlyphIterator iterator)
    {
        if (f == null)
            throw new ArgumentNullException2("Feature");
        // beginFeature is called before any of the feature's lookups run.
        iterator.beginFeature(f);
        Integer[] lookupIndices = f.getLookupIndices();
        int count = lookupIndices.length;


        for (int i = 0; i < count; ++i)
        {
            int lookupIndex = lookupIndices[i];
            // A runtime exception from one lookup is discarded, so the remaining lookups still
            // run.
            try
            {
                // The selector receives the constructor's featureIndex rather than the visited
                // tag, plus the lookup index masked to 16 bits.
                this.lookupSelector.create(this.featureIndex, lookupIndex & 65535).apply(iterator);
            }
            catch (RuntimeException e)
            {
            }
        }

    }

}
