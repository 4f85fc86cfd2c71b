package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

/**
 * Specifies a 5/x/5 color matrix.
 * <p>
 * The default constructor initializes a new instance of the class and presets it to the identity
 * color matrix.
 */
public final class ColorMatrix {
    public ColorMatrix() {
        // Field names give the zero-based row, then the column; matrix04 is row 0, column 4. This
        // constructor builds the identity, with ones on the diagonal 00, 11, 22, 33, 44 and zeros
        // elsewhere, so it leaves any vector unchanged.
        matrix04 = 0f;
        matrix03 = 0f;
        matrix02 = 0f;
        matrix01 = 0f;
        matrix14 = 0f;
        matrix13 = 0f;
        matrix12 = 0f;
        matrix10 = 0f;
        matrix24 = 0f;
        matrix23 = 0f;
        matrix21 = 0f;
        matrix20 = 0f;
        matrix34 = 0f;
        matrix32 = 0f;
        matrix31 = 0f;
        matrix30 = 0f;
        matrix43 = 0f;
        matrix42 = 0f;
        matrix41 = 0f;
        matrix40 = 0f;
        matrix44 = 1f;
        matrix33 = 1f;
        matrix22 = 1f;
        matrix11 = 1f;
        matrix00 = 1f;
    }

    /**
     * This class creates a new instance of the class and sets it to the color matrix specified by the given 5/x/5 matrix of real numbers.
     *
     * @param newColorMatrix A 5/x/5 array of real numbers that constitutes a color matrix.
     */
    public ColorMatrix(float[][] newColorMatrix) {
        // The values are copied, so later changes to newColorMatrix do not reach this instance.
        // The array needs at least 5 rows of at least 5 entries, and extra rows or columns are
        // ignored. Fewer throws ArrayIndexOutOfBoundsException, and a null array or row throws
        // NullPointerException.
        matrix00 = newColorMatrix[0][0];
        matrix01 = newColorMatrix[0][1];
        matrix02 = newColorMatrix[0][2];
        matrix03 = newColorMatrix[0][3];
        matrix04 = newColorMatrix[0][4];
        matrix10 = newColorMatrix[1][0];
        matrix11 = newColorMatrix[1][1];
        matrix12 = newColorMatrix[1][2];
        matrix13 = newColorMatrix[1][3];
        matrix14 = newColorMatrix[1][4];
        matrix20 = newColorMatrix[2][0];
        matrix21 = newColorMatrix[2][1];
        matrix22 = newColorMatrix[2][2];
        matrix23 = newColorMatrix[2][3];
        matrix24 = newColorMatrix[2][4];
        matrix30 = newColorMatrix[3][0];
        matrix31 = newColorMatrix[3][1];
        matrix32 = newColorMatrix[3][2];
        matrix33 = newColorMatrix[3][3];
        matrix34 = newColorMatrix[3][4];
        matrix40 = newColorMatrix[4][0];
        matrix41 = newColorMatrix[4][1];
        matrix42 = newColorMatrix[4][2];
        matrix43 = newColorMatrix[4][3];
        matrix44 = newColorMatrix[4][4];
    }

    /**
     * This field holds the value in the first row and first column of this ColorMatrix.
     */
    private float matrix00;

    /**
     * This field holds the value in the first row and first column of this ColorMatrix.
     */
    public float getMatrix00() {
        return matrix00;
    }

    /**
     * This field holds the value in the first row and second column of this ColorMatrix.
     */
    private float matrix01;

    /**
     * This field holds the value in the first row and second column of this ColorMatrix.
     */
    public float getMatrix01() {
        return matrix01;
    }

    /**
     * This field holds the value in the first row and third column of this ColorMatrix.
     */
    private float matrix02;

    /**
     * This field holds the value in the first row and third column of this ColorMatrix.
     */
    public float getMatrix02() {
        return matrix02;
    }

    /**
     * This field holds the value in the first row and fourth column of this ColorMatrix.
     */
    private float matrix03;

    /**
     * This field holds the value in the first row and fourth column of this ColorMatrix.
     */
    public float getMatrix03() {
        return matrix03;
    }

    /**
     * This field holds the value in the first row and fifth column of this ColorMatrix.
     */
    private float matrix04;

    /**
     * This field holds the value in the second row and first column of this ColorMatrix.
     */
    private float matrix10;

    /**
     * This field holds the value in the second row and first column of this ColorMatrix.
     */
    public float getMatrix10() {
        return matrix10;
    }

    /**
     * This field holds the value in the second row and second column of this ColorMatrix.
     */
    private float matrix11;

    /**
     * This field holds the value in the second row and second column of this ColorMatrix.
     */
    public float getMatrix11() {
        return matrix11;
    }

    /**
     * This field holds the value in the second row and third column of this ColorMatrix.
     */
    private float matrix12;

    /**
     * This field holds the value in the second row and third column of this ColorMatrix.
     */
    public float getMatrix12() {
        return matrix12;
    }

    /**
     * This field holds the value in the second row and fourth column of this ColorMatrix.
     */
    private float matrix13;

    /**
     * This field holds the value in the second row and fourth column of this ColorMatrix.
     */
    public float getMatrix13() {
        return matrix13;
    }

    /**
     * This field holds the value in the second row and fifth column of this ColorMatrix.
     */
    private float matrix14;

    /**
     * This field holds the value in the third row and first column of this ColorMatrix.
     */
    private float matrix20;

    /**
     * This field holds the value in the third row and first column of this ColorMatrix.
     */
    public float getMatrix20() {
        return matrix20;
    }

    /**
     * This field holds the value in the third row and second column of this ColorMatrix.
     */
    private float matrix21;

    /**
     * This field holds the value in the third row and second column of this ColorMatrix.
     */
    public float getMatrix21() {
        return matrix21;
    }

    /**
     * This field holds the value in the third row and third column of this ColorMatrix.
     */
    private float matrix22;

    /**
     * This field holds the value in the third row and third column of this ColorMatrix.
     */
    public float getMatrix22() {
        return matrix22;
    }

    /**
     * This field holds the value in the third row and fourth column of this ColorMatrix.
     */
    private float matrix23;

    /**
     * This field holds the value in the third row and fourth column of this ColorMatrix.
     */
    public float getMatrix23() {
        return matrix23;
    }

    /**
     * This field holds the value in the third row and fifth column of this ColorMatrix.
     */
    private float matrix24;

    /**
     * This field holds the value in the fourth row and first column of this ColorMatrix.
     */
    private float matrix30;

    /**
     * This field holds the value in the fourth row and first column of this ColorMatrix.
     */
    public float getMatrix30() {
        return matrix30;
    }

    /**
     * This field holds the value in the fourth row and second column of this ColorMatrix.
     */
    private float matrix31;

    /**
     * This field holds the value in the fourth row and second column of this ColorMatrix.
     */
    public float getMatrix31() {
        return matrix31;
    }

    /**
     * This field holds the value in the fourth row and third column of this ColorMatrix.
     */
    private float matrix32;

    /**
     * This field holds the value in the fourth row and third column of this ColorMatrix.
     */
    public float getMatrix32() {
        return matrix32;
    }

    /**
     * This field holds the value in the fourth row and fourth column of this ColorMatrix.
     */
    private float matrix33;

    /**
     * This field holds the value in the fourth row and fourth column of this ColorMatrix.
     */
    public float getMatrix33() {
        return matrix33;
    }

    /**
     * This is the only setter. It changes the element at zero-based row 3, column 3, which is 1 in
     * the default identity.
     */
    public void setMatrix33(float matrix33) {
        this.matrix33 = matrix33;
    }

    /**
     * This field holds the value in the fourth row and fifth column of this ColorMatrix.
     */
    private float matrix34;

    /**
     * This field holds the value in the fifth row and first column of this ColorMatrix.
     */
    private float matrix40;

    /**
     * This field holds the value in the fifth row and first column of this ColorMatrix.
     */
    public float getMatrix40() {
        return matrix40;
    }

    /**
     * This field holds the value in the fifth row and second column of this ColorMatrix.
     */
    private float matrix41;

    /**
     * This field holds the value in the fifth row and second column of this ColorMatrix.
     */
    public float getMatrix41() {
        return matrix41;
    }

    /**
     * This field holds the value in the fifth row and third column of this ColorMatrix.
     */
    private float matrix42;

    /**
     * This field holds the value in the fifth row and third column of this ColorMatrix.
     */
    public float getMatrix42() {
        return matrix42;
    }

    /**
     * This field holds the value in the fifth row and fourth column of this ColorMatrix.
     */
    private float matrix43;

    /**
     * This field holds the value in the fifth row and fourth column of this ColorMatrix.
     */
    public float getMatrix43() {
        return matrix43;
    }

    /**
     * This field holds the value in the fifth row and fifth column of this ColorMatrix.
     */
    private float matrix44;
}
