/*
 * Stores twenty float coefficients, numbered 0 through 19, each read through its own getter. With
 * no constructor or setter declared, a new instance reports 0.0f for every coefficient.
 * MultiFrameData.FrameData keeps two references of this type, expressions and clip, and
 * FrameData.copy shares them rather than copying them.
 */
package com.aspose.tasks.private_.imaging;

public final class FloatMatrix
{
    /**
     * Kept as separate fields rather than an array, so each coefficient is reached by a getter
     * whose index is fixed in its name; there is no indexed access or bounds check.
     */
    private float coefficient0;
    private float coefficient1;
    private float coefficient2;
    private float coefficient3;
    private float coefficient4;
    private float coefficient5;
    private float coefficient6;
    private float coefficient7;
    private float coefficient8;
    private float coefficient9;
    private float coefficient10;
    private float coefficient11;
    private float coefficient12;
    private float coefficient13;
    private float coefficient14;
    private float coefficient15;
    private float coefficient16;
    private float coefficient17;
    private float coefficient18;
    private float coefficient19;

    /**
     * Each getter returns its field unchanged; getCoefficientN reads coefficientN for N from 0 to
     * 19.
     */
    public float getCoefficient0()
    {
        return coefficient0;
    }

    public float getCoefficient1()
    {
        return coefficient1;
    }

    public float getCoefficient2()
    {
        return coefficient2;
    }

    public float getCoefficient3()
    {
        return coefficient3;
    }

    public float getCoefficient4()
    {
        return coefficient4;
    }

    public float getCoefficient5()
    {
        return coefficient5;
    }

    public float getCoefficient6()
    {
        return coefficient6;
    }

    public float getCoefficient7()
    {
        return coefficient7;
    }

    public float getCoefficient8()
    {
        return coefficient8;
    }

    public float getCoefficient9()
    {
        return coefficient9;
    }

    public float getCoefficient10()
    {
        return coefficient10;
    }

    public float getCoefficient11()
    {
        return coefficient11;
    }

    public float getCoefficient12()
    {
        return coefficient12;
    }

    public float getCoefficient13()
    {
        return coefficient13;
    }

    public float getCoefficient14()
    {
        return coefficient14;
    }

    public float getCoefficient15()
    {
        return coefficient15;
    }

    public float getCoefficient16()
    {
        return coefficient16;
    }

    public float getCoefficient17()
    {
        return coefficient17;
    }

    public float getCoefficient18()
    {
        return coefficient18;
    }

    public float getCoefficient19()
    {
        return coefficient19;
    }
}
