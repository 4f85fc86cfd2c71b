/*
 * Turns SVG attribute text into numbers, lengths in points and transform matrices. Numbers are
 * pulled out by regular expression, so any text between them is ignored, and unit and transform
 * names are resolved by their position in unitNames. Pixel values are converted to points, while
 * unsupported units and unknown transform commands raise warnings on the SvgContext and are left
 * unconverted or skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.BooleanHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Match;
import com.belvovio.signature.internal.pdf.MatchCollection;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

final class SvgValueParser
{
	
	
	private static RegexReplacer transformPattern = new RegexReplacer("(matrix|translate|scale|rotate|skewX|skewY)\\(([^\\(\\)]+)\\)", 0);
	private static RegexReplacer numberPattern = new RegexReplacer("-?((\\d+(\\.\\d+)?)|(\\.\\d+))([eE][-+]?[0-9]+)?", 0);
	private static RegexReplacer lengthPattern = new RegexReplacer("(-?(\\d*\\.)?\\d+)(em|ex|px|in|cm|mm|pt|pc|%)?", 0);
	
	/**
	 * The order matters because the switch statements below test these positions: 0 to 7 for
	 * length units, 8 to 13 for transform commands and 14 for ex.
	 */
	private static final ElementNameTable unitNames = new ElementNameTable("%", "px", "in", "cm", "mm", "pt", "pc", "em", "matrix", "translate", "scale", "rotate", "skewX", "skewY", "ex");
	
	
	static Matrix parseTransform(SvgContext context, SvgElement element, Matrix initialMatrix)
	{
		return parseTransform(context, element, "transform", initialMatrix);
	}
	
	
	/**
	 * When the attribute has text, its commands are appended in written order to a new Matrix and
	 * initialMatrix is not used; only an empty attribute returns initialMatrix. For example,
	 * "translate(10) scale(2)" appends a translation of 10 pixels converted to points, then a
	 * scale of 2 on both axes.
	 */
	static Matrix parseTransform(SvgContext context, SvgElement element, String name, Matrix initialMatrix)
	{
		String text = element.getPrefix(name);
		if (StringHelper2.hasText(text))
		{
			Matrix result = new Matrix();
			MatchCollection matches = transformPattern.matches(text);
			
			Iterator it = matches.iterator();
			while (it.hasNext())
			{
				Match m = (Match)it.next();
				String command = m.getGroups().getGroup(1).getValue();
				float[] args = parseFloats(m.getGroups().getGroup(2).getValue());
				
				switch (unitNames.indexOf(command))
				{
					case 8:
					{
						// Expects six numbers, and only the last two, the translation, are
						// converted from pixels to points.
						result.append(new Matrix(args[0], args[1], args[2], args[3], (float)Adapters.pixelToPoint(args[4]), (float)Adapters.pixelToPoint(args[5])));
						break;
					}
					
					case 9:
					{
						result.translate((float)UnitConverter.pixelToPoint(args[0]), (float)UnitConverter.pixelToPoint((args.length > 1) ? args[1] : 0.0));
						break;
					}
					
					case 10:
					{
						result.scale(args[0], (args.length > 1) ? args[1] : args[0]);
						break;
					}
					
					case 11:
					{
						// One argument rotates about the origin, and three rotate about the given
						// point by moving it to the origin and back; any other count adds nothing.
						if (args.length == 1)
						{
							result.rotate(args[0]);
						}
						else if (args.length == 3)
						{
							float x = (float)UnitConverter.pixelToPoint(args[1]);
							float y = (float)UnitConverter.pixelToPoint(args[2]);
							result.translate(x, y);
							result.rotate(args[0]);
							result.translate(-x, -y);
						}
						break;
					}
					
					case 12:
					{
						// skewX puts the tangent of the angle in the third component; the skewY
						// case below puts it in the second.
						result.append(new Matrix(1.0F, 0.0F, (float)Math.tan(MathHelper.toRadians(args[0])), 1.0F, 0.0F, 0.0F));
						break;
					}
					
					case 13:
					{
						result.append(new Matrix(1.0F, (float)Math.tan(MathHelper.toRadians(args[0])), 0.0F, 1.0F, 0.0F, 0.0F));
						break;
					}
					
					default:
					{
						context.reportWarning(0x1000000, StringHelper.format("'{0}' is unexpected matrix command and will be ignored", command));
						break;
					}
				}
			}
			
			return result;
		}
		
		return initialMatrix;
	}
	
	
	/**
	 * Extracts every number the pattern finds, in order; for "10,-5.5 2e1" this gives 10, -5.5 and
	 * 20.
	 */
	static float[] parseFloats(String text)
	{
		double[] values = parseDoubles(text);
		
		float[] results = new float[values.length];
		for (int i = 0; i < values.length; i++)
		{
			results[i] = (float)values[i];
		}
		return results;
	}
	
	
	static float[] parseFloatsInPoints(String text)
	{
		double[] values = parseDoubles(text);
		
		float[] results = new float[values.length];
		for (int i = 0; i < values.length; i++)
		{
			results[i] = (float)UnitConverter.pixelToPoint(values[i]);
		}
		return results;
	}
	
	
	/**
	 * Reads the value from the element's style, and a result for which isNegativeMax holds is
	 * mapped to 0.
	 */
	static float getFloatAttribute(SvgElement element, String name)
	{
		double value = element.getStyle().getDouble(name);
		if (!MathHelper.isNegativeMax(value))
			return (float)value;
		
		return 0;
	}
	
	
	static String getStringAttribute(SvgElement element, String name, String defaultValue)
	{
		String text = element.getPrefix(name);
		if (StringHelper2.hasText(text))
			return text;
		
		return defaultValue;
	}
	
	
	/**
	 * Returns defaultValue only when the attribute has no text; text the length pattern cannot
	 * match gives 0 instead. The number comes from group 1 of the first match and the unit from
	 * group 3. pt is kept as is, while px and the absolute units are converted to points.
	 */
	static float parseLength(SvgContext context, SvgElement element, String name, float defaultValue)
	{
		StringHelper.checkNotNull(name);
		String text;
		
		float result;
		if (StringHelper2.hasText(text = element.getPrefix(name)))
		{
			SvgElement elementCopy = element;
			SvgContext contextCopy = context;
			String textCopy = text;
			if (text == null)
				return 0;
			
			// Parse the actual data.
			Match match = lengthPattern.match(textCopy);
			if (!match.isSuccess())
				return 0;
			
			double value = NumberFormatter.parseNumber(match.getGroups().getGroup(1).getValue());
			String unit = match.getGroups().getGroup(3).getValue();
			if (Double.isNaN(value))
				value = 0;
			
			switch (unitNames.indexOf(unit))
			{
				// +++ Specified in points.
				case 5:
				{
					break;
				}
				
				// +++ Percentage units.
				case 0:
				{
					// The percentage number is returned unscaled, with no reference length
					// applied.
					if (contextCopy != null)
						contextCopy.reportWarning(0x10000, "Percentage length is not supported upon reading SVG.");
					break;
				}
				
				// +++ Specified in em.
				case 7:
				{
					// Scaled by the element's font-size only when a context is given; without one,
					// the raw number is kept.
					if (contextCopy != null)
						value *= elementCopy.getStyle().getDouble("font-size");
					break;
				}
				
				// +++ Specified in ex, which is not supported.
				case 14:
				{
					if (contextCopy != null)
						contextCopy.reportWarning(0x10000, "Relative length units are not supported upon reading SVG.");
					break;
				}
				
				// +++ Specified in pixels or without units.
				default:
				{
					value = Adapters.pixelToPoint(value);
					break;
				}
				
				// +++ Specified in inches.
				case 2:
				{
					// Worked values: 2in gives 144, 10mm gives about 28.35, 1cm equals 10mm, and
					// 3pc gives 36.
					value = (value * 72);
					break;
				}
				
				// +++ Specified in centimeters.
				case 3:
				{
					value = ((value * 10) * 2.834645669291339);
					break;
				}
				
				// +++ Specified in millimeters.
				case 4:
				{
					value = (value * 2.834645669291339);
					break;
				}
				
				// +++ Specified in picas.
				case 6:
				{
					value = (value * 12);
					break;
				}
			}
			result = (float)value;
		}
		else
		{
			result = defaultValue;
		}
		return result;
	}
	
	
	/**
	 * "50%" gives 0.5 with isPercent set, while a plain number is returned as read. Units px to em
	 * raise a warning, but their number is still returned unconverted. isPercent is reset to false
	 * first, so it stays false on every other path.
	 */
	static float parsePercentage(String text, SvgContext context, BooleanHolder isPercent)
	{
		isPercent.set(false);
		if (text == null)
			return 0;
		
		Match match = lengthPattern.match(text);
		if (!match.isSuccess())
			return 0;
		
		double value = NumberFormatter.parseNumber(match.getGroups().getGroup(1).getValue());
		String unit = match.getGroups().getGroup(3).getValue();
		if (Double.isNaN(value))
			value = 0;
		
		switch (unitNames.indexOf(unit))
		{
			// +++ Percentage units.
			case 0:
			{
				value = (value / 100);
				isPercent.set(true);
				break;
			}
			
			// +++ Other length units are unexpected here.
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			{
				if (context != null)
					context.reportWarning(0x1000000, "Unexpected units specified, '%' or no units are expected.");
				break;
			}
		}
		
		return (float)value;
	}
	
	
	private static double[] parseDoubles(String text)
	{
		MatchCollection matches = numberPattern.matches(text);
		
		double[] results = new double[matches.getCount()];
		for (int i = 0; i < results.length; i++)
			results[i] = NumberFormatter.parseDouble(matches.get(i).getValue());
		
		return results;
	}
	
	
}
