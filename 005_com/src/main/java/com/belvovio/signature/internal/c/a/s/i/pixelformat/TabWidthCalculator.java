/*
 * Font and text-measurement helpers with no state of their own. They derive Java fonts with
 * per-font tracking and width adjustments, turn style bit flags into TextAttribute entries, and
 * resolve a family name to a Font with a generic fallback. They also rescale a font size to a
 * renderer's mode and stroke values, and return a multiple of the space width that depends on
 * whether sampled glyphs share one width. resolveFont builds its attribute map through
 * applyFontSettings, which uses applyStyleFlags and ImageMath.convertUnit. getSpaceWidths relies
 * on isUniformWidth.
 */
package com.belvovio.signature.internal.c.a.s.i.pixelformat;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.FontHolder;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.SystemFontHolder;
import com.belvovio.signature.internal.c.a.s.i.font.FontResolver;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TransformAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class TabWidthCalculator {

	/**
	 * Only bold SimSun, and other fonts in three composite modes, are changed; every other input
	 * font is returned as is.
	 */
	public static FontSpec applyFontCompensation( final FontSpec font, final StringFormat fmt, final int compositeMode )
	{
		final String fontName = font.getName();
		final FontSpec newFont;
		final Map fontMap;

		newFont = font;

		fontMap = new HashMap();

		// For bold SimSun, every branch adds tight tracking and narrows x with a matrix. Only mode
		// 0 with a generic typographic format uses 0.99214; all other cases use 0.99216.
		if ( ( fontName.equalsIgnoreCase( "SimSun" ) ) && ( ( font.getStyle() & 1 ) != 0 ) )
		{
			if ( compositeMode == 0 && ( fmt == null || !fmt.isGenericTypographicSet() ) )
			{
				fontMap.put( TextAttribute.TRACKING, TextAttribute.TRACKING_TIGHT );
				fontMap.put( TextAttribute.TRANSFORM, new TransformAttribute( Matrix
					.unwrap( new Matrix( 0.99216f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f ) ) ) );

				final FontSpec j = FontSpec.deriveWithAttributes( font, fontMap );
				return j;
			}
			else if ( compositeMode == 0 && ( fmt != null && fmt.isGenericTypographicSet() ) )
			{
				fontMap.put( TextAttribute.TRACKING, TextAttribute.TRACKING_TIGHT );
				fontMap.put( TextAttribute.TRANSFORM, new TransformAttribute( Matrix
					.unwrap( new Matrix( 0.99214f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f ) ) ) );

				final FontSpec j = FontSpec.deriveWithAttributes( font, fontMap );
				return j;
			}
			else if ( compositeMode == 4 && ( fmt == null || !fmt.isGenericTypographicSet() ) )
			{
				fontMap.put( TextAttribute.TRACKING, TextAttribute.TRACKING_TIGHT );
				fontMap.put( TextAttribute.TRANSFORM, new TransformAttribute( Matrix
					.unwrap( new Matrix( 0.99216f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f ) ) ) );

				final FontSpec j = FontSpec.deriveWithAttributes( font, fontMap );
				return j;
			}
			else
			{
				fontMap.put( TextAttribute.TRACKING, TextAttribute.TRACKING_TIGHT );
				fontMap.put( TextAttribute.TRANSFORM, new TransformAttribute( Matrix
					.unwrap( new Matrix( 0.99216f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f ) ) ) );

				final FontSpec j = FontSpec.deriveWithAttributes( font, fontMap );
				return j;
			}
		}
		else
		{
			// Other fonts get a fixed tracking of 0.014, but only in modes 2, 3 and 4 and only
			// without a generic typographic format.
			if ( ( fmt == null || !fmt.isGenericTypographicSet() )
				&& ( compositeMode == 4 || compositeMode == 2 || compositeMode == 3 ) )
			{
				final float j = 0.014f;
				fontMap.put( TextAttribute.TRACKING, j );

				return FontSpec.deriveWithAttributes( font, fontMap );
			}
		}

		return newFont;
	}

	/**
	 * Bits of matchingStyle are 1 bold, 2 oblique, 4 underline and 8 strikethrough. Weight and
	 * posture are always set, while underline and strikethrough are removed when their bit is off.
	 * For example, 5 gives bold, regular posture, underline and no strikethrough.
	 */
	public static Map applyStyleFlags( final Map fontMap, final int matchingStyle, final boolean newIfNull )
	{
		Map map;
		// With newIfNull, entries are copied into a new Hashtable, skipping null values, which
		// Hashtable does not accept. Otherwise fontMap itself is changed and returned.
		if ( newIfNull )
		{
			map = new Hashtable( fontMap.size() );
			for ( final Iterator iterator = fontMap.keySet().iterator(); iterator.hasNext(); )
			{
				final Object object = iterator.next();
				final Object value = fontMap.get( object );
				if ( value != null )
				{
					map.put( object, value );
				}
			}
		}
		else
		{
			map = fontMap;
		}

		if ( ( matchingStyle & 1 ) == 1 )
		{
			map.put( TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD );
		}
		else
		{
			map.put( TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR );
		}

		if ( ( matchingStyle & 2 ) == 2 )
		{
			map.put( TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE );
		}
		else
		{
			map.put( TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR );
		}

		if ( ( matchingStyle & 4 ) == 4 )
		{
			map.put( TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON );
		}
		else
		{
			map.remove( TextAttribute.UNDERLINE );
		}

		if ( ( matchingStyle & 8 ) == 8 )
		{
			map.put( TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON );
		}
		else
		{
			map.remove( TextAttribute.STRIKETHROUGH );
		}

		return map;
	}

	public static Font resolveFont( String name, final float size, final FontHolder fontHolder )
	{
		Font freeFont = null;

		// Uses the first match from the given holder. With a null result, it falls back to the
		// last font the system holder lists for generic family 1 and switches the name to that
		// family.
		final Font[] candidates = fontHolder.getBackend().findFonts( name );
		if ( candidates != null )
		{
			freeFont = candidates[0];
		}

		if ( freeFont == null )
		{
			final String generic = FontResolver.getGenericFamilyFont( 1 ).getFamilyName();

			final Font[] fonts = new SystemFontHolder().getBackend().findFonts( generic );

			for ( final Font font : fonts )
			{
				freeFont = font;
			}

			name = generic;
		}

		// Single-element arrays act as out-parameters for applyFontSettings, and only newFont is
		// read back. The font is built in regular style, unit 3 and char set 1.
		final int[] units = { 3 };
		final byte[] charset = { 1 };
		final boolean[] vertical = { false };

		final HashMap[] fontMap = { null };
		final float[] newSize = { size };
		final Font[] newFont = { null };
		final String[] newName = { name };

		applyFontSettings( name, freeFont, size, 0, 3, (byte) 1, false,
			units, charset, vertical,
			fontMap, newSize,
			newFont, newName );

		return newFont[0];
	}

	private static void applyFontSettings( final String familyName, final Font oldFont, final float emSizeV, final int style,
		final int unit, final byte charSet, final boolean vertical, final int[] oUnit, final byte[] oCharSet, final boolean[] oVertical,
		final Map[] oFontMap, final float[] oEmSize, final Font[] oNewFont, final String[] oFamilyName )
	{
		float emSize = emSizeV;

		// Rejects NaN, infinite, zero and negative sizes before any output is written.
		if ( Float.isNaN( emSize ) || Float.isInfinite( emSize ) || emSize <= 0 )
		{
			throw new ArgumentException2( "Parameter 'emSize' is invalid" );
		}

		// Unit code 1 is refused.
		if ( unit == 1 )
		{
			throw new ArgumentException2( "Parameter 'unit' cannot be Graphics.Display" );
		}

		oUnit[0] = unit;
		oCharSet[0] = charSet;
		oVertical[0] = vertical;

		oFontMap[0] = new HashMap();

		oFontMap[0].put( TextAttribute.FAMILY, familyName );
		oFontMap[0].put( TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR );

		oFontMap[0].put( TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR );

		oEmSize[0] = emSize;

		// The size attribute is in code 2, and other units go through ImageMath.convertUnit, whose
		// dpi is the base miter limit. For example, 12 in unit 3 becomes 12 / 72 times that value.
		double size = oEmSize[0];
		if ( oUnit[0] != 2 )
		{
			size = ImageMath.convertUnit( oUnit[0], 2, oEmSize[0] );
		}

		oFontMap[0].put( TextAttribute.SIZE, new java.lang.Float( size ) );

		// Changes the same map in place; style 0 sets regular weight and posture and removes
		// underline and strikethrough.
		applyStyleFlags( oFontMap[0], style, false );
		oNewFont[0] = oldFont.deriveFont( oFontMap[0] );

		// String.matches reads familyName as a regular expression. On a mismatch, the family entry
		// is dropped and the old font's own family is kept, resized first and then given the
		// remaining attributes.
		if ( !oNewFont[0].getFamily().matches( familyName ) )
		{
			oFontMap[0].remove( TextAttribute.FAMILY );
			oNewFont[0] = oldFont.deriveFont( (float) size );
			oNewFont[0] = oNewFont[0].deriveFont( oFontMap[0] );
		}

		// Reports the face name of the derived font, which can differ from the requested family.
		oFamilyName[0] = oNewFont[0].getName();
	}

	public static FontSpec scaleFontSpec( final GraphicsRenderer g, final FontSpec font )
	{
		final double size;
		// A size in codes 0, 1 or 2 stays as it is for a renderer in those modes. Otherwise it
		// follows the renderer's miter limit relative to the base.
		if ( ImageMath.isKnownUnit( font.getUnit() ) )
		{
			if ( ImageMath.isKnownUnit( g.getCompositeMode() ) )
			{
				size = font.getSize();
			}
			else
			{
				size = font.getSize() * ( g.getMiterLimit() / ImageMath.getBaseMiterLimit() );
			}
		}
		else
		{
			// A size in any other unit is divided by the renderer alpha (1 in mode 1) and scaled
			// by the same miter-limit ratio. It is then converted from the font unit to the
			// renderer's mode.
			float newM = g.getAlpha();

			if ( g.getCompositeMode() == 1 )
			{
				newM = 1;
			}

			final float oldSize = ( font.getSize() / newM ) * ( g.getMiterLimit() / ImageMath.getBaseMiterLimit() );
			size = ImageMath.convertUnit( font.getUnit(), g.getCompositeMode(), oldSize );
		}

		return FontSpec.deriveWithSize( font, (float) size, g.getCompositeMode() );
	}

	public static float[] getSpaceWidths( final GraphicsRenderer g, final FontSpec font )
	{
		// Without a renderer the width is 0.
		if ( g == null )
		{
			return new float[] { 0.0f };
		}

		final FontMetrics metrics = GraphicsRenderer.getGraphics2D( g ).getFontMetrics( FontSpec.toFont( font ) );

		final char cSpace = 32; // Space character
		// Takes the space width in pixels from Java font metrics and multiplies it by a
		// size-dependent factor that is larger for proportional fonts. For example, a space of 4
		// at size 10 gives 4 * (9.5 + 4) = 54 for a proportional font, or 4 * (5.5 + 1) = 26 for
		// uniform widths.
		final float baseWidth = metrics.charWidth( cSpace );
		if ( !isUniformWidth( g, font ) )
		{

			final float[] result = new float[] { baseWidth * ( 9.5f + font.getSize() * 0.4f ) };
			return result;
		}
		else
		{
			final float[] result = new float[] { baseWidth * ( 5.5f + font.getSize() * 0.1f ) };
			return result;
		}
	}

	public static boolean isUniformWidth( final GraphicsRenderer g, final FontSpec font )
	{
		// Any result other than -1, including 0, counts as uniform.
		return measureUniformWidth( g, font ) != -1;
	}

	private static float measureUniformWidth( final GraphicsRenderer g, final FontSpec font )
	{
		final FontMetrics fm = GraphicsRenderer.getGraphics2D( g ).getFontMetrics( FontSpec.toFont( font ) );

		// getWidths holds the advances of the first 256 characters. When it has more than eight
		// entries, codes 0, 1, 2, 5 and 8 are checked first.
		final int[] widths = fm.getWidths();

		final int[] checkIndex = widths.length > 0x08 ? new int[] {
			0x00, 0x01, 0x02, 0x05, 0x08
		} : new int[] {};
		final char[] checkedChars = new char[] {
			(char)(00000000 + 0x00000020),						//Space
			(char)(00000000 + 0x00000033),						//3
			(char)(00000000 + 0x00000069),						//i
			(char)(00000000 + 0x00000049),						//I
			(char)(00000000 + 0x0000007C),						//|
			(char)(00000000 + 0x0000002E),						//.
			(char)(00000000 + 0x00000057),						//W
			(char)(00000000 + 0x0000006D),						//m
			(char)(00000000 + 0x00000058),						//X
			(char)(00000000 + 0x00000040)						//@
		};

		// The first nonzero width becomes the reference. Any later width that differs from it,
		// zero included, returns -1.
		int commonWidth = 0x00000000;
		for ( final int index : checkIndex )
		{
			if ( ( commonWidth == 0 ) && ( widths[index] != 0 ) )
			{
				commonWidth = widths[index];
			}

			if ( ( commonWidth != 0 ) && ( widths[index] != commonWidth ) )
			{
				return -1;
			}
		}

		if ( commonWidth == 0 )
		{
			// If the sampled codes were all zero, the space width becomes the reference before the
			// ten printable characters are compared.
			commonWidth = fm.charWidth( checkedChars[0] );
		}

		for ( final char c : checkedChars )
		{
			final int w = fm.charWidth( c );

			if ( ( commonWidth == 0 ) && ( w != 0 ) )
			{
				commonWidth = w;
			}

			if ( ( commonWidth != 0 ) && ( w != commonWidth ) )
			{
				return -1;
			}
		}

		// Returns the shared width, which is 0 if every checked width was zero.
		return commonWidth;
	}

	private static Boolean matchesJavaVersion( final String version ) {
		// null means reading the property threw, which lets callers tell an unknown version from a
		// mismatch.
		try {
			return version.equalsIgnoreCase( System.getProperty( "java.version" ) );
		}
		catch( Exception ex ) {
		}

		return null;

	 }

	public static boolean needsCalibriWorkaround( final FontSpec font ) {
		if ( !"Calibri".equalsIgnoreCase( font.getName() ) )
		{
			return false;
		}

		final Boolean matches6 = matchesJavaVersion( "1.6.0_45" );
		final Boolean matches7 = matchesJavaVersion( "1.7.0_21" );

		// True for Calibri when neither version could be read, or when the running version equals
		// either listed one exactly.
		return ( ( matches6 == null ) && ( matches7 == null ) ) ||
			( matches6 != null && matches6 ) ||
			( matches7 != null && matches7 );
	 }

	public static String trimTrailingWhitespace( final String source )
	{
		if ( source == null || source.length() == 0 )
		{
			return source;
		}
		// Scans back from the end and stops at the first character that is not a space, tab, CR or
		// LF. For example, ab followed by a space and a newline becomes ab, and an all-whitespace
		// string becomes empty.
		int trimPos = source.length();
		for ( int pos = trimPos; pos-- > 0; )
		{
			final char ch = source.charAt( pos );
			if ( ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' )
			{
				trimPos = pos;
			}
			else
			{
				break;
			}
		}
		// The same instance is returned when nothing was trimmed.
		return trimPos == source.length() ? source : source.substring( 0, trimPos );
	}

}
