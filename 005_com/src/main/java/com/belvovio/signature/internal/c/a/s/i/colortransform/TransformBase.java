/*
 * Lazily creates and caches the pieces of a tag-based transform: tone-curve arrays, one lookup
 * table and one matrix. Each get method builds its part on the first call and returns the same
 * object afterwards, so later arguments to getClut or getMatrix are ignored; the peek methods
 * return the current part, or null, without creating it.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

abstract class TransformBase extends TagBase {
    protected boolean inputSpace = true;

    protected byte inputCount = 0;
    protected byte outputCount = 0;

    // 1061109567 (0x3F3F3F3F) marks a bound that is not set
    private int lowerBound = 1061109567;
    private int upperBound = 1061109567;

    protected ToneCurve[] inputTables = null;
    private Clut clut = null;
    protected ToneCurve[] outputTables = null;
    private MatrixTransform matrix = null;
    protected ToneCurve[] curves = null;

    public ToneCurve[] getInputTables() {
        // Input tables are sized by outputCount when inputSpace is true and by inputCount
        // otherwise, the reverse of output tables and curves.
        if (inputTables == null)
            inputTables = new ToneCurve[!inputSpace ? inputCount : outputCount];

        return inputTables;
    }

    public Clut getClut(final byte gridPoints, final byte precision) {
        if (clut == null)
            clut = Clut.create(inputCount, outputCount, gridPoints, precision);

        return clut;
    }

    public ToneCurve[] getOutputTables() {
        if (outputTables == null)
            outputTables = new ToneCurve[inputSpace ? inputCount : outputCount];

        return outputTables;
    }

    public MatrixTransform getMatrix(float[] transformationMatrix) {
        if (matrix == null)
            matrix = new MatrixTransform(transformationMatrix);

        return matrix;
    }

    public ToneCurve[] getCurves() {
        if (curves == null)
            curves = new ToneCurve[inputSpace ? inputCount : outputCount];

        return curves;
    }

    public void setBounds(int lower, int upper) {
        lowerBound = lower;
        upperBound = upper;
    }

    public boolean isInputSpace() {
        return inputSpace;
    }

    public byte getOutputCount() {
        return outputCount;
    }

    public ToneCurve[] peekInputTables() {
        return inputTables;
    }

    public ToneCurve[] peekOutputTables() {
        return outputTables;
    }

    public ToneCurve[] peekCurves() {
        return curves;
    }

    public Clut peekClut() {
        return clut;
    }

    public MatrixTransform peekMatrix() {
        return matrix;
    }

    public boolean isPassThrough() {
        return false;
    }
}
