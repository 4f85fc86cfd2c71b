package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;

/// <summary>
/// Represents an equality comparer of <see cref="TransformBounds"/> values.
/// </summary>
class TransformBoundsComparer extends AbstractEqualityComparer
{
	/// <summary>
	/// An immutable default comparer instance.
	/// </summary>
	public static final TransformBoundsComparer instance = new TransformBoundsComparer();

	/// <summary>
	/// Determines if pair of <see cref="TransformBounds"/> values are equal.
	/// </summary>
	protected boolean areEqual(TransformBounds x, TransformBounds y)
	{
		// Centers are compared too, though setBounds derives them from the bounds. Flips compare
		// as raw bytes, so 0 and -1 differ.
		return
			ArrayHelper.doubleEquals(x.getLeft(), y.getLeft()) &&
			ArrayHelper.doubleEquals(x.getTop(), y.getTop()) &&
			ArrayHelper.doubleEquals(x.getWidth(), y.getWidth()) &&
			ArrayHelper.doubleEquals(x.getHeight(), y.getHeight()) &&
			ArrayHelper.floatEquals(x.getRotation(), y.getRotation()) &&
			x.getFlipHorizontal() == y.getFlipHorizontal() &&
			x.getFlipVertical() == y.getFlipVertical() &&
			ArrayHelper.doubleEquals(x.getCenterX(), y.getCenterX()) &&
			ArrayHelper.doubleEquals(x.getCenterY(), y.getCenterY());
	}

	/// <summary>
	/// Computes a hash code of a <see cref="TransformBounds"/> value.
	/// </summary>
	protected int computeHash(TransformBounds obj)
	{
		// Int arithmetic wraps on overflow. Fields feed in the same order areEqual checks them,
		// and any change to one method must keep equal values hashing alike.
		int hash = -324743029 + DoubleUtil.computeHashCode(obj.getLeft());
		hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getTop());
		hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getWidth());
		hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getHeight());
		hash = hash * 486187739 + DoubleUtils.computeHashCode(obj.getRotation());
		hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getFlipHorizontal());
		hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getFlipVertical());
		hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getCenterX());
		hash = hash * 486187739 + DoubleUtil.computeHashCode(obj.getCenterY());
		return hash;
	}

	/// <summary>
	/// Computes a hash code of an <see cref="Object"/> value.
	/// </summary>
	@Override
	protected int hashCodeCore(Object obj)
	{
		// Both overrides cast directly, so an argument that is not a TransformBounds throws
		// ClassCastException.
		return computeHash((TransformBounds) obj);
	}

	/// <summary>
	/// Determines if pair of <see cref="Object"/> values are equal.
	/// </summary>
	@Override
	protected boolean equalsCore(Object x, Object y)
	{
		return areEqual((TransformBounds) x, (TransformBounds) y);
	}
}
