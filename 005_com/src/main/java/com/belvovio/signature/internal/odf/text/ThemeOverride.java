/*
 * Reads and writes a theme override element holding at most one color scheme, one font scheme and
 * one format scheme. readXml walks the children and passes each known one to its part's
 * constructor, which reads it from the shared reader; unknown children are skipped. The adder
 * delegates built in initDelegates let callers create each part once through the private add
 * methods, and writeXml emits whichever parts are set, in a fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class ThemeOverride extends ElementBase {
	/**
	 * Each part stays null until read or added, and writeXml leaves out null parts.
	 */
	private ColorSchemeParser clrScheme;
	private FontScheme2 fontScheme;
	private ThemeStyleLists fmtScheme;
	private ColorSchemeParser.ColorSchemeExtLstFactory clrSchemeAdder;
	/**
	 * The setter delegates override only getDelegateId.
	 */
	private ColorSchemeParser.ColorSchemeExtLstSetter clrSchemeSetter;
	private FontScheme2.FontSchemeFactory fontSchemeAdder;
	private FontScheme2.FontSchemeHandle fontSchemeSetter;
	private ThemeStyleLists.ThemeStyleListsGetterBase fmtSchemeAdder;
	private ThemeStyleLists.ThemeStyleListsSetterBase fmtSchemeSetter;

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean b = false;
		// The loop ends when read() returns false, when skip() left the reader at EOF, or on a
		// node of type 15 whose local name equals this element's own name.
		while ((b && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			b = false;
			// Only nodes of type 1 are dispatched; nodes of any other type are passed over by the
			// next read.
			if (reader.getNodeType() == 1) {
				// Indexes follow childNames: 0 clrScheme, 1 fontScheme, 2 fmtScheme. A repeated
				// child replaces the earlier one here, whereas the add methods refuse a second
				// part.
				switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					clrScheme = new ColorSchemeParser(reader);
					break;
				case 1:
					fontScheme = new FontScheme2(reader);
					break;
				case 2:
					fmtScheme = new ThemeStyleLists(reader);
					break;
				default:
					// Unknown children are not stored, so writeXml does not reproduce them.
					reader.skip();
					b = true;
					continue;
				}
			}
		}

		return;
	}

	private void readHeader(XmlReader reader) {
	}

	public ThemeOverride(XmlReader reader) {
		readFrom(reader);
	}

	public ThemeOverride() {
		resetState();
	}

	@Override
	protected void initElements() {
	}

	@Override
	protected void initDelegates() {
		// Each adder forwards to a private add method, and getDelegateId returns a fixed
		// identifier string for the delegate.
		clrSchemeAdder = new ColorSchemeParser.ColorSchemeExtLstFactory() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddClrSchemeInternal()");
			}

			@Override
			public ColorSchemeParser createColorSchemeExtLst() {
				return addClrScheme();
			}
		};
		clrSchemeSetter = new ColorSchemeParser.ColorSchemeExtLstSetter() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetClrSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData)");
			}
		};
		fontSchemeAdder = new FontScheme2.FontSchemeFactory() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddFontSchemeInternal()");
			}

			@Override
			public FontScheme2 createFontScheme() {
				return addFontScheme();
			}
		};
		fontSchemeSetter = new FontScheme2.FontSchemeHandle() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetFontSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData)");
			}
		};
		fmtSchemeAdder = new ThemeStyleLists.ThemeStyleListsGetterBase() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.AddFmtSchemeInternal()");
			}

			@Override
			public ThemeStyleLists createStyleLists() {
				return addFmtScheme();
			}
		};
		fmtSchemeSetter = new ThemeStyleLists.ThemeStyleListsSetterBase() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.ThemeOverrideElementData.SetFmtSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixElementData)");
			}
		};
	}

	@Override
	protected void initDefaults() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// The element is always written with prefix "a" in the drawingml main namespace, whatever
		// prefix is passed.
		writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");

		// The relationships namespace is declared as "r" only when the writer has no prefix in
		// scope for it.
		String string = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (string == null)
			writer.writeAttributeString("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		// Parts are written in the order clrScheme, fontScheme, fmtScheme, regardless of the order
		// in which they were read.
		if (clrScheme != null) {
			clrScheme.writeXml("a", writer, "clrScheme");
		}
		if (fontScheme != null) {
			fontScheme.writeXml("a", writer, "fontScheme");
		}
		if (fmtScheme != null) {
			fmtScheme.writeXml("a", writer, "fmtScheme");
		}

		writer.writeEndElement();

		return;
	}

	public final ColorSchemeParser.ColorSchemeExtLstFactory getClrSchemeAdder() {
		return clrSchemeAdder;
	}

	/**
	 * Creates an empty color scheme and stores it. Throws BaseException when one is already
	 * present, whether it came from reading or from an earlier add; the font and format adds below
	 * follow the same rule.
	 */
	private ColorSchemeParser addClrScheme() {
		if (clrScheme != null)
			throw new BaseException("Only one <clrScheme> element can be added.");

		clrScheme = new ColorSchemeParser();

		return clrScheme;
	}

	public final FontScheme2.FontSchemeFactory getFontSchemeAdder() {
		return fontSchemeAdder;
	}

	private FontScheme2 addFontScheme() {
		if (fontScheme != null)
			throw new BaseException("Only one <fontScheme> element can be added.");

		fontScheme = new FontScheme2();

		return fontScheme;
	}

	public final ThemeStyleLists.ThemeStyleListsGetterBase getFmtSchemeAdder() {
		return fmtSchemeAdder;
	}

	private ThemeStyleLists addFmtScheme() {
		if (fmtScheme != null)
			throw new BaseException("Only one <fmtScheme> element can be added.");

		fmtScheme = new ThemeStyleLists();

		return fmtScheme;
	}

	public final ColorSchemeParser getClrScheme() {
		return clrScheme;
	}

	public final FontScheme2 getFontScheme() {
		return fontScheme;
	}

	public final ThemeStyleLists getFmtScheme() {
		return fmtScheme;
	}

	/**
	 * The order of these names defines the indexes used by the switch in readXml.
	 */
	private static final NameTable childNames = new NameTable("clrScheme", "fontScheme", "fmtScheme");
}
