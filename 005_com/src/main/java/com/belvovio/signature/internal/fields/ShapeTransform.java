/*
 * Maps a drawing shape's coordinate space onto its placed size through matrices. The constructor
 * fixes the size and builds a local matrix and an outline matrix. The outline matrix uses the
 * extent-reduced size and a rotation snapped to a right angle. The constructor also records a
 * pivot offset between the centre placed by the base transform and the centre placed by the local
 * matrix. transformPoint and transformPoints first stretch coordinates that lie past the stretch
 * point, when a uniform fit was chosen, and then apply either matrix. Static helpers build
 * standalone matrices from a shape, and flips are combined by XOR up the parent chain.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;

final class ShapeTransform {
   private DrawingShape shape;
   /**
    * Packed size: the width as float bits in the low 32 bits, the height read by
    * PageSizeUtil.getHeight.
    */
   private long size = 0L;
   /**
    * The size reduced by the extent bounds on each axis whose direct attribute 1984 (width) or
    * 1985 (height) is non-zero.
    */
   private long scaledSize = 0L;
   private long pivotOffset = 0L;
   private Matrix baseMatrix;
   /**
    * The transform's scales, with x and y swapped when the shape's rotation is sideways.
    */
   private float scaleX;
   private float scaleY;
   private float rotationAngle;
   private int offsetX;
   private int offsetY;
   /**
    * 0 means no fit, 1 means extra width is inserted past offsetX, and 2 means extra height is
    * inserted past offsetY; fitExtent holds that extra amount in coordinate units.
    */
   private int fitMode;
   private float fitExtent;
   private Matrix localMatrix;
   private Matrix outlineMatrix;
   /**
    * The constructor does not set this field, so it stays null until setClipMatrix is called.
    */
   private Matrix clipMatrix;

   ShapeTransform(DrawingShape shape, long requestedSize, Transform2D transform) {
      this.shape = shape;
      long size = requestedSize;
      // An empty requested size falls back to the shape's own size.
      if (PageSizeUtil.isEmpty(requestedSize)) {
         size = this.shape.getSize();
      }

      this.size = size;
      this.baseMatrix = transform.getMatrix();
      long rotated = computeRotatedPoint(shape, transform.getScaleX(), transform.getScaleY());
      this.scaleX = Float.intBitsToFloat((int)rotated);
      this.scaleY = PageSizeUtil.getHeight(rotated);
      this.rotationAngle = transform.getAngle();
      this.fitMode = 0;
      this.fitExtent = 0.0F;
      this.localMatrix = null;
      this.offsetX = shape.getStretchPointX();
      this.offsetY = shape.getStretchPointY();
      long scaledSize = this.size;
      // Example: a size of 100x50, extent bounds 10 wide, attribute 1984 non-zero and attribute
      // 1985 zero gives a scaledSize of 90x50.
      if (shape.hasExtentBounds()) {
         scaledSize = this.size;
         EmfPlusPoint bounds = ShapeUtils.getExtentBounds(shape);
         float width = shape.getDirectShapeAttr(1984) != null && (Integer)shape.getDirectShapeAttr(1984) != 0 ? bounds.getWidth() : 0.0F;
         float height = shape.getDirectShapeAttr(1985) != null && (Integer)shape.getDirectShapeAttr(1985) != 0 ? bounds.getHeight() : 0.0F;
         if (width != 0.0F || height != 0.0F) {
            float left = Float.intBitsToFloat((int)scaledSize);
            float top = PageSizeUtil.getHeight(scaledSize);
            scaledSize = PageSizeUtil.pack(left - width, top - height);
         }
      }

      this.scaledSize = scaledSize;
      int left = this.shape.getCoordOriginX();
      int top = this.shape.getCoordOriginY();
      float width = (float)this.shape.getCoordSizeWidth();
      float height = (float)this.shape.getCoordSizeHeight();
      float centerX = width * 0.5F;
      float centerY = height * 0.5F;
      // These are coordinate-to-size ratios. For example, a coordinate width of 1000 and a size
      // width of 200 give scaleX 0.2.
      float scaleX = Float.intBitsToFloat((int)this.size) / width;
      float scaleY = PageSizeUtil.getHeight(this.size) / height;
      float angle = (float)this.shape.getRotation();
      float newWidth = Float.intBitsToFloat((int)this.scaledSize) / width;
      float newHeight = PageSizeUtil.getHeight(this.scaledSize) / height;
      // With a stretch point the shape keeps a uniform scale; the surplus extent is inserted past that point.
      if (this.offsetX != 0 || this.offsetY != 0) {
         // Example: scaleX 0.4, scaleY 0.2 and width 1000 give fitMode 1 and fitExtent
         // 1000*(2-1)=1000. centerX moves from 500 to 1000, and both scales become 0.2. newWidth
         // and newHeight take the uniform scale, so the outline matrix is not stretched either.
         if (scaleX > scaleY) {
            this.fitMode = 1;
            this.fitExtent = width * (scaleX / scaleY - 1.0F);
            centerX += this.fitExtent * 0.5F;
         } else {
            this.fitMode = 2;
            this.fitExtent = height * (scaleY / scaleX - 1.0F);
            centerY += this.fitExtent * 0.5F;
         }

         float uniformScale = Math.min(scaleX, scaleY);
         scaleX = uniformScale;
         scaleY = uniformScale;
         newWidth = scaleX;
         newHeight = scaleY;
      }

      float scaleFactorX = scaleX;
      float scaleFactorY = scaleY;
      this.localMatrix = new Matrix();
      // The origin and the centre are moved to zero before scaling, so the scale, rotation and
      // flips that follow act about the shape's centre.
      this.localMatrix.translate((float)(-left), (float)(-top), 1);
      this.localMatrix.translate(-centerX, -centerY, 1);
      // A stroked shape is shrunk by the stroke weight as a fraction of the size, rounded to two
      // decimals, but only on axes whose attribute is set. For example, weight 2 and width 100
      // give a scale of 0.98.
      if (this.shape.getStroked() && this.shape.getStroke() != null) {
         double weight = this.shape.getStroke().getWeight();
         float insetX = 0.0F;
         float insetY = 0.0F;
         if (this.shape.getDirectShapeAttr(1984) != null && (Integer)this.shape.getDirectShapeAttr(1984) != 0) {
            insetX = (float)Rounding.roundTo(weight / Float.intBitsToFloat((int)this.size), 2);
         }

         if (this.shape.getDirectShapeAttr(1985) != null && (Integer)this.shape.getDirectShapeAttr(1985) != 0) {
            insetY = (float)Rounding.roundTo(weight / PageSizeUtil.getHeight(this.size), 2);
         }

         if (insetX != 0.0F || insetY != 0.0F) {
            this.localMatrix.scale(1.0F - insetX, 1.0F - insetY, 1);
         }
      }

      // The coordinate ratios are combined with the transform scales. The local matrix uses the
      // full-size ratios, while the outline matrix uses the ratios from scaledSize.
      scaleX = scaleFactorX * this.scaleX;
      scaleY = scaleFactorY * this.scaleY;
      float fitScaleX = newWidth * this.scaleX;
      float fitScaleY = newHeight * this.scaleY;
      this.outlineMatrix = this.localMatrix.copy();
      this.localMatrix.scale(scaleX, scaleY, 1);
      this.outlineMatrix.scale(fitScaleX, fitScaleY, 1);
      this.localMatrix.rotate(angle, 1);
      // The outline matrix takes a single rotation of the shape angle plus the transform angle,
      // snapped to a right angle. The local matrix rotates by each angle exactly and also applies
      // the flips of its ancestors.
      this.outlineMatrix.rotate(roundToRightAngle(angle + this.rotationAngle), 1);
      applyFlipOrientation(this.shape.getFlipOrientation(), this.localMatrix);
      applyFlipOrientation(this.shape.getFlipOrientation(), this.outlineMatrix);
      this.localMatrix.rotate(this.rotationAngle, 1);
      applyFlips(Adapters.safeCast(this.shape.getParentNode(), ShapeBase.class), this.localMatrix);
      this.localMatrix.translate(centerX * scaleX, centerY * scaleY, 1);
      this.outlineMatrix.translate(centerX * fitScaleX, centerY * fitScaleY, 1);
      // These are reused as the outline shift. Extent bounds that start left of or above zero push
      // the outline right or down by that amount; for example, x = -5 shifts it by 5.
      newWidth = 0.0F;
      newHeight = 0.0F;
      EmfPlusPoint bounds = ShapeUtils.getExtentBounds(this.shape);
      if (this.shape.getDirectShapeAttr(1984) != null && (Integer)this.shape.getDirectShapeAttr(1984) != 0 && bounds.getX() < 0.0F) {
         newWidth = -bounds.getX();
      }

      if (this.shape.getDirectShapeAttr(1985) != null && (Integer)this.shape.getDirectShapeAttr(1985) != 0 && bounds.getY() < 0.0F) {
         newHeight = -bounds.getY();
      }

      this.outlineMatrix.translate(newWidth, newHeight, 1);
      // Offset between the centre placed by the base matrix and the centre placed by the local matrix.
      long[] points = new long[]{Metrics.pack(centerX, centerY)};
      // This matrix places points as the base transform does, starting from the coordinate ratios
      // without the transform scales.
      Matrix clip = new Matrix();
      clip.translate(-left, -top, 1);
      clip.scale(scaleFactorX, scaleFactorY, 1);
      // A shape that is not top level adds its own left and top offset.
      if (!this.shape.isTopLevel()) {
         float offsetX = (float)this.shape.getLeft();
         float offsetY = (float)this.shape.getTop();
         clip.translate(offsetX, offsetY, 1);
      }

      clip.multiply(this.baseMatrix, 1);
      clip.transformPoints(points);
      long[] outlinePoints = new long[]{Metrics.pack(centerX, centerY)};
      this.localMatrix.transformPoints(outlinePoints);
      // The pivot offset is the base-placed centre minus the locally placed centre, taken per
      // axis.
      this.pivotOffset = Metrics.pack(Float.intBitsToFloat((int)points[0]) - Float.intBitsToFloat((int)outlinePoints[0]), Metrics.getY(points[0]) - Metrics.getY(outlinePoints[0]));
   }

   /**
    * For a sideways rotation such as 90 or 270, the returned pair is (y, x), so each scale applies
    * to the axis it ends up on.
    */
   static long computeRotatedPoint(ShapeBase shape, float x, float y) {
      return isSidewaysRotation((float)shape.getRotation()) ? PageSizeUtil.pack(y, x) : PageSizeUtil.pack(x, y);
   }

   static boolean isSidewaysRotation(float angle) {
      return (int)roundToRightAngle(angle) / 90 % 2 != 0;
   }

   /**
    * The normalized angle gets 45 added, is truncated to a whole multiple of 90 and is normalized
    * again. For example, 100 gives 145, which becomes 90, and 300 gives 345, which becomes 270.
    */
   static float roundToRightAngle(float angle) {
      return (float)MathHelper.normalizeAngle((int)(MathHelper.normalizeAngle(angle) + 45.0) / 90 * 90.0F);
   }

   /**
    * Matches the constructor's local scale: uniform when a stretch point is set, and multiplied by
    * the transform scales. A zero component becomes 1.
    */
   final long getScale() {
      float width = (float)this.shape.getCoordSizeWidth();
      float height = (float)this.shape.getCoordSizeHeight();
      float scaleX = Float.intBitsToFloat((int)this.size) / width;
      float scaleY = PageSizeUtil.getHeight(this.size) / height;
      if (this.shape instanceof DrawingShape && (this.shape.getStretchPointX() != 0 || this.shape.getStretchPointY() != 0)) {
         scaleX = Math.min(scaleX, scaleY);
         scaleY = scaleX;
      }

      scaleX *= this.scaleX;
      scaleY *= this.scaleY;
      return Metrics.pack(scaleX == 0.0F ? 1.0F : scaleX, scaleY == 0.0F ? 1.0F : scaleY);
   }

   /**
    * Changes rawPoints in place. The fit offset is applied before the matrix, so stretched
    * coordinates still pass through the uniform scale.
    */
   final void transformPoints(long[] rawPoints, boolean useBaseCoords) {
      if (this.isFitApplied()) {
         for(int index = 0; index < rawPoints.length; ++index) {
            rawPoints[index] = this.applyFitOffset(rawPoints[index]);
         }
      }

      Matrix matrix = this.selectMatrix(useBaseCoords);
      matrix.transformPoints(rawPoints);
   }

   final long transformPoint(long point, boolean useBaseCoords) {
      long transformed = point;
      if (this.isFitApplied()) {
         transformed = this.applyFitOffset(point);
      }

      Matrix matrix = this.selectMatrix(useBaseCoords);
      return matrix.transformPoint(transformed);
   }

   /**
    * Example: with fitMode 1, offsetX 300 and fitExtent 1000, x = 400 becomes 1400 while x = 200
    * is unchanged. Any non-zero mode other than 1 shifts y instead.
    */
   private long applyFitOffset(long point) {
      float x = Float.intBitsToFloat((int)point);
      float y = Metrics.getY(point);
      if (this.fitMode == 1) {
         if (x > (float)this.offsetX) {
            x += this.fitExtent;
         }
      } else if (y > (float)this.offsetY) {
         y += this.fitExtent;
      }

      return Metrics.pack(x, y);
   }

   private Matrix selectMatrix(boolean useBaseCoords) {
      // useBaseCoords selects the outline matrix; otherwise the local matrix is used.
      return useBaseCoords ? this.outlineMatrix : this.localMatrix;
   }

   /**
    * This method reads size as two ints, width in the low 32 bits and height in the high 32 bits,
    * not as float bits. The local-mapped bounding box is divided by it. For example, bounds of
    * 200x100 over a size of 100x100 give ratios of 2 and 1, and fullScale raises both to 2, the
    * larger ratio.
    */
   final Matrix computeMatrix(long size, boolean fullScale) {
      long[] corners = new long[]{0L, Metrics.pack((float)this.shape.getCoordSizeWidth(), 0.0F), Metrics.pack((float)this.shape.getCoordSizeWidth(), (float)this.shape.getCoordSizeHeight()), Metrics.pack(0.0F, (float)this.shape.getCoordSizeHeight())};
      this.transformPoints(corners, false);
      EmfPlusPoint bounds = Adapters.boundingRect(corners);
      float left = bounds.getX();
      float top = bounds.getY();
      float width = bounds.getWidth();
      float height = bounds.getHeight();
      // With rotated bounds, the width and height come from the shape's rotated box over the
      // placed size, not from the corner box.
      if (this.shape.hasRotatedBounds()) {
         bounds = this.shape.getRotatedBounds(new EmfPlusPoint(0.0F, 0.0F, Float.intBitsToFloat((int)this.size), PageSizeUtil.getHeight(this.size)));
         width = bounds.getWidth();
         height = bounds.getHeight();
      }

      float scaleX = width / (float)((int)size);
      float scaleY = height / (float)((int)(size >>> 32));
      if (fullScale) {
         if (scaleX > scaleY) {
            scaleY = scaleX;
         } else {
            scaleX = scaleY;
         }
      }

      Matrix matrix = new Matrix();
      matrix.scale(scaleX, scaleY, 0);
      double totalRotation = (double)this.rotationAngle + (double)this.shape.getRotation();
      // The rotated case anchors at the first transformed corner instead of the bounding box's
      // top-left, and rotates by the combined angle.
      if (this.shape.hasRotatedBounds() && totalRotation != 0.0D) {
         left = Float.intBitsToFloat((int)corners[0]);
         top = Metrics.getY(corners[0]);
         matrix.rotate((float)totalRotation, 1);
      }

      matrix.translate(left, top, 1);
      return matrix;
   }

   /**
    * Flip bits are combined by XOR from this shape up through each ShapeBase ancestor, so two
    * horizontal flips cancel (1^1=0) and 1^2 gives 3. A null shape adds no flip.
    */
   private static void applyFlips(ShapeBase shape, Matrix matrix) {
      int orientation = 0;

      for(ShapeBase current = shape; current != null; current = Adapters.safeCast(current.getParentNode(), ShapeBase.class)) {
         orientation ^= current.getFlipOrientation();
      }

      applyFlipOrientation(orientation, matrix);
   }

   /**
    * Only values 0 to 3 are valid; any other value throws.
    */
   private static void applyFlipOrientation(int orientation, Matrix matrix) {
      switch(orientation) {
      case 0:
         return;
      case 1:
         matrix.scale(-1.0F, 1.0F, 1);
         return;
      case 2:
         matrix.scale(1.0F, -1.0F, 1);
         return;
      case 3:
         matrix.scale(-1.0F, -1.0F, 1);
         return;
      default:
         throw new IllegalStateException("Unknown flip orientation.");
      }
   }

   /**
    * Centres on the shape's width and height, not its coordinate size. The two offsets swap when
    * the combined angle is ±90 modulo 180 for a shape that is not inline, not inside a Paragraph
    * and whose wrap type is not 3. For example, 270 % 180 = 90.
    */
   static Matrix computeTransform(ShapeBase shape, Transform2D transform) {
      int left = shape.getCoordOriginX();
      int top = shape.getCoordOriginY();
      float width = (float)shape.getWidth();
      float height = (float)shape.getHeight();
      float centerX = width * 0.5F;
      float centerY = height * 0.5F;
      Matrix matrix = new Matrix();
      matrix.translate((float)(-left), (float)(-top), 1);
      matrix.translate(-centerX, -centerY, 1);
      float rotationAngle = (float)shape.getRotation() + transform.getAngle();
      long scaledPoint = computeRotatedPoint(shape, transform.getScaleX(), transform.getScaleY());
      float scaleX = Float.intBitsToFloat((int)scaledPoint);
      float scaleY = PageSizeUtil.getHeight(scaledPoint);
      matrix.scale(scaleX, scaleY, 1);
      matrix.rotate(rotationAngle, 1);
      applyFlips(shape, matrix);
      boolean swapOffsets = Math.abs(rotationAngle % 180.0F) == 90.0F && !shape.isInline() && !(shape.getParentNode() instanceof Paragraph) && shape.getWrapType() != 3;
      float offsetX;
      float offsetY;
      if (swapOffsets) {
         offsetX = centerY;
         offsetY = centerX;
      } else {
         offsetX = centerX;
         offsetY = centerY;
      }

      matrix.translate(offsetX * scaleX, offsetY * scaleY, 1);
      return matrix;
   }

   /**
    * Builds a coordinate-to-size mapping like the constructor's, but without transform scales,
    * stretch fitting or ancestor flips. For example, a size of 200x100 over coordinates of
    * 1000x1000 with swapScale gives scaleX 0.1 and scaleY 0.2.
    */
   static Matrix computeInverseTransform(ShapeBase shape, long size, boolean swapScale) {
      int left = shape.getCoordOriginX();
      int top = shape.getCoordOriginY();
      int width = shape.getCoordSizeWidth();
      int height = shape.getCoordSizeHeight();
      float centerX = (float)width * 0.5F;
      float centerY = (float)height * 0.5F;
      long effectiveSize = size;
      if (PageSizeUtil.isEmpty(size)) {
         effectiveSize = shape.getSize();
      }

      float scaleX = Float.intBitsToFloat((int)effectiveSize) / (float)width;
      float scaleY = PageSizeUtil.getHeight(effectiveSize) / (float)height;
      if (swapScale) {
         scaleX = PageSizeUtil.getHeight(effectiveSize) / (float)height;
         scaleY = Float.intBitsToFloat((int)effectiveSize) / (float)width;
      }

      Matrix matrix = new Matrix();
      matrix.translate((float)(-left), (float)(-top), 1);
      matrix.translate(-centerX, -centerY, 1);
      matrix.scale(scaleX, scaleY, 1);
      matrix.rotate((float)shape.getRotation(), 1);
      applyFlipOrientation(shape.getFlipOrientation(), matrix);
      matrix.translate(centerX * scaleX, centerY * scaleY, 1);
      if (!shape.isTopLevel()) {
         float offsetX = (float)shape.getLeft();
         float offsetY = (float)shape.getTop();
         matrix.translate(offsetX, offsetY, 1);
      }

      return matrix;
   }

   final long getPivotOffset() {
      return this.pivotOffset;
   }

   private boolean isFitApplied() {
      return this.fitMode != 0;
   }

   final Matrix getClipMatrix() {
      return this.clipMatrix;
   }

   final void setClipMatrix(Matrix value) {
      this.clipMatrix = value;
   }
}
