/*
 * Converts between three device channels and XYZ, using the three colorant XYZ tags as a 3x3
 * matrix and one tone curve per channel. prepare must run before apply. It fills the matrix and,
 * when isInverse is set, takes the curves from getCurve; otherwise it takes them from
 * getLookupTable and inverts the matrix. apply then runs curves and then matrix in the first case,
 * matrix and then curves in the second.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.imaging.utils.TypeHelper;

/**
 * Transform for a tone curve and matrix tag.
 */
class MatrixTransform2 extends ColorTransform
{
	private float[] matrix;
	private ToneCurve[] curves;

    /**
     * Transform for a tone curve and matrix tag.
     */
	public MatrixTransform2()
	{
		this.matrix = new float[9];
		this.curves = new ToneCurve[3];
	}

	@Override
	public void prepare()
	{
		// Make sure the profile connection space is XYZ.
		if (getHeader().getHeader().pcs != 1482250784)
			throw new ProfileTagReader();
		
		super.prepare();
		
		// Load all three rows of the matrix and tone curves.
		loadMatrixRow(1918392666, (byte)0, (byte)3, (byte)6); // "rXYZ"
		loadMatrixRow(1733843290, (byte)1, (byte)4, (byte)7); // "gXYZ"
		loadMatrixRow(1649957210, (byte)2, (byte)5, (byte)8); // "bXYZ"
		if (isInverse())
		{
			curves[0] = getCurve(1918128707); // "rTRC"
			curves[1] = getCurve(1733579331); // "gTRC"
			curves[2] = getCurve(1649693251); // "bTRC"
		}
		else
		{
			curves[0] = getLookupTable(1918128707);
			curves[1] = getLookupTable(1733579331);
			curves[2] = getLookupTable(1649693251);
			// A matrix that cannot be inverted makes prepare throw, so apply never runs with it.
			if (!ColorUtils.invertMatrix(matrix))
				throw new ClutTransformException();
		}
		curves[0].prepare();
		curves[1].prepare();
		curves[2].prepare();		
	}

	/**
	 * Each colorant tag fills one column of the row-major matrix: rXYZ goes to indices 0, 3 and 6,
	 * so X = rX*r + gX*g + bX*b.
	 */
	private void loadMatrixRow(int tagSignature, byte i, byte j, byte k)
	{
		XyzTag tag = (XyzTag)getHeader().getTag(tagSignature);
		if (tag == null)
			throw new ProfileException2();
		matrix[TypeHelper.toInt(i, 6)] = tag.getXyz().x;
		matrix[TypeHelper.toInt(j, 6)] = tag.getXyz().y;
		matrix[TypeHelper.toInt(k, 6)] = tag.getXyz().z;
	}

	@Override
	public void apply(float[] bytes)
	{
		applyForward(bytes);
		
		if (isInverse())
		{
			// Apply the tone curves, then the matrix.
			float r = curves[0].evaluate(bytes[0]);
			float g = curves[1].evaluate(bytes[1]);
			float b = curves[2].evaluate(bytes[2]);
			// encodeSample puts the XYZ result into the sample encoding; for example, Y = 1.0
			// becomes about 0.5.
			bytes[0] = ColorConverter.encodeSample(matrix[0] * r + matrix[1] * g + matrix[2] * b);
			bytes[1] = ColorConverter.encodeSample(matrix[3] * r + matrix[4] * g + matrix[5] * b);
			bytes[2] = ColorConverter.encodeSample(matrix[6] * r + matrix[7] * g + matrix[8] * b);
		}
		else
		{
			// Apply the inverted matrix, then the tone curves.
			float x = ColorConverter.decodeSample(bytes[0]);
			float y = ColorConverter.decodeSample(bytes[1]);
			float z = ColorConverter.decodeSample(bytes[2]);
			// Decoded XYZ goes through the inverted matrix and clampUnit before the curve lookup,
			// so each curve sees the clamped value.
			bytes[0] = curves[0].evaluate(ColorUtils.clampUnit(matrix[0] * x + matrix[1] * y + matrix[2] * z));
			bytes[1] = curves[1].evaluate(ColorUtils.clampUnit(matrix[3] * x + matrix[4] * y + matrix[5] * z));
			bytes[2] = curves[2].evaluate(ColorUtils.clampUnit(matrix[6] * x + matrix[7] * y + matrix[8] * z));
		}
		
		applyInverse(bytes);
	}
}
