/*
 * Holds one table cell as read from and written to XML: the span counts and merge flags come from
 * attributes, and a text body, cell properties and an extension list come from child elements.
 * readXml first reads attributes through readAttributes, then walks child nodes until this
 * element's end tag, building each known child from the same reader and skipping unknown ones.
 * writeXml emits the same data back, leaving out spans of 1 and false merge flags. Delegates made
 * in initDelegates wrap the private add and set methods so other code can create or replace
 * children; the add path refuses a second instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.engine.slides.pptx.util.NameTable;

/**
 A single cell within a table.
 It holds the text body of the cell, its cell properties and an extension list.

 */
public class TableCell3 extends ElementBase
{

	private int rowSpan;
	private int gridSpan;
	private boolean hMerge;
	private boolean vMerge;
	private TextBody txBody;
	private TableCellProperties tcPr;
	private ExtListElement extLst;
    private TextBody.Creator txBodyAdder;
    private TextBody.Handler txBodySetter;
    private TableCellProperties.ElementFactory tcPrAdder;
    private TableCellProperties.Setter tcPrSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
	/**
	 * One table serves both passes: indices 0 to 2 are child element names matched in readXml, and
	 * indices 3 to 6 are attribute names matched in readAttributes, so reordering the names breaks
	 * both switches.
	 */
	private static final NameTable childNames = new NameTable("txBody", "tcPr", "extLst", "rowSpan", "gridSpan", "hMerge", "vMerge");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// The start name is kept so the loop can recognise this element's own closing tag.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children, so only the attributes just read apply; readAttributes
		// returns the reader to the element so this check sees the element and not an attribute.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean processingInnerCall = false;
		while (true)
		{
			// after a skipped child the reader already stands on the next node
			if (!processingInnerCall || reader.isEof())
			{
				// A false result means the input ended before the closing tag, and the loop stops
				// with whatever children were already read.
				if (!reader.read())
				{
					break;
				}
			}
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
						// A repeated txBody child replaces the earlier one; unlike addTxBody,
						// parsing raises no error for duplicates.
						txBody = new TextBody(reader);
						break;
					case 1:
						tcPr = new TableCellProperties(reader);
						break;
					case 2:
						extLst = new ExtListElement(reader);
						break;
					default:
						reader.skip();

						// skip has already moved past the unknown child's subtree, so the flag
						// stops the next pass from reading again and passing over a node.
						processingInnerCall = true;
						break;
				}
			}
		}
		return;
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not cell attributes and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// For example, gridSpan="2" gives index 4 and sets gridSpan to 2; a name equal to a
			// child element (indices 0 to 2), or one with no entry, falls to the qualified retry
			// below.
			int attributeIndex = childNames.indexOf(reader.getName());
			if (attributeIndex == 3)
			{
				rowSpan = XmlConvert.toInt32(reader.getValue());
			}
			else if (attributeIndex == 4)
			{
				gridSpan = XmlConvert.toInt32(reader.getValue());
			}
			else if (attributeIndex == 5)
			{
				hMerge = XmlConvert.toBoolean(reader.getValue());
			}
			else if (attributeIndex == 6)
			{
				vMerge = XmlConvert.toBoolean(reader.getValue());
			}
			else
			{
				// not found by its plain name: retry with the resolved qualified name
				int qualifiedIndex = childNames.indexOf(resolveQualifiedName(reader));
				// Indices 0 to 2 and unmatched names are dropped here without error.
				if (qualifiedIndex == 3)
				{
					rowSpan = XmlConvert.toInt32(reader.getValue());
				}
				else if (qualifiedIndex == 4)
				{
					gridSpan = XmlConvert.toInt32(reader.getValue());
				}
				else if (qualifiedIndex == 5)
				{
					hMerge = XmlConvert.toBoolean(reader.getValue());
				}
				else if (qualifiedIndex == 6)
				{
					vMerge = XmlConvert.toBoolean(reader.getValue());
				}
			}
		}
		// Moves the reader back from the last attribute to the element itself, which readXml needs
		// before it checks isEmptyElement and reads children.
		reader.moveToElement();
	}
	
	public TableCell3(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public TableCell3()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// These are the values writeXml leaves out, so a cell at its defaults writes no
		// attributes.
		rowSpan = 1;
		gridSpan = 1;
		hMerge = false;
		vMerge = false;
	}
	
	@Override
	protected void initDelegates()
	{
        // Each delegate forwards to a private add or set method so callers reach it through the
        // public getters; getDelegateId returns a fixed identifier string.
        txBodyAdder = new TextBody.Creator()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTxBodyInternal()";}
            
        @Override public TextBody create() { return  addTxBody(); }};

        txBodySetter = new TextBody.Handler()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";}
            
        @Override public void apply(TextBody value) { setTxBody(value); }};

        tcPrAdder = new TableCellProperties.ElementFactory()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddTcPrInternal()";}
            
        @Override public TableCellProperties create() { return  addTcPr(); }};

        tcPrSetter = new TableCellProperties.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetTcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData)";}
            
        };
        extLstAdder = new ExtensionListBase.Creator()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.AddExtLstInternal()";}
            
        @Override public ExtensionListBase create() { return  addExtLst(); }};

        extLstSetter = new ExtensionListBase.Setter()
        { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
            
        @Override public void apply(ExtensionListBase value) { setExtLst(value); }};

        
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(nsPrefix, name, null);
		// Attributes are written before any child element so they attach to this start tag.
		if (rowSpan != 1)
		{
			writer.writeAttributeString("rowSpan", XmlConvert.toString(rowSpan));
		}
		if (gridSpan != 1)
		{
			writer.writeAttributeString("gridSpan", XmlConvert.toString(gridSpan));
		}
		if (hMerge)
		{
			// Reached only when hMerge is true, so the value written is always 1; false is
			// expressed by leaving the attribute out.
			writer.writeAttributeString("hMerge", hMerge ? "1" : "0");
		}
		if (vMerge)
		{
			writer.writeAttributeString("vMerge", vMerge ? "1" :"0");
		}
		if (txBody != null)
		{
			// Children use the fixed prefix a whatever nsPrefix names this element, in the order
			// txBody, tcPr, extLst.
			txBody.writeXml("a", writer, "txBody");
		}
		if (tcPr != null)
		{
			tcPr.writeXml("a", writer, "tcPr");
		}
		if (extLst != null)
		{
			extLst.writeXml("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

    public final TextBody.Creator getTxBodyAdder()
	{
		return txBodyAdder;

	}

	private TextBody addTxBody()
	{
		if (txBody != null)
		{
			// A second add is refused; otherwise the caller gets a new TextBody that is already
			// stored in the cell and fills it in place.
			throw new BaseException("Only one <txBody> element can be added.");
		}
		txBody = new TextBody();
		return txBody;

	}


	/**
	 * Replaces the body without the duplicate check, and null clears it.
	 */
	private void setTxBody(TextBody value) { txBody = value; }

    public final TableCellProperties.ElementFactory getTcPrAdder() {
        return tcPrAdder;
    }

    private TableCellProperties addTcPr() {
        if (tcPr != null)
            throw new BaseException("Only one <tcPr> element can be added.");
        tcPr = new TableCellProperties();
        return tcPr;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new ExtListElement();
        return extLst;
    }

    /**
     * The cast means only an ExtListElement or null is accepted; any other ExtensionListBase
     * subtype throws ClassCastException.
     */
    private void setExtLst(ExtensionListBase value) { extLst = (ExtListElement)value; }

    /**
	 The number of rows this cell spans (<code>rowSpan</code>); 1 by default.*/
    public final int getRowSpan() {
	    return rowSpan;
    }

    public final void setRowSpan(int value) {
        rowSpan = value;
    }

    /**
	 The number of grid columns this cell spans (<code>gridSpan</code>); 1 by default.*/
	public final int getGridSpan() {
        return gridSpan;
    }

    public final void setGridSpan(int value) {
        gridSpan = value;
    }

    /**
	 Sets whether this cell is part of a horizontally merged cell (<code>hMerge</code>).*/
	public final void setHMerge(boolean value)
	{
		hMerge = value;
	}

	/**
	 Sets whether this cell is part of a vertically merged cell (<code>vMerge</code>).*/
	public final void setVMerge(boolean value)
	{
		vMerge = value;
	}

	/**
	 * Returns the stored object itself, so changes made through it change this cell.
	 */
	public final TextBody getTxBody() { return txBody; }

	public final TableCellProperties getTcPr() { return tcPr; }

	public final ExtensionListBase getExtLst() {
        return extLst;
    }
	/**
	 * Delegate type for code that supplies new cells; implementers return the cell from
	 * createCell.
	 */
	public abstract static class CellFactory extends Delegate
	{
		public abstract TableCell3 createCell();
	}

	public abstract static class CellSetter extends Delegate
	{
	}
	
}
