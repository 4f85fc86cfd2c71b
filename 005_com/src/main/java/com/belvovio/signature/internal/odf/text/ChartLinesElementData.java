/*
 * Models an element whose only recognised child is spPr, held as a ShapeProperties2. readXml keeps
 * the last spPr it finds and skips any other child, and writeXml writes the element with spPr
 * under prefix "c" when it is set. spPr can be created once through the adder or replaced freely
 * through the setter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartLinesElementData extends ElementBase {
	/**
	 * Null means there is no spPr, and writeXml then writes the element with no children.
	 */
	private ShapeProperties2 spPr;

	@Override
	protected void readXml(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// set when the reader already stands on the next node and must not be advanced again
		boolean skipped = false;
		// The loop ends at end of input or at a type 15 node named like the start element, and
		// skipped avoids a second advance after skipElement.
		while ((skipped && !reader.isEof() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// Only index 0, which is spPr, is handled, and a repeated spPr overwrites the
				// earlier one.
				switch (ELEMENT_NAMES.getIndex(reader.getName())) {
				case 0:
					spPr = new ShapeProperties2(reader);
					continue;

				default:
					reader.skipElement();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public ChartLinesElementData(XmlReader reader) {
		readFrom(reader);
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (spPr != null) {
			spPr.writeXml("c", writer, "spPr");
		}
		writer.writeEndElement();
	}

	public final ShapeProperties2.ShapePropertiesFactory getSpPrAdder() {
		return spPrAdder;
	}

	/**
	 * addSpPr throws BaseException when spPr is already set, so the adder creates at most one
	 * child unless the setter first clears it with null.
	 */
	private ShapeProperties2.ShapePropertiesFactory spPrAdder = new ShapeProperties2.ShapePropertiesFactory() {

		@Override
		public ShapeProperties2 create() {
			return addSpPr();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.AddSpPrInternal()";
		}
	};
	private ShapeProperties2.ShapePropertiesSetter spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {

		@Override
		public void apply(ShapeProperties2 value) {
			setSpPr(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
		}
	};

	private ShapeProperties2 addSpPr() {
		if (spPr != null) {
			throw new BaseException("Only one <spPr> element can be added.");
		} else {
			return spPr = new ShapeProperties2();
		}
	}

	/**
	 * There is no check here, and passing null removes spPr from the output.
	 */
	private void setSpPr(ShapeProperties2 spPr) {
		this.spPr = spPr;
	}

	@Override
	protected void initAttributes() {
	}

	@Override
	protected void initChildren() {
	}

	@Override
	protected void initDelegates() {
	}

	public ChartLinesElementData() {
		resetState();
	}

	public final ShapeProperties2 getSpPr() {
		return spPr;
	}

	/**
	 * These are abstract callback types built on Delegate: ElementFactory asks its implementer for
	 * a ChartLinesElementData, while ChildReader and ChildWriter declare no methods of their own.
	 */
	public static abstract class ElementFactory extends Delegate {
		public abstract ChartLinesElementData createElement();
	}

	public static abstract class ChildReader extends Delegate {
	}

	public static abstract class ChildWriter extends Delegate {
	}

	private static final NameTable ELEMENT_NAMES = new NameTable(new String[] {
			"spPr"
	});

}
