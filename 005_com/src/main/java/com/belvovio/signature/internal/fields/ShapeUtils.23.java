/*
 * Static helpers for shape, layout and image work, all stateless, so they can be called in any
 * order. computeFormulaValues evaluates a shape's formula list in order, and
 * resolveFormulaParameter feeds it shape metrics and the results of earlier formulas. A family of
 * format probes rewinds a shared ByteSource before each header check, so the probes can be chained
 * on one stream. Other groups compute ordered tab stop lists, merge runs of equal "dir" attributes
 * into parent or span elements, load resource bytes through an optional header-footer handler, and
 * gather style inputs for a property collection.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.common.FileStreams;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.common.Sizes;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helper shape utils
 */
class ShapeUtils implements ContentWriter2
{
	/// <summary>
	/// Calculates the formula values.
	/// </summary>
	/// <param name="shape">The shape with formulas.</param>
	/// <returns>Array of calculated formulas values.</returns>
	static int[] computeFormulaValues(DrawingShape shape)
	{
		// Shapes without formulas yield null rather than an empty array, so callers must
		// null-check the result.
		FormulaEquation[] formulas = shape.getFormulas();
		if (formulas == null || formulas.length == 0)
			return null;

		// Results are written slot by slot, so a formula can only see earlier results; a reference
		// to a later slot reads the zero the new array holds.
		int[] formulaValues = new int[formulas.length];
		for (int i = 0; i < formulas.length; i++)
		{
			FormulaEquation formula = formulas[i];
			// A parameter flagged as a reference is resolved against the shape or earlier results;
			// otherwise its raw value is used as a literal.
			int valueA = formula.isParam1Reference() ? resolveFormulaParameter(shape, formulaValues, formula.param1) : formula.param1;
			int valueB = formula.isParam2Reference() ? resolveFormulaParameter(shape, formulaValues, formula.param2) : formula.param2;
			int valueC = formula.isParam3Reference() ? resolveFormulaParameter(shape, formulaValues, formula.param3) : formula.param3;
			int value;
			switch (formula.operation)
			{
				// Operation 0 computes A + B - C; for example 10, 5, 3 gives 12.
				case (byte) 0:
					value = valueA + valueB - valueC;
					break;
				// Operation 1 computes A * B / C and skips the division when C is zero, so 3, 4, 0
				// gives 12.
				case (byte) 1:
					value = valueA * valueB;
					if (valueC != 0)
						value /= valueC;
					break;
				// Integer division truncates the average: 3 and 4 give 3.
				case (byte) 2:
					value = (valueA + valueB) / 2;
					break;
				case (byte) 3:
					value = Math.abs(valueA);
					break;
				case (byte) 4:
					value = Math.min(valueA, valueB);
					break;
				case (byte) 5:
					value = Math.max(valueA, valueB);
					break;
				// Operation 6 picks B when A is positive and C otherwise, so A = 0 takes C.
				case (byte) 6:
					value = (valueA > 0 ? valueB : valueC);
					break;
				// The squares are computed in int arithmetic before the square root, so very large
				// inputs wrap before sqrt sees them; 3, 4, 0 gives 5.
				case (byte) 7:
					value = Adapters.castToInt(Math.sqrt(valueA * valueA +
							valueB * valueB + valueC * valueC));
					break;
				// Angles here are degrees scaled by 65536; with A = 0 and B = 1, atan2 gives 90
				// degrees, stored as 5898240.
				case (byte) 8:
					value = Adapters.castToInt(MathHelper.toDegrees(Math.atan2(valueB, valueA)) * 65536.0);
					break;
				// B is read as degrees scaled by 65536, so B = 30 * 65536 makes the result A *
				// 0.5.
				case (byte) 9:
					value = Adapters.castToInt(valueA * Math.sin(MathHelper.toRadians(valueB / 65536.0f)));
					break;
				case (byte) 10:
					value = Adapters.castToInt(valueA * Math.cos(MathHelper.toRadians(valueB / 65536.0f)));
					break;
				// Operations 11 and 12 scale A by the cosine or sine of the angle of the vector
				// (B, C).
				case (byte) 11:
					value = Adapters.castToInt(valueA * Math.cos(Math.atan2(valueC, valueB)));
					break;
				case (byte) 12:
					value = Adapters.castToInt(valueA * Math.sin(Math.atan2(valueC, valueB)));
					break;
				case (byte) 13:
					value = Adapters.castToInt(Math.floor(Math.sqrt(valueA)));
					break;
				// B and C are shifted into the high 16 bits before being added to and subtracted
				// from A.
				case (byte) 14:
					value = valueA + (valueB << 16) - (valueC << 16);
					break;
				// Computes C * sqrt(1 - (A/B)^2) in floating point; A = 0 gives C, and |A| > |B|
				// makes the root NaN.
				case (byte) 15:
					value = Adapters.castToInt(valueC * Math.sqrt(1 - Math.pow((double) valueA / valueB, 2)));
					break;
				case (byte) 16:
					value = Adapters.castToInt(valueA * Math.tan(MathHelper.toRadians(valueB / 65536.0f)));
					break;
				// Any operation code outside 0 to 16 aborts the whole evaluation.
				default:
					throw new IllegalArgumentException();
			}
			formulaValues[i] = value;
		}

		return formulaValues;
	}

	/// <summary>
	/// Resolves all possible formula parameter values.
	/// </summary>
	/// <param name="shape">The shape with formula.</param>
	/// <param name="computedFormulas">The calculated formulas.</param>
	/// <param name="param">The parameter index.</param>
	/// <returns></returns>
	private static int resolveFormulaParameter(DrawingShape shape, int[] computedFormulas, int param)
	{
		// Values 1024 to 1151 address earlier formula results by offset, so 1024 reads slot 0; an
		// offset past the array's length throws ArrayIndexOutOfBoundsException.
		if ((param >= 1024) && (param <= 1151))
		{
			return computedFormulas[param - 1024];
		}

		int value;
		switch (param)
		{
			// The centre of the coordinate space: an origin of 0 and a width of 21600 give 10800.
			case 0x140:
			{
				value = (shape.getCoordOriginX() + (shape.getCoordSizeWidth() / 2));
				break;
			}
			case 0x141:
			{
				value = (shape.getCoordOriginY() + (shape.getCoordSizeHeight() / 2));
				break;
			}
			case 0x142:
			{
				value = shape.getCoordSizeWidth();
				break;
			}
			case 0x143:
			{
				value = shape.getCoordSizeHeight();
				break;
			}
			// Parameters 0x147 to 0x14E map in order to adjust values 1 through 8.
			case 0x147:
			{
				value = shape.getAdjustValue(1);
				break;
			}
			case 0x148:
			{
				value = shape.getAdjustValue(2);
				break;
			}
			case 0x149:
			{
				value = shape.getAdjustValue(3);
				break;
			}
			case 0x14A:
			{
				value = shape.getAdjustValue(4);
				break;
			}
			case 0x14B:
			{
				value = shape.getAdjustValue(5);
				break;
			}
			case 0x14C:
			{
				value = shape.getAdjustValue(6);
				break;
			}
			case 0x14D:
			{
				value = shape.getAdjustValue(7);
				break;
			}
			case 0x14E:
			{
				value = shape.getAdjustValue(8);
				break;
			}
			case 0x153:
			{
				value = shape.getLineDrawn();
				break;
			}
			case 0x154:
			{
				value = shape.getPixelLineWidth();
				break;
			}
			// The boolean stroke flag is reported as 1 or 0 so it can take part in integer
			// formulas.
			case 0x1fc:
			{
				value = shape.getStroked() ? 1 : 0;
				break;
			}
			case 0x4F7:
			{
				// The line width is truncated to int before being widened.
				value = (int) Adapters.widen((int) shape.getLineWidth());
				break;
			}
			case 0x4F8:
			{
				// Width and height are converted from points to pixels, then truncated by the int
				// cast.
				value = (int) UnitConverter.pointToPixel(shape.getWidth());
				break;
			}
			case 0x4F9:
			{
				value = (int) UnitConverter.pointToPixel(shape.getHeight());
				break;
			}
			// 0x4FC and 0x4FD give the point size rounded, and 0x4FE and 0x4FF give half of it,
			// rounded.
			case 0x4FC:
			{
				value = Adapters.roundToInt(shape.getWidth());
				break;
			}
			case 0x4FD:
			{
				value = Adapters.roundToInt(shape.getHeight());
				break;
			}
			case 0x4FE:
			{
				value = Adapters.roundToInt(shape.getWidth() * 0.5);
				break;
			}
			case 0x4FF:
			{
				value = Adapters.roundToInt(shape.getHeight() * 0.5);
				break;
			}
			default:
			{
				// Unknown parameter codes abort with the offending value in the message.
				throw new IllegalArgumentException(StringHelper.format("Formula calculated parameter has value of: {0}", param) + "\r\nParameter name: param");
			}
		}
		return value;
	}

	/// <summary>
	/// Determines whether the specified char is kinsoku char.
	/// </summary>
	/// <param name="item">The item.</param>
	/// <param name="ch">The character.</param>
	/// <returns>
	///     <c>true</c> if specified char is kinsoku char otherwise, <c>false</c>.
	/// </returns>
	static boolean isKinsokuChar(LayoutItem item, char ch)
	{
		// The compatibility option swaps in the shorter, alternate character set for some locales.
		boolean useAlt = item.getLayoutDocument().getDocument().getCompatibilityOptions().getUseAltKinsokuLineBreakRules();
		int localeCopy = item.getCharacterFormat().getLocaleIdFarEast();
		// Locale ids not listed below leave this empty, so no character counts and the method
		// returns false.
		String kinsokuChars = "";
		switch (localeCopy)
		{
			case (int) 0x11:
			case (int) 0x411:
				kinsokuChars = useAlt ? ",.\u3001\u3002\uff0c\uff0e\uff61\uff64" : ",.\u2019\u201d\u3001\u3002\u300d\u300f\u3011\uff09\uff0c\uff0e\uff3d\uff5d\uff61\uff64";
				break;
			case (int) 0x12:
			case (int) 0x412:
				kinsokuChars = ".,:;])}%?!";
				break;
			case (int) 0x404:
			case (int) 0xC04:
			case (int) 0x1404:
				kinsokuChars = useAlt ? "!),.:;?]}" : "!),.:;?]}\u2019\u201d\u2032\u3001\u3002\u3009\u300b\u300d\u300f\u3011\u3015\u301e\ufe5a\ufe5c\ufe5e\uff01\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d";
				break;
			case (int) 0x804:
			case (int) 0x1004:
				kinsokuChars = useAlt ? "!),.:;?]}" : "!%),.:;>?]}\u00a2\u00b0\u02c7\u2019\u201d\u2030\u2032\u2033\u2103\u2236\u3001\u3002\u3003\u3009\u300b\u300d\u300f\u3011\u3015\u3017\u301e\ufe5a\ufe5c\ufe5e\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uffe0";
				break;
		}
		;
		// Matching is one membership test against the chosen set.
		if (kinsokuChars.indexOf(ch) != -1)
			return true;
		return false;
	}

	/// <summary>
	/// Merges the "dir" attributes in specified tree true-way.
	/// </summary>
	/// <param name="root">The root.</param>
	static void mergeDirAttributes(Element3 root)
	{
		// The top-level element is passed with hoisting disabled, so its own "dir" attribute is
		// never rewritten; only nested elements can receive a hoisted value.
		ShapeUtils.mergeDirAttributesImpl(root, false);
	}

	/// <summary>
	/// Merges the "dir" attributes in specified tree true-way.
	/// </summary>
	/// <param name="root">The root.</param>
	/// <param name="allowRootOptimiztions">if set to <c>true</c> [allow root optimiztions].</param>
	private static void mergeDirAttributesImpl(Element3 root, boolean allowRootOptimiztions)
	{
		// Descendants are merged first (post-order), so each child's own attributes are final
		// before runs among the children are examined.
		Iterator iterator = root.getChildren6().iterator();
		while (iterator.hasNext())
		{
			Node3 node = (Node3) iterator.next();
			{
				Element3 element = Adapters.asType(node, Element3.class);
				if (element != null)
				{
					ShapeUtils.mergeDirAttributesImpl(element, true);
				}
			}
		}

		// An empty direction marks "no run", so children without a "dir", or non-element children,
		// break any run.
		String previousDir = String.valueOf("");
		String currentDir;
		int sequenceLength = 0;
		int start = 0;
		// The loop runs one step past the last child with an empty direction, so a run that
		// reaches the end of the list is still flushed.
		for (int index = 0; index <= root.getChildren6().getCount(); index++)
		{
			currentDir = String.valueOf("");
			if (index < root.getChildren6().getCount())
			{
				Element3 child = (Element3) Adapters.asType(root.getChildren6().get(index), Element3.class);
				if (child != null)
				{
					currentDir = child.getAttributeValue("dir", "");
				}
			}

			// A run ends when the direction changes; for a, a, b the run of two "a" children is
			// closed at index 2.
			if (!StringHelper.equals(currentDir, previousDir))
			{
				// Only runs with a real direction and at least two members are rewritten; a lone
				// child keeps its own attribute.
				if (!StringHelper.equals(previousDir, ""))
				{
					if (sequenceLength > 1)
					{
						for (int j = 0; j < sequenceLength; j++)
						{
							Element3 child = Adapters.asType(root.getChildren6().get(start + j), Element3.class);
							if (child != null)
							{
								// Children whose flag is 1 keep their own "dir" even inside a
								// merged run.
								if (child.getFlag() != 1)
									child.getAttributes().remove("dir");
							}
						}

						// When the run covers every child and hoisting is allowed, the direction
						// moves up to this element and no wrapper is created.
						if (start == 0 && sequenceLength == root.getChildren6().getCount() && allowRootOptimiztions)
						{
							root.getAttributes().remove("dir");
							root.getAttributes().add(new StringAttribute("dir", previousDir));
						}
						else
						{
							// Otherwise the run is grouped under a "span" element that carries the
							// shared direction, which changes the child count used by the loop.
							Element3 newNode = root.getChildren6().findByRange("span", start, sequenceLength);
							newNode.getAttributes().add(new StringAttribute("dir", previousDir));
							// The wrapped range is now a single child, so continue right after it.
							index = start + 1;
						}
					}
				}

				// A new run begins at the current child with length one.
				start = index;
				sequenceLength = 1;
				previousDir = currentDir;
			}
			else
			{
				sequenceLength++;
			}
		}
	}

	static boolean isKnownImageFormat(ByteSource stream) throws Exception
	{
		// Each probe rewinds the stream itself, so the probes can run in any order.
		if (stream == null)
			return false;

		if (ShapeUtils.isFormatTypeR(stream))
			return true;

		if (ShapeUtils.isFormatTypeS(stream))
			return true;

		if (ShapeUtils.isFormatTypeU(stream))
			return true;

		if (ShapeUtils.isFormatTypeB(stream))
			return true;

		try
		{
			// Byte-level checks follow the header probes: first whether normalization accepts the
			// data, then a header-based image test.
			byte[] data = stream.toArray();
			if (ShapeUtils.isValidEncodedBytes(data))
				return true;

			if (ImageHeaders.isImageData(data))
				return true;

			return false;
		}
		catch (EOFException e)
		{
		}


		return false;
	}

	/**
	 * This probe set differs from isKnownImageFormat: it adds the W and T checks, drops B, and has
	 * no byte-level fallback.
	 */
	static boolean isAnyKnownImageFormat(ByteSource stream) throws Exception
	{
		if (stream == null)
			return false;

		if (!ShapeUtils.isFormatTypeR(stream))
		{
			if (!ShapeUtils.isFormatTypeS(stream))
			{
				if (!ShapeUtils.isFormatTypeU(stream))
				{
					if (!ShapeUtils.isFormatTypeW(stream))
					{
						if (!ShapeUtils.isFormatTypeT(stream))
						{
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	/// <summary>
	/// Determines whether the specified data is valid encoded data that can be decoded.
	/// </summary>
	/// <param name="data">The image encoded data.</param>
	/// <returns></returns>
	static boolean isValidEncodedBytes(byte[] data) throws Exception
	{
		if (data == null)
			return false;

		try
		{
			// The data counts as valid only if normalization finishes without
			// IllegalArgumentException; other exceptions propagate to the caller.
			ImageHolder.normalizeImageBytes(data);
			return true;
		}
		catch (IllegalArgumentException e)
		{
			return false;
		}
	}

	/// <summary>
	/// Determines whether specified data is image data.
	/// </summary>
	/// <param name="data">The data.</param>
	/// <returns></returns>
	static boolean isImageBytes(byte[] data) throws Exception
	{
		// Null or empty input returns false before any stream is created.
		if ((data == null) || (data.length == 0))
			return false;

		ByteSource stream = new ByteSource(data);
		try
		{
			return ShapeUtils.isKnownImageFormat(stream);
		}
		finally
		{
			// The temporary stream is closed even when a probe throws.
			stream.close();
		}
	}

	/// <summary>
	/// Renders the thumbnail.
	/// </summary>
	/// <param name="parentDocument">The parent document.</param>
	/// <param name="drawDot">if set to <c>true</c> draws dot.</param>
	/// <returns></returns>
	static BufferedImage renderThumbnail(Document2 parentDocument, boolean drawDot) throws Exception
	{
		// The 9,9 position and 10x10 coordinate size set the frame the shapes below are drawn in.
		Paragraph paragraph = new Paragraph(parentDocument);
		paragraph.setPosition(9, 9);
		paragraph.setCoordSize(Sizes.of(0xa, 0xa));

		DrawingShape shape = new DrawingShape(parentDocument, 3);
		shape.setWidth(0xa);
		shape.setHeight(0xa);
		paragraph.appendShape(shape);

		if (drawDot)
		{
			// The 5x5 dot offset by 2.5 is centred in the 10x10 frame: 2.5 + 5 / 2 = 5.
			DrawingShape dot = new DrawingShape(parentDocument, 3);
			dot.setWidth(5);
			dot.setHeight(5);
			dot.setLeft(2.5);
			dot.setTop(2.5);
			dot.setFillColor(Color.BLACK);
			dot.setFilled(true);
			paragraph.appendShape(dot);
		}

		ShapeWrapper4 wrapper = paragraph.getRenderer();
		ByteSource stream = new ByteSource();

		try
		{
			wrapper.save(stream, new ImageSaveOptions(101));
			// Saving leaves the position at the end of the data, so the stream is rewound before
			// decoding.
			stream.seek((long) 0L, (int) 0);

			return ImageDecoder.decode(stream);
		}
		finally
		{
			stream.close();
		}
	}

	private static boolean isFormatTypeU(ByteSource stream) throws Exception
	{
		try
		{
			// The stream is rewound first so earlier reads don't shift where the header check
			// starts.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeU(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	private static boolean isFormatTypeS(ByteSource stream) throws Exception
	{
		try
		{
			// Rewound so the header check always starts at the first byte.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeS(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	private static boolean isFormatTypeR(ByteSource stream) throws Exception
	{
		try
		{
			// Rewound for the same reason; the probes share one stream.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeR(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	private static boolean isFormatTypeT(ByteSource stream) throws Exception
	{
		try
		{
			// Rewound before the check so an earlier probe's read position has no effect.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeT(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	private static boolean isFormatTypeW(ByteSource stream) throws Exception
	{
		try
		{
			// Rewound before the check, like the other probes.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeW(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	private static boolean isFormatTypeB(ByteSource stream) throws Exception
	{
		try
		{
			// Rewound before the check, like the other probes.
			stream.setPosition(0L);
			if (!ImageHeaders.isFormatTypeB(stream))
				return false;
		}
		catch (EOFException e)
		{
			return false;
		}


		return true;
	}

	/// <summary>
	/// Gets custom tab stops and default tab stops for current paragraph.
	/// </summary>
	/// <param name="lineBox">The line box.</param>
	/// <param name="useLineWidthProperty">if set to <c>true</c> the first line indent is added to the left indent.</param>
	/// <returns>Ordered array of custom and default tab stops.</returns>
	static TabStop[] getTabStops(Paragraph2 lineBox, boolean useLineWidthProperty)
	{
		// Uses a list offset multiplier of 1.
		return ShapeUtils.computeTabStops(lineBox, useLineWidthProperty, 1);
	}

	/// <summary>
	/// Gets calculated custom and default tab stops.
	/// </summary>
	/// <param name="lineBox">The line box.</param>
	/// <param name="useLineWidthProperty">if set to <c>true</c> the first line indent is added to the left indent.</param>
	/// <param name="listOffsetMultiplier">Current list offset multiplier.</param>
	/// <returns></returns>
	static TabStop[] computeTabStops(Paragraph2 lineBox, boolean useLineWidthProperty, int listOffsetMultiplier)
	{
		ListLabelInfo labelInfo = ListLabelInfo.forNested(lineBox, lineBox.computeParaAttrs(0), lineBox.computeParaAttrs(16), listOffsetMultiplier);
		double indent = 0;
		// With the property set, the first-line indent is added to the left indent: left 36 and
		// first-line -18 give 18.
		if (useLineWidthProperty)
			indent = (double) (labelInfo.getLeftIndent() + labelInfo.getFirstLineIndent());
		else
			indent = (double) labelInfo.getLeftIndent();

		TabStopCollection customTabStops = labelInfo.getTabStops();
		// Cleared stops are collected first so a custom stop at the same position is dropped
		// below.
		TabStopCollection clearedTabStops = new TabStopCollection();
		for (int index = 0; index < customTabStops.getCount(); index++)
		{
			if (customTabStops.getTabStop(index).isClear())
				clearedTabStops.addTabStop(customTabStops.getTabStop(index));
		}

		boolean hasCustomTabStops = false;
		ArrayList tabStops = new ArrayList();
		for (int index = 0; index < customTabStops.getCount(); index++)
		{
			if (!customTabStops.getTabStop(index).isClear() &&
					clearedTabStops.getTabStopByPosition(customTabStops.getTabStop(index).getPosition()) == null)
			{
				Adapters.addToList(tabStops, new TabStop(customTabStops.getTabStop(index)));
				// Only custom stops past the indent count as custom for the numbering
				// compatibility check.
				if (customTabStops.getTabStop(index).getPosition() > indent)
				{
					hasCustomTabStops = true;
				}
			}
		}

		// A hanging indent outside a list gets an implicit stop at indent minus first-line indent:
		// 18 - (-18) = 36.
		if (!labelInfo.isListItem() && labelInfo.getFirstLineIndent() < 0)
		{
			TabStop stop = new TabStop((double) (indent - labelInfo.getFirstLineIndent()));
			ShapeUtils.insertTabStopSorted(stop, tabStops);
		}

		if (labelInfo.isListItem() && labelInfo.getFirstLineIndent() <= 0)
		{
			// List items get the same implicit stop unless real custom stops exist and the
			// compatibility option turns this off.
			if (!hasCustomTabStops || !lineBox.getDocumentSettings().getCompatibilityOptions().getDoNotUseIndentAsNumberingTabStop())
			{
				TabStop stop = new TabStop((double) (indent - labelInfo.getFirstLineIndent()));
				ShapeUtils.insertTabStopSorted(stop, tabStops);
			}
		}

		// From here on, "has custom" means any stop at all, implicit ones included.
		hasCustomTabStops = (tabStops.size() != 0);
		double defaultTabWidth = ((Document2) lineBox.getOwnerContainer()).getDefaultTabStop();
		// Default tab widths below 1 add no default stops, which also avoids an endless loop.
		if (defaultTabWidth >= 1)
		{
			double pos = (tabStops.size() != 0 ? ((TabStop) tabStops.get(tabStops.size() - 1)).getPosition() : 0.0);
			// Defaults continue from the next multiple past the last stop: last stop 50 with width
			// 36 gives 36, then 72, 108 and so on, while below the text width.
			double posActual = (Rounding.truncate(pos / defaultTabWidth) * defaultTabWidth);
			if (pos >= 0)
			{
				posActual += defaultTabWidth;
			}

			while (posActual < lineBox.getMainSection().getPageSetup().getTextWidth())
			{
				TabStop stop = new TabStop(posActual);
				Adapters.addToList(tabStops, stop);
				posActual += defaultTabWidth;
			}

			// Without any other stops, defaults are also filled backward from the first one while
			// above the indent; with indent -40 and width 36 this prepends 0 and then -36.
			if (!hasCustomTabStops)
			{
				posActual = tabStops.size() != 0 ? ((TabStop) tabStops.get(0)).getPosition() : defaultTabWidth;
				posActual -= defaultTabWidth;
				while (posActual > indent)
				{
					TabStop stop = new TabStop(posActual);
					tabStops.add(0, stop);
					posActual -= defaultTabWidth;
				}
			}
		}

		// The list stays in ascending order because implicit stops are inserted sorted and
		// defaults only extend beyond the last stop or before the first.
		return (TabStop[]) Adapters.toArray(tabStops, TabStop.class);
	}

	/// <summary>
	/// Inserts the tab stop to array at appropriate position.
	/// </summary>
	/// <param name="tabStop">The tab stop.</param>
	/// <param name="tabStops">The tab stops array.</param>
	private static void insertTabStopSorted(TabStop tabStop, ArrayList tabStops)
	{
		// A position of -1 means no later stop was found, so the new stop is appended.
		int index = -1;
		boolean doesTabStopAlreadyExist = false;
		for (int _index = 0; _index < tabStops.size(); _index++)
		{
			// An equal position makes the insert a no-op, so duplicates are never added.
			if (MathHelper.equals(((TabStop) tabStops.get(_index)).getPosition(), tabStop.getPosition()))
			{
				doesTabStopAlreadyExist = true;
				break;
			}
			else if (((TabStop) tabStops.get(_index)).getPosition() > tabStop.getPosition())
			{
				index = _index;
				break;
			}
		}

		if (doesTabStopAlreadyExist)
			return;

		if (index == -1)
		{
			Adapters.addToList(tabStops, tabStop);
		}
		else
		{
			tabStops.add(index, tabStop);
		}
	}

	/// <summary>
	/// Applies the dimensions.
	/// </summary>
	/// <param name="drawingContext">The drawing context.</param>
	/// <param name="widthInPixels">The width.</param>
	/// <param name="heightInPixels">The height.</param>
	static void applyDimensions(ShapeStyleContext drawingContext, long widthInPixels, long heightInPixels) throws Exception
	{
		// One path with one figure sized to the given pixel dimensions is built with the current
		// stroke pen and queued in the image cache.
		EmfPlusPathData plusPath = new EmfPlusPathData(drawingContext.getStrokePen());
		EmfPlusFigure plusFigure = new EmfPlusFigure();
		plusPath.addFigure(plusFigure);
		plusFigure.setSize((long) widthInPixels, (long) heightInPixels);
		drawingContext.getImageCache().add(plusPath);
	}

	/// <summary>
	/// Loads resource bytes.
	/// </summary>
	/// <param name="uri">The URI.</param>
	/// <param name="parentDoc">The parent document.</param>
	/// <returns>Resource bytes or <c>null</c> if it is impossible to load them.</returns>
	static byte[] loadResourceBytes(String uri, DrawingDocument parentDoc) throws Exception
	{
		byte[] resourceBytes = null;
		// With no document or no header-footer handler, the bytes are read directly from the URI.
		if ((parentDoc == null) || (parentDoc.getHeaderFooter() == null))
		{
			resourceBytes = ShapeUtils.readResourceBytes(uri, parentDoc);
		}
		else
		{
			ResourceData resourceData = new ResourceData("", uri, 0);
			// The handler's return code selects the source: 0 reads the URI, 1 uses the default
			// image bytes, 2 uses the data the handler put on the resource object, and any other
			// value leaves null.
			switch (parentDoc.getHeaderFooter().handleResource(resourceData))
			{
				case 0:
					{
						resourceBytes = ShapeUtils.readResourceBytes(uri, parentDoc);
						break;
					}
				case 1:
					{
						resourceBytes = ImageHeaders.getDefaultImageBytes();
						break;
					}
				case 2:
					{
						resourceBytes = resourceData.getData();
						break;
					}
				default:
					break;
			}
		}

		return resourceBytes;
	}

	/// <summary>
	/// Reads the resource bytes.
	/// </summary>
	/// <param name="uri">The URI.</param>
	/// <param name="parentDoc">The parent document.</param>
	/// <returns>Loaded image or <c>null</c> if it is impossible to load them.</returns>
	private static byte[] readResourceBytes(String uri, DrawingDocument parentDoc) throws Exception
	{
		byte[] resourceBytes = null;
		try
		{
			String plainUri = uri;
			Document2 parentDocument = Adapters.asType(parentDoc, Document2.class);
			// Only local URIs of a Document2 are mapped through the document to a file name;
			// remote URIs are opened as given.
			if (parentDocument != null && !UriUtils.isRemoteUri(uri))
			{
				plainUri = parentDocument.mapFileName(UriUtils.toLocalPath(uri));
			}

			PageSource in = FileStreams.openRead(plainUri);
			try
			{
				resourceBytes = Adapters.readAllBytes(in);
			}
			finally
			{
				// The stream is closed whether or not reading succeeds.
				if (in != null)
				{
					in.close();
				}
			}
		}
		catch (Exception ignored)
		{
		}

		return resourceBytes;
	}

	/// <summary>
	/// Shifts the value incremented by one into the high word.
	/// </summary>
	/// <param name="value">The value as integer.</param>
	/// <returns>The incremented value shifted left by 16 bits.</returns>
	public static int toHighWordValue(int value)
	{
		// Adds one, then moves the value into the high 16 bits: 2 gives 3 << 16 = 196608; 32767
		// overflows to Integer.MIN_VALUE.
		return (value + 1) << 16;
	}

	static Style getPropertyValue(RowContainer writer)
	{
		// Uses index 0 and the list-format path.
		return resolvePropertyValue(writer, 0, true);
	}

	private static Style resolvePropertyValue(RowContainer writer, int objectRecordOrLevelIndex, boolean useListFormat)
	{
		Style value = null;
		RunProperties2 writerCopy = writer.getCurrentRow();
		DrawingDocument parentDocument = writer.getParagraphs();
		// The list-format path reads attribute 50, possibly inherited, and falls back through
		// getStyleOrDefault; the other path reads only a directly set value and returns null if
		// none.
		if (useListFormat)
		{
			int listFormatIndex = (Integer) writerCopy.fetchAttr(50, objectRecordOrLevelIndex);
			value = parentDocument.getLists().getStyleOrDefault(listFormatIndex, 10);
		}
		else
		{
			Object shadingVal = writerCopy.getDirectAttr(50, objectRecordOrLevelIndex);
			if (shadingVal != null)
			{
				value = parentDocument.getLists().getStyle((Integer) shadingVal, false);
			}
		}

		return value;
	}

	/// <summary>
	/// Builds the property collection.
	/// </summary>
	/// <param name="defaultParameters">Default parameters used for property collection initialization.</param>
	static RunProperties2 buildPropertyCollection(RowContainer writer, int defaultParameters)
	{
		RunProperties2 shapeProperties = new RunProperties2();
		ShapeUtils.fillPropertyCollection(writer, shapeProperties, defaultParameters);
		return shapeProperties;
	}

	/// <summary>
	/// Fills the property collection.
	/// </summary>
	/// <param name="collection">The collection.</param>
	/// <param name="defaultParmeters">The default set of parameters.</param>
	static void fillPropertyCollection(RowContainer writer, RunProperties2 collection, int defaultParmeters)
	{
		Style listFormatValue = resolvePropertyValue(writer, defaultParmeters, false);
		// Bit 0x100 clear takes the style from the paragraph; bit 0x100 set takes list style 0
		// instead.
		boolean isPaddingValueNull = (defaultParmeters & 0x100) == 0;
		Paragraph2 paraBox = writer.getStyleSet();
		Style shadingValue = isPaddingValueNull ? ShapeUtils.resolveShadingValue(paraBox, defaultParmeters) : writer.getParagraphs().getLists().getStyle(0, false);
		Style shadingBorderValue = ShapeUtils.getCellShading(paraBox);
		// Bit 0x200 clear, together with paragraph attribute 19 set directly, pulls in style id
		// 153; otherwise this input is null.
		Style paddingValue = (defaultParmeters & 0x200) == 0 && paraBox != null && paraBox.getDirectParaAttr(19) != null ? writer.getParagraphs().getLists().getStyleById(153, false) : null;
		RunProperties2 involvedProps = writer.getCurrentRow().collectAttrs(defaultParmeters);
		// Bit 8 copies the current row's revision onto the collection.
		if ((defaultParmeters & 8) != 0)
		{
			if (writer.getCurrentRow().hasRevision())
			{
				collection.setRevision((Revision) (writer.getCurrentRow().getRevision().getParent()));
			}
		}

		// All gathered styles and attributes are combined into the target collection in one call.
		ShapeUtils.combineProperties(writer.getParagraphs(), shadingValue, listFormatValue, shadingBorderValue, paddingValue, involvedProps, collection, defaultParmeters);
	}

	/// <summary>
	/// Resolves the shading value.
	/// </summary>
	/// <param name="paragraph">The paragraph.</param>
	/// <param name="defaultParmeters">The default parmeters.</param>
	static Style resolveShadingValue(Paragraph2 paragraph, int defaultParmeters)
	{
		Style shadingValue = null;
		if (paragraph == null)
			return null;

		// With bit 8 set and a paragraph revision present, the style comes from the revision's
		// original attributes rather than the current ones.
		if (paragraph.getParaAttrs().hasRevision() && (defaultParmeters & 8) != 0)
		{
			int value = ((ParagraphFormat) (paragraph.getParaAttrs().getRevision().getOriginalAttrs())).getStyleIndex();
			shadingValue = paragraph.getOwnerContainer().getLists().getStyleOrDefault(value, 0);
		}
		else
		{
			shadingValue = paragraph.getDefaultParaStyle();
		}

		return shadingValue;
	}

	/// <summary>
	/// Gets the shading value from cell parameters.
	/// </summary>
	/// <param name="paragraph">The paragraph.</param>
	static Style getCellShading(Paragraph2 paragraph)
	{
		if (paragraph == null)
			return null;

		// Only paragraphs inside a table cell contribute a table style; all others give null.
		if (paragraph.isInCell() && paragraph.getTable() != null)
		{
			return paragraph.getTable().getTableStyle();
		}

		return null;
	}
}
