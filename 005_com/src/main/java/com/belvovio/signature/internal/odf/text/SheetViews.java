/*
 * Reads and writes a container of sheet view elements plus an optional extension list, with no
 * attributes of its own. readXml builds a SheetView2 from the shared reader for each sheetView
 * child and appends it, in document order, to a list that initDefaults creates. writeXml emits
 * that list back in the same order, followed by extLst. Unknown children are skipped and so are
 * missing from the rewritten output.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SheetViews extends ElementBase
{
	@Override
	protected void readXml(XmlReader reader)
	{
		boolean isEmpty = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed
		while ((isEmpty && !reader.isEof()) || reader.read())
		{
			isEmpty = false;
			// The walk ends only at a type 15 node whose local name matches this element's; the
			// nodes inside a sheetView child are consumed by the SheetView2 constructor.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				return;
			if (reader.getNodeType() == 1)
			{
				switch(SHEET_VIEWS_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Each SheetView2 reads its own subtree up to its matching end node,
						// leaving the reader there for the next read in this loop.
						SheetView2 sheetView = new SheetView2(reader);
						sheetViews.addItem(sheetView);
						continue;
					}
					case 1:
					{
						// A repeated extLst replaces the earlier one.
						extLst = new ExtensionList3(reader);
						continue;
					}
					default:
						reader.skip();
						isEmpty = true;
						continue;
				}

			}
		}
	}

	
	/**
	 * This element defines no attributes, so any it carries are ignored and are not written back.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	
	public SheetViews(XmlReader reader)
	{
		load(reader);
	}

	public SheetViews()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// The list must exist before readXml or writeXml runs, since neither checks it for null.
		sheetViews = new GenericList<SheetView2>();
	}

	@Override
	protected void initDelegates()
	{
		// These delegates only report fixed identifier strings, apart from setExtLstDelegate,
		// whose apply stores the given list through setExtLst.
		addSheetViewDelegate = new SheetView2.AddSheetViewDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddSheetViewInternal()";
			}
		};
		appendSheetViewDelegate = new SheetView2.AppendSheetViewDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AppendSheetViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData)";
			}
		};
		addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList3 extensionList)
			{
				SheetViews.this.setExtLst(extensionList);
			}

		};
	}

	@Override
	protected void afterInit()
	{
	}

	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String nodeName)
	{
		// Each view is written as a sheetView element with the ssml prefix, whatever prefix the
		// container uses; extLst follows the views, and the iterator is disposed even if a write
		// throws.
		writer.writeStartElement(prefix, nodeName, null);
		Iterator<SheetView2> it0 = sheetViews.getIterator();
		try
		{
			while (it0.hasNext())
			{
				SheetView2 item = it0.next();
				item.writeXml("ssml", writer, "sheetView");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(it0, Disposable.class))
				((Disposable)it0).dispose();
		}
		if (extLst != null)
		{
			extLst.writeXml("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	
	/**
	 * readXml switches on these positions: 0 for sheetView, 1 for extLst.
	 */
	private static final NameTable SHEET_VIEWS_NAMES = new NameTable("sheetView", "extLst");

	private GenericList<SheetView2> sheetViews;

	private ExtensionList3 extLst;

	private SheetView2.AddSheetViewDelegate addSheetViewDelegate;

	private SheetView2.AppendSheetViewDelegate appendSheetViewDelegate;

	private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;

	private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

	public abstract static class AddSheetViewsDelegate extends Delegate
	{
	}

	/**
	 * Unlike AddSheetViewsDelegate, subclasses must supply apply, which takes a SheetViews
	 * instance.
	 */
	public abstract static class AppendSheetViewsDelegate extends Delegate
	{
		public abstract void apply(SheetViews sheetViews);
	}

	private void setExtLst(ExtensionList3 extLst)
	{
		this.extLst = extLst;
	}


}
