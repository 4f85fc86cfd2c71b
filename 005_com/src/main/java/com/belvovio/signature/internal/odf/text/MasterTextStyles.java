/*
 * Holds up to three TextListStyle children (titleStyle, bodyStyle, otherStyle) plus one
 * ExtensionList, reads them from an XmlReader and writes them back as a single element. When
 * reading, readXml walks the element's children and passes each known child to that child's own
 * reader constructor. When building in code, the factory delegates created in initDelegates call
 * the private add methods. readXml and the add methods fill the same four fields, and writeXml
 * reads them in a fixed order, writing each child only when it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.NameTable;

public class MasterTextStyles extends ElementBase {
	public static abstract class MasterTextStylesCreator extends Delegate {
		public abstract MasterTextStyles create();

	}

	public static abstract class MasterTextStylesSetterBase extends Delegate {

	}

	public MasterTextStyles(XmlReader reader) {

		readFrom(reader);
	}

	public MasterTextStyles() {

		resetState();
	}

	/**
	 * Nothing is defaulted here, so each optional child stays null until a factory adds it or
	 * readXml fills it.
	 */
	@Override
	protected void initDefaults() {

	}

	/**
	 * Each factory's create() calls the matching add method, so it throws once that child exists.
	 * The three style setters override only getDelegateId. The extLst setter's apply stores its
	 * argument through setExtLst.
	 */
	@Override
	protected void initDelegates() {
		titleStyleFactory = new TextListStyle.AddChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddTitleStyleInternal()";
			}

			@Override
			public TextListStyle create() {
				return addTitleStyle();
			}
		};
		titleStyleSetter = new TextListStyle.SetChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetTitleStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}

		};
		bodyStyleFactory = new TextListStyle.AddChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddBodyStyleInternal()";
			}

			@Override
			public TextListStyle create() {
				return addBodyStyle();
			}
		};
		bodyStyleSetter = new TextListStyle.SetChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetBodyStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		otherStyleFactory = new TextListStyle.AddChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddOtherStyleInternal()";
			}

			@Override
			public TextListStyle create() {
				return addOtherStyle();
			}
		};
		otherStyleSetter = new TextListStyle.SetChildDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetOtherStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		extLstFactory = new CameraStateBase.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create() {
				return addExtLst();
			}
		};
		extLstSetter = new CameraStateBase.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(CameraStateBase value) {
				setExtLst(value);
			}
		};
	}

	@Override
	protected void finishInit() {

	}

	/**
	 * The children are written in the order title, body, other, extLst, each under prefix p
	 * whatever prefix the caller passed. Null children are left out, so an instance with no
	 * children writes an empty element.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {

		writer.writeStartElement(prefix, localName, null);
		if (titleStyle != null)
			titleStyle.writeXml("p", writer, "titleStyle");

		if (bodyStyle != null)
			bodyStyle.writeXml("p", writer, "bodyStyle");

		if (otherStyle != null)
			otherStyle.writeXml("p", writer, "otherStyle");

		if (extLst != null)
			extLst.writeXml("p", writer, "extLst");

		writer.writeEndElement();
	}

	private TextListStyle.AddChildDelegate titleStyleFactory;

	public final TextListStyle.AddChildDelegate getTitleStyleFactory() {
		return titleStyleFactory;
	}

	private TextListStyle.SetChildDelegate titleStyleSetter;

	/**
	 * Creates and stores a fresh titleStyle and throws BaseException if one is already present.
	 * readXml does not go through this check: it simply overwrites the field.
	 */
	private TextListStyle addTitleStyle() {
		if (titleStyle != null)
			throw new BaseException("Only one <titleStyle> element can be added.");

		titleStyle = new TextListStyle();
		return titleStyle;

	}

	private TextListStyle.AddChildDelegate bodyStyleFactory;

	public final TextListStyle.AddChildDelegate getBodyStyleFactory() {
		return bodyStyleFactory;
	}

	private TextListStyle.SetChildDelegate bodyStyleSetter;

	/**
	 * Applies the same single-instance rule as addTitleStyle, here for bodyStyle.
	 */
	private TextListStyle addBodyStyle() {
		if (bodyStyle != null)
			throw new BaseException("Only one <bodyStyle> element can be added.");

		bodyStyle = new TextListStyle();
		return bodyStyle;

	}

	private TextListStyle.AddChildDelegate otherStyleFactory;

	public final TextListStyle.AddChildDelegate getOtherStyleFactory() {
		return otherStyleFactory;
	}

	private TextListStyle.SetChildDelegate otherStyleSetter;

	/**
	 * Applies the same single-instance rule as addTitleStyle, here for otherStyle.
	 */
	private TextListStyle addOtherStyle() {
		if (otherStyle != null)
			throw new BaseException("Only one <otherStyle> element can be added.");

		otherStyle = new TextListStyle();
		return otherStyle;

	}

	private CameraStateBase.Creator extLstFactory;
	private CameraStateBase.Setter extLstSetter;

	/**
	 * The delegate's apply replaces extLst outright, without the duplicate check that addExtLst
	 * makes.
	 */
	public final CameraStateBase.Setter getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * The method is declared to return CameraStateBase, but the object it stores and returns is
	 * always an ExtensionList.
	 */
	private CameraStateBase addExtLst() {
		if (extLst != null)
			throw new BaseException("Only one <extLst> element can be added.");

		extLst = new ExtensionList();
		return extLst;
	}

	/**
	 * The cast requires an ExtensionList, so any other CameraStateBase subtype throws
	 * ClassCastException. Passing null clears extLst.
	 */
	private void setExtLst(CameraStateBase value) {
		extLst = (ExtensionList) value;
	}

	private TextListStyle titleStyle;

	public final TextListStyle getTitleStyle() {
		return titleStyle;
	}

	private TextListStyle bodyStyle;

	public final TextListStyle getBodyStyle() {
		return bodyStyle;
	}

	private TextListStyle otherStyle;

	public final TextListStyle getOtherStyle() {
		return otherStyle;
	}

	private ExtensionList extLst;

	public final CameraStateBase getExtLst() {
		return extLst;
	}

	/**
	 * For an empty element the method returns right after the attributes (none are read here).
	 * Otherwise it loops to the matching end tag, building each known child from the reader and
	 * skipping the rest. A repeated child replaces the earlier one rather than throwing, so two
	 * titleStyle children leave only the second.
	 */
	@Override
	protected void readXml(XmlReader reader){
		// The element's name is kept so the loop can recognise this element's own end tag, not the
		// end tag of a nested child with another name.
		final String elementName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// After skip() the next iteration looks again at the node the reader now sits on instead
		// of calling read(), unless isSkipped() reports true, in which case read() advances.
		boolean skipRead = false;
		while ((skipRead && !reader.isSkipped()) || reader.read()) {
			// 15: end of this element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				break;
			
			skipRead = false;
			// 1: child element
			if (reader.getNodeType() == 1)
			{
				// Here the table is used to look up child element names. Index 0 is titleStyle, 1
				// is bodyStyle, 2 is otherStyle and 3 is extLst. Any name outside the table has
				// its whole subtree skipped.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
						titleStyle = new TextListStyle(reader);
						break;
					case 1:
						bodyStyle = new TextListStyle(reader);
						break;
					case 2:
						otherStyle = new TextListStyle(reader);
						break;
					case 3:
						extLst = new ExtensionList(reader);
						break;

					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
	}

	private static final NameTable attributeNames;

	static {
		// The order of the names fixes the case numbers in readXml's switch, so reordering them
		// changes which field a child fills.
		attributeNames = new NameTable(new String[] {"titleStyle", "bodyStyle", "otherStyle", "extLst" });
	}


}
