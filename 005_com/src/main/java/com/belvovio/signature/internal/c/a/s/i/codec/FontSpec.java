package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.animation.dotnet.System.DeepCloneable;
import com.belvovio.signature.internal.animation.dotnet.System.Disposable;
import com.belvovio.signature.internal.animation.dotnet.System.Enum;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an AWT Font together with the caller's size, unit, character set and vertical flag. After
 * dispose, getFont throws, and so does every member that reads the font.
 */
public final class FontSpec implements Disposable, DeepCloneable, Cloneable

{
	private int units = 3; // GraphicsUnit.Point
	private String name = null;
	private float size = 0f; // (emSize)
	private Font font;
	private byte charSet = (byte) 1; // CharacterSet.Default

	private boolean vertical = false; // atPrefix
	private String alias;
	private boolean disposed = false;

	/**
	 * Builds a copy with a new style from the source's font attributes. Size, units, family,
	 * character set, name and vertical flag are carried over, but alias is not. Throws if the
	 * source is already disposed.
	 */
	public FontSpec(FontSpec font, int newFontStyle)
	{
		this.font = font.getFont().deriveFont(TabWidthCalculator.applyStyle(font.getFont().getAttributes(), newFontStyle, true));

		this.units = font.units;
		this.family = font.family;
		this.charSet = font.charSet;
		this.name = font.getName();
		this.vertical = font.isVertical();
		this.size = font.size;
	}

	public FontSpec(FontFamily family, float emSize)
	{
		this(family, emSize, 0, 3, (byte) 1, false);
	}

	public FontSpec(String name, float emSize)
	{
		this(name, emSize, 0, 3, (byte) 1, hasAtPrefix(name));
	}

	/**
	 * Create a font spec for the specified font family with the specified em size
	 * and style attributes. The font spec will be using GraphicsUnit.Point.
	 * 
	 * @param family
	 *          Font family to create a font spec from.
	 * @param emSize
	 *          Em size of the font spec to create.
	 * @param style
	 *          Style attributes of the font spec to create.
	 * @return New font spec of the specified font family with the specified em
	 *         size and style attributes.
	 */
	public static FontSpec create(FontFamily family, float emSize, int style)
	{
		return new FontSpec(family, emSize, style, 3, (byte) 1, false);
	}

	/**
	 * Create a font spec for the specified name, em size and style attributes The
	 * font spec will be using GraphicsUnit.Point.
	 * 
	 * @param name
	 *          Name of the font family to create a font spec from.
	 * @param emSize
	 *          Em size of the font spec to create.
	 * @param style
	 *          Style attributes of the font spec to create.
	 * @return New font spec of the specified name with the specified em size.
	 */
	public static FontSpec createFromName(String name, float emSize, int style)
	{
		return new FontSpec(name, emSize, style, 3, (byte) 1, hasAtPrefix(name));
	}

	public FontSpec(FontFamily family, float emSize, int style, int unit)
	{
		this(family, emSize, style, unit, (byte) 1, false);
	}

	public FontSpec(String name, float emSize, int style, int unit)
	{
		this(name, emSize, style, unit, (byte) 1, hasAtPrefix(name));
	}

	public FontSpec(FontFamily family, float emSize, int style, int unit, byte charSet, boolean vertical)
	{
		if (family == null)
		{
			throw new ArgumentNullException2("family");
		}
		this.family = family;
		initialize(this.family, emSize, style, unit, charSet, vertical, false);
	}

	/**
	 * Every constructor path assigns this final field exactly once, either directly or through the
	 * family-based constructor.
	 */
	private final FontFamily family;

	public FontSpec(String name, float emSize, int style, int unit, byte charSet, boolean vertical)
	{
		this(FontHelper.createFontOrDefault(name), emSize, style, unit, charSet, vertical);
	}

	/**
	 * The alias is set only after the delegated constructor has finished, so initialization never
	 * sees it. The vertical flag comes from an '@' at the start of key.
	 */
	FontSpec(String key, float size, String atPrefixFontName)
	{
		this(key, size);
		this.alias = atPrefixFontName;
	}

	public boolean isBold3()
	{
		return getFont().isBold();
	}

	public FontFamily getFamily()
	{
		return family;
	}

	public byte getCharSet()
	{
		return charSet;
	}

	public boolean isVertical()
	{
		return vertical;
	}

	public int getHeight()
	{
		// Rounds the line spacing up, so a spacing of 13.2 gives a height of 14.
		return (int) Math.ceil(this.getLineSpacing());
	}

	public boolean isItalic3()
	{
		return getFont().isItalic();
	}

	public String getName()
	{
		return name;
	}

	public String getFamilyName()
	{
		return name;
	}

	public float getSize()
	{
		return size;
	}

	/**
	 * Returns the size in unit 3 and converts only when the spec was created with another unit.
	 */
	public float getScaledSize()
	{
		return units == 3 ? getSize()
				: (float) ImageMath.convertUnits(getUnit(), 3, getSize());
	}

	public boolean isStrikethrough()
	{
		// Any failure, including the exception from a disposed font, reads as "not struck
		// through".
		try
		{
			return getFont().getAttributes().get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Bit flags: bold is 1, italic 2, underline 4 and strikethrough 8, so bold plus underline
	 * gives 5.
	 */
	public int getStyle()
	{
		int fs = 0;
		if (isBold3())
		{
			fs += 1;
		}
		if (isItalic3())
		{
			fs += 2;
		}
		if (isUnderline())
		{
			fs += 4;
		}
		if (isStrikethrough())
		{
			fs += 8;
		}
		return fs;
	}

	public boolean isUnderline()
	{
		// Any failure, including the exception from a disposed font, reads as "not underlined".
		try
		{
			return getFont().getAttributes().get(TextAttribute.UNDERLINE) == TextAttribute.UNDERLINE_ON;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public int getUnit()
	{
		return units;
	}

	@Override
	public Object deepClone()
	{
		return cloneObject();
	}

	@Override
	public void dispose()
	{
		// Once disposed, getFont throws ArgumentException2, which makes equals, hashCode, getStyle
		// and getHeight throw as well.
		font = null;
		disposed = true;
	}

	@Override
	public boolean equals(Object obj)
	{
		FontSpec fs = obj instanceof FontSpec ? (FontSpec) obj : null;
		// Equality and hashing depend only on the AWT Font. Units, character set, vertical flag
		// and alias are not compared.
		return fs != null && getFont().equals(fs.getFont());
	}

	@Override
	public int hashCode()
	{
		return getFont().hashCode();
	}

	/**
	 * Gets the distance between two consecutive lines of text.
	 */
	public float getLineSpacing()
	{
		return convertFromEm(ImageMath.getDefaultDpi());
	}

	public float measureHeight(GraphicsRenderer g)
	{
		if (g == null)
		{
			throw new ArgumentNullException2("graphics");
		}
		float em = g.getMiterLimit();
		int fromUnits = g.getCompositeMode();
		// The miter limit is used as given when the renderer's mode is 1 or 2 or this spec's unit
		// is 0 or 2. Otherwise it is treated as a unit-2 value and converted.
		if (fromUnits != 2 && fromUnits != 1 && this.units != 2 && this.units != 0)
		{
			em = (float) ImageMath.convertUnits(2, g.getCompositeMode(), g.getMiterLimit());
		}
		return convertFromEm(em);
	}

	/**
	 * Calculates line space measure in a specific unit of measurement.
	 */
	public float convertFromEm(float value)
	{
		// The result is ratio × size in unit 4 × value. For example, a ratio of 1.15 with a size
		// of 10 and a value of 1 gives 11.5.
		return (float) (getScaleFactor() * ImageMath.convertUnits(this.units, 4, this.size) * value);
	}

	private float getScaleFactor()
	{
		// Dividing in double keeps the fraction of the ratio, so 2355 / 2048 gives about 1.15.
		return (float) ((double) getFamily().getLineHeight(getStyle()) / getFamily().getUnitsPerEm(getStyle()));
	}

	@Override
	public String toString()
	{
		return "[Font: Name=" + this.getName() + ", Size=" + this.getSize() + ", Style=" + this.getStyle() + ", Units="
				+ this.getUnit() + "]";
	}

	protected Object cloneObject()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Font getFont()
	{
		if (disposed)
		{
			throw new ArgumentException2("Parameter is invalid");
		}
		return font;
	}

	public static Font toFont(FontSpec font)
	{
		if (font == null)
		{
			return null;
		}
		return font.getFont();
	}

	public static FontSpec deriveWithAttributes(FontSpec fontSpec, Map attributes)
	{
		Font font = FontSpec.toFont(fontSpec);
		// The style applied by the copy constructor is replaced by a font derived from the
		// original's font with the given attributes.
		FontSpec derived = new FontSpec((FontSpec) fontSpec.deepClone(), fontSpec.getStyle());
		derived.font = font.deriveFont(attributes);
		return derived;
	}

	public static FontSpec deriveWithSize(FontSpec fontSpec, float newSize, int unit)
	{
		// The clone shares family and alias. newSize goes into the AWT font converted to unit 2,
		// as initialize does.
		FontSpec derived = (FontSpec) fontSpec.deepClone();
		derived.size = newSize;
		derived.units = unit;
		derived.font = fontSpec.font.deriveFont(unit == 2 ? newSize : (float) ImageMath.convertUnits(unit, 2, newSize));
		return derived;
	}

	private void initialize(FontFamily family, float emSize, int style, int unit, byte charSet,
			boolean vertical, boolean extraParam)
	{
		// emSize must be finite and greater than zero. unit 1 is rejected, and the family must
		// support the requested style.
		if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0f)
		{
			throw new ArgumentException2("Parameter 'emSize' is invalid");
		}
		if (unit == 1) // GraphicsUnit.Display
		{
			throw new ArgumentException2("Parameter 'unit' cannot be Graphics.Display");
		}
		if (!family.isSupported(style))
		{
			throw new ArgumentException2(
					"Font '" + family.getName4() + "' does not support style '" + Enum.getName(FontStyle.class, style) + "'");
		}
		this.units = unit;
		this.charSet = charSet;
		this.vertical = vertical;
		// Starting from regular posture and weight means bold or italic appear only when style
		// asks for them.
		Map attributes = new HashMap();
		attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
		this.size = emSize;
		double emSize_scaled = emSize;
		// The AWT font size is always held in unit 2, while the size field keeps the caller's
		// value in the caller's unit.
		if (this.units != 2)
		{
			emSize_scaled = ImageMath.convertUnits(this.units, 2, emSize);
		}
		attributes.put(TextAttribute.SIZE, (Float) (float) emSize_scaled);
		attributes = TabWidthCalculator.applyStyle(attributes, style, false);
		java.awt.Font font = family.getFontAt(style).deriveFont(attributes);
		this.font = font;
		// The name comes from the resolved AWT font, so a fallback font reports its own name
		// rather than the requested one.
		this.name = font.getName();
	}

	private static boolean hasAtPrefix(String name)
	{
		// A null or empty name gives false, and "@Arial" gives true.
		return name != null && name.length() > 0 && name.charAt(0) == '@';
	}

}
