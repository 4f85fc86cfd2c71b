/*
 * Holds a fixed set of reflection settings: alignment, blur, direction, distance, start and end
 * alpha, fade direction, start and end opacity, skew, scale and a rotation flag. createEffect
 * copies every one of them into a new Reflection bound to the given parent element. applyFilter
 * always throws, so within this class the values are used only through createEffect.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class ShadowEffect6 extends FillBase implements ShadowEffect3 {
   /**
    * All fourteen settings are final and set once by the constructor, so an instance never changes
    * after it is built.
    */
   private final byte rectangleAlign;
   private final double blurRadius;
   private final float direction;
   private final double distance;
   private final float startPosAlpha;
   private final float endPosAlpha;
   private final float fadeDirection;
   private final float startReflectionOpacity;
   private final float endReflectionOpacity;
   private final double skewHorizontal;
   private final double skewVertical;
   private final boolean rotateShadowWithShape;
   private final double scaleHorizontal;
   private final double scaleVertical;

   @Override
   public final float getStartPosAlpha() {return this.startPosAlpha;
   }

   @Override
   public final float getEndPosAlpha() {return this.endPosAlpha;
   }

   @Override
   public final float getFadeDirection() {return this.fadeDirection;
   }

   @Override
   public final float getStartReflectionOpacity() {return this.startReflectionOpacity;
   }

   @Override
   public final float getEndReflectionOpacity() {return this.endReflectionOpacity;
   }

   @Override
   public final double getBlurRadius() {return this.blurRadius;
   }

   @Override
   public final float getDirection() {return this.direction;
   }

   @Override
   public final double getDistance() {return this.distance;
   }

   @Override
   public final byte getRectangleAlign() {return this.rectangleAlign;
   }

   @Override
   public final double getSkewHorizontal() {return this.skewHorizontal;
   }

   @Override
   public final double getSkewVertical() {return this.skewVertical;
   }

   @Override
   public final boolean getRotateShadowWithShape() {return this.rotateShadowWithShape;
   }

   @Override
   public final double getScaleHorizontal() {return this.scaleHorizontal;
   }

   @Override
   public final double getScaleVertical() {return this.scaleVertical;
   }

   /**
    * Several neighbouring parameters share a type (float alpha and opacity values, double skew and
    * scale values), so two swapped arguments still compile and silently mix settings; keep call
    * sites in this exact order.
    */
   ShadowEffect6(byte rectangleAlign, double blurRadius, float direction, double distance, float startPosAlpha, float endPosAlpha, float fadeDirection, float startReflectionOpacity, float endReflectionOpacity, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical) {
      this.rectangleAlign = rectangleAlign;
      this.blurRadius = blurRadius;
      this.direction = direction;
      this.distance = distance;
      this.startPosAlpha = startPosAlpha;
      this.endPosAlpha = endPosAlpha;
      this.fadeDirection = fadeDirection;
      this.startReflectionOpacity = startReflectionOpacity;
      this.endReflectionOpacity = endReflectionOpacity;
      this.skewHorizontal = skewHorizontal;
      this.skewVertical = skewVertical;
      this.rotateShadowWithShape = rotateShadowWithShape;
      this.scaleHorizontal = scaleHorizontal;
      this.scaleVertical = scaleVertical;
   }

   /**
    * This effect has no pixel-level form, and any call ends in InvalidOperationException2.
    */
   @Override
   PixelGrid applyFilter(PixelGrid source) {throw new InvalidOperationException2();}

   @Override
   Provider createEffect(IChartElement parent) {
      // Each call builds a fresh Reflection, so effects created for different parents share no
      // state through this object.
      Reflection reflection = new Reflection(parent);
      // All fourteen stored values are copied through their getters, one setter per field.
      reflection.setBlurRadius(this.getBlurRadius());
      reflection.setDirection(this.getDirection());
      reflection.setDistance(this.getDistance());
      reflection.setEndPosAlpha(this.getEndPosAlpha());
      reflection.setEndReflectionOpacity(this.getEndReflectionOpacity());
      reflection.setFadeDirection(this.getFadeDirection());
      reflection.setRectangleAlign(this.getRectangleAlign());
      reflection.setRotateShadowWithShape(this.getRotateShadowWithShape());
      reflection.setScaleHorizontal(this.getScaleHorizontal());
      reflection.setScaleVertical(this.getScaleVertical());
      reflection.setSkewHorizontal(this.getSkewHorizontal());
      reflection.setSkewVertical(this.getSkewVertical());
      reflection.setStartPosAlpha(this.getStartPosAlpha());
      reflection.setStartReflectionOpacity(this.getStartReflectionOpacity());
      return reflection;
   }
}
