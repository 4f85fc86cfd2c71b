/*
 * Parses DrawingML fill elements from a shared XML cursor into fill objects. readFill finds the
 * current element's local name in FILL_ELEMENT_NAMES and builds the fill for that position. It
 * walks children with moveToNextChild, passes nested parts to readBlip, readRectangle, readPath
 * and readPatternFill, and skips unknown children. All helpers use the same cursor, so each nested
 * loop uses up its element's children before the enclosing loop moves on. readTextFill runs
 * readFill over each child of a textFill element and keeps the last non-null result.
 */
package com.belvovio.signature.internal.fields;

import java.util.Collections;

/// <summary>
/// Reads DrawingML fill elements.
/// </summary>
final class DrawingFillReader extends ShapeTagMapper
{
	/**
	 * The shared cursor; instance helpers read attributes of whatever element it is on when they
	 * are called.
	 */
	private XmlReader2 reader;

	private DrawingFillReader(XmlReader2 inputStream)
	{
		this.reader = inputStream;
	}

	/**
	 * Expects the cursor on a fill element. Returns null for a solidFill whose color does not
	 * parse, and for a name that reaches the default case after that element is skipped.
	 */
	static FillBase readFill(XmlReader2 inputStream) throws Exception
	{
		DrawingFillReader reader = new DrawingFillReader(inputStream);
		FillBase result = null;

		// The table position picks the branch; for example gradFill is position 1, so it goes to
		// case 1, and any index without a case goes to default.
		switch (FILL_ELEMENT_NAMES.indexOf(reader.reader.getSettings().getLocalName()))
		{
			case 0: 
				ImageFill fill = new ImageFill(); 

				fill.setRotation(reader.reader.getSettings().getIntAttribute("dpi", 0)); 
				// rotWithShape defaults to true here but to false for gradFill below.
				fill.setRotateWithShape(reader.reader.getSettings().getBoolAttribute("rotWithShape", true)); 

				// The name passed is the enclosing element's, whose children this loop walks one
				// at a time.
				while (reader.reader.getSettings().moveToNextChild("blipFill")) 
				{
					switch (FILL_ELEMENT_NAMES.indexOf(reader.reader.getSettings().getLocalName()))
					{
						case 14: 
							fill.setImageData(readBlip(reader.reader)); 
							break;
						case 15: 
							fill.setEffects(reader.readRectangle()); 
							break;
						case 16: 
							StretchFill stretch = new StretchFill();
							// Walks stretch's own children; only fillRect is read and anything
							// else is skipped.
							while (reader.reader.getSettings().moveToNextChild("stretch")) 
							{
								switch (FILL_ELEMENT_NAMES.indexOf(reader.reader.getSettings().getLocalName()))
								{
									case 18: 
										stretch.setFillRect(reader.readRectangle()); 
										break;
									default:
										skipUnknownTag(reader.reader.getSettings()); 
										break;
								}
							}
							// The stretch fill is attached even when stretch has no fillRect
							// child.
							fill.setFill(stretch); 
							break;
						case 17: 
							TileFill tile = new TileFill(); 
							tile.setAlignment(ShapeTypeMap.parseAlignment(reader.reader.getSettings().getAttribute("algn", ""))); 
							tile.setFlip(reader.readFlipMode());
							// Scales go through parseValue with 1.0 as the fallback, while the
							// offsets below use readDoubleValue with 0.0, all from the tile
							// element's own attributes.
							tile.setScaleX(UnitConverter2.parseValue(reader.reader.getSettings().getAttribute("sx", ""), 1.0, reader.reader.getUnitContext())); 
							tile.setScaleY(UnitConverter2.parseValue(reader.reader.getSettings().getAttribute("sy", ""), 1.0, reader.reader.getUnitContext())); 
							tile.setOffsetX(reader.reader.getSettings().readDoubleValue("tx", 0.0, reader.reader.getUnitContext())); 
							tile.setOffsetY(reader.reader.getSettings().readDoubleValue("ty", 0.0, reader.reader.getUnitContext())); 
							fill.setFill(tile); 
							break;
						default:
							skipUnknownTag(reader.reader.getSettings()); 
							break;
					}
				}
				result = fill; 
				break;
			case 1: 
				GradientFill gradient = new GradientFill(); 
				gradient.setAngle(reader.readFlipMode()); 
				gradient.setRotateWithShape(reader.reader.getSettings().getBoolAttribute("rotWithShape", false)); 

				// gradFill children handled here are gsLst, lin, path and tileRect; lin and path
				// both call setFill, so a later one replaces an earlier one.
				while (reader.reader.getSettings().moveToNextChild("gradFill")) 
				{
					switch (FILL_ELEMENT_NAMES.indexOf(reader.reader.getSettings().getLocalName()))
					{
						case 8: 
							java.util.ArrayList<GradientStop> stops = new java.util.ArrayList<GradientStop>();
							while (reader.reader.getSettings().moveToNextChild("gsLst")) 
							{
								switch (FILL_ELEMENT_NAMES.indexOf(reader.reader.getSettings().getLocalName()))
								{
									case 13: 
									{
										GradientStop stop = new GradientStop(); 
										// Position and color both come from the gs element the
										// cursor is on.
										stop.setPosition(UnitConverter2.parseOrZero(reader.reader.getSettings().getAttribute("pos", ""), reader.reader.getUnitContext())); 
										stop.setFill(ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getUnitContext())); 
										// The index is the list size before adding, so stops get
										// 0, 1, 2 in document order; it is set before the sort
										// below reorders the list.
										stop.setIndex(stops.size()); 
										com.belvovio.signature.internal.pdf.Adapters.addItem(stops, stop);
										break; 
									}

									default:
										skipUnknownTag(reader.reader.getSettings()); 
										break;
								}
							}
							// Sorts by GradientStop's natural ordering, so the list may no longer
							// follow document order, but each stop's index still records it.
							Collections.sort(stops); 
							gradient.setStops(stops); 
							break; 

						case 9: 
							LineFormat3 line = new LineFormat3(); 
							line.setAngle(new PropertyKeys(reader.reader.getSettings().getDoubleAttribute("ang", 0.0))); 
							line.setScaled(reader.reader.getSettings().getBoolAttribute("scaled", false)); 
							gradient.setFill(line); 
							break;
						case 10: 
							gradient.setFill(reader.readPath()); 
							break;
						case 11: 
							gradient.setTransform(reader.readRectangle()); 
							break;
						default:
							skipUnknownTag(reader.reader.getSettings()); 
							break;
					}
				}
				result = gradient; 
				break;
			case 2: 
				// grpFill maps to a ReferenceFill, with no attributes read.
				result = new ReferenceFill(); 
				break;
			case 3: 
				result = new DisabledOption(); 
				break;
			case 4: 
				result = reader.readPatternFill(); 
				break;
			case 5: 
				ColorEntry color = ColorReader.parseColor(reader.reader.getSettings(), reader.reader.getUnitContext()); 
				// A solidFill whose color parses to null gives no fill, not an empty solid fill.
				if (color == null)
				{
					result = null;
					break;
				}
				FunctionHandler solid = new FunctionHandler();
				solid.setEvaluator(color);

				result = solid;
				break;
			default:
				// Skips the unrecognized element so the caller's loop can continue past it.
				reader.skipUnknownTag(reader.reader.getSettings()); 
				result = null;
				break;
		}

		return result;
	}

	static FillBase readTextFill(XmlReader2 inputStream) throws Exception
	{
		FillBase result = null;
		// Reads every fill child in order, and only a non-null result overwrites the one kept. For
		// example, noFill followed by a solidFill with an unreadable color leaves the
		// DisabledOption from noFill.
		while (inputStream.getSettings().moveToNextChild("textFill"))
		{
			FillBase value;
			if ((value = DrawingFillReader.readFill(inputStream)) != null)
				result = value;
		}
		return result;
	}

	/**
	 * Reads the prst preset from the pattFill element. bgClr (position 6) sets the first color and
	 * fgClr (position 7) sets the second; a color whose element is missing is left unset.
	 */
	private ColorPair readPatternFill()
	{
		ColorPair fill = new ColorPair(); 
		fill.setOrder(ShapeTypeMap.parsePatternPreset(reader.getSettings().getAttribute("prst", ""))); 
		while (reader.getSettings().moveToNextChild("pattFill")) 
		{
			switch (FILL_ELEMENT_NAMES.indexOf(reader.getSettings().getLocalName()))
			{
				case 6: 
					fill.setFirst(ColorReader.parseColor(reader.getSettings(), reader.getUnitContext())); 
					break;
				case 7: 
					fill.setSecond(ColorReader.parseColor(reader.getSettings(), reader.getUnitContext())); 
					break;
				default:
					skipUnknownTag(reader.getSettings()); 
					break;
			}
		}

		return fill;
	}

	/**
	 * The shade type comes from the path attribute; the only child read is fillToRect, as the fill
	 * rectangle.
	 */
	private PathFillProperties readPath()
	{
		PathFillProperties path = new PathFillProperties(); 
		path.setPathType(ShapeTypeMap.parsePathShadeType(reader.getSettings().getAttribute("path", ""))); 

		while (reader.getSettings().moveToNextChild("path")) 
		{
			switch (FILL_ELEMENT_NAMES.indexOf(reader.getSettings().getLocalName()))
			{
				case 12: 
					path.setFillProperties(readRectangle()); 
					break;
				default:
					skipUnknownTag(reader.getSettings()); 
					break;
			}
		}
		return path;
	}

	/**
	 * Reads the b, t, l and r attributes of the current element through parseOrZero with the
	 * reader's unit context; used for srcRect, fillRect, tileRect and fillToRect.
	 */
	private Insets2 readRectangle()
	{
		Insets2 rect = new Insets2(); 
		rect.setBottom(UnitConverter2.parseOrZero(reader.getSettings().getAttribute("b", ""), reader.getUnitContext())); 
		rect.setTop(UnitConverter2.parseOrZero(reader.getSettings().getAttribute("t", ""), reader.getUnitContext())); 
		rect.setLeft(UnitConverter2.parseOrZero(reader.getSettings().getAttribute("l", ""), reader.getUnitContext())); 
		rect.setRight(UnitConverter2.parseOrZero(reader.getSettings().getAttribute("r", ""), reader.getUnitContext())); 
		return rect;
	}

	/**
	 * Parses the flip attribute of the current element through ShapeTypeMap.
	 */
	private int readFlipMode()
	{
		return ShapeTypeMap.parseFlipMode(reader.getSettings().getAttribute("flip", ""));
	}

	/**
	 * The compression state comes from cstate. A non-empty embed loads bytes through
	 * getEmbeddedData, and a non-empty link sets a resolved path; both can be set for one blip.
	 */
	static ImageData readBlip(XmlReader2 inputStream) throws Exception
	{
		ImageData data = new ImageData();
		data.setIndex(ShapeTypeMap.parseCompressionState(inputStream.getSettings().getAttribute("cstate", ""))); 
		data.setResolver(inputStream.getResolver()); 
		String rel = inputStream.getSettings().getAttribute("embed", "");
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(rel))
			data.setRawBytes(inputStream.getEmbeddedData(rel));
		rel  =  inputStream.getSettings().getAttribute("link", "");
		if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(rel))
			data.setPath(inputStream.resolveUri(rel));

		// Read effects
		java.util.ArrayList<Effect2> effects = new java.util.ArrayList<Effect2>();
		// Captured before the loop because getLocalName changes once the cursor moves onto a
		// child, and the loop needs the blip element's own name.
		final String blip = inputStream.getSettings().getLocalName(); 
		while (inputStream.getSettings().moveToNextChild(blip))
		{
			// Each recognized child adds one effect, in document order. Position 19 (extLst) sets
			// the extension list instead, and unknown children are skipped.
			switch (FILL_ELEMENT_NAMES.indexOf(inputStream.getSettings().getLocalName()))
			{
				case 20: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readBiLevel(inputStream)); 
					break;
				case 21: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readDuotone(inputStream)); 
					break;
				case 22: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.newGrayscale()); 
					break;
				case 23: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readLum(inputStream)); 
					break;
				case 24: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readClrChange(inputStream)); 
					break;
				case 25: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readBlur(inputStream)); 
					break;
				case 26: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readThreshold(inputStream)); 
					break;
				case 27: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, new AlphaCeilingEffect()); 
					break;
				case 28: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, new BubbleChartRenderer()); 
					break;
				case 29: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readClrRepl(inputStream)); 
					break;
				case 30: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readAlphaMod(inputStream)); 
					break;
				case 31: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readAlphaModFix(inputStream)); 
					break;
				case 32: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readAlphaRepl(inputStream)); 
					break;
				case 33: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readTint(inputStream)); 
					break;
				case 34: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readFillOverlay(inputStream)); 
					break;
				case 35: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readHsl(inputStream)); 
					break;
				case 36: 
					com.belvovio.signature.internal.pdf.Adapters.addItem(effects, EffectReader2.readHueMod(inputStream)); 
					break;
				case 19: 
					data.setExtensionList(ExtLstReader.readExtLst(inputStream)); 
					break;
				default:
					skipUnknownTag(inputStream.getSettings()); 
					break;
			}
		}

		// The list is set even when it is empty, so the data never keeps an earlier effect list.
		data.setItems(effects);

		return data;
	}

	// <summary>
	// Element names; the switch cases above are indexes into this table.
	// </summary>
	private static final com.belvovio.signature.internal.pdf.ElementNameTable FILL_ELEMENT_NAMES = new com.belvovio.signature.internal.pdf.ElementNameTable(
		"blipFill", 
		"gradFill", 
		"grpFill", 
		"noFill", 
		"pattFill", 
		"solidFill", 
		"bgClr", 
		"fgClr", 
		"gsLst", 
		"lin", 
		"path", 
		"tileRect", 
		"fillToRect", 
		"gs", 
		"blip", 
		"srcRect", 
		"stretch", 
		"tile", 
		"fillRect", 
		"extLst", 
		"biLevel", 
		"clrChange", 
		"grayscl", 
		"lum", 
		"duotone", 
		"blur", 
		"alphaBiLevel", 
		"alphaCeiling", 
		"alphaFloor", 
		"alphaInv", 
		"alphaMod", 
		"alphaModFix", 
		"alphaRepl", 
		"clrRepl", 
		"fillOverlay", 
		"hsl", 
		"tint");
}
