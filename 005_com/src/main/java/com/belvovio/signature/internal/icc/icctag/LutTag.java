/*
 * Holds the pieces shared by lookup-table tags: up to three tone-curve arrays, a CLUT and a float
 * matrix. The getOrCreate methods build each piece lazily and fix its size on the first call. The
 * inputMatrix flag swaps which channel count sizes each curve array, so subclasses must set it and
 * the input/output counts before any getOrCreate call. The plain getters return null for anything
 * never created.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.icc.matrix.Clut;
import com.belvovio.signature.internal.icc.matrix.ColorMatrix;

public abstract class LutTag extends TagBase {

    /**
     * When true, curves B and C get input entries and curves A get output entries; false reverses
     * this.
     */
    protected boolean inputMatrix = true;

    protected byte input = 0;
    protected byte output = 0;

    protected ToneCurve[] curvesA = null;
    protected ToneCurve[] curvesB = null;
    protected ToneCurve[] curvesC = null;

    private Clut matrix = null;
    private ColorMatrix floatMatrix = null;

    private long colorSpaceIn = 1061109567;
    private long colorSpaceOut = 1061109567;

    public ToneCurve[] getOrCreateCurvesA() {
        if (curvesA == null) {
            curvesA = new ToneCurve[inputMatrix ? output : input];
        }
        return curvesA;
    }

    public Clut getOrCreateMatrix(byte dimA, byte dimB) {
        if (matrix == null) {
            // dimA and dimB are passed through unchanged; since the CLUT is built only once, later
            // calls ignore their arguments.
            matrix = Clut.create(input, output, dimA, dimB);
        }
        return matrix;
    }

    public ToneCurve[] getOrCreateCurvesB() {
        if (curvesB == null) {
            curvesB = new ToneCurve[inputMatrix ? input : output];
        }
        return curvesB;
    }

    public ColorMatrix getOrCreateFloatMatrix(float[] e) {
        if (floatMatrix == null) {
            floatMatrix = new ColorMatrix(e);
        }
        return floatMatrix;
    }

    public ToneCurve[] getOrCreateCurvesC() {
        if (curvesC == null) {
            curvesC = new ToneCurve[inputMatrix ? input : output];
        }
        return curvesC;
    }

    public void setColorSpaces(long
                                       inputColorSpace, long outputColorSpace) {
        colorSpaceIn = inputColorSpace;
        colorSpaceOut = outputColorSpace;
    }

    public boolean getInputMatrix() {
        return inputMatrix;
    }

    public byte getInputChannels() {
        return input;
    }

    public byte getOutputChannels() {
        return output;
    }

    public ToneCurve[] getCurvesA() {
        return curvesA;
    }

    public ToneCurve[] getCurvesB() {
        return curvesB;
    }

    public ToneCurve[] getCurvesC() {
        return curvesC;
    }

    public Clut getMatrix() {
        return matrix;
    }

    public ColorMatrix getFloatMatrix() {
        return floatMatrix;
    }

    /**
     * Lut16Tag overrides this to return true.
     */
    public boolean getLegacyPcs() {
        return false;
    }
}
