package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

/**
 * Glow effect data.
 **/
public class GlowFormat extends com.belvovio.signature.internal.chart.layout.EffectBase implements RadiusColor
{
	 /**
	  * Color of glow effect.
	  */
	 com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor colorData = new com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor();
	 /**
	  * Radius of glow effect.
	  */
	 double radius;

	 GlowFormat(double radius, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color)
	 {
		 this.radius = radius;
		 // The color values are copied into this object's own instance instead of keeping the
		 // caller's object.
		 color.copyTo(this.colorData);
	 }

	 /**
	  * Gets radius of glow effect.
	  * 
	  * @return Radius of glow effect.
	  */
	 @Override
	 public final double getRadius()
	 {
		 return radius;
	 }

	 /**
	  * Gets color of glow effect.
	  * 
	  * @return Color of glow effect.
	  */
	 @Override
	 public final Color getColor()
	 {
		 // Converted from the stored color data on every call.
		 return com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull(getColorData());
	 }

	 /**
	  * Gets the color data of this object.
	  * 
	  * @return Color of this object.
	  */
	 com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor getColorData()
	 {
		 return colorData;
	 }
}
