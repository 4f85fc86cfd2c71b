package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.fontrender.NumericHelper;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.hashing.ContentHash;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Represents fractional offsets applied to the sides of a rectangle.
 */
public class AffineMatrix
{
	/**
	 * Left offset, as a fraction of the width.
	 */
	private final double m11;

	/**
	 * Right offset, as a fraction of the width.
	 */
	private final double m12;

	/**
	 * Top offset, as a fraction of the height.
	 */
	private final double m21;

	/**
	 * Bottom offset, as a fraction of the height.
	 */
	private final double m22;

	/**
	 * Initializes a new instance of the {@link AffineMatrix} class.
	 *
	 * @param m11 The m11.
	 * @param m12 The m12.
	 * @param m21 The m21.
	 * @param m22 The m22.
	 */
	public AffineMatrix(double m11, double m12, double m21, double m22)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
	}

	/**
	 * Transforms the specified {@link FloatRectangle}.
	 *
	 * @param scale The rectangle.
	 * @return Transformed value.
	 */
	public final FloatRectangle transformPoint(FloatRectangle scale)
	{
		// Left moves in by width * m11 and right by width * m12. Example: left 0, width 100, m11
		// 0.1, m12 0.2 gives left 10, right 80. Negative values move edges outward.
		double horizontalEnd = scale.getLeft() + scale.getWidth() * this.m11;
		double horizontalStart = scale.getLeft() + scale.getWidth() * (1 - this.m12);

		// Same rule vertically: top moves in by height * m21 and bottom by height * m22.
		double verticalStart = scale.getTop() + scale.getHeight() * this.m21;
		double verticalEnd = scale.getTop() + scale.getHeight() * (1 - this.m22);

		return FloatRectangle.fromLTRB((float)horizontalEnd, (float)verticalStart, (float)horizontalStart, (float)verticalEnd);
	}

	/**
	 * Transforms the specified {@link IntRectangle}, ignoring negative offsets.
	 *
	 * @param scale The rectangle.
	 * @return Transformed value.
	 */
	public final IntRectangle transformRect(IntRectangle scale)
	{
		// Negative offsets are clamped to 0, so edges only move inward. The results are rounded to
		// int.
		double horizontalEnd = scale.getLeft() + scale.getWidth() * MathUtils.max(0, this.m11);
		double horizontalStart = scale.getLeft() + scale.getWidth() * (1 - MathUtils.max(0, this.m12));

		double verticalStart = scale.getTop() + scale.getHeight() * MathUtils.max(0, this.m21);
		double verticalEnd = scale.getTop() + scale.getHeight() * (1 - MathUtils.max(0, this.m22));

		return IntRectangle.fromLTRB(CodecUtils.roundToInt(horizontalEnd), CodecUtils.roundToInt(verticalStart), CodecUtils.roundToInt(horizontalStart), CodecUtils.roundToInt(verticalEnd));
	}

	/**
	 * Inverses transforms the specified {@link FloatRectangle}, using only negative offsets.
	 *
	 * @param scale The rectangle.
	 * @return Inverse transformed value.
	 */
	public final FloatRectangle inverseTransformPoint(FloatRectangle scale)
	{
		// Uses only the negative parts, scaled by 1 / (1 - min(0, m11 + m12)). Example: m11 = m12
		// = -0.25 and width 150 give factor 1/1.5, left 25, right 125.
		double determinant = 1 / (1 - MathUtils.min(0, this.m11 + this.m12));
		// Same scaling vertically, from m21 + m22.
		double determinant2 = 1 / (1 - MathUtils.min(0, this.m21 + this.m22));

		double negativeM11 = -MathUtils.min(0, this.m11);
		double negativeM12 = -MathUtils.min(0, this.m12);
		double negativeM21 = -MathUtils.min(0, this.m21);
		double negativeM22 = -MathUtils.min(0, this.m22);

		double horizontalEnd = scale.getLeft() + scale.getWidth() * negativeM11 * determinant;
		double horizontalStart = scale.getLeft() + scale.getWidth() * (1 - negativeM12 * determinant);

		double verticalStart = scale.getTop() + scale.getHeight() * negativeM21 * determinant2;
		double verticalEnd = scale.getTop() + scale.getHeight() * (1 - negativeM22 * determinant2);

		return FloatRectangle.fromLTRB((float)horizontalEnd, (float)verticalStart, (float)horizontalStart, (float)verticalEnd);
	}

	/**
	 * Applies the offsets to image and returns the resulting subimage.
	 *
	 * @param imageData Data of image to transform.
	 * @return Transformed image.
	 */
	public final TextureBrush2 applyToImage(byte[] imageData)
	{
		// The source bitmap is disposed in finally; only the result of extractRegion is returned.
		TextureBrush2 bitmapImage = new TextureBrush2(imageData);

		try
		{
			IntRectangle region = transformRect(new IntRectangle(0, 0, bitmapImage.getWidth(), bitmapImage.getHeight()));
			return bitmapImage.extractRegion(region.copy().copy());
		}
		finally
		{
			if (bitmapImage != null)
			{
				bitmapImage.dispose();
			}
		}
	}

	/**
	 * Serves as a hash function for a object.
	 *
	 * @return A hash code for this instance that is suitable for use in hashing algorithms and data structures such as a hash table.
	 */
	@Override
	public int hashCode()
	{
		// Offsets are converted to int before shifting, so matrices whose offsets differ only in
		// fractions can share a hash. Shifts bind tighter than XOR.
		return NumericHelper.toInt(this.m11) >> 1 ^ NumericHelper.toInt(this.m12) << 3 ^ NumericHelper.toInt(this.m21) << 1 ^ NumericHelper.toInt(this.m22) >> 3;
	}

	/**
	 * Returns whether all offsets of this instance are zero.
	 *
	 * @return True if current instance has identity parameters.
	 */
	public final boolean isIdentity()
	{
		return this.m11 == 0 && this.m12 == 0 && this.m21 == 0 && this.m22 == 0;
	}

	/**
	 * Returns whether this instance of matrix has an offset.
	 *
	 * @return True if current instance has offset.
	 */
	public final boolean hasOffset()
	{
		// Only positive offsets count. A matrix with only negative offsets is not identity, yet
		// reports no offset.
		return this.m11 > 0 || this.m12 > 0 || this.m21 > 0 || this.m22 > 0;
	}

	/**
	 * Determines if specified instance of matrix is "empty".
	 *
	 * @param matrix The matrix.
	 * @return <c>true</c> if specified matrix is empty; otherwise, <c>false</c>.
	 */
	public static boolean isEmpty(AffineMatrix matrix)
	{
		// A null matrix counts as empty.
		return matrix == null || matrix.isIdentity();
	}

	/**
	 * Computes the hash for geometry and matrix.
	 *
	 * @param geometry The geometry.
	 * @param matrix The matrix.
	 * @return Computed hash value.
	 */
	public static int computeHash(byte[] geometry, AffineMatrix matrix)
	{
		// The matrix contributes only when it has a positive offset. For the same geometry, a null
		// matrix, identity and negative-only offsets all hash alike.
		return ContentHash.compute(geometry).copy().hashCode() ^
			(matrix != null && matrix.hasOffset() ? matrix.hashCode() : 0);
	}

	/**
	 * Computes the hash for geometry, matrix and color bounds.
	 *
	 * @param geometry The geometry.
	 * @param matrix The matrix.
	 * @param area The area.
	 * @return Computed hash value.
	 */
	public static int computeHashWith(byte[] geometry, AffineMatrix matrix, Bounds area)
	{
		int boundsHash = computeHash(geometry, matrix);

		if (area != null)
		{
			// (hash * 397) ^ area hash. Without an area the hash is unchanged.
			boundsHash = boundsHash * 397 ^ area.hashCode();
		}

		return boundsHash;
	}
}
