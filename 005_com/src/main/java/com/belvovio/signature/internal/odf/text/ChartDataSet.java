/*
 * Holds a width and a height taken from the cx and cy attributes of an XML element, dividing the
 * stored EMU values by 12700 to get points, and writes them back multiplied by 12700. readXml
 * first reads the attributes through readAttributes, then skips every child element until it
 * reaches the element's own end tag. initDefaults sets both values to NaN.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.ported.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.ported.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.ported.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.ported.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.slides.ms.System.Xml.XmlWriter;

public class ChartDataSet extends ElementBase {
	private double width;
	private double height;
	/**
	 * This table serves both the attribute lookup, where cx is index 0 and cy is index 1, and the
	 * child lookup, which has no case for any index, so every child is skipped.
	 */
	private static final NameTable elementNames = new NameTable("cx", "cy");

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// reader.skip() leaves the reader on the node after the skipped subtree, so skipRead makes
		// the next pass test that node instead of calling read() and losing it.
		boolean skipRead = false;
		while (skipRead == true || reader.read()) {
			skipRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15) {
				if (StringUtils.equalsNullSafe(reader.getName(), name)) {
					break;
				}
			}
			// node type 1: element
			if (reader.getNodeType() == 1) {
				switch (elementNames.getIndex(reader.getName())) {
				default: {
					reader.skip();
					skipRead = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			boolean flag = true;
			// values are stored in EMU, 12700 per point
			switch (elementNames.getIndex(reader.getLocalName())) {
			case 0:
				// Example: cx="914400" gives 914400 / 12700 = 72.0 points.
				width = XmlConvert.parseDouble(reader.getValue()) / 12700.0;
				break;
			case 1:
				height = XmlConvert.parseDouble(reader.getValue()) / 12700.0;
				break;
			default: {
				flag = false;
				break;
			}
			}
			// An attribute whose local name is neither cx nor cy gets a second lookup with the
			// name from resolveQualifiedName, and is ignored if that lookup also misses.
			if (flag == false) {
				switch (elementNames.getIndex(resolveQualifiedName(reader))) {
				case 0:
					width = XmlConvert.parseDouble(reader.getValue()) / 12700.0;
					break;
				case 1:
					height = XmlConvert.parseDouble(reader.getValue()) / 12700.0;
					break;
				default: {
					break;
				}
				}
			}
		}
		// Moves the reader from its last attribute back to the element, which readXml needs before
		// it calls isEmptyElement and read.
		reader.moveToElement();
	}

	public ChartDataSet(XmlReader reader) {
		readFrom(reader);
	}

	public ChartDataSet() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// NaN marks a dimension that no attribute or setter has filled.
		width = Double.NaN;
		height = Double.NaN;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written every time; for example, a width of 1.5 points gives 12700 *
		// 1.5 = 19050 before MathUtils.roundToEven and TypeHelper.encodeBits.
		writer.writeAttributeString("cx",
				XmlConvert.toXmlString(TypeHelper.encodeBits(MathUtils.roundToEven(12700.0 * width), 14)));
		writer.writeAttributeString("cy",
				XmlConvert.toXmlString(TypeHelper.encodeBits(MathUtils.roundToEven(12700.0 * height), 14)));
		writer.writeEndElement();
	}

	public final double getWidth() {
		return width;
	}

	public final void setWidth(double value) {
		width = value;
	}

	public final double getHeight() {
		return height;
	}

	public final void setHeight(double value) {
		height = value;
	}

	public static abstract class ExtentSetter extends Delegate {
	}

	public static abstract class ExtentCreator extends Delegate {
		public abstract ChartDataSet create();
	}
}
