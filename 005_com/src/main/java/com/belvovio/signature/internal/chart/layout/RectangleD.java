/*
 * Rectangle kept as two raw corner coordinates that may come in either order. The X, Y, width and
 * height getters normalise them. getAngle and getDirectionVector instead use that order as a
 * direction. Geometry operations such as inflate, scale, union and intersect return new rectangles
 * with normalised corners. Equality compares the raw corners.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.infra.types.ObjectFactory;
import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

class RectangleD extends com.belvovio.signature.internal.chart.layout.infra.types.ArrayEnumeratorBase {
   /**
    * left may be greater than right and top greater than bottom, so read getX, getY, getWidth and
    * getHeight for normalised bounds.
    */
   private double left;
   private double top;
   private double right;
   private double bottom;

   public final double getX() {return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.left, this.right);}

   public final double getY() {return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.top, this.bottom);}

   /**
    * For left 10 and right 4, getX is 4 and getWidth is 6, so getMaxX is 10 whichever corner was
    * given first.
    */
   public final double getMaxX() {return this.getX() + this.getWidth();}

   public final double getMaxY() {return this.getY() + this.getHeight();}

   public final double getLeft() {return this.left;}

   public final double getTop() {return this.top;}

   public final double getRight() {return this.right;}

   public final double getBottom() {return this.bottom;}

   public final double getWidth()
   {return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(this.right - this.left);}

   public final double getHeight()
   {return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(this.bottom - this.top);}

   public final DoublePoint getCenter() {return new DoublePoint(this.getX() + this.getWidth() / 2.0D, this.getY() + this.getHeight() / 2.0D);}

   public final double getDiagonal()
   {return com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.sqrt(com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.pow(this.getWidth(), 2.0D) + com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.pow(this
            .getHeight(), 2.0D));}

   /**
    * Degrees of the diagonal from asin(height / diagonal), with the quadrant chosen by corner
    * order. Example: left 0, right 3, top 0, bottom 4 gives diagonal 5, asin(0.8) of about 53.13,
    * quadrant 2, result 53.13; swapping both pairs gives quadrant 4 and about 233.13. A zero-size
    * rectangle gives 0/0, so the result is NaN.
    */
   public final double getAngle() {double angleOverflow = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.asin(this.getHeight() / this.getDiagonal()) * 57.29577951308232D;
      int quadrant;
      if (this.left <= this.right) {
         quadrant = this.top <= this.bottom ? 2 : 1;
      } else {
         quadrant = this.top <= this.bottom ? 3 : 4;
      }

      switch(quadrant) {
         case 1:
            return 360.0D - angleOverflow;
         case 2:
            return angleOverflow;
         case 3:
            return 180.0D - angleOverflow;
         case 4:
            return 180.0D + angleOverflow;
         default:
            return 0.0D;
      }
   }

   /**
    * Unit vector from (right, bottom) toward (left, top): left 0, right 3, top 0, bottom 4 gives
    * (-0.6, -0.8). A zero diagonal gives NaN components.
    */
   public final Vector2D getDirectionVector() {double diag = this.getDiagonal();
      return new Vector2D((this.left - this.right) / diag, (this.top - this.bottom) / diag);
   }

   public RectangleD() {
   }

   public RectangleD(double left, double top, double right, double bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * The corners are kept as given and are not reordered.
    */
   public RectangleD(DoublePoint leftTop, DoublePoint rightBottom) {
      this(leftTop.getX(), leftTop.getY(), rightBottom.getX(), rightBottom.getY());
   }

   /**
    * The centre is the direction scaled by distance: direction (0.6, 0.8) with distance 10 centres
    * the rectangle at (6, 8).
    */
   public RectangleD(Vector2D direction, double distance, double width, double height) {
      this(new DoublePoint(direction.getX() * distance, direction.getY() * distance), width, height);
   }

   public RectangleD(DoublePoint center, double width, double height) {
      this.left = center.getX() - width / 2.0D;
      this.top = center.getY() - height / 2.0D;
      this.right = center.getX() + width / 2.0D;
      this.bottom = center.getY() + height / 2.0D;
   }

   /**
    * Bounding box of all given rectangles, built from their normalised bounds. The extreme
    * starting values let the first rectangle replace them, and an empty source leaves all four
    * sides at 0.
    */
   public RectangleD(com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource<RectangleD> rectangles) {
      this.left = 1.7976931348623157E308D;
      this.top = 1.7976931348623157E308D;
      this.right = -1.7976931348623157E308D; this.bottom = this.right;
      boolean isEmpty = true;
      Iterator iterator = rectangles.getTypedEnumerator();


      try {
         while(iterator.hasNext()) {
            RectangleD rect = (RectangleD)iterator.next();
            if (isEmpty) {
               isEmpty = false;
            }

            this.left = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.left, rect.getX());
            this.top = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.top, rect.getY());
            this.right = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.right, rect.getX() + rect.getWidth());
            this.bottom = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.bottom, rect.getY() + rect.getHeight());
         }
      } finally {
         if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }

      }

      if (isEmpty) {
         this.right = this.bottom = this.left = this.top = 0.0D;
      }

   }

   /**
    * Returns up to two edge offsets, X first, then Y, with a tolerance of 0.0001 against the raw
    * sides. Because left is tested before right, a zero-width rectangle reports only (-1, 0).
    * Example: rectangle 0, 0, 10, 5 at point (10, 0) gives (1, 0) then (0, -1).
    */
   public final com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<ByteOffset2D> getEdgesAt(double x, double y) {double EPSILON = 0.0001D;com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<ByteOffset2D> result = new com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList(2);
      if (com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(x - this.left) < 1.0E-4D) {
         result.addItem(new ByteOffset2D((byte)-1, (byte)0));
      } else if (com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(x - this.right) < 1.0E-4D) {
         result.addItem(new ByteOffset2D((byte)1, (byte)0));
      }

      if (com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(y - this.top) < 1.0E-4D) {
         result.addItem(new ByteOffset2D((byte)0, (byte)-1));
      } else if (com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(y - this.bottom) < 1.0E-4D) {
         result.addItem(new ByteOffset2D((byte)0, (byte)1));
      }

      return result;
   }

   /**
    * Order: minimum corner, then maximum X with minimum Y, then the maximum corner, then minimum X
    * with maximum Y.
    */
   public final DoublePoint[] getCorners() {return new DoublePoint[] { new DoublePoint(this.getX(), this.getY()), new DoublePoint(this.getMaxX(), this.getY()), new DoublePoint(this.getMaxX(), this.getMaxY()), new DoublePoint(this.getX(), this.getMaxY()) };
   }

   /**
    * Grows each side by the given amount, and negative values shrink it: 0, 0, 10, 10 inflated by
    * (2, 1) becomes -2, -1, 12, 11.
    */
   public final RectangleD inflate(double width, double height) {return new RectangleD(this.getX() - width, this.getY() - height, this.getMaxX() + width, this.getMaxY() + height);
   }

   public final RectangleD inflateUniform(double value) {return this.inflate(value, value);
   }

   /**
    * Scales about the centre: width 10 with factor 2 becomes 20 around the same centre.
    */
   public final RectangleD scale(double factor) {return new RectangleD(this.getCenter().copy(), this.getWidth() * factor, this.getHeight() * factor);
   }

   public final RectangleD union(RectangleD rhs) {return new RectangleD(com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getX(), rhs.getX()), com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getY(), rhs.getY()), com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.getX() + this.getWidth(), rhs.getX() + rhs.getWidth()), com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.getY() + this.getHeight(), rhs.getY() + rhs.getHeight()));
   }

   /**
    * The overlap size is clamped at 0. Touching or separate rectangles give a default all-zero
    * rectangle. Example: X ranges 0 to 10 and 5 to 15 give width 5 and maxX 10, so the result's
    * left is 5.
    */
   public final RectangleD intersect(RectangleD rhs) {double width = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(0.0D, com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getMaxX(), rhs.getMaxX()) - com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.getX(), rhs.getX()));
      double height = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(0.0D, com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getMaxY(), rhs.getMaxY()) - com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.maxDouble(this.getY(), rhs.getY()));
      if (width > 0.0D && height > 0.0D) {
         double maxX = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getMaxX(), rhs.getMaxX());
         double maxY = com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.minDouble(this.getMaxY(), rhs.getMaxY());
         return new RectangleD(maxX - width, maxY - height, maxX, maxY);
      } else {
         return new RectangleD();
      }
   }

   @Override
   public String toString() {return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format("X = {0:0.0} Y = {1:0.0} Width = {2:0.0} Height = {3:0.0}", this.getX(), this.getY(), this.getWidth(), this.getHeight());
   }

   /**
    * The right-hand rectangle is copied before use.
    */
   public static RectangleD intersectOf(RectangleD lhs, RectangleD rhs) {return lhs.intersect(rhs.copy());
   }

   public static RectangleD unionOf(RectangleD lhs, RectangleD rhs) {return lhs.union(rhs.copy());
   }

   /**
    * Raw corners are copied, so the destination keeps this rectangle's corner order.
    */
   public void copyTo(RectangleD dest) {dest.left = this.left;
      dest.top = this.top;
      dest.right = this.right;
      dest.bottom = this.bottom;
   }

   public RectangleD copy() {
      RectangleD dest = new RectangleD();
      this.copyTo(dest);
      return dest;
   }

   @Override
   public Object clone() {return this.copy();
   }

   @Override
   public Object Clone() {return this.copy();
   }

   /**
    * Raw corners are compared, so 0, 0, 10, 10 and 10, 10, 0, 0 cover the same area yet are not
    * equal.
    */
   private boolean sameBounds(RectangleD other) {return other.left == this.left && other.top == this.top && other.right == this.right && other.bottom == this.bottom;
   }

   @Override
   public boolean equals(Object obj) {
      if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(null, obj)) {
         return false;
      } else if (com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(this, obj)) {
         return true;
      } else {
         return !(obj instanceof RectangleD) ? false : this.sameBounds((RectangleD)obj);
      }
   }

   static {
      // Registers with TypeHelper a factory whose create returns a new default DoublePoint.
      TypeHelper.register(DoublePoint.class, new ObjectFactory() {
         public DoublePoint createPoint() {
            return new DoublePoint();
         }

         @Override
         public Object create() {
            return this.createPoint();
         }
      });
   }
}
