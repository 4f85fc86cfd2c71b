/*
 * Collects fill settings for one shape as VML attribute strings and writes them out. setProperty
 * takes code/value pairs, turns each value into text and keeps a count of the codes meant for the
 * v:fill element. writeFilled emits the filled and fillcolor attributes. write emits the v:fill
 * element itself, or nothing when that count is zero. Both writers only read what setProperty
 * stored, so every property has to be set before either is called.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class FillWriter
{
	private OoxmlWriter writer;

	private ShapeBase shape;

	private TextFormatter formatter;

	/**
	 * Count of stored properties that belong on v:fill. Each setProperty call adds one, and the
	 * codes that write does not emit take it back: 385, 414, 415, 422, 443 to 446, and 441 or 442
	 * when false. A code with no case still counts.
	 */
	private int depth = 0;

	private byte[] imageBytes;

	private String identifier = null;

	/**
	 * Set by fill type 5 or type 10. Once true it stays true, and it makes write add an o:fill
	 * child element.
	 */
	private boolean useGradientCenter = false;

	private boolean useGradientUnscaled = false;

	private String fillType = null;

	private String fillColor = null;

	private String opacity = null;

	private String color2 = null;

	private String opacity2 = null;

	private String title = null;

	private String angle = null;

	private String focus = null;

	private String focusPositionX = null;

	private String focusPositionY = null;

	private String aspect = null;

	private String colors = null;

	private String originX = null;

	private String originY = null;

	private String positionX = null;

	private String positionY = null;

	private String method = null;

	private String recolor = null;

	private String rotate = null;

	private String filled = null;

	private String detectMouseClick = null;

	FillWriter(ShapeBase shape, OoxmlWriter w, TextFormatter formatter)
	{
		writer = w;
		this.shape = shape;
		this.formatter = formatter;
	}

	final void setProperty(int zCode, Object zValue)
	{
		++depth;
		switch (zCode)
		{
			case 384:
				fillType = AttributeValueMaps.fillTypeName(((Integer) zValue).intValue());
				if (((Integer) zValue).intValue() == 5)
				{
					useGradientCenter = true;
				}
				else if (((Integer) zValue).intValue() == 10)
				{
					useGradientUnscaled = true;
				}
				break;
			case 385:
				fillColor = ColorFormat.format((Brush2) zValue);
				--depth;
				break;
			case 386:
				opacity = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 387:
				color2 = ColorFormat.format((Brush2) zValue);
				break;
			case 388:
				opacity2 = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 389:
				// Counted toward depth but not stored, so this code alone is enough to make write
				// emit an element.
				break;
			case 391:
				title = (String) zValue;
				break;
			case 395:
				angle = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 396:
				focus = ShapeAttributeFormatter.percentToString((Integer) zValue);
				break;
			case 397:
				focusPositionX = ShapeAttributeFormatter.formatFixedInt((Integer) zValue, false);
				break;
			case 398:
				focusPositionY = ShapeAttributeFormatter.formatFixedInt((Integer) zValue, false);
				break;
			case 405:
				aspect = AttributeValueMaps.wrapKeyword(((Integer) zValue).intValue());
				break;
			case 407:
				colors = ShapeAttributeFormatter.gradientStopsToString((LinkedValueHolder[]) zValue);
				break;
			case 408:
				originX = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 409:
				originY = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 410:
				positionX = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 411:
				positionY = ShapeAttributeFormatter.intAttrToString(zValue);
				break;
			case 412:
				// Only this exact value selects the sigma method; every other value gives method
				// "none".
				if (((Integer) zValue).intValue() == (1073741835))
				{
					method = "linear sigma";
				}
				else
				{
					method = "none";
				}
				break;
			case 414:
				--depth;
				break;
			case 415:
				--depth;
				break;
			case 422:
				--depth;
				break;
			case 441:
				// A false flag leaves the field null and does not count toward depth.
				if ((Boolean) zValue)
				{
					recolor = ShapeAttributeFormatter.booleanAttrToString(zValue);
				}
				else
				{
					--depth;
				}
				break;
			case 442:
				if ((Boolean) zValue)
				{
					rotate = ShapeAttributeFormatter.booleanAttrToString(zValue);
				}
				else
				{
					--depth;
				}
				break;
			case 443:
				// Stored for writeFilled rather than write, so it does not count toward depth.
				filled = ShapeAttributeFormatter.booleanAttrToString(zValue);
				--depth;
				break;
			case 444:
				--depth;
				break;
			case 445:
				--depth;
				break;
			case 446:
				--depth;
				break;
			case 447:
				detectMouseClick = ShapeAttributeFormatter.booleanAttrToString(zValue);
				break;
			case 4111:
				imageBytes = (byte[]) zValue;
				break;
		}
	}

	final void writeFilled()
	{
		// Shape type 20 gets no filled attribute, while fillcolor is written for every shape type.
		if (shape.getShapeType() != 20)
		{
			writer.writeAttribute("filled", filled);
		}

		writer.writeAttribute("fillcolor", fillColor);
	}

	final void write()
	{
		// Nothing that belongs on v:fill was set, so no element is written.
		if (depth <= 0)
		{
			return;
		}

		writer.startElement("v:fill");
		// The attribute name comes from the formatter. o:title follows only when an identifier was
		// set.
		writer.writeAttribute(formatter.getDateFormat(), identifier);
		if (identifier != null)
		{
			writer.writeAttributeValue("o:title", title);
		}

		writer.writeAttribute("opacity", opacity);
		writer.writeAttribute("color2", color2);
		writer.writeAttribute("o:opacity2", opacity2);
		writer.writeAttribute("aspect", aspect);
		writer.writePairAttribute("origin", originX, originY);
		writer.writePairAttribute("position", positionX, positionY);
		writer.writeAttribute("recolor", recolor);
		writer.writeAttribute("rotate", rotate);
		writer.writeAttribute("angle", angle);
		writer.writeAttribute("colors", colors);
		// focussize is written with an empty value whenever either focus coordinate is present.
		if (focusPositionX != null || focusPositionY != null)
		{
			writer.writePairAttribute("focusposition", focusPositionX, focusPositionY);
			writer.writeAttributeValue("focussize", "");
		}

		writer.writeAttribute("method", method);
		writer.writeAttribute("focus", focus);
		writer.writeAttribute("type", fillType);
		writer.writeAttribute("o:detectmouseclick", detectMouseClick);
		// If both flags were set, gradientCenter takes precedence.
		if (useGradientCenter || useGradientUnscaled)
		{
			writer.writeElementWithAttributes("o:fill", "v:ext", "view", "type",
					useGradientCenter ? "gradientCenter" : "gradientUnscaled");
		}

		writer.endElement();
	}

	/**
	 * Raw bytes from code 4111, or null if that code was never set. This class never writes them.
	 */
	final byte[] getImageBytes()
	{
		return imageBytes;
	}

	final void setIdentifier(String value)
	{
		identifier = value;
	}
}
