package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;

/**
 * The texture detector.
 */
class TextureDetector extends SecondaryMatcher
{
                /// <summary>
                /// Gets the match candidate settings.
                /// </summary>
                /// <value>
                /// The settings.
                /// </value>
               @Override
                protected MatchSettings getSettings()
                {
                    // Every detector instance uses the same shared settings object.
                    return DefaultMatchSettings.DEFAULT;
                }
        
    /// <summary>
    /// Gets the secondary detectors.
    /// </summary>
    /// <param name="options">Mode options.</param>
    /// <returns>Creates set of secondary detectors for specific protocol and mode.</returns>
    @Override
    protected ObjectList<ResolverBase> createSecondaryDetectors(BarCodeTypeBase options)
    {
        ObjectList<ResolverBase> result = new ObjectList<ResolverBase>();
        // The digits resolver is added only for the texture code type. For any other type the list
        // is empty.
        if (options.matchesAny(new BarCodeTypeBase[] { CodeConstants.TEXTURE_CODE }))
        {
            result.add(new DigitsResolver());
        }
        return result;
    }
    
    /// <summary>
    /// Determines whether this candidate matching settings.
    /// </summary>
    /// <param name="options">Barcode symbology types set.</param>
    /// <returns>
    ///   <c>true</c> if is applicable otherwise, <c>false</c>.
    /// </returns>
    @Override
    public boolean isApplicable(BarCodeTypeBase options)
    {
        return options.matchesAny(new BarCodeTypeBase[] { CodeConstants.TEXTURE_CODE });
    }

    /// <returns>A copy of the current detector.</returns>
    @Override
    public Candidate copy()
    {
        TextureDetector copy = new TextureDetector();
        // Only the current source and scale carry over. Every other field of the copy starts
        // fresh.
        copy.currentSource = this.currentSource;
        copy.currentScale = this.currentScale;
        return copy;
    }
    
}
