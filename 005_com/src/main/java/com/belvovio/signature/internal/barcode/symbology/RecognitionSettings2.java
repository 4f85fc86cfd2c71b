/*
 * Supplies fixed default recognition parameters on top of ChainSegmentOps, together with two
 * codeword maps and a SampleClusterer source that start unset or null. Each getter returns a
 * constant, and because none is final, a subclass can override any of them.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.shared.vendor.barcode.core.collections.CharCodeMap;

abstract class RecognitionSettings2 extends ChainSegmentOps {

    /**
     * The two maps are public and not assigned here, so they stay null until other code sets them.
     */
    public CharCodeMap<Integer, Integer> wrapMap;
    public CharCodeMap<Integer, Integer> lookupTable;
    public SampleClusterer dataSource = null;


    public float getScaleFactor() {
            return 1.5F;
        }


    public float getThreshold() {
            return 0.5F;
        }


    public float getMinContrast() {
            return 0.35F;
        }


    public float getMaxContrast() {
            return 0.6F;
        }


    public boolean isInverted() {
            return false;
        }


    public float getMaxSpan() {
            return 6;
        }


    public boolean isEnabled() {
            return true;
        }


    public int getMinModules() {
            
            return 2;
        }


    public int getMaxModules() {
            
            return 1;
        }


    public int getQuietZone() {
            return 6;
        }


    public float getAspectRatio() {
            return 0.75F;
        }


    public int getMinRows() {
            return 0;
        }


    public int getMaxRows() {
            return 0;
        }


    public boolean isCheckDigitRequired() {
            return false;
        }


    public int getErrorLevel() {
            return 0;
        }

    public boolean isStrictMode() {
            return true;
        }
}
