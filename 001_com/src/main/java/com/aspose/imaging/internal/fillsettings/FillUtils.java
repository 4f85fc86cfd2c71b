/*
 * Converts fill settings to and from property descriptor groups, and maps blend mode strings to
 * numeric ids. Readers walk a group's properties, look up each key in keyNames and dispatch on
 * that index to a settings setter. writeXxxGroup methods walk an existing group the same way and
 * overwrite values in place, while writeXxxFill methods build new properties and append them to a
 * list. toColor, createColorDescriptor and createRgbDescriptor handle the color subgroup in
 * grayscale, RGB or CMYK form.
 */
package com.aspose.imaging.internal.fillsettings;

import com.aspose.imaging.Color;
import com.aspose.imaging.PointF;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.colors.CmykConverter;
import com.aspose.imaging.internal.effects.ColorStop;
import com.aspose.imaging.internal.effects.GradientFill;
import com.aspose.imaging.internal.effects.ShadowOffset;
import com.aspose.imaging.internal.effects.TransparencyStop;
import com.aspose.imaging.internal.descriptors.BoolProperty;
import com.aspose.imaging.internal.descriptors.ColorComponentProperty;
import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.descriptors.StringProperty;
import com.aspose.imaging.internal.descriptors.TextProperty;
import com.aspose.imaging.internal.lang.NumericUtils;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.helpers.ColorMath;
import com.aspose.imaging.internal.helpers.NameTable;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.system.collections.Generic.List;

public final class FillUtils
{
	/**
	 * Position in this table is the case number used by every switch below, e.g. "Ofst" is 7 and
	 * "Idnt" is 14; inserting or reordering entries would send properties to the wrong setters.
	 */
	public static final NameTable keyNames;
	private static final double SCALE_FACTOR = 0.67435;

	static
	{
		keyNames = new NameTable(
			"Clr ",
			"Grad",
			"Angl",
			"Type",
			"Rvrs",
			"Dthr",
			"Algn",
			"Ofst",
			"Scl ",
			"PntT",
			"Ptrn",
			"Lnkd",
			"phase",
			"Nm  ",
			"Idnt"
		);
	}

	/**
	 * Appends one RGB color group built from the settings color; the temporary list only collects
	 * it before addRange.
	 */
	public static void writeColorFill(ColorFillSettings settings, List<Property> properties)
	{
		List<Property> props = new List<Property>();
		Property ps = createRgbDescriptor(settings.getColor().getR(), settings.getColor().getG(), settings.getColor().getB());
		props.addItem(ps);
		properties.addRange(props);
	}

	/**
	 * Appends, in this order, the RGB color, the gradient descriptor, the angle, the type key and
	 * three flags.
	 */
	public static void writeGradientFill(GradientFillSettings settings, List<Property> properties)
	{
		List<Property> props = new List<Property>();
		Property ps = createRgbDescriptor(settings.getColor().getR(), settings.getColor().getG(), settings.getColor().getB());
		props.addItem(ps);
		ps = GradientFill.createDescriptor(settings.getName(), "CstS", 4096, settings.getColorStops(), settings.getTransparencyStops());
		props.addItem(ps);

		DoubleProperty angl = new DoubleProperty(new StringValue("Angl"));
		angl.setValue(45);

		props.addItem(angl);
		props.addItem(new StringProperty(
			new StringValue("Type"),
			new StringValue("GrdT"),
			toGradientTypeKey(settings.getGradientType())));
		BoolProperty rvrs = new BoolProperty(new StringValue("Rvrs"));
		rvrs.setValue(true);
		props.addItem(rvrs);
		BoolProperty dthr = new BoolProperty(new StringValue("Dthr"));
		dthr.setValue(true);
		props.addItem(dthr);
		BoolProperty algn = new BoolProperty(new StringValue("Algn"));
		algn.setValue(false);
		props.addItem(algn);

		properties.addRange(props);
	}

	/**
	 * The integer offsets are boxed and converted to float for the PointF that buildProperties
	 * takes.
	 */
	public static void writePatternFill(PatternSettings settings, List<Property> properties)
	{
		properties.addRange(PatternSettings.buildProperties(settings.getPaintType(), settings.getColor().Clone(),
			settings.getName(), settings.getId(), settings.getScale(), settings.isLinked(),
			new PointF(NumericUtils.toFloat(Integer.valueOf(settings.getOffsetX())), NumericUtils.toFloat(Integer.valueOf(settings.getOffsetY())))));
	}

	/**
	 * Only the color entry is handled; other keys fall through the switch. setColor raises a
	 * change event only if the color differs.
	 */
	public static void readColorFill(ColorFillSettings settings, Property group)
	{
		for (Property prop : ((PropertyGroup)group).getProperties())
		{
			String key = prop.getKey().getValue();
			int id = keyNames.indexOf(key);
			switch (id)
			{
				case 0 :
					settings.setColor(toColor((PropertyGroup)prop));
					break;
			}
		}
	}

	/**
	 * Each recognized key updates one setting, so properties may arrive in any order. Absent keys
	 * leave their setting as is, and with a duplicate key the last occurrence wins.
	 */
	public static void readGradientFill(GradientFillSettings settings, Property group)
	{
		for (Property prop : ((PropertyGroup)group).getProperties())
		{
			String key = prop.getKey().getValue();
			int id = keyNames.indexOf(key);
			switch (id)
			{
				case 0 :
					settings.setColor(toColor((PropertyGroup)prop).Clone());
					break;
				case 1 :
					// A single gradient descriptor supplies the color stops, the transparency
					// stops and the name together.
					GradientFill gradient = GradientFill.fromDescriptor((PropertyGroup)prop);
					settings.setColorStops(gradient.getColorStops().toArray(new ColorStop[]{}));
					settings.setTransparencyStops(gradient.getTransparencyStops().toArray(new TransparencyStop[]{}));
					settings.setName(gradient.getName());
					break;
				case 2 :
					settings.setAngle(((DoubleProperty)prop).getValue());
					break;
				case 3 :
					String typeKey = ((StringProperty)prop).getValue().getValue();
					// Tries every gradient type from 0 to 5 and keeps the one whose key equals the
					// stored string; for "Rdl " the match is type 1. An unrecognized key matches
					// nothing and leaves the type unchanged.
					for (int type = 0; type <= 5; type++)
					{
						if (StringUtils.equals(toGradientTypeKey(type).getValue(), typeKey))
						{
							settings.setGradientType(type);
						}
					}
					break;
				case 4 :
					settings.setReverse(((BoolProperty)prop).getValue());
					break;
				case 5 :
					settings.setDither(((BoolProperty)prop).getValue());
					break;
				case 6 :
					settings.setAlign(((BoolProperty)prop).getValue());
					break;
				case 7 :
					// ShadowOffset decodes the offset group, which is then split into its X and Y
					// parts.
					ShadowOffset offset = ShadowOffset.fromDescriptor((PropertyGroup)prop);
					settings.setOffsetX(offset.getX());
					settings.setOffsetY(offset.getY());
					break;
				case 8 :
					// Gradient scale is held as an int, so the double goes through
					// ColorMath.toInt, while pattern scale keeps the double.
					settings.setScale(ColorMath.toInt(((DoubleProperty)prop).getValue()));
					break;
			}
		}
	}

	/**
	 * Overwrites the R, G and B components of an existing color group in place instead of building
	 * a new one. Components are addressed by position 0, 1 and 2, unlike readRgbColor, which
	 * matches them by key. The group must therefore hold at least three ColorComponentProperty
	 * entries in that order.
	 */
	public static void writeColorToGroup(ColorFillSettings settings, PropertyGroup group)
	{
		for (Property prop : group.getProperties())
		{
			String key = prop.getKey().getValue();
			int level = keyNames.indexOf(key);
			switch (level)
			{
				case 0 :
					PropertyGroup gp = (PropertyGroup)prop;
					// The & 255 mask turns the signed byte channels into the range 0-255, e.g. a
					// byte of -1 becomes 255.
					Color c = settings.getColor();
					((ColorComponentProperty)gp.getProperties()[0]).setValue(c.getR() & 255);
					((ColorComponentProperty)gp.getProperties()[1]).setValue(c.getG() & 255);
					((ColorComponentProperty)gp.getProperties()[2]).setValue(c.getB() & 255);
					break;
			}
		}
	}

	/**
	 * Delegates every property to readPatternProperty, so a pattern group is read with the same
	 * key table as standalone pattern properties.
	 */
	public static void readPatternFill(PatternSettings settings, Property group)
	{
		for (Property prop : ((PropertyGroup)group).getProperties())
		{
			readPatternProperty(settings, prop);
		}
	}

	/**
	 * Keys outside the pattern cases, including gradient-only ones such as "Angl" or "Type", are
	 * ignored.
	 */
	public static void readPatternProperty(PatternSettings settings, Property prop)
	{
		String key = prop.getKey().getValue();
		int level = keyNames.indexOf(key);
		switch (level)
		{
			case 0 :
				settings.setColor(toColor((PropertyGroup)prop).Clone());
				break;
			case 6 :
				settings.setAligned(((BoolProperty)prop).getValue());
				break;
			// "Ofst" and "phase" both feed the same offset, so when both are present the later one
			// wins.
			case 7 :
			case 12 :
				settings.setOffset(ShadowOffset.fromDescriptor((PropertyGroup)prop));
				break;
			case 8 :
				settings.setScale(((DoubleProperty)prop).getValue());
				break;
			case 9 :
				settings.setPaintType(((StringProperty)prop).getValue().getValue());
				break;
			case 10 :
				// The "Ptrn" subgroup carries the name and the id, which readPatternNames reads.
				readPatternNames(settings, (PropertyGroup)prop);
				break;
			case 11 :
				settings.setLinked(((BoolProperty)prop).getValue());
				break;
		}
	}

	/**
	 * Reads the "Nm  " and "Idnt" text entries; any other key in the subgroup is ignored.
	 */
	public static void readPatternNames(PatternSettings settings, PropertyGroup group)
	{
		for (Property prop : group.getProperties())
		{
			String key = prop.getKey().getValue();
			int level = keyNames.indexOf(key);
			switch (level)
			{
				case 13 :
					settings.setName(((TextProperty)prop).getValue());
					break;
				case 14 :
					settings.setId(((TextProperty)prop).getValue());
					break;
			}
		}
	}

	/**
	 * Updates an existing gradient group in place, matching entries by key so that only those
	 * present change. Color components are written by position, as in writeColorToGroup.
	 */
	public static void writeGradientGroup(GradientFillSettings settings, PropertyGroup group)
	{
		for (Property prop : group.getProperties())
		{
			String key = prop.getKey().getValue();
			int level = keyNames.indexOf(key);
			switch (level)
			{
				case 0 :
					PropertyGroup colorGroup = (PropertyGroup)prop;
					Color c = settings.getColor();
					((ColorComponentProperty)colorGroup.getProperties()[0]).setValue(c.getR() & 255);
					((ColorComponentProperty)colorGroup.getProperties()[1]).setValue(c.getG() & 255);
					((ColorComponentProperty)colorGroup.getProperties()[2]).setValue(c.getB() & 255);
					break;
				case 1 :
				case 7 :
					// The "Grad" and "Ofst" subgroups are handed to settings.load instead of being
					// overwritten here.
					settings.load((PropertyGroup)prop);
					break;
				case 2 :
					((DoubleProperty)prop).setValue(settings.getAngle());
					break;
				// Writes the key string for the current gradient type, the inverse of the lookup
				// in readGradientFill.
				case 3 :
					((StringProperty)prop).setValue((StringValue)toGradientTypeKey(settings.getGradientType()));
					break;
				case 4 :
					((BoolProperty)prop).setValue(settings.getReverse());
					break;
				case 5 :
					((BoolProperty)prop).setValue(settings.getDither());
					break;
				case 6 :
					((BoolProperty)prop).setValue(settings.getAlign());
					break;
				case 8 :
					((DoubleProperty)prop).setValue((double)settings.getScale());
					break;
			}
		}
	}

	/**
	 * Performs the same in-place update for a pattern group: the color, scale, paint type, names
	 * and linked flag are overwritten where their keys exist.
	 */
	public static void writePatternGroup(PatternSettings settings, PropertyGroup group)
	{
		for (Property prop : group.getProperties())
		{
			String key = prop.getKey().getValue();
			int level = keyNames.indexOf(key);
			switch (level)
			{
				case 0 :
					PropertyGroup colorGroup = (PropertyGroup)prop;
					((ColorComponentProperty)colorGroup.getProperties()[0]).setValue(settings.getColor().getR() & 255);
					((ColorComponentProperty)colorGroup.getProperties()[1]).setValue(settings.getColor().getG() & 255);
					((ColorComponentProperty)colorGroup.getProperties()[2]).setValue(settings.getColor().getB() & 255);
					break;
				case 7 :
				case 12 :
					// The offset writes through its own descriptor via applyToDescriptor rather
					// than through the matched property.
					settings.getOffset().applyToDescriptor();
					break;
				case 8 :
					((DoubleProperty)prop).setValue(settings.getScale());
					break;
				case 9 :
					((StringProperty)prop).setValue(new StringValue(settings.getPaintType()));
					break;
				case 10 :
					writePatternNames(settings, (PropertyGroup)prop);
					break;
				case 11 :
					((BoolProperty)prop).setValue(settings.isLinked());
					break;
			}
		}
	}

	/**
	 * Mirror of readPatternNames: overwrites the name and id text entries found in the subgroup.
	 */
	private static void writePatternNames(PatternSettings settings, PropertyGroup group)
	{
		for (Property prop : group.getProperties())
		{
			String key = prop.getKey().getValue();
			int level = keyNames.indexOf(key);
			switch (level)
			{
				case 13 :
					((TextProperty)prop).setValue(settings.getName());
					break;
				case 14 :
					((TextProperty)prop).setValue(settings.getId());
					break;
			}
		}
	}

	/**
	 * Builds a new "Ptrn" group holding a name and an id under the "Nm  " and "Idnt" keys, the
	 * same keys that readPatternNames and writePatternNames look up.
	 */
	public static PropertyGroup createPatternDescriptor(String name, String id)
	{
		Property[] props = new Property[]
		{
			TextProperty.create(new StringValue("Nm  "), name),
			TextProperty.create(new StringValue("Idnt"), id)
		};
		return new PropertyGroup(
			new StringValue("Ptrn"),
			new StringValue("Ptrn"),
			"\0",
			props);
	}

	/**
	 * Maps gradient types 0 to 5 to their descriptor keys, e.g. 3 gives "Rflc"; any other value
	 * keeps the initial StringUtils.EMPTY. readGradientFill relies on this table to map keys back
	 * to types.
	 */
	public static StringValue toGradientTypeKey(int gradientType)
	{
		String key = StringUtils.EMPTY;
		switch (gradientType)
		{
			case 0 :
				key = "Lnr ";
				break;
			case 1 :
				key = "Rdl ";
				break;
			case 2 :
				key = "Angl";
				break;
			case 3 :
				key = "Rflc";
				break;
			case 4 :
				key = "Dmnd";
				break;
			case 5 :
				key = "shapeburst";
				break;
		}
		return new StringValue(key);
	}

	/**
	 * Chooses the color model by component count: one component is grayscale, three are RGB and
	 * four are CMYK. Any other count throws PsdImageException.
	 */
	public static Color toColor(PropertyGroup descriptor)
	{
		Color result;
		Property[] properties = descriptor.getProperties();
		if (properties.length == 1)
		{
			double gray;
			// 171.95925 is 255 * SCALE_FACTOR
			gray = GrayscaleMath.scale(0, 171.95925, 255, 1 - ((ColorComponentProperty)properties[0]).getValue() / 100);
			// The stored gray percentage was inverted above as 1 - value / 100, so 0 maps to 1 and
			// 100 maps to 0. The scaled result is then rounded and used for all three channels.
			gray = Math.round(gray);
			int g = ColorMath.toInt(gray);
			result = Color.fromArgb(g, g, g);
		}
		else if (properties.length == 3)
		{
			result = readRgbColor(descriptor);
		}
		else if (properties.length == 4)
		{
			result = readCmykColor(descriptor);
		}
		else
		{
			throw new PsdImageException("Color section (DropShadow resource) must contain 3 color components for RGB or 4 color components for CMYK");
		}
		return result;
	}

	/**
	 * Components are matched by key, so their order does not matter. A missing component stays
	 * 255, a repeated key keeps the last value, and alpha is always 255.
	 */
	private static Color readRgbColor(PropertyGroup descriptor)
	{
		Property[] properties = descriptor.getProperties();
		if (properties.length != 3)
		{
			throw new PsdImageException("RGB Color section (DropShadow resource) must contain 3 color components");
		}
		int rd = 255;
		int g = 255;
		int b = 255;
		for (int i = 0; i < properties.length; i++)
		{
			ColorComponentProperty prop = (ColorComponentProperty)properties[i];
			String key = prop.getKey().getValue();
			if (StringUtils.equals(key, "Rd  "))
			{
				rd = ColorMath.toInt(prop.getValue());
			}
			else if (StringUtils.equals(key, "Grn "))
			{
				g = ColorMath.toInt(prop.getValue());
			}
			else if (StringUtils.equals(key, "Bl  "))
			{
				b = ColorMath.toInt(prop.getValue());
			}
		}
		return Color.fromArgb(255, rd, g, b);
	}

	/**
	 * Uses the same key matching as readRgbColor, with each of the four channels defaulting to 255
	 * when its key is absent.
	 */
	private static Color readCmykColor(PropertyGroup descriptor)
	{
		Property[] properties = descriptor.getProperties();
		if (properties.length != 4)
		{
			throw new PsdImageException("CMYK Color section (DropShadow resource) must contain 4 color components");
		}

		int c = 255;
		int m = 255;
		int y = 255;
		int k = 255;
		for (int i = 0; i < properties.length; i++)
		{
			ColorComponentProperty prop = (ColorComponentProperty)properties[i];
			String key = prop.getKey().getValue();
			if (StringUtils.equals(key, "Cyn "))
			{
				c = ColorMath.toInt(prop.getValue());
			}
			else if (StringUtils.equals(key, "Mgnt"))
			{
				m = ColorMath.toInt(prop.getValue());
			}
			else if (StringUtils.equals(key, "Ylw "))
			{
				y = ColorMath.toInt(prop.getValue());
			}
			else if (StringUtils.equals(key, "Blck"))
			{
				k = ColorMath.toInt(prop.getValue());
			}
		}
		// Single-element arrays act as out parameters for cmykToRgb, and & 255 reads the returned
		// signed bytes as 0-255.
		byte[] r = {0};
		byte[] g = {0};
		byte[] b = {0};
		CmykConverter.cmykToRgb(c, m, y, k, r, g, b);
		return Color.fromArgb(255, r[0] & 255, g[0] & 255, b[0] & 255);
	}

	/**
	 * In grayscale mode this builds a one-component "Grsc" group, reversing the grayscale path of
	 * toColor; every other mode falls back to an RGB group.
	 */
	public static PropertyGroup createColorDescriptor(Color value, short colorMode)
	{
		// color mode 1 is grayscale
		if (colorMode == 1)
		{
			// The weights sum to 1, so white (255, 255, 255) gives 255 and black gives 0.
			double gray = 0.2126 * (value.getR() & 255) + 0.7152 * (value.getG() & 255) + 0.0722 * (value.getB() & 255);
			gray = GrayscaleMath.unscale(0, 171.95925, 255, gray);
			// Turns the fraction back into an inverted percentage, the opposite of the 1 - value /
			// 100 step in toColor.
			gray = (1 - gray) * 100;
			// Clamps to 0-100, so a value that lands slightly outside the range after unscaling is
			// still a valid percentage.
			gray = gray > 100 ? 100 : (gray < 0 ? 0 : gray);
			ColorComponentProperty grayComp = new ColorComponentProperty(new StringValue("Gry "));
			grayComp.setValue(gray);
			return new PropertyGroup(
				new StringValue("Clr "),
				new StringValue("Grsc"),
				"\0",
				new Property[]
				{
					grayComp
				});
		}
		return createRgbDescriptor(value.getR(), value.getG(), value.getB());
	}

	/**
	 * Takes signed bytes and stores them as 0-255 via & 255, e.g. (byte)-128 becomes 128. They go
	 * into an "RGBC" group keyed "Clr " with "Rd  ", "Grn " and "Bl  " entries, the keys that
	 * readRgbColor matches.
	 */
	public static PropertyGroup createRgbDescriptor(byte r, byte g, byte b)
	{
		ColorComponentProperty rdComp = new ColorComponentProperty(new StringValue("Rd  "));
		rdComp.setValue(r & 255);
		ColorComponentProperty grnComp = new ColorComponentProperty(new StringValue("Grn "));
		grnComp.setValue(g & 255);
		ColorComponentProperty blComp = new ColorComponentProperty(new StringValue("Bl  "));
		blComp.setValue(b & 255);
		return new PropertyGroup(
			new StringValue("Clr "),
			new StringValue("RGBC"),
			"\0",
			new Property[]
			{
				rdComp,
				grnComp,
				blComp
			});
	}

	/**
	 * Maps a descriptor blend mode string to its numeric id. Any string not listed, including
	 * "Nrml", yields the final default id, which blendModeToString turns back into "Nrml".
	 */
	public static long toBlendModeId(StringProperty property)
	{
		long result;
		String value = property.getValue().getValue();
		if (StringUtils.equals(value, "Dslv"))
		{
			result = 1684632435;// 'diss'
		}
		else if (StringUtils.equals(value, "Drkn"))
		{
			result = 1684107883;// 'dark'
		}
		else if (StringUtils.equals(value, "Mltp"))
		{
			result = 1836411936;// 'mul '
		}
		else if (StringUtils.equals(value, "CBrn"))
		{
			result = 1768188278;// 'idiv'
		}
		else if (StringUtils.equals(value, "linearBurn"))
		{
			result = 1818391150;// 'lbrn'
		}
		else if (StringUtils.equals(value, "darkerColor"))
		{
			result = 1684751212;// 'dkCl'
		}
		else if (StringUtils.equals(value, "Lghn"))
		{
			result = 1818850405;// 'lite'
		}
		else if (StringUtils.equals(value, "Scrn"))
		{
			result = 1935897198;// 'scrn'
		}
		else if (StringUtils.equals(value, "CDdg"))
		{
			result = 1684633120;// 'div '
		}
		else if (StringUtils.equals(value, "linearDodge"))
		{
			result = 1818518631;// 'lddg'
		}
		else if (StringUtils.equals(value, "lighterColor"))
		{
			result = 1818706796;// 'lgCl'
		}
		else if (StringUtils.equals(value, "Ovrl"))
		{
			result = 1870030194;// 'over'
		}
		else if (StringUtils.equals(value, "SftL"))
		{
			result = 1934387572;// 'sLit'
		}
		else if (StringUtils.equals(value, "HrdL"))
		{
			result = 1749838196;// 'hLit'
		}
		else if (StringUtils.equals(value, "vividLight"))
		{
			result = 1984719220;// 'vLit'
		}
		else if (StringUtils.equals(value, "linearLight"))
		{
			result = 1816947060;// 'lLit'
		}
		else if (StringUtils.equals(value, "pinLight"))
		{
			result = 1884055924;// 'pLit'
		}
		else if (StringUtils.equals(value, "hardMix"))
		{
			result = 1749903736;// 'hMix'
		}
		else if (StringUtils.equals(value, "Dfrn"))
		{
			result = 1684629094;// 'diff'
		}
		else if (StringUtils.equals(value, "Xclu"))
		{
			result = 1936553316;// 'smud'
		}
		else if (StringUtils.equals(value, "blendSubtraction"))
		{
			result = 1718842722;// 'fsub'
		}
		else if (StringUtils.equals(value, "blendDivide"))
		{
			result = 1717856630;// 'fdiv'
		}
		else if (StringUtils.equals(value, "H   "))
		{
			result = 1752524064;// 'hue '
		}
		else if (StringUtils.equals(value, "Strt"))
		{
			result = 1935766560;// 'sat '
		}
		else if (StringUtils.equals(value, "Clr "))
		{
			result = 1668246642;// 'colr'
		}
		else if (StringUtils.equals(value, "Lmns"))
		{
			result = 1819634976;// 'lum '
		}
		else
		{
			result = 1852797549;// 'norm'
		}

		return result;
	}

	/**
	 * Inverse of toBlendModeId, checking one id at a time. It also accepts one id that has no
	 * entry in toBlendModeId, returned as "passThrough", and throws ArgumentOutOfRangeException
	 * for any other value.
	 */
	public static String blendModeToString(long value)
	{
		if (value == 1852797549)
		{
			return "Nrml";
		}
		if (value == 1684107883)
		{
			return "Drkn";
		}
		if (value == 1818850405)
		{
			return "Lghn";
		}
		if (value == 1752524064)
		{
			return "H   ";
		}
		if (value == 1935766560)
		{
			return "Strt";
		}
		if (value == 1668246642)
		{
			return "Clr ";
		}
		if (value == 1819634976)
		{
			return "Lmns";
		}
		if (value == 1836411936)
		{
			return "Mltp";
		}
		if (value == 1935897198)
		{
			return "Scrn";
		}
		if (value == 1684632435)
		{
			return "Dslv";
		}
		if (value == 1870030194)
		{
			return "Ovrl";
		}
		if (value == 1749838196)
		{
			return "HrdL";
		}
		if (value == 1934387572)
		{
			return "SftL";
		}
		if (value == 1684629094)
		{
			return "Dfrn";
		}
		if (value == 1936553316)
		{
			return "Xclu";
		}
		if (value == 1684633120)
		{
			return "CDdg";
		}
		if (value == 1768188278)
		{
			return "CBrn";
		}
		if (value == 1818391150)
		{
			return "linearBurn";
		}
		if (value == 1818518631)
		{
			return "linearDodge";
		}
		if (value == 1984719220)
		{
			return "vividLight";
		}
		if (value == 1816947060)
		{
			return "linearLight";
		}
		if (value == 1884055924)
		{
			return "pinLight";
		}
		if (value == 1749903736)
		{
			return "hardMix";
		}
		if (value == 1885434739)
		{
			return "passThrough";
		}
		if (value == 1684751212)
		{
			return "darkerColor";
		}
		if (value == 1818706796)
		{
			return "lighterColor";
		}
		if (value == 1718842722)
		{
			return "blendSubtraction";
		}
		if (value == 1717856630)
		{
			return "blendDivide";
		}

		throw new ArgumentOutOfRangeException("Unsupported Blend mode");
	}

	private FillUtils ()
	{
	}
}
