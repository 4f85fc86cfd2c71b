package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.FloatUtil;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Represents a 3x3 matrix that defines an affine transform.
 */
public class Matrix
{

    private float m11;

    private float m21;

    private float m31; // tx

    private float m12;

    private float m22;

    private float m32; // ty

    // Matrix type code computed by classify()
    private int kind;

    private int sign;

    private static final int[] typeCodes = {4, 5, 4, 5, 2, 3, 6, 7};

    /**
     * Initializes a new instance of the {@link Matrix} class.
     */
    public Matrix()
    {
        super();
        // Leaving kind and sign at 0 matches what classify() gives for an identity matrix, so both
        // constructors agree.
        this.m11 = this.m22 = 1.0f;
        // Note: Returns IDENTITY matrix without computing kind or sign
    }

    /**
     * Initializes a new instance of the {@link Matrix} class.
     *
     * @param m11 m11 - the m11 of the matrix
     * @param m12 m12 - the m12 of the matrix
     * @param m21 m21 - the m21 of the matrix
     * @param m22 m22 - the m22 of the matrix
     * @param m31 m31 - the m31 (offset X0) of the matrix
     * @param m32 m32 - the m32 (offset Y0) of the matrix
     */
    public Matrix(
            float m11,
            float m12,
            float m21,
            float m22,
            float m31,
            float m32)
    {
        super();
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.m31 = m31;
        this.m32 = m32;

        // Every six-value matrix is classified here, and the fields never change afterwards.
        classify();
    }

    @Override
    public int hashCode()
    {
        // Hashes the six coefficients in the order m11, m21, m31, m12, m22, m32 with multiplier
        // 31. It then folds the long into an int by XORing its high and low halves. kind and sign
        // are left out, which matches equals.
        long num = FloatUtil.floatHashCode(this.m11);
        num = 31 * num + FloatUtil.floatHashCode(this.m21);
        num = 31 * num + FloatUtil.floatHashCode(this.m31);
        num = 31 * num + FloatUtil.floatHashCode(this.m12);
        num = 31 * num + FloatUtil.floatHashCode(this.m22);
        num = 31 * num + FloatUtil.floatHashCode(this.m32);
        return (int) (num ^ num >> 32);
    }

    @Override
    public boolean equals(Object obj)
    {
        Object obj1 = obj;

        return ArrayConverter.isInstanceOf(obj1, Matrix.class)
                && valuesEqual(this, (Matrix) obj1);
    }

    /**
     * Gets the M11.
     */
    public float getM11()
    {
        return m11;
    }

    /**
     * Gets the M12.
     */
    public float getM12()
    {
        return m12;
    }

    /**
     * Gets the M21.
     */
    public float getM21()
    {
        return m21;
    }

    /**
     * Gets the M22.
     */
    public float getM22()
    {
        return m22;
    }

    /**
     * Gets the M31.
     */
    public float getM31()
    {
        return m31;
    }

    /**
     * Gets the M32.
     */
    public float getM32()
    {
        return m32;
    }

    @Override
    public String toString()
    {
        // The output order m11, m12, m21, m22, m31, m32 follows the constructor parameters, not
        // the field or hash order.
        return StringHelper.format(
                "{0}, {1}, {2}, {3}, {4}, {5}",
                new Object[]
                        {
                                ArrayConverter.toInvariantString(this.m11),
                                ArrayConverter.toInvariantString(this.m12),
                                ArrayConverter.toInvariantString(this.m21),
                                ArrayConverter.toInvariantString(this.m22),
                                ArrayConverter.toInvariantString(this.m31),
                                ArrayConverter.toInvariantString(this.m32)
                        });
    }

    /**
     * Sorts the matrix by shape. Kind 0 is identity, 1 pure translation, 2 diagonal, 3 diagonal
     * plus translation, 4 anti-diagonal, 5 anti-diagonal plus translation, 6 general and 7 general
     * plus translation. Odd kinds always carry a translation. sign is 0 only for identity, 1 for
     * pure translation and -1 otherwise. The comparisons are exact, so a tiny value like 1e-7
     * counts as nonzero.
     */
    private void classify()
    {
        if (m21 == 0.0f && m12 == 0.0f)
        {
            // Diagonal Matrix
            if (m11 == 1.0f && m22 == 1.0f)
            {
                if (m31 != 0.0f || m32 != 0.0f)
                {
                    kind = 1;
                    sign = 1;
                }
                else
                {
                    kind = 0;
                    sign = 0;
                }
            }
            else
            {
                if (m31 != 0.0f || m32 != 0.0f)
                {
                    kind = 3;
                    sign = -1;
                }
                else
                {
                    kind = 2;
                    sign = -1;
                }
            }
        }
        else if (m11 == 0.0f && m22 == 0.0f)
        {
            // Anti-diagonal matrix
            if (m31 != 0.0f || m32 != 0.0f)
            {
                kind = 5;
                sign = -1;
            }
            else
            {
                kind = 4;
                sign = -1;
            }
        }
        else
        {
            if (m31 != 0.0f || m32 != 0.0f)
            {
                kind = 7;
                sign = -1;
            }
            else
            {
                kind = 6;
                sign = -1;
            }
        }
    }

    /**
     * The same reference, including both null, is equal. Otherwise a null first argument gives
     * false. Coefficients use float ==, so -0.0 equals 0.0, and a NaN coefficient makes distinct
     * instances unequal.
     */
    public static boolean valuesEqual(Matrix matrix1, Matrix matrix2)
    {
        if (ObjectHelper.referenceEquals(matrix1, matrix2))
        {
            return true;
        }

        if (ObjectHelper.referenceEquals(null, matrix1))
        {
            return false;
        }

        return matrix1.m11 == matrix2.m11
                && matrix1.m12 == matrix2.m12
                && matrix1.m21 == matrix2.m21
                && matrix1.m22 == matrix2.m22
                && matrix1.m31 == matrix2.m31
                && matrix1.m32 == matrix2.m32;
    }

}
