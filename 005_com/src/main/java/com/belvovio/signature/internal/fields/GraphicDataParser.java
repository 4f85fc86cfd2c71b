/*
 * Reads a graphic element from an XmlReader2 and returns a shape built from the first recognised
 * child of its graphicData. Each child kind goes to its own reader: group or locked canvas, shape
 * text, picture, chart, content part or relIds. Unrecognised elements are skipped, and a
 * graphicData with no recognised child yields null. The private constructor only holds the reader
 * for the static parse call, and TAG_NAMES maps local names to the case numbers used in every
 * switch.
 */
package com.belvovio.signature.internal.fields;

final class GraphicDataParser
{
	private XmlReader2 xmlReader;

	private GraphicDataParser(XmlReader2 xmlReader)
	{
		this.xmlReader = xmlReader;
	}

	static ShapeBase parse(XmlReader2 xmlReader) throws Exception
	{
		ShapeBase shape = null;
		GraphicDataParser parser = new GraphicDataParser(xmlReader);
		// Loops while isElement reports the graphic element. Anything other than graphicData goes
		// to the default case, is skipped, and the loop continues. Once graphicData is handled,
		// the switch is left and the result is returned at once, so later siblings are never read.
		while(parser.xmlReader.getSettings().isElement("graphic"))
		{
			swCase0:
			switch (TAG_NAMES.indexOf(parser.xmlReader.getSettings().getLocalName()))
			{
				case 0: // graphicData
				{
					// This first pass only advances the reader: uri is matched but nothing is
					// stored, and other names are read and discarded.
					while(parser.xmlReader.getSettings().hasNextElement())
					{
						switch (TAG_NAMES.indexOf(parser.xmlReader.getSettings().getLocalName()))
						{
							case 1: // uri
								break;
							default:
								parser.xmlReader.getSettings().getLocalName();
								break;
						}
					}

					while(true)
					{
						// Leaving graphicData without a recognised child ends the whole parse with
						// null.
						if (!parser.xmlReader.getSettings().isElement("graphicData"))
						{
							shape = null;
                            return shape;
						}

						switch(TAG_NAMES.indexOf(parser.xmlReader.getSettings().getLocalName()))
						{
							case 2: // lockedCanvas
							case 3: // wpc
								// Each recognised child breaks out to swCase0 and then to the
								// return below, so only the first one counts.
								shape = GroupShapeReader2.readLockedCanvas(parser.xmlReader);
								break swCase0;
							case 9: // wgp
							case 10: // grpSp
								shape = GroupShapeReader2.readGroupShape(parser.xmlReader);
								break swCase0;
							case 7: // wsp
							case 8: // sp
								shape = ShapeTextReader.read(parser.xmlReader);
								break swCase0;
							case 4: // pic
								shape = PictureReader.read(parser.xmlReader);
								break swCase0;
							case 11: // contentPart
								shape = ContentPartReader.readContentPart(parser.xmlReader);
								break swCase0;
							case 5: // chart
								shape = ChartPartReader.read(parser.xmlReader);
								break swCase0;
							case 6: // relIds
								shape = PartParser.parseRelIds(parser.xmlReader);
								break swCase0;
							case 12: // AlternateContent
							{
								DrawingShape alterShape = null;
								// Inside AlternateContent, Choice is searched for a contentPart
								// and Fallback is skipped, so fallback content never produces a
								// shape.
								while(parser.xmlReader.getSettings().isElement("AlternateContent"))
								{
									switch (TAG_NAMES.indexOf(parser.xmlReader.getSettings().getLocalName()))
									{
										case 13: // Choice
										{
											// Captures the current element name so the inner loop
											// runs until isElement no longer reports that Choice
											// element.
											String localName = parser.xmlReader.getSettings().getLocalName();
											DrawingShape choiceShape = null;
											choiceLoop:
											while(parser.xmlReader.getSettings().isElement(localName))
											{
												switch (TAG_NAMES.indexOf(parser.xmlReader.getSettings().getLocalName()))
												{
													case 11: // contentPart
														choiceShape = ContentPartReader.readContentPart(parser.xmlReader);
														// Stops at the first contentPart; any other children
														// of Choice are skipped.
														break choiceLoop;
													default:
														parser.xmlReader.getSettings().getLocalName();
														parser.xmlReader.getSettings().skipElement();
														break;
												}
											}

											// Each Choice overwrites alterShape. With several
											// Choice elements the last one decides, and a Choice
											// without a contentPart yields null.
											alterShape = choiceShape;
											break;
										}
										case 14: // Fallback
											parser.xmlReader.getSettings().skipElement();
											break;
										default:
											parser.xmlReader.getSettings().getLocalName();
											parser.xmlReader.getSettings().skipElement();
											break;
									}
								}

								shape = alterShape;
								break swCase0;
							}
							// Unknown graphicData children are skipped, and the while(true) loop
							// tries the next one.
							default:
								parser.xmlReader.getSettings().skipElement();
								break;
						}
					}
				}
				default:
					parser.xmlReader.getSettings().skipElement();
					continue;
			}

			return shape;
		}

		return shape;
	}
	
	// Fields
	private static final com.belvovio.signature.internal.pdf.ElementNameTable TAG_NAMES = new com.belvovio.signature.internal.pdf.ElementNameTable(
		"graphicData",
		"uri",
		"lockedCanvas",
		"wpc",
		"pic",
		"chart",
		"relIds",
		"wsp",
		"sp",
		"wgp",
		"grpSp",
		"contentPart",
		"AlternateContent",
		"Choice",
		"Fallback");
}
