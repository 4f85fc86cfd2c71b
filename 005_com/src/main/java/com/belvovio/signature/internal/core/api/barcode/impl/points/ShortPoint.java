package com.belvovio.signature.internal.core.api.barcode.impl.points;

import com.belvovio.signature.internal.core.api.barcode.impl.arrays.ObjectEquality;
import com.belvovio.signature.internal.core.api.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.core.api.barcode.impl.types.ValueType;

/**
 * A point with short coordinates. Two instances are equal when both coordinates match.
 */
public class ShortPoint extends ValueType {

  /**
   * X coordinate.
   */
  public short xCoord = 0;

  /**
   * Y coordinate.
   */
  public short yCoord = 0;

  public ShortPoint() {
  }

  /**
   * @param xCoord short
   * @param yCoord short
   */
  public ShortPoint(short xCoord, short yCoord) {
    this();

    this.xCoord = xCoord;
    this.yCoord = yCoord;
  }

  /**
   * Create new value type from int coordinates
   * @param xCoord Value for xCoord
   * @param yCoord Value for yCoord
   * @return new ShortPoint value
   */
  public static ShortPoint fromInts(int xCoord, int yCoord) {
    // The cast keeps only the low 16 bits, so values outside -32768..32767 wrap; for example,
    // 40000 becomes -25536.
    return new ShortPoint((short) xCoord, (short) yCoord);
  }

  /**
   * Create new value type from Point
   * @param p Point value
   * @return new ShortPoint value
   */
  public static ShortPoint fromPoint(Point2 p) {
    // The same narrowing applies here: coordinates outside the short range wrap instead of
    // failing.
    return new ShortPoint((short) p.getX(), (short) p.getY());
  }

  /**
   * Create new point value from this value
   * @return new Point value
   */
  public Point2 toPoint() {
    return new Point2(this.xCoord, this.yCoord);
  }

  /**
   * Clone this value into destination
   * @param another Destination value
   */
  public void copyTo(ShortPoint another) {
    // Overwrites both coordinates of the destination, which must be non-null.
    another.xCoord = this.xCoord;
    another.yCoord = this.yCoord;
  }

  /**
   * Create a copy of this value
   * @return Value clone
   */
  public ShortPoint copy() {
    ShortPoint another = new ShortPoint();
    copyTo(another);

    return another;
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Returns a value indicating whether this instance is equal to a specified ShortPoint
   * value.
   * @param value A ShortPoint value to compare to this instance.
   * @return true if value has the same value as this value; otherwise, false.
   */
  private boolean sameAs(ShortPoint value) {
    return value.xCoord == xCoord && value.yCoord == yCoord;
  }

  /**
   * Returns a value indicating whether this instance is equal to a specified object.
   * @param obj An object to compare to this instance.
   * @return true if obj is a ShortPoint value that has the same value as this value;
   * otherwise, false.
   */
  @Override
  public boolean equals(Object obj) {
	// Null is rejected first, so sameAs is never called with null.
	if (ObjectEquality.referenceEquals(null, obj)) {
		return false;
	}

	if (ObjectEquality.referenceEquals(this, obj)) {
		return true;
	}

    // The instanceof test also accepts subclasses of ShortPoint.
    if ((obj instanceof ShortPoint)) {
      return sameAs((ShortPoint) obj);
    }

    return false;
  }

  /**
   * Clone this object to create a new, identical one.
   * @return The clone.
   */
  @Override
  public Object Clone() {
    // Both clone() and Clone() go through copy(), so they return the same kind of new instance.
    return this.copy();
  }
}
