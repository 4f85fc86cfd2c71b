package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.engine.slides.pptx.util.NameTable;

/**
 * Holds the border lines of a table cell: left, right, top, bottom, insideH, insideV, the two
 * diagonals tl2br and tr2bl, and an extension list. Each slot maps to the child element of the
 * same name and stays null until it is read or added.
 */
public class TableCellBorders extends ElementBase
{
	private ThemeableLineStyle leftBorder;
	private ThemeableLineStyle rightBorder;
	private ThemeableLineStyle topBorder;
	private ThemeableLineStyle bottomBorder;
	private ThemeableLineStyle insideHBorder;
	private ThemeableLineStyle insideVBorder;
	private ThemeableLineStyle tl2brBorder;
	private ThemeableLineStyle tr2blBorder;
	private ExtListElement extLst;
    private ThemeableLineStyle.Factory leftAdder;
    private ThemeableLineStyle.Setter leftSetter;

    private ThemeableLineStyle.Factory rightAdder;
    private ThemeableLineStyle.Setter rightSetter;

    private ThemeableLineStyle.Factory topAdder;
    private ThemeableLineStyle.Setter topSetter;

    private ThemeableLineStyle.Factory bottomAdder;
    private ThemeableLineStyle.Setter bottomSetter;

    private ThemeableLineStyle.Factory insideHAdder;
    private ThemeableLineStyle.Setter insideHSetter;

    private ThemeableLineStyle.Factory insideVAdder;
    private ThemeableLineStyle.Setter insideVSetter;

    private ThemeableLineStyle.Factory tl2brAdder;
    private ThemeableLineStyle.Setter tl2brSetter;

    private ThemeableLineStyle.Factory tr2blAdder;
    private ThemeableLineStyle.Setter tr2blSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
	/**
	 * The position of each name is its case number in readXml, so reordering or inserting names
	 * breaks the switch. Lookups are by local name only.
	 */
	private static final NameTable childNames = new NameTable("left", "right", "top", "bottom", "insideH", "insideV", "tl2br", "tr2bl", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// The start name is taken before anything else moves the reader, so the loop stops only at
		// this element's own end tag.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag. Reading on would consume the
		// parent's following siblings.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set only after reader.skip(), which already moves past the skipped child. Without it the
		// next read() would lose the node that follows.
		boolean processingInnerCall = false;
		while (true)
		{
			// after a skipped child the reader already stands on the next node
			if (!processingInnerCall || reader.isEof())
			{
				// If the input ends before the end tag, the loop stops and keeps whatever was
				// parsed so far.
				if (!reader.read())
				{
					break;
				}
			}
			// Cleared at once so only the single node right after a skip avoids the extra read.
			processingInnerCall = false;
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Parsing assigns the slot directly rather than going through
						// addLeftBorder, so a repeated <left> replaces the earlier one instead of
						// throwing. The same holds for every case below.
						leftBorder = new ThemeableLineStyle(reader);
						break;
					case 1:
						rightBorder = new ThemeableLineStyle(reader);
						break;
					case 2:
						topBorder = new ThemeableLineStyle(reader);
						break;
					case 3:
						bottomBorder = new ThemeableLineStyle(reader);
						break;
					case 4:
						insideHBorder = new ThemeableLineStyle(reader);
						break;
					case 5:
						insideVBorder = new ThemeableLineStyle(reader);
						break;
					case 6:
						tl2brBorder = new ThemeableLineStyle(reader);
						break;
					case 7:
						tr2blBorder = new ThemeableLineStyle(reader);
						break;
					case 8:
						extLst = new ExtListElement(reader);
						break;
					default:
						// An unknown child is skipped together with its whole subtree.
						reader.skip();

						processingInnerCall = true;
						break;
				}
			}
		}
		return;
	}

	/**
	 * This element reads no attributes. Any attributes on it are dropped and are not written back.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public TableCellBorders(XmlReader reader)
	{
		// Parses the element the reader stands on, including its children.
		readFrom(reader);
	}

	public TableCellBorders()
	{
		// Creates an empty set of borders with every slot null.
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
        // Each adder delegate wraps the matching add method, so create() throws once that slot is
        // filled. The id strings are fixed identifiers and are returned as they stand.
        leftAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddLeftInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addLeftBorder(); }};

        leftSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        rightAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddRightInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addRightBorder(); }};

        rightSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        topAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTopInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addTopBorder(); }};

        topSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        bottomAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddBottomInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addBottomBorder(); }};

        bottomSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetBottomInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        insideHAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideHInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addInsideHBorder(); }};

        insideHSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetInsideHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        insideVAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideVInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addInsideVBorder(); }};

        insideVSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetInsideVInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        tl2brAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTl2brInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addTl2brBorder(); }};

        tl2brSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTl2brInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };

        tr2blAdder = new ThemeableLineStyle.Factory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTr2blInternal()";}
            
        @Override public ThemeableLineStyle create() { return  addTr2blBorder(); }};

        tr2blSetter = new ThemeableLineStyle.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetTr2blInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData)";}
            
        };
        extLstAdder = new ExtensionListBase.Creator()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddExtLstInternal()";}
            
        @Override public ExtensionListBase create() { return  addExtLst(); }};

        extLstSetter = new ExtensionListBase.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
            
        @Override public void apply(ExtensionListBase value) { setExtLst(value); }};

        
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String name)
	{
		// The element itself uses nsPrefix, but every child is written with the prefix "a".
		// Children always come out in the order left, right, top, bottom, insideH, insideV, tl2br,
		// tr2bl, extLst, and null slots are omitted.
		writer.writeStartElement(nsPrefix, name, null);
		if (leftBorder != null)
		{
			leftBorder.writeXml("a", writer, "left");
		}
		if (rightBorder != null)
		{
			rightBorder.writeXml("a", writer, "right");
		}
		if (topBorder != null)
		{
			topBorder.writeXml("a", writer, "top");
		}
		if (bottomBorder != null)
		{
			bottomBorder.writeXml("a", writer, "bottom");
		}
		if (insideHBorder != null)
		{
			insideHBorder.writeXml("a", writer, "insideH");
		}
		if (insideVBorder != null)
		{
			insideVBorder.writeXml("a", writer, "insideV");
		}
		if (tl2brBorder != null)
		{
			tl2brBorder.writeXml("a", writer, "tl2br");
		}
		if (tr2blBorder != null)
		{
			tr2blBorder.writeXml("a", writer, "tr2bl");
		}
		if (extLst != null)
		{
			extLst.writeXml("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

    /**
     * Calling create() on this delegate a second time, or after <left> was parsed, throws
     * BaseException.
     */
    public final ThemeableLineStyle.Factory getLeftAdder() {
        return leftAdder;
    }

    /**
	 Adds the <code>left</code> border element. Only one can be added.
	 @return The new left border element.*/
	private ThemeableLineStyle addLeftBorder()
	{
		// The slot counts as taken whether it was filled by parsing or by an earlier add.
		if (leftBorder != null)
		{
			throw new BaseException("Only one <left> element can be added.");
		}
		leftBorder = new ThemeableLineStyle();
		return leftBorder;
	}


    public final ThemeableLineStyle.Factory getRightAdder() {
        return rightAdder;
    }

    /**
	 Adds the <code>right</code> border element. Only one can be added.
	 @return The new right border element.*/
	private ThemeableLineStyle addRightBorder()
	{
		if (rightBorder != null)
		{
			throw new BaseException("Only one <right> element can be added.");
		}
		rightBorder = new ThemeableLineStyle();
		return rightBorder;
	}


    public final ThemeableLineStyle.Factory getTopAdder() {
        return topAdder;
    }

    /**
	 Adds the <code>top</code> border element. Only one can be added.
	 @return The new top border element.*/
	private ThemeableLineStyle addTopBorder()
	{
		if (topBorder != null)
		{
			throw new BaseException("Only one <top> element can be added.");
		}
		topBorder = new ThemeableLineStyle();
		return topBorder;
	}


    public final ThemeableLineStyle.Factory getBottomAdder() {
        return bottomAdder;
    }

    /**
	 Adds the <code>bottom</code> border element. Only one can be added.
	 @return The new bottom border element.*/
	private ThemeableLineStyle addBottomBorder()
	{
		if (bottomBorder != null)
		{
			throw new BaseException("Only one <bottom> element can be added.");
		}
		bottomBorder = new ThemeableLineStyle();
		return bottomBorder;
	}

    public final ThemeableLineStyle.Factory getInsideHAdder() {
        return insideHAdder;
    }

    /**
	 Adds the <code>insideH</code> border element. Only one can be added.
	 @return The new inside horizontal border element.*/
	private ThemeableLineStyle addInsideHBorder()
	{
		if (insideHBorder != null)
		{
			throw new BaseException("Only one <insideH> element can be added.");
		}
		insideHBorder = new ThemeableLineStyle();
		return insideHBorder;
	}


    public final ThemeableLineStyle.Factory getInsideVAdder() {
        return insideVAdder;
    }

    /**
	 Adds the <code>insideV</code> border element. Only one can be added.
	 @return The new inside vertical border element.*/
	private ThemeableLineStyle addInsideVBorder()
	{
		if (insideVBorder != null)
		{
			throw new BaseException("Only one <insideV> element can be added.");
		}
		insideVBorder = new ThemeableLineStyle();
		return insideVBorder;
	}

    public final ThemeableLineStyle.Factory getTl2brAdder() {
        return tl2brAdder;
    }

    /**
	 Adds the <code>tl2br</code> element, the diagonal from top left to bottom right. Only one can be added.
	 @return The new diagonal line element.*/
	private ThemeableLineStyle addTl2brBorder()
	{
		if (tl2brBorder != null)
		{
			throw new BaseException("Only one <tl2br> element can be added.");
		}
		tl2brBorder = new ThemeableLineStyle();
		return tl2brBorder;
	}

    public final ThemeableLineStyle.Factory getTr2blAdder() {
        return tr2blAdder;
    }

    /**
	 Adds the <code>tr2bl</code> element, the diagonal from top right to bottom left. Only one can be added.
	 @return The new diagonal line element.*/
	private ThemeableLineStyle addTr2blBorder()
	{
		if (tr2blBorder != null)
		{
			throw new BaseException("Only one <tr2bl> element can be added.");
		}
		tr2blBorder = new ThemeableLineStyle();
		return tr2blBorder;
	}

    /**
     * Exposes the setter rather than the adder. Through it the list can be replaced or cleared
     * without the only-one check.
     */
    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
	 Adds the <code>extLst</code> extension list element. Only one can be added.
	 @return The new extension list element.*/private ExtensionListBase addExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		// Creates an ExtListElement, the same type readXml creates, so setExtLst's cast holds for
		// both.
		extLst = new ExtListElement();
		return extLst;
	}
	/**
	 * The value must be an ExtListElement or null. Another ExtensionListBase subtype fails the
	 * cast with ClassCastException, and null clears the slot.
	 */
	private void setExtLst(ExtensionListBase value) { extLst = (ExtListElement)value; }

	/**
	 Gets the <code>left</code> border element.
	 @return The left border element, or null.*/
	public final ThemeableLineStyle getLeftBorder()
	{
		return leftBorder;
	}

	/**
	 Gets the <code>right</code> border element.
	 @return The right border element, or null.*/
	public final ThemeableLineStyle getRightBorder()
	{
		return rightBorder;
	}

	/**
	 Gets the <code>top</code> border element.
	 @return The top border element, or null.*/
	public final ThemeableLineStyle getTopBorder()
	{
		return topBorder;
	}

	/**
	 Gets the <code>bottom</code> border element.
	 @return The bottom border element, or null.*/
	public final ThemeableLineStyle getBottomBorder()
	{
		return bottomBorder;
	}

	/**
	 Gets the <code>insideH</code> border element.
	 @return The inside horizontal border element, or null.*/
	public final ThemeableLineStyle getInsideHBorder()
	{
		return insideHBorder;
	}

	/**
	 Gets the <code>insideV</code> border element.
	 @return The inside vertical border element, or null.*/
	public final ThemeableLineStyle getInsideVBorder()
	{
		return insideVBorder;
	}

	/**
	 Gets the <code>tl2br</code> element, the diagonal from top left to bottom right.
	 @return The diagonal line element, or null.*/
	public final ThemeableLineStyle getTl2brBorder()
	{
		return tl2brBorder;
	}

	/**
	 Gets the <code>tr2bl</code> element, the diagonal from top right to bottom left.
	 @return The diagonal line element, or null.*/
	public final ThemeableLineStyle getTr2blBorder()
	{
		return tr2blBorder;
	}

	/**
	 Gets the <code>extLst</code> extension list element.
	 @return The extension list element, or null.*/
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}
	/**
	 * Delegate type whose implementation produces a TableCellBorders instance.
	 */
	public abstract static class BordersFactory extends Delegate
	{
		public abstract TableCellBorders createBorders();
	}

	public abstract static class BordersSetter extends Delegate
	{
	}

}
