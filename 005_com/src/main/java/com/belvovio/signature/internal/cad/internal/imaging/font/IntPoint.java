/*
 * A mutable point with int coordinates, kept in a java.awt.Point, that mirrors FloatPoint's copy,
 * clone and equality behaviour. The no-argument constructor depends on the field initializer for
 * (0, 0), while the two-argument constructor replaces that Point. equals compares both coordinates
 * exactly, and hashCode XORs them. truncate and round turn a FloatPoint into an IntPoint through
 * that point's own conversions.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.common.Assignment;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.locale.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

import java.awt.Point;

@com.belvovio.signature.internal.core.api.cad.internal.imaging.annotations.ValueType
public class IntPoint extends Assignment
{
    private Point point = new Point(0, 0);
	/**
	 * origin is a single shared instance, and setX and setY mutate it, so any change made through
	 * it is seen everywhere it is used.
	 */
	public static IntPoint origin = new IntPoint();
	
	public IntPoint()
	{

    } 

    public IntPoint(int x, int y) {
        point = new Point(x, y);
    }

	public int getX()
	{
        return point.x;
	}
	
	public void setX(int value)
	{
        point.x = value;
	}
	
	public int getY()
	{
		return point.y;
	}
	
	public void setY(int value)
	{
        point.y = value;
	}

    @Override
    public int hashCode() {
        // (3, 5) hashes to 3 ^ 5 = 6. Swapped points such as (3, 5) and (5, 3) collide, and every
        // (n, n) hashes to 0.
        return getX() ^ getY();
    }

    @Override
    public String toString() {
        return StringUtil.format("{{X={0},Y={1}}}", new Object[]{IntConverter.convert(getX(), DefaultEncoding.getIntFormat()),
            IntConverter.convert(getY(), DefaultEncoding.getIntFormat())});
    }

	/**
	 * Overwrites obj's coordinates, and obj must be non-null.
	 */
	public void copyTo(IntPoint obj)
	{
        obj.setX(getX());
        obj.setY(getY());
	}
	
	public IntPoint copy()
	{
        IntPoint obj = new IntPoint();
		this.copyTo(obj);
		return obj;
	}

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsPoint(IntPoint objA) {
        IntPoint pointA = (IntPoint) objA;
        return pointA.getX() == this.getX() && pointA.getY() == this.getY();
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, null fails here before the explicit null check below.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return  false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return  true;
        }

        if (!(obj instanceof IntPoint)) {
            return false;
        }
        return equalsPoint((IntPoint) obj);
    }

    /**
     * Truncation toward zero maps -1.7 to -1.
     */
    public static IntPoint truncate(FloatPoint point) {return point.toIntPoint();}

    /**
     * Rounding maps -1.7 to -2 and 2.5 to 3.
     */
    public static IntPoint round(FloatPoint point) {return point.toRoundedPoint();}

    @Override
    public Object Clone() {
        return this.copy();
    }
    @Override
    public void CloneTo(Object dest) {
        // A dest that is not an IntPoint causes a ClassCastException.
        this.copyTo((IntPoint)dest);
    }
}
