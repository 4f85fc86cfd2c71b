/*
 * Reads and writes one sheet view element. Its attributes become flags, unsigned numbers, a view
 * kind and a top-left cell. Its children become an optional pane, lists of selections and pivot
 * selections, and an optional extension list. readXml pulls the attributes through readAttributes,
 * then walks the children and builds each known one from the same reader until it meets this
 * element's own end node. initDefaults must have run first, because it creates both lists and sets
 * the values that writeXml treats as defaults and leaves out. One name table serves both lookups:
 * indices 0 to 3 are children and 4 to 22 are attributes.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SheetView2 extends ElementBase
{
	/**
	 * Takes the reader positioned on the element itself and returns either with it still on an
	 * empty element or on this element's own type 15 node, so the caller can continue reading from
	 * there.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		boolean isEmpty = false;
		// Kept because the reader leaves this element while walking children; the loop compares
		// end nodes against it so only this element's own end stops the walk.
		String elementName = reader.getLocalName();
		// Attributes are read before the empty-element check, so an empty element still keeps its
		// attribute values; readAttributes hands the reader back on the element, which the check
		// relies on.
		readAttributes(reader);
		// An empty element has no children, so the lists stay as initDefaults left them and pane
		// and extLst keep whatever they held.
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed
		while ((isEmpty && !reader.isEof()) || reader.read())
		{
			isEmpty = false;
			// Only a type 15 node whose local name matches the captured name ends the walk; other
			// nodes, such as text, fail both tests and the loop reads on.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				return;
			if (reader.getNodeType() == 1)
			{
				// Children are matched by local name, so a prefix is ignored; a child named like
				// an attribute, e.g. zoomScale at index 18, lands in default and is skipped.
				switch(SHEET_VIEW_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Each child constructor is handed the shared reader and reads its own
						// subtree from it; a later pane element replaces an earlier one.
						pane = new SheetPane(reader);
						continue;
					}
					case 1:
					{
						// Each selection child is appended in document order, so duplicates are
						// kept and writeXml emits them in that same order.
						SheetView selection = new SheetView(reader);
						selections.addItem(selection);
						continue;
					}
					case 2:
					{
						PivotArea2 pivotSelection = new PivotArea2(reader);
						pivotSelections.addItem(pivotSelection);
						continue;
					}
					case 3:
					{
						// As with pane, a repeated extLst keeps only the last one read.
						extLst = new ExtensionList3(reader);
						continue;
					}
					default:
						// Unknown children are dropped here, so they are missing from the next
						// writeXml output.
						reader.skip();
						isEmpty = true;
						continue;
				}
			}
		}
	}

	
	/**
	 * Walks every attribute of the current element and stores those the name table knows; unknown
	 * ones are ignored and so are not written back.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix are namespace declarations, not view settings, so
			// they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean isParsed = true;
			// The first lookup uses the full attribute name as written, so a prefixed name misses;
			// indices 0 to 3 belong to child elements and fall to default here.
			switch(SHEET_VIEW_NAMES.indexOf(reader.getName()))
			{
				case 4:
				{
					windowProtectionFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 5:
				{
					showFormulasFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 6:
				{
					showGridLinesFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 7:
				{
					showRowColHeadersFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 8:
				{
					showZerosFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 9:
				{
					rightToLeftFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 10:
				{
					tabSelectedFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 11:
				{
					showRulerFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 12:
				{
					showOutlineSymbolsFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 13:
				{
					defaultGridColorFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 14:
				{
					showWhiteSpaceFlag = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 15:
				{
					view = SheetViewType.fromName(reader.getValue());
					break;
				}
				case 16:
				{
					topLeftCell = reader.getValue();
					break;
				}
				case 17:
				{
					// Masking with 0xffffffffL keeps the low 32 bits as a non-negative long; if
					// the parse yields a signed 32-bit int, 4294967295 is stored as 4294967295
					// rather than -1. The zoom and workbook id cases below do the same.
					colorId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				case 18:
				{
					zoomScale = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				case 19:
				{
					zoomScaleNormal = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				case 20:
				{
					zoomScaleSheetLayoutView = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				case 21:
				{
					zoomScalePageLayoutView = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				case 22:
				{
					workbookViewId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				}
				default:
					isParsed = false;
					break;
			}
			// A name the first lookup missed gets a second try through getAttributeName, matched
			// against the same indices and stored the same way; if that also misses, the attribute
			// is dropped.
			if (!isParsed)
			{
				// Here continue goes straight to the next attribute, while the first switch used
				// break to reach the isParsed test; both paths end at the next attribute.
				switch(SHEET_VIEW_NAMES.indexOf(getAttributeName(reader)))
				{
					case 4:
					{
						windowProtectionFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 5:
					{
						showFormulasFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 6:
					{
						showGridLinesFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 7:
					{
						showRowColHeadersFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 8:
					{
						showZerosFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 9:
					{
						rightToLeftFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 10:
					{
						tabSelectedFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 11:
					{
						showRulerFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 12:
					{
						showOutlineSymbolsFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 13:
					{
						defaultGridColorFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 14:
					{
						showWhiteSpaceFlag = XmlConvert.toBoolean(reader.getValue());
						continue;
					}
					case 15:
					{
						view = SheetViewType.fromName(reader.getValue());
						continue;
					}
					case 16:
					{
						topLeftCell = reader.getValue();
						continue;
					}
					case 17:
					{
						colorId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
					case 18:
					{
						zoomScale = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
					case 19:
					{
						zoomScaleNormal = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
					case 20:
					{
						zoomScaleSheetLayoutView = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
					case 21:
					{
						zoomScalePageLayoutView = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
					case 22:
					{
						workbookViewId = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
						continue;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element, so readXml's isEmptyElement
		// test and read calls start from the element node rather than an attribute.
		reader.moveToElement();
	}

	
	/**
	 * Builds the view from the reader through the base class load.
	 */
	public SheetView2(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Builds a view holding default values through the base class resetState.
	 */
	public SheetView2()
	{
		resetState();
	}

	/**
	 * These values are also the omission baseline for writeXml: a field equal to its value here is
	 * not written. Example: zoomScale 100 writes no zoomScale attribute, 150 writes "150". Both
	 * lists are created here, and readXml and writeXml use them without null checks.
	 * workbookViewId, topLeftCell, pane and extLst are not set here.
	 */
	@Override
	protected void initDefaults()
	{
		windowProtectionFlag = false;
		showFormulasFlag = false;
		showGridLinesFlag = true;
		showRowColHeadersFlag = true;
		showZerosFlag = true;
		rightToLeftFlag = false;
		tabSelectedFlag = false;
		showRulerFlag = true;
		showOutlineSymbolsFlag = true;
		defaultGridColorFlag = true;
		showWhiteSpaceFlag = true;
		this.view = NORMAL_VIEW;
		this.colorId = 64L;
		this.zoomScale = 100L;
		this.zoomScaleNormal = 0L;
		this.zoomScaleSheetLayoutView = 0L;
		this.zoomScalePageLayoutView = 0L;
		selections = new GenericList<SheetView>();
		pivotSelections = new GenericList<PivotArea2>();
	}

	/**
	 * Each delegate only reports a fixed identifier string, except setExtLstDelegate, whose apply
	 * stores the given extension list as this view's extLst.
	 */
	@Override
	protected void initDelegates()
	{
		addPaneDelegate = new SheetPane.PaneAdapter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPaneInternal()";
			}
		};
		setPaneDelegate = new SheetPane.PaneListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetPaneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PaneElementData)";
			}
		};
		addSelectionDelegate = new SheetView.SheetViewFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddSelectionInternal()";
			}
		};
		appendSelectionDelegate = new SheetView.SheetViewReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SelectionElementData)";
			}
		};
		addPivotSelectionDelegate = new PivotArea2.PivotAreaWriter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddPivotSelectionInternal()";
			}
		};
		appendPivotSelectionDelegate = new PivotArea2.PivotAreaReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AppendPivotSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotSelectionElementData)";
			}
		};
		addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList3 extensionList)
			{
				SheetView2.this.setExtLst(extensionList);
			}

		};
	}

	@Override
	protected void afterInit()
	{
	}

	
	/**
	 * Writes the attributes first, then the children in the fixed order pane, selections, pivot
	 * selections, extLst. Children always get the ssml prefix, whatever prefix this element uses.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);
		// Each flag is written only when it differs from its default, so the ternary always yields
		// the non-default value: "1" for flags that default to false, "0" for those that default
		// to true, as with showGridLines below.
		if (windowProtectionFlag)
		{
			writer.writeAttributeString("windowProtection", windowProtectionFlag ? "1": "0");
			
		}
		if (showFormulasFlag)
		{
			writer.writeAttributeString("showFormulas", showFormulasFlag ? "1": "0");
			
		}
		if (!showGridLinesFlag)
		{
			writer.writeAttributeString("showGridLines", showGridLinesFlag ? "1": "0");
			
		}
		if (!showRowColHeadersFlag)
		{
			writer.writeAttributeString("showRowColHeaders", showRowColHeadersFlag ? "1": "0");
			
		}
		if (!showZerosFlag)
		{
			writer.writeAttributeString("showZeros", showZerosFlag ? "1": "0");
			
		}
		if (rightToLeftFlag)
		{
			writer.writeAttributeString("rightToLeft", rightToLeftFlag ? "1": "0");
			
		}
		if (tabSelectedFlag)
		{
			writer.writeAttributeString("tabSelected", tabSelectedFlag ? "1": "0");
			
		}
		if (!showRulerFlag)
		{
			writer.writeAttributeString("showRuler", showRulerFlag ? "1": "0");
			
		}
		if (!showOutlineSymbolsFlag)
		{
			writer.writeAttributeString("showOutlineSymbols", showOutlineSymbolsFlag ? "1": "0");
			
		}
		if (!defaultGridColorFlag)
		{
			writer.writeAttributeString("defaultGridColor", defaultGridColorFlag ? "1": "0");
			
		}
		if (!showWhiteSpaceFlag)
		{
			writer.writeAttributeString("showWhiteSpace", showWhiteSpaceFlag ? "1": "0");
			
		}
		// The view kind is written by name only when it is not NORMAL_VIEW.
		if (this.view != NORMAL_VIEW)
		{
			writer.writeAttributeString("view", SheetViewType.toName(this.view));
		}
		if (topLeftCell != null)
		{
			writer.writeAttributeString("topLeftCell", topLeftCell);
			
		}
		// Only the low 32 bits are compared; colorId defaults to 64 and zoomScale to 100, while
		// the other zooms default to 0, and a 0 there means no attribute.
		if ((colorId & 0xffffffffL) != 64L)
		{
			writer.writeAttributeString("colorId", XmlConvert.toString(colorId));
		}
		if ((zoomScale & 0xffffffffL) != 100L)
		{
			writer.writeAttributeString("zoomScale", XmlConvert.toString(zoomScale));
		}
		if ((zoomScaleNormal & 0xffffffffL) != 0L)
		{
			writer.writeAttributeString("zoomScaleNormal", XmlConvert.toString(zoomScaleNormal));
		}
		if ((zoomScaleSheetLayoutView & 0xffffffffL) != 0L)
		{
			writer.writeAttributeString("zoomScaleSheetLayoutView", XmlConvert.toString(zoomScaleSheetLayoutView));
		}
		if ((zoomScalePageLayoutView & 0xffffffffL) != 0L)
		{
			writer.writeAttributeString("zoomScalePageLayoutView", XmlConvert.toString(zoomScalePageLayoutView));
		}
		// workbookViewId has no default check, so it is written on every call, even if it was
		// never read or set.
		writer.writeAttributeString("workbookViewId", XmlConvert.toString(workbookViewId));
		if (pane != null)
		{
			pane.writeXml("ssml", writer, "pane");
		}
		Iterator<SheetView> ie0 = selections.getIterator();
		try
		{
			while (ie0.hasNext())
			{
				SheetView item = ie0.next();
				item.writeXml("ssml", writer, "selection");
			}
		}
		finally
		{
			// An iterator that implements Disposable is disposed even if a child's writeXml
			// throws.
			if (TypeHelper.isInstanceOf(ie0, Disposable.class))
				((Disposable)ie0).dispose();
		}
		Iterator<PivotArea2> ie1 = pivotSelections.getIterator();
		try
		{
			while (ie1.hasNext())
			{
				PivotArea2 item = ie1.next();
				item.writeXml("ssml", writer, "pivotSelection");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(ie1, Disposable.class))
				((Disposable)ie1).dispose();
		}
		if (extLst != null)
		{
			extLst.writeXml("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	
	/**
	 * readXml and readAttributes switch on positions in this table, so inserting or reordering a
	 * name remaps their cases.
	 */
	private static final NameTable SHEET_VIEW_NAMES = new NameTable("pane", "selection", "pivotSelection", "extLst", "windowProtection", "showFormulas", "showGridLines", "showRowColHeaders", "showZeros", "rightToLeft", "tabSelected", "showRuler", "showOutlineSymbols", "defaultGridColor", "showWhiteSpace", "view", "topLeftCell", "colorId", "zoomScale", "zoomScaleNormal", "zoomScaleSheetLayoutView", "zoomScalePageLayoutView", "workbookViewId");

	private boolean windowProtectionFlag;

	private boolean showFormulasFlag;

	private boolean showGridLinesFlag;

	private boolean showRowColHeadersFlag;

	private boolean showZerosFlag;

	private boolean rightToLeftFlag;

	private boolean tabSelectedFlag;

	private boolean showRulerFlag;

	private boolean showOutlineSymbolsFlag;

	private boolean defaultGridColorFlag;

	private boolean showWhiteSpaceFlag;

	/**
	 * Resolved once from the name "normal"; it is both the default view and the value writeXml
	 * leaves out.
	 */
	public static final int NORMAL_VIEW = SheetViewType.fromName("normal");

	private int view;

	private String topLeftCell;

	/**
	 * Unsigned 32-bit quantities are held in long so values above 2147483647 stay positive.
	 */
	private long colorId;

	private long zoomScale;

	private long zoomScaleNormal;

	private long zoomScaleSheetLayoutView;

	private long zoomScalePageLayoutView;

	private long workbookViewId;

	private SheetPane pane;

	private GenericList<SheetView> selections;

	private GenericList<PivotArea2> pivotSelections;

	private ExtensionList3 extLst;

	private SheetPane.PaneAdapter addPaneDelegate;

	private SheetPane.PaneListener setPaneDelegate;

	private SheetView.SheetViewFactory addSelectionDelegate;

	private SheetView.SheetViewReader appendSelectionDelegate;

	private PivotArea2.PivotAreaWriter addPivotSelectionDelegate;

	private PivotArea2.PivotAreaReader appendPivotSelectionDelegate;

	private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;

	private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

	/**
	 * Abstract delegate types with no members of their own; SheetViews subclasses both in its
	 * initDelegates.
	 */
	public abstract static class AddSheetViewDelegate extends Delegate
	{
	}

	public abstract static class AppendSheetViewDelegate extends Delegate
	{
	}

	/**
	 * Reached only through setExtLstDelegate's apply.
	 */
	private void setExtLst(ExtensionList3 extLst)
	{
		this.extLst = extLst;
	}


}
