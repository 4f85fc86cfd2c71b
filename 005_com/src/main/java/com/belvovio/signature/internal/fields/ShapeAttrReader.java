package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Reads VML attributes of a shape and import values initializing the specified shape object.
 */
final class ShapeAttrReader extends ShapeAttributeParser
{
	
	private static final ElementNameTable attrNames = new ElementNameTable(
		"on",
		"type",
		"color",
		"color2",
		"opacity",
		"origin",
		"offset",
		"offset2",
		"matrix",
		"obscured");
	
	/**
	 * Reads all attributes of the specified shape.
	 * 
	 * @param shapeAttr The shape attributes to initialize.
	 * @param reader Specifies the source attributes.
	 */
	static void ReadAttributes(CmapEntry shapeAttr, WmlElementReader reader)
	{
		// The label lets the matrix branch stop as soon as its values run out and go straight to
		// the next attribute, skipping the break.
		nextAttribute:
		while (reader.moveToNextAttribute())
		{
			String attrValue = reader.getValue();
			// Case numbers follow the order of names in attrNames, so the table and the cases must
			// change together.
			switch (attrNames.indexOf(reader.getLocalName()))
			{
				case 0: // "on"
					try
					{
						ShapeAttributeParser.setBoolean(shapeAttr, 574, attrValue);
					}
					catch(IllegalStateException e)
					{
						// A value that cannot be parsed switches the attribute on.
						shapeAttr.setShapeAttr(574, true);
					}

					break;
				case 1: // "type"
					shapeAttr.setShapeAttr(512, AttributeValueMaps.parseShadowType(attrValue));
					break;
				case 2: // "color"
					shapeAttr.setShapeAttr(513, ColorFormat.parseColor(attrValue));
					break;
				case 3: // "color2"
					shapeAttr.setShapeAttr(514, ColorFormat.parseColor(attrValue));
					break;
				case 4: // "opacity"
					setFixed(shapeAttr, 516, attrValue);
					break;
				case 5: // "origin"
					setFixedPair(shapeAttr, 528, 529, attrValue);
					break;
				case 6: // "offset"
					setDistancePair(shapeAttr, 517, 518, attrValue);
					break;
				case 7: // "offset2"
					setDistancePair(shapeAttr, 519, 520, attrValue);
					break;
				case 8: // "matrix"
				{
					// Up to six comma-separated parts: the first four go to 521–524 as fixed
					// values, the next two to 525–526 through parseAlpha. Example: "1,0,0,1" sets
					// only 521–524.
					String[] matrix = StringHelper.split(attrValue, ',');

					int i = 0;
					for (int j = 521; j <= 524; j++)
					{
						setFixed(shapeAttr, j, matrix[i]);
						// Once the last part is used, stop without reading past the end of the
						// array.
						if ((++i) > matrix.length - 1)
							continue nextAttribute;
					}

					for (int j = 525; j <= 526; j++)
					{
						String s = matrix[i];
						// An empty part leaves 525 or 526 unset. Parts for 521–524 get no such
						// check.
						if (!"".equals(s))
							shapeAttr.setShapeAttr(j, ShapeAttributeFormatter.parseAlpha(s));

						if ((++i) > matrix.length - 1)
							break;
					}
				}
					break;
				case 9: // "obscured"
					setBoolean(shapeAttr, 575, attrValue);
					break;

				default:
					reader.warn(0x10000, 4, StringHelper.format("Import of element '{0}' is not supported upon VML import by Aspose.Words.", reader.getLocalName()));
					break;
			}
		}
	}
	
	private static void setDistancePair(CmapEntry shapeAttr, int key1, int key2, String value)
	{
		// The first distance is always applied; the second key is set only when a second value is
		// present.
		VmlDistance[] distances = splitOptions(value);
		setDistance(shapeAttr, key1, distances[0]);
		if (distances.length > 1)
			setDistance(shapeAttr, key2, distances[1]);
	}
}
