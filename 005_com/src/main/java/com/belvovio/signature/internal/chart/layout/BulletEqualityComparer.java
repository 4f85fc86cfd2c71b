/*
 * Compares bullet settings by value and hashes them consistently with that comparison, for use
 * through the shared INSTANCE. The base comparer calls equalsCore and hashCodeCore, which cast
 * their arguments and delegate to the two typed methods. Fonts, text formats and fills are handed
 * on to the singleton comparers for those types.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.numbers.FloatUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;

/**
 * Bullet equality comparer.
 */
class BulletEqualityComparer extends AbstractEqualityComparer
{
	/**
	 * Holds no state, so one shared instance serves all callers.
	 */
	public static final BulletEqualityComparer INSTANCE = new BulletEqualityComparer();

	/**
	 * Determine whether the bullet settings are equal.
	 * 
	 * @param left Bullet settings to check.
	 * @param right Bullet settings to check.
	 * @return <c>true</c> if the bullet settings are equal, <c>false</c> otherwise.
	 */
	protected boolean areBulletsEqual(BulletSettings left, BulletSettings right) {
		return
			(left.getType() == right.getType()) &&
			(left.getChar() == right.getChar()) &&
			(left.getNumberedBulletStartWith() == right.getNumberedBulletStartWith()) &&
			(left.getNumberedBulletStyle() == right.getNumberedBulletStyle()) &&
			(left.isBulletHardColor() == right.isBulletHardColor()) &&
			(left.isBulletHardFont() == right.isBulletHardFont()) &&
			FloatUtil.areEqual(left.getHeight(), right.getHeight()) &&
			FontEqualityComparer.INSTANCE.equals(left.getBulletFont(), right.getBulletFont()) &&
			ShapeEqualityComparer.INSTANCE.equals(left.getBulletTextFormat(), right.getBulletTextFormat()) &&
			ColorStyleComparer.INSTANCE.equals(left.getBulletFill(), right.getBulletFill());
	}

	/**
	 * Get bullet settings hash code.
	 * 
	 * @param value Bullet settings to hash.
	 * @return Bullet settings hash code.
	 */
	protected int hashBullet(BulletSettings value) {
		// Each step multiplies by 486187739 and adds one field, with int overflow wrapping; the
		// order of steps changes the result, so the fields must stay in this order.
		int hash = -324743029 + EnumUtils.toUnsignedInt(value.getType());
		hash = (hash * 486187739) + CharClass.packChars(value.getChar());
		hash = (hash * 486187739) + FontEqualityComparer.INSTANCE.getHashCode(value.getBulletFont());
		hash = (hash * 486187739) + DoubleUtils.getHashCode(value.getHeight());
		hash = (hash * 486187739) + ColorStyleComparer.INSTANCE.getHashCode(value.getBulletFill());
		hash = (hash * 486187739) + ShapeEqualityComparer.INSTANCE.getHashCode(value.getBulletTextFormat());
		hash = (hash * 486187739) + ShortHexFormatter.getHashCode(value.getNumberedBulletStartWith());
		hash = (hash * 486187739) + EnumUtils.toUnsignedInt(value.getNumberedBulletStyle());
		hash = (hash * 486187739) + EnumUtils.toUnsignedInt(value.isBulletHardColor());
		hash = (hash * 486187739) + EnumUtils.toUnsignedInt(value.isBulletHardFont());

		return hash;
	}

	@Override
	protected int hashCodeCore(Object item) {
		// An argument that is not a BulletSettings throws ClassCastException here, as it does in
		// equalsCore.
		return this.hashBullet((BulletSettings)item);
	}

	@Override
	protected boolean equalsCore(Object x, Object y) {
		return this.areBulletsEqual((BulletSettings)x, (BulletSettings)y);
	}
}
