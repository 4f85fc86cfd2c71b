/*
 * Represents a numeric data dimension: a type attribute, optional formula and number-format
 * children, and any number of level children. readXml lets readAttributes convert the type through
 * ValXySizeTokens, then builds a ColorDirectionElement for f and nf and a NumericCache for each
 * lvl, appending the levels to a list in document order. writeXml writes the type, then f, nf and
 * every level in list order. initDelegates creates delegate objects that only report fixed id
 * strings.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class NumericDimension extends ElementBase
{
	private int type;

	private ColorDirectionElement formula;

	private ColorDirectionElement numberFormat;

	/**
	 * Created in initDefaults and nowhere else in this class. readXml appends to it, so it must
	 * exist before parsing starts.
	 */
	private GenericList<NumericCache> levels;

	private ColorDirectionElement.ColorDirectionTypeA formulaAdder;

	private ColorDirectionElement.ColorDirectionTypeB formulaSetter;

	private ColorDirectionElement.ColorDirectionTypeA numberFormatAdder;

	private ColorDirectionElement.ColorDirectionTypeB numberFormatSetter;

	private NumericCache.PointAddCallback levelAdder;

	private NumericCache.PointAppendCallback levelAppender;

	/**
	 * Indexes 0 to 2 name child elements; index 3 names the type attribute.
	 */
	private static final com.belvovio.signature.internal.core.office.slides.impl.util.NameTable childNames = new  com.belvovio.signature.internal.core.office.slides.impl.util.NameTable ("f", "nf", "lvl", "type");
	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		String __curElement_f = __reader_f.getLocalName();
		readAttributes(__reader_f);
		if (__reader_f.isEmptyElement()) return;
		boolean isAXMLNode_f = false;
		// Node type 1 is a start tag, 15 an end tag; after a skip the reader already stands on the next node.
		while ((isAXMLNode_f && !__reader_f.isEOF() || __reader_f.read()) && (__reader_f.getNodeType() != 15 || !StringUtils.equals(__reader_f.getLocalName(), __curElement_f))) {
			isAXMLNode_f = false;
			if (__reader_f.getNodeType() == 1) {
				switch (childNames.indexOf(__reader_f.getLocalName())) {
					case 0:
						// A second f or nf child replaces the first. Both are parsed by the same
						// ColorDirectionElement class.
						formula = new ColorDirectionElement(__reader_f);
						break;
					case 1:
						numberFormat = new ColorDirectionElement(__reader_f);
						break;
					case 2:
					{
						// The number of levels has no limit: each lvl child adds one entry, kept
						// in the order it was met.
						NumericCache __value_s = new NumericCache(__reader_f);
						levels.addItem(__value_s);
					}
						break;
					default:
						__reader_f.skip();
						isAXMLNode_f = true;
				}
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		while (__reader_f.moveToNextAttribute()) {
			if ("xmlns".equals(__reader_f.getPrefix())) continue;
			boolean isAXMLNode_f = true;
			switch (childNames.indexOf(__reader_f.getName())) {
				case 3:
					// ValXySizeTokens.toValue converts the text, and its result is stored without
					// a check.
					type = ValXySizeTokens.toValue(__reader_f.getValue());
					break;
				default:
					isAXMLNode_f = false;
			}
			if (isAXMLNode_f) continue;
			switch (childNames.indexOf(resolveQualifiedName(__reader_f))) {
				case 3:
					type = ValXySizeTokens.toValue(__reader_f.getValue());
					break;
			}
		}
		__reader_f.moveToElement();
	}

	public NumericDimension(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader __reader_f) {
		readFrom(__reader_f);
	}

	public NumericDimension() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// type starts at 0, and writeXml always writes it back through ValXySizeTokens.toName.
		type = 0;
		levels = new GenericList<NumericCache>();
	}

	@Override
	protected void initDelegates() {
		// None of these delegates forwards to a method here; each only returns its id string.
		formulaAdder = (new ColorDirectionElement.ColorDirectionTypeA() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddFInternal()";
			}
		});
		formulaSetter = (new ColorDirectionElement.ColorDirectionTypeB() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
		});
		numberFormatAdder = (new ColorDirectionElement.ColorDirectionTypeA() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddNfInternal()";
			}
		});
		numberFormatSetter = (new ColorDirectionElement.ColorDirectionTypeB() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
		});
		levelAdder = (new NumericCache.PointAddCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddLvlInternal()";
			}
		});
		levelAppender = (new NumericCache.PointAppendCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData)";
			}
		});
	}

	@Override
	protected void initExtras() {
	}

	@Override
	public void writeXml(String namespaceURI, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter __writer__s, String __writeContext) {
		__writer__s.writeStartElement(namespaceURI, __writeContext, null);
		// The type attribute gets no default check, unlike the optional children below.
		__writer__s.writeAttributeString("type", ValXySizeTokens.toName(type));
		if (formula != null) {
			formula.writeXml("cx", __writer__s, "f");
		}
		if (numberFormat != null) {
			numberFormat.writeXml("cx", __writer__s, "nf");
		}
		// Levels are written last, each as a lvl element with "cx" as the namespace argument, so
		// the output order is f, nf, then all levels.
		Iterator<NumericCache> lvl_t = levels.getIterator();
		try {
			while (lvl_t.hasNext()) {
				NumericCache lvl = lvl_t.next();
				lvl.writeXml("cx", __writer__s, "lvl");
			}
		} finally {
			// Disposes the iterator when it implements Disposable, even if a level's writeXml
			// throws.
			if (TypeHelper.isInstance(lvl_t, Disposable.class)) ((Disposable) lvl_t).dispose();
		}
		__writer__s.writeEndElement();
	}
}
