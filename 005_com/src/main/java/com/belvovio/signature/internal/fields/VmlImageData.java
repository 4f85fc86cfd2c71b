/*
 * Collects a shape's picture options as strings through repeated applyOption calls, then writes
 * them as a single v:imagedata element in write(). imageId and imageSrc can also be set from
 * outside, and write() reads them, so callers should finish setting values before writing. Each
 * field stays null until its option arrives.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

final class VmlImageData
{
	private ShapeBase shape;
	private OoxmlWriter xmlWriter;
	private TextFormatter attrNames;

	private byte[] imageBytes;
	private String imageId = null;
	private String title = null;
	private String imageSrc = null;
	private String cropTop = null;
	private String cropBottom = null;
	private String cropLeft = null;
	private String cropRight = null;
	private String chromaKey = null;
	private String gain = null;
	private String blackLevel = null;
	private String gamma = null;

	private String embossColor = null;
	private String grayscale = null;
	private String bilevel = null;
	private String recolorTarget = null;

	VmlImageData(ShapeBase shape, OoxmlWriter xmlWriter, TextFormatter attrNames)
	{
		this.xmlWriter = xmlWriter;
		this.shape = shape;
		this.attrNames = attrNames;
	}

	/**
	 * Each known id fills one field, and a repeated id overwrites the earlier value. Ids listed
	 * without an action, and unknown ids, are ignored. The value must match the cast used for its
	 * id, or the call throws.
	 */
	final void applyOption(int optionId, Object optionValue)
	{
		switch (optionId)
		{
			case 4102:
				//File Data
				imageBytes = (byte[])optionValue;
				break;
			case 4103:
				//File Name
				title = (String)optionValue;
				break;
			case 4104:
				//File URL
				imageSrc = (String)optionValue;
				break;
			case 263:
			{
				//Transform: Transparent Color
				chromaKey = ColorAttributeFormatter.format((Brush2)optionValue);
			}
			break;
			case 264:
			{
				//ImageGain
				gain = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 265:
			{
				//ImageBlackLevel
				blackLevel = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 266:
			{
				//ImageGamma
				gamma = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 256:
			{
				//Transform: Crop From Top
				cropTop = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 257:
			{
				//Transform: Crop From Bottom
				cropBottom = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 258:
			{
				//Transform: Crop From Left
				cropLeft = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 259:
			{
				//Transform: Crop From Right
				cropRight = ShapeAttributeFormatter.intAttrToString(optionValue);
			}
			break;
			case 317:
			{
				//GrayScale
				grayscale = ShapeAttributeFormatter.booleanAttrIfChanged(optionValue, false);
			}
			break;
			case 318:
			{
				//BiLevel
				bilevel = ShapeAttributeFormatter.booleanAttrIfChanged(optionValue, false);
			}
			break;
			case 282:
			{
				//Transform: Color Replacement
				Brush2 color = new Brush2((int)optionValue);
				recolorTarget = ColorAttributeFormatter.format(new Brush2(color.getRed(), color.getGreen(), color.getBlue()));
				break;
			}
			case 268:
			{
				//Picture manipulation: EmbossColor
				embossColor = ColorAttributeFormatter.format((Brush2)optionValue);
			}
			break;
			case 269:
			case 270:
			case 283:
			case 285:
			case 313:
			case 316:
			case 319:
				break;
			default:
				break;
		}
	}

	final void write() throws Exception
	{
		// Nothing is written unless bytes, a source, an emboss colour or a recolour target is set;
		// crop or gain values alone produce no element.
		if (imageBytes != null || imageSrc != null || embossColor != null || recolorTarget != null)
		{
			xmlWriter.startElement("v:imagedata");
			// imageId is written under the attribute name from attrNames.getDateFormat().
			xmlWriter.writeAttribute(attrNames.getDateFormat(), imageId);
			// The source is written only when embedded bytes exist and it differs from imageId.
			if (imageBytes != null && !StringHelper.equals(imageSrc, imageId))
			{
				xmlWriter.writeAttribute(attrNames.getTimeFormat(), imageSrc);
			}

			boolean writeTitle = true;
			// The title is omitted only when it is null, isLeadingZero is false, and the shape is
			// a link-only picture frame.
			if ((shape instanceof DrawingShape && title == null && !attrNames.isLeadingZero()))
			{
				DrawingShape drawing = (DrawingShape)shape;
				ImageWrapper imageData = drawing.getImageData();
				// 75 is the picture frame shape type
				if (imageData != null && drawing.getShapeType() == 75 && imageData.isLinkOnly())
				{
					//linked pictures get no title
					writeTitle = false;
				}
			}

			if (writeTitle)
			{
				xmlWriter.writeNamespacedAttribute("o:title", title);
			}

			// Attributes are emitted in this fixed order after the id, source and title.
			xmlWriter.writeAttribute("croptop", cropTop);
			xmlWriter.writeAttribute("cropbottom", cropBottom);
			xmlWriter.writeAttribute("cropleft", cropLeft);
			xmlWriter.writeAttribute("cropright", cropRight);
			//  Transform: Transparent Color
			xmlWriter.writeAttribute("chromakey", chromaKey);
			xmlWriter.writeAttribute("gain", gain);
			xmlWriter.writeAttribute("blacklevel", blackLevel);
			xmlWriter.writeAttribute("gamma", gamma);
			xmlWriter.writeAttribute("grayscale", grayscale);
			xmlWriter.writeAttribute("bilevel", bilevel);
			//Picture manipulation: EmbossColor
			xmlWriter.writeAttribute("embosscolor", embossColor);
			//Transform: Color Replacement
			xmlWriter.writeAttribute("recolortarget", recolorTarget);
			xmlWriter.endElement();
		}
	}

	/**
	 * Returns the stored array itself, as received in applyOption.
	 */
	final byte[] getImageBytes()
	{
		return imageBytes;
	}

	final String getImageId()
	{
		return imageId;
	}

	/**
	 * Must be called before write() for the id to appear in the element.
	 */
	final void setImageId(String value)
	{
		imageId = value;
	}

	final String getImageSrc()
	{
		return imageSrc;
	}

	final void setImageSrc(String value)
	{
		imageSrc = value;
	}
}
