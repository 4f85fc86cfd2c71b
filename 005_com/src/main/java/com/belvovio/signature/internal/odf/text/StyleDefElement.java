/*
 * Holds one diagram style definition: the uniqueId and minVer attributes, repeatable title,
 * description and style-label children, and at most one category list, scene3d and extension list.
 * readXml reads the attributes, then walks the child elements and dispatches each by its index in
 * KNOWN_CHILD_NAMES; writeXml emits everything back in a fixed order under the dgm prefix. The
 * lists are created in initializeFields and readXml appends to them, so they must exist before
 * parsing begins. The delegates built in initializeDelegates route creation of scene3d and extLst
 * to createScene3d and createExtLst, which refuse a second instance.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.components.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.components.office.presentation.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.presentation.ms.System.StringHelper;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class StyleDefElement extends ShapeElementBase
{
	/**
	 * Empty string is the default, and writeXml omits the attribute for as long as it stays empty.
	 */
	private String uniqueId;
	/**
	 * initializeFields sets this to the diagram namespace URI, and writeXml writes the attribute
	 * only when the value differs from that default.
	 */
	private String minVer;

	private GenericList<LanguageTextValue> titles;

	private GenericList<LanguageText> descriptions;

	/**
	 * Single-instance children stay null until they are read or created, and writeXml skips
	 * whichever of them is null.
	 */
	private CategoriesPart categories;

	private Scene3D2 scene3d;

	private GenericList<StyleLabelParser> styleLabels;

	private OfficeArtExtensionList extLst;

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop can tell this element's own end tag apart from the end tags of nested
		// elements.
		String currentName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element carries only attributes, so the lists stay empty and the
		// single-instance children stay null.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownSubtree = false;
		// read child nodes until the end tag of this element (node type 15)
		while (((unknownSubtree && !reader.isAtEnd()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), currentName)))
		{
			unknownSubtree = false;
			// Node type 1 is an element start; text, comments and other node types match no case
			// and are ignored.
			switch (reader.getNodeType())
			{
				case 1:
					// Indices 0 to 5 are child names, while 6 and 7 in the same table are
					// attribute names, so a child element named uniqueId or minVer falls to the
					// default branch and is skipped.
					switch (KNOWN_CHILD_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							LanguageTextValue loadElement = new LanguageTextValue(reader);
							titles.addItem(loadElement);
							break;
						}
						case 1:
						{
							LanguageText loadElement2 = new LanguageText(reader);
							descriptions.addItem(loadElement2);
							break;
						}
						case 2:
							// A repeated catLst, scene3d or extLst silently replaces the earlier
							// one, so the last occurrence wins; createScene3d throws in the same
							// situation.
							categories = new CategoriesPart(reader);
							break;
						case 3:
							scene3d = new Scene3D2(reader);
							break;
						case 4:
						{
							StyleLabelParser loadElement3 = new StyleLabelParser(reader);
							styleLabels.addItem(loadElement3);
							break;
						}
						case 5:
							extLst = new OfficeArtExtensionList(reader);
							break;
						default:
							// An unknown child is skipped together with its whole subtree rather
							// than read.
							unknownSubtree = true;
							reader.skipElement();
							break;
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only a declaration named exactly xmlns is filtered here; prefixed ones such as
			// xmlns:a match no table entry and fall through both switches without effect.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			boolean handled = true;
			// Matches on the bare local name first, and only if that fails resolves the name
			// through resolveQualifiedName and looks it up again.
			switch (KNOWN_CHILD_NAMES.indexOf(reader.getAttributeLocalName()))
			{
				case 6:
					uniqueId = reader.getAttributeValue();
					break;
				case 7:
					minVer = reader.getAttributeValue();
					break;
				default:
					handled = false;
					break;
			}
			if (handled)
			{
				continue;
			}
			switch (KNOWN_CHILD_NAMES.indexOf(resolveQualifiedName(reader)))
			{
				case 6:
					uniqueId = reader.getAttributeValue();
					break;
				case 7:
					minVer = reader.getAttributeValue();
					break;
			}
		}
		reader.consumeEndElement();
	}

	public StyleDefElement(XmlReader reader)
	{
		// Parsing goes through readFrom in the base class, and readXml relies on the lists from
		// initializeFields already being in place.
		readFrom(reader);
	}

	public StyleDefElement()
	{
		initializeDefaults();
	}

	private static final NameTable KNOWN_CHILD_NAMES;

	static
	{
		// Order matters: readXml and readAttributes switch on these positions, so inserting a name
		// shifts every case number after it.
		KNOWN_CHILD_NAMES = new NameTable("title", "desc", "catLst", "scene3d", "styleLbl", "extLst", "uniqueId","minVer");
	}

    @Override
	protected void initializeFields()
	{
		// These defaults match the values writeXml treats as absent, so a newly constructed
		// element writes neither attribute.
		uniqueId = "";
		minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		titles = new GenericList<LanguageTextValue>();
		descriptions = new GenericList<LanguageText>();
		styleLabels = new GenericList<StyleLabelParser>();
	}

    @Override
	protected void initializeDelegates()
	{
		// Each delegate returns a fixed identifier string from getDelegateId; only the scene3d and
		// extLst pairs also carry create or apply bodies.
		addTitleDelegate = new LanguageTextValue.TextOption()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddTitleInternal()";
			}
		};
		appendTitleDelegate = new LanguageTextValue.TextChoice()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDNameElementData)";
			}
		};
		addDescDelegate = new LanguageText.TextOption()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddDescInternal()";
			}
		};
		appendDescDelegate = new LanguageText.TextChoice()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDDescriptionElementData)";
			}
		};
		addCatLstDelegate = new CategoriesPart.CategoryOption()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddCatLstInternal()";
			}
		};
		setCatLstDelegate = new CategoriesPart.CategoryChoice()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData)";
			}
		};
		addScene3dDelegate = new Scene3D2.Scene3DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddScene3dInternal()";
			}

			@Override
			public Scene3D2 create()
			{
				// Creation goes through createScene3d, so calling create a second time throws
				// instead of replacing the first scene.
				return createScene3d();
			}
		};
		setScene3dDelegate = new Scene3D2.Scene3DSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}

			@Override
			public void apply(Scene3D2 value)
			{
				setScene3d(value);
			}
		};
		addStyleLblDelegate = new StyleLabelParser.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddStyleLblInternal()";
			}
		};
		appendStyleLblDelegate = new StyleLabelParser.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData)";
			}
		};
		addExtLstDelegate = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return createExtLst();
			}
		};
		setExtLstDelegate = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase value)
			{
				setExtLst(value);
			}
		};
	}

    @Override
	protected void createRequiredElements()
	{
	}

    @Override
	public void writeXml(String ns, XmlWriter writer, String elementName)
	{
		writer.writeStartElement("dgm", elementName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		// Declares the a prefix for the DrawingML main namespace on this element only when no
		// enclosing scope has bound it, which avoids a duplicate declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (!"".equals(uniqueId))
		{
			writer.writeAttributeString("uniqueId", uniqueId);
		}
		// Because the value is compared against the default, a document that carried minVer equal
		// to the default loses the attribute on a round trip.
		if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer))
		{
			writer.writeAttributeString("minVer", minVer);
		}

		// Children are written in a fixed order (titles, descriptions, catLst, scene3d, style
		// labels, extLst), whatever order they were read in.
		Iterator<LanguageTextValue> iterator = titles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((LanguageTextValue) iterator.next()).writeXml("dgm", writer, "title");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements Disposable, and the finally block
			// runs even if a child's writeXml throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		Iterator<LanguageText> iterator2 = descriptions.iterator();
		try
		{
			while (iterator2.hasNext())
			{
				((LanguageText) iterator2.next()).writeXml("dgm", writer, "desc");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator2, Disposable.class))
			{
				((Disposable) iterator2).dispose();
			}
		}

		if (categories != null)
		{
			categories.writeXml("dgm", writer, "catLst");
		}
		if (scene3d != null)
		{
			scene3d.writeXml("dgm", writer, "scene3d");
		}

		Iterator<StyleLabelParser> iterator3 = styleLabels.iterator();
		try
		{
			while (iterator3.hasNext())
			{
				((StyleLabelParser) iterator3.next()).writeXml("dgm", writer, "styleLbl");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator3, Disposable.class))
			{
				((Disposable) iterator3).dispose();
			}
		}

		if (extLst != null)
		{
			extLst.writeXml("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}


	private LanguageTextValue.TextOption addTitleDelegate;

	private LanguageTextValue.TextChoice appendTitleDelegate;

	private LanguageText.TextOption addDescDelegate;

	private LanguageText.TextChoice appendDescDelegate;

	private CategoriesPart.CategoryOption addCatLstDelegate;

	private CategoriesPart.CategoryChoice setCatLstDelegate;

	private Scene3D2.Scene3DFactory addScene3dDelegate;

	private Scene3D2.Scene3DSetter setScene3dDelegate;

	private StyleLabelParser.AddDelegate addStyleLblDelegate;

	private StyleLabelParser.SetDelegate appendStyleLblDelegate;

	private ExtensionListBase.Creator addExtLstDelegate;

	private ExtensionListBase.Setter setExtLstDelegate;

	private Scene3D2 createScene3d()
	{
		// Allows at most one scene3d through this path; setScene3d bypasses the check and can also
		// pass null, which drops the scene from output.
		if (scene3d != null)
		{
			throw new BaseException("Only one <scene3d> element can be added.");
		}
		scene3d = new Scene3D2();
		return scene3d;
	}

	private void setScene3d(Scene3D2 scene3d)
	{
		this.scene3d = scene3d;
	}

	private ExtensionListBase createExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new OfficeArtExtensionList();
		return extLst;
	}

	private void setExtLst(ExtensionListBase extensionListBase)
	{
		// Because of the cast, only an OfficeArtExtensionList can be stored: any other
		// ExtensionListBase subclass throws ClassCastException, while null passes through and
		// clears the list.
		extLst = (OfficeArtExtensionList) extensionListBase;
	}

	public final StyleLabelParser[] getStyleLabels()
	{
		// Returns the style labels as an array, in the order they were added.
		return styleLabels.toArray(new StyleLabelParser[0]);
	}
}
