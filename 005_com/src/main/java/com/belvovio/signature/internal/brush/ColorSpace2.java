/*
 * Keeps a fixed set of PDF colour spaces as shared instances, each with the name written after a
 * colour-space operator, a short name and a component count. The constructor is private, so only
 * these constants exist, and callers such as ContentStreamWriter can compare them by reference.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class ColorSpace2
{
	private final String name;
	private final String shortName;
	private final int componentCount;

	private static final ColorSpace2 GRAY = new ColorSpace2("DeviceGray", "G", 1);
	private static final ColorSpace2 RGB = new ColorSpace2("DeviceRGB", "RGB", 3);
	private static final ColorSpace2 CMYK = new ColorSpace2("DeviceCMYK", "CMYK", 4);
	private static final ColorSpace2 INDEXED = new ColorSpace2("Indexed", "I", 1);
	/**
	 * The pattern space has zero components and an empty short name, because PaintWriter selects
	 * it together with a named pattern resource rather than with numeric colour operands.
	 */
	private static final ColorSpace2 PATTERN = new ColorSpace2("Pattern", StringUtils.Empty, 0);

	private ColorSpace2(String name, String shortName, int componentCount)
	{
		this.name = name;
		this.shortName = shortName;
		this.componentCount = componentCount;
	}

	/**
	 * Maps a numeric bitmap type to a colour space: 0 gives RGB, 1 gives Indexed and 2 gives Gray.
	 * Any other value throws instead of falling back to a default.
	 */
	public static ColorSpace2 forBitmapType(int bitmapType)
	{
		switch (bitmapType)
		{
			case 0:
				return ColorSpace2.getRgb();
			case 1:
				return ColorSpace2.getIndexed();
			case 2:
				return ColorSpace2.getGray();
			default:
				throw new InvalidOperationException2("Unknown bitmap color space.");
		}
	}

	public static ColorSpace2 getGray()
	{
		return GRAY;
	}

	public static ColorSpace2 getRgb()
	{
		return RGB;
	}

	public static ColorSpace2 getIndexed()
	{
		return INDEXED;
	}

	public static ColorSpace2 getPattern()
	{
		return PATTERN;
	}

	public final String getName()
	{
		return name;
	}

	public final int getComponentCount()
	{
		return componentCount;
	}
}
