/*
 * Shared state for multi-channel tags: channel counts that a subclass's read sets, plus curve
 * arrays, CLUT and matrix created on demand. Each getter builds its object on the first call from
 * the current fields and returns that same object afterward. Channel counts must therefore be read
 * before the first getter call, and later arguments to getClut or getMatrix are ignored. The peek
 * methods return the fields without creating anything, so a stage never read gives null.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.cad.internal.imaging.colorlookup.Clut;
import com.belvovio.signature.internal.cad.internal.imaging.colorlookup.ColorMatrix;

public abstract class MultiCurveTagBase extends TagBase {
    /**
     * Selects which channel count sizes the curve arrays
     */
    protected boolean countSelector = true;
    /**
     * For N-to-M transformation.
     * Input channel curves count
     */
    protected byte inputChannels = 0;
    /**
     * For N-to-M transformation.
     * Output channel curves count
     */
    protected byte outputChannels = 0;
    /**
     * Input channel - adjusting curve segments
     */
    protected CurveSegment[] inputCurves = null;
    /**
     * Output channel - adjusting curve segments
     */
    protected CurveSegment[] outputCurves = null;
    /**
     * Second set of curve segments
     */
    protected CurveSegment[] secondCurves = null;
    private Clut clut = null;
    private ColorMatrix matrix = null;

    private long lowTicks = 1061109567;
    private long highTicks = 1061109567;

    //region Public methods

    /**
     * Sets the tick values
     *
     * @param resX value stored as the low ticks
     * @param resY value stored as the high ticks
     */
    public void setTicks(long resX, long resY) {
        lowTicks = resX;
        highTicks = resY;
    }

    /**
     * Indicates not empty tag
     */
    public boolean isEmpty() {
        return false;
    }
    //endregion

    //region Properties

    public CurveSegment[] getInputCurves() {
        if (inputCurves == null) {
            // With countSelector true (the default), input curves use outputChannels, while output
            // and second curves use inputChannels; false swaps this. For example, with 3 inputs
            // and 4 outputs, the input curves get 4 slots by default. A channel byte above 127 is
            // negative in Java, and then the allocation throws NegativeArraySizeException.
            inputCurves = new CurveSegment[!countSelector ? inputChannels : outputChannels];
        }
        return inputCurves;
    }

    public Clut getClut(byte gridPoints, byte outputFlags) {
        if (clut == null) {
            // Built once. A later call with different gridPoints or flags still returns the first
            // CLUT.
            clut = Clut.create(inputChannels, outputChannels, gridPoints, outputFlags);
        }
        return clut;
    }

    public CurveSegment[] getOutputCurves() {
        if (outputCurves == null) {
            outputCurves = new CurveSegment[countSelector ? inputChannels : outputChannels];
        }
        return outputCurves;
    }

    public ColorMatrix getMatrix(float[] ints) {
        if (matrix == null) {
            // The array given on the first call becomes the matrix; arrays passed in later calls
            // are ignored.
            matrix = new ColorMatrix(ints);
        }
        return matrix;
    }

    public CurveSegment[] getSecondCurves() {
        if (secondCurves == null) {
            secondCurves = new CurveSegment[countSelector ? inputChannels : outputChannels];
        }
        return secondCurves;
    }

    /**
     * Selects which channel count sizes the curve arrays
     */
    public boolean isSecondCountSelected() {
        return countSelector;
    }

    /**
     * For N-to-M transformation.
     * Input channel curves count
     */
    public byte getInputChannels() {
        return inputChannels;
    }

    /**
     * For N-to-M transformation.
     * Output channel curves count
     */
    public byte getOutputChannels() {
        return outputChannels;
    }

    public CurveSegment[] peekInputCurves() {
        return inputCurves;
    }

    public CurveSegment[] peekOutputCurves() {
        return outputCurves;
    }

    public CurveSegment[] peekSecondCurves() {
        return secondCurves;
    }

    public Clut peekClut() {
        return clut;
    }

    public ColorMatrix peekMatrix() {
        return matrix;
    }
    //endregion
}
