package com.belvovio.signature.internal.barcode;

/**
 * Omnidirectional encoder whose bar height is limited to 13 times the x dimension.
 */
class RssOmnidirectionalLimited extends RssOmnidirectionalEncoder {
    //region "Constructor"

    /**
     * @param settings The instance encoding settings.
     */
    public RssOmnidirectionalLimited(BarCodeBuilder settings) {
        super(settings);
    }
    //endregion

    /**
     * Computes y dimension.
     */
    @Override
    public void computeYDimension() {
        // The height is capped at 13 times the x dimension before the base computation uses it.
        // The cap is written back into the settings, for example 20 with x dimension 1.0 becomes
        // 13.
        if (getSettings().getBarHeight() > getSettings().getxDimension() * 13.0F) {
            getSettings().setBarHeight(getSettings().getxDimension() * 13.0F);
        }
        super.computeYDimension();
    }
}
