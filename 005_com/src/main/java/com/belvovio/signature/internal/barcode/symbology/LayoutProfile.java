/*
 * Builds one fixed recognition profile, shared through DEFAULT_PROFILE. The constructor fills two
 * sample clusterers with integer width patterns, each keyed by a value, and groups each by length
 * under the profile's style. It then wraps the keys that are not plain values in identity maps.
 * The getters return constant limits.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class LayoutProfile extends RecognitionSettings2 {
    public static final LayoutProfile DEFAULT_PROFILE = new LayoutProfile();    
    protected LayoutProfile() {
        // Set before either groupByLength call, since both pass it in.
        this.defaultStyle = CodeConstants.PROFILE_TYPE;

        boundsHolder = new SampleClusterer();
        // The boundary clusterer holds a single six-element pattern keyed 10000, the only key in
        // lookupTable below.
        boundsHolder.addSample(new int[] { 3, 1, 1, 1, 1, 1 }, 10000);
        boundsHolder.groupByLength(defaultStyle);

        dataSource = new SampleClusterer();
        // Keys 20000 and 30000 are the ones wrapMap collects. The ten patterns after them carry
        // keys 0 through 9.
        dataSource.addSample(new int[] { 3, 1, 1, 1, 1 }, 20000);
        dataSource.addSample(new int[] { 3, 1, 1, 1, 1, 1 }, 30000);
        dataSource.addSample(new int[] { 1, 1, 3, 3, 1, 1 }, 0);
        dataSource.addSample(new int[] { 3, 1, 1, 1, 3, 1 }, 1);
        dataSource.addSample(new int[] { 1, 3, 1, 1, 3, 1 }, 2);
        dataSource.addSample(new int[] { 3, 3, 1, 1, 1, 1 }, 3);
        dataSource.addSample(new int[] { 1, 1, 3, 1, 3, 1 }, 4);
        dataSource.addSample(new int[] { 3, 1, 3, 1, 1, 1 }, 5);
        dataSource.addSample(new int[] { 1, 3, 3, 1, 1, 1 }, 6);
        dataSource.addSample(new int[] { 1, 1, 1, 3, 3, 1 }, 7);
        dataSource.addSample(new int[] { 3, 1, 1, 3, 1, 1 }, 8);
        dataSource.addSample(new int[] { 1, 3, 1, 3, 1, 1 }, 9);
        dataSource.groupByLength(defaultStyle);

        lookupTable = toIdentityMap(new int[] {10000});
        wrapMap = toIdentityMap(new int[] {20000, 30000});
    }

    @Override
    public float getScaleFactor() { return 1.5f; }
    @Override
    public float getThreshold() { return 0.65f; }
    @Override
    public float getMinContrast() { return 0.4f; }
    @Override
    public boolean isEnabled() { return true; }
    @Override
    public float getMaxSpan() { return 8.0f; }
    @Override
    public int getQuietZone() { return 6; }
    @Override
    public int getMinModules() { return 1; }
    @Override
    public int getMinRows() { return 0; }
    @Override
    public int getMaxRows() { return 0; }
}
