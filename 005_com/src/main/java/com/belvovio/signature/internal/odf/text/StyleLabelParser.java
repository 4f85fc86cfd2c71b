/*
 * Reads and writes a style label element: a name attribute plus up to five optional children
 * (scene3d, sp3d, txPr, style and extLst), each parsed by its own class. readXml fills name first,
 * then walks the children until its own end tag, skipping unknown ones. The factory delegates for
 * scene3d, sp3d, style and extLst route to add methods, which create an empty child and refuse a
 * second one. The setter delegates for scene3d, sp3d and extLst route to set methods, which
 * replace the child outright.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.serialization.parsing.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class StyleLabelParser extends ElementBase
{

	public StyleLabelParser(XmlReader reader)
	{
		readFrom(reader);
	}

	public StyleLabelParser()
	{
		resetState();
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// This local shadows the name field that holds the name attribute. The end-tag test in the
		// loop compares against this local.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
		boolean parsed = false;
		// skip() leaves the reader on the next node, so read() is not called after it unless the
		// reader is at end of file.
		while ((parsed && !reader.isEof() || reader.read())
		       && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(),
		                                                                    name)))
		{
			parsed = false;
			if (reader.getNodeType() != 1)
				continue;

			switch (StyleLabelParser.nameIndex.getIndex(reader.getLocalName()))
			{
				case 0:
					// Each child parser reads from the current position. A repeat of the same
					// child overwrites the one read before.
					scene3d = new Scene3D2(reader);
					break;
				case 1:
					sp3d = new Shape3DData(reader);
					break;
				case 2:
					txPr = new TextPropsParser(reader);
					break;
				case 3:
					style = new StyleReferences(reader);
					break;
				case 4:
					extList = new ExtListElement(reader);
					break;
				default:
					// name has index 5 but is an attribute, so a child element called name also
					// lands here and is skipped.
					reader.skip();
					parsed = true;
					break;
			}
		}
	}

	private String name;
	private Scene3D2 scene3d;
	private Shape3DData sp3d;
	private TextPropsParser txPr;
	private StyleReferences style;
	private ExtListElement extList;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			// Only index 5, name, is an attribute here; the child names at 0 to 4 fall to default.
			switch (StyleLabelParser.nameIndex.getIndex(reader.getName()))
			{
				case 5:
					name = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}

			if (!parsed)
				switch (StyleLabelParser.nameIndex.getIndex(resolveQualifiedName(reader)))
				{
					case 5:
						name = reader.getValue();
						break;
					default:
						break;
				}
		}

		// Returns from the attributes to the element node, for the isEmptyElement test that
		// follows in readXml.
		reader.moveToElement();
	}

	/**
	 * No defaults are set here, so name and the children are left as they are.
	 */
	@Override
	protected void setDefaults()
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

	private Scene3D2.Scene3DFactory scene3dFactory;

	@Override
	protected void initDelegates()
	{
		// Each factory's create() calls the matching add method on this instance, and each
		// setter's set() calls the matching set method. A caller holding only a delegate therefore
		// still builds or replaces this label's children.
		this.scene3dFactory = new Scene3D2.Scene3DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddScene3dInternal()";
			}

			@Override
			public Scene3D2 create()
			{
				return StyleLabelParser.this.addScene3d();
			}
		};
		this.scene3dSetter = new Scene3D2.Scene3DSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}

			@Override
			public void set(Scene3D2 scene3d)
			{
				StyleLabelParser.this.setScene3d(scene3d);
			}
		};
		this.sp3dFactory = new Shape3DData.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddSp3dInternal()";
			}

			@Override
			public Shape3DData create()
			{
				return StyleLabelParser.this.addSp3d();
			}
		};
		this.sp3dSetter = new Shape3DData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
			}

			@Override
			public void set(Shape3DData sp3d)
			{
				StyleLabelParser.this.setSp3d(sp3d);
			}
		};
		this.txPrAddDelegate = new TextPropsParser.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddTxPrInternal()";
			}
		};
		this.txPrSetDelegate = new TextPropsParser.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData)";
			}
		};
		this.styleFactory = new StyleReferences.StyleReferencesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddStyleInternal()";
			}

			@Override
			public StyleReferences create()
			{
				return StyleLabelParser.this.addStyle();
			}
		};
		this.styleSetter = new StyleReferences.StyleReferencesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
		this.extListCreator = new CameraStateBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				return StyleLabelParser.this.addExtLst();
			}
		};
		this.extListSetter = new CameraStateBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(CameraStateBase extList)
			{
				StyleLabelParser.this.setExtLst(extList);
			}
		};
	}

	private Scene3D2 addScene3d()
	{
		// A second scene3d through the factory fails with BaseException; setScene3d has no such
		// check.
		if (this.scene3d != null)
			throw new BaseException("Only one <scene3d> element can be added.");
		this.scene3d = new Scene3D2();
		return scene3d;
	}

	public abstract static class SetDelegate extends Delegate
	{
	}

	private Scene3D2.Scene3DSetter scene3dSetter;


	private void setScene3d(Scene3D2 scene3d)
	{
		// Replaces any scene3d already present, including one made by addScene3d, without a check.
		this.scene3d = scene3d;
	}

	private Shape3DData.Creator sp3dFactory;

	private Shape3DData addSp3d()
	{
		// Same one-child rule as addScene3d, here for sp3d.
		if (this.sp3d != null)
			throw new BaseException("Only one <sp3d> element can be added.");
		this.sp3d = new Shape3DData();
		return sp3d;
	}

	private Shape3DData.Setter sp3dSetter;


	private void setSp3d(Shape3DData sp3d)
	{
		this.sp3d = sp3d;
	}

	private TextPropsParser.AddDelegate txPrAddDelegate;
	private TextPropsParser.SetDelegate txPrSetDelegate;

	@Override
	protected void initCollections()
	{
	}

	private StyleReferences.StyleReferencesFactory styleFactory;

	private StyleReferences addStyle()
	{
		// Same one-child rule, here for style.
		if (this.style != null)
			throw new BaseException("Only one <style> element can be added.");
		this.style = new StyleReferences();
		return style;
	}

	private StyleReferences.StyleReferencesSetter styleSetter;

	private CameraStateBase.Creator extListCreator;
	private CameraStateBase.Setter extListSetter;


	private CameraStateBase addExtLst()
	{
		// A second extLst through the factory fails; setExtLst below replaces without checking.
		if (extList != null)
			throw new BaseException("Only one <extLst> element can be added.");
		extList = new ExtListElement();
		return extList;
	}

	private void setExtLst(CameraStateBase extList)
	{
		// The cast throws ClassCastException for any CameraStateBase that is not an
		// ExtListElement.
		this.extList = (ExtListElement) extList;
	}

	// region Properties
	public final String getName()
	{
		return name;
	}

	public final StyleReferences getStyle()
	{
		return style;
	}
	// endregion

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(prefix, name, null);

		// name is written on every call, unlike the children, which are written only when present.
		writer.writeAttributeString("name", this.name);

		// Children are written with the dgm prefix in this fixed order (scene3d, sp3d, txPr,
		// style, extLst), whatever order they were read in.
		if (scene3d != null)
			scene3d.writeXml("dgm", writer, "scene3d");

		if (sp3d != null)
			sp3d.writeXml("dgm", writer, "sp3d");

		if (txPr != null)
			txPr.writeXml("dgm", writer, "txPr");

		if (style != null)
			style.writeXml("dgm", writer, "style");

		if (extList != null)
			extList.writeXml("dgm", writer, "extLst");

		writer.writeEndElement();
	}

	private static final NameTable nameIndex = new NameTable("scene3d",
	                                                         "sp3d", "txPr", "style", "extLst", "name");
}
