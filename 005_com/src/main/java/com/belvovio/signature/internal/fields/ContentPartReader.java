/*
 * Reads a contentPart element into a new DrawingShape that wraps a ContentPart. It loads the
 * relationships part named by the id attribute and each internal target it lists. It then
 * dispatches every child element by its position in childOrder. The reader's beginShape and
 * endShape calls bracket the whole read.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;

final class ContentPartReader extends ShapeTagMapper
{
	private static final ElementNameTable childOrder = new ElementNameTable("nvContentPartPr", "xfrm", "extLst", "nvPr");

	/// 
	/// Reads contentPart element.
	/// 
	/// Reader.
	/// Read element.
	static DrawingShape readContentPart(AbstractDocumentReader reader) throws Exception
	{
		// Returns null before any state changes when the current element is not contentPart.
		if (!"contentPart".equals(reader.getSettings().getLocalName()))
		{
			return null;
		}

		DrawingShape pt = new DrawingShape(reader.getDocument(), (byte) 0);

		reader.beginShape(pt);

		AbstractDocumentReader drawingReader = reader;

		ContentPart cp = new ContentPart();

		WmlElementReader r = drawingReader.getSettings();

		CompatibilityOptions options = drawingReader.getCompatibilityOptions();

		cp.setBwMode(ShapeTypeMap.parseBwMode(r.getAttribute("bwMode", "auto")));

		// The loop below reads the relationships of this part, so the id attribute must resolve to
		// a part.
		cp.setRelationships(drawingReader.getPartByName(drawingReader.resolveUri(r.getAttribute("id", ""))));

		for (Object item : cp.getRelationships().getRelationships())
		{
			Relationship rel = (Relationship)item;
			// Only internal targets are loaded into the image map, keyed by relationship id; a
			// repeated id overwrites the earlier part.
			if (!rel.isExternal())
			{
				Part ip = drawingReader.getPartByName(cp.getRelationships().getTargetUri(rel));

				cp.getImages().put(rel.getId(), ip);
			}
		}

		r.readStartElement();
		String name = r.getLocalName();
		// The element name is captured before the loop so readChild stops at the end of this
		// contentPart.
		while (r.readChild(name))
		{
			// Index 0 is nvContentPartPr, 1 is xfrm, 2 is extLst and 3 is nvPr; any other name is
			// skipped.
			switch (childOrder.indexOf(r.getLocalName()))
			{
				case 0:
					// The text body is created only once, so repeated nvContentPartPr children
					// read into the same body.
					if (cp.getTextBody2() == null)
					{
						cp.setTextBody(new EffectVariant5());
					}

					ElementTextReader.read(cp.getTextBody2(), drawingReader);

					break;
				case 1:
					cp.setGeometry(XfrmReader.parseTxXfrm(r, options));

					break;
				case 2:
					cp.setFormat(ExtLstReader.readExtLst(drawingReader));

					break;
				case 3:
					reportUnsupportedTag(r);

					break;

				default:
					skipUnknownTag(r);
					break;
			}
		}

		pt.setShape(cp);
		// Closes the shape opened by beginShape above.
		reader.endShape(18);

		return pt;
	}
}
