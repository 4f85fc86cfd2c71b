/*
 * Holds the parsed content of an axis title element in up to four optional child fields: tx, spPr,
 * txPr and extLst. readXml reads the element's children once, builds an object for each recognised
 * name and skips anything else. writeXml writes the non-null children back in a fixed order.
 * initDelegates builds delegate objects, and the spPr and txPr ones forward their create and apply
 * hooks to the private add and set methods. The add methods refuse a second child, while the set
 * methods replace one freely.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AxisTitleData extends ElementBase
{	
	private TextElement tx;
	private ShapeProperties spPr;
	private TextBody txPr;
	private ExtensionListElementData extLst;
	
    private TextElement.Reader txAdder;
    private TextElement.Creator txSetter;
    private ShapeProperties.ShapePropertiesFactory spPrAdder;
    private ShapeProperties.ShapePropertiesSetter spPrSetter;
    private TextBody.Creator txPrAdder;
    private TextBody.Handler txPrSetter;
    private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;
    private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;
    
	/**
	 * Position in this table is the case label in readXml (tx is 0, spPr 1, txPr 2, extLst 3), so
	 * reordering the names changes which field each child lands in.
	 */
	private static final NameTable titleKeys = new NameTable("tx", "spPr", "txPr", "extLst");

	@Override
	protected void readXml(XmlReader reader) {
		// Captured before reading further so the loop stops only at the end tag whose local name
		// matches this element's own.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so running the loop here would
		// read past it into the parent's content.
		if (reader.isEmptyElement()) return;
		
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree, so this flag makes the next test look at that node instead of calling read()
		// and stepping over it; at end of file the read() call decides instead.
		boolean skippedElement = false;
		// node type 15 is an end element, 1 is an element
		while ((skippedElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			skippedElement = false;
			if (reader.getNodeType() == 1) {
				// Names not in titleKeys fall to the default branch. A repeated child, such as two
				// spPr elements, overwrites its field, so the last one wins; addShapeProperties
				// would throw in that case instead.
				switch (titleKeys.indexOf(reader.getLocalName())) {
					case 0:
						this.tx = new TextElement(reader);
						break;
					case 1:
						this.spPr = new ShapeProperties(reader);
						break;
					case 2:
						this.txPr = new TextBody(reader);
						break;
					case 3:
						this.extLst = new ExtensionListElementData(reader);
						break;
					default:
						reader.skip();
						skippedElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) 
	{}

    public AxisTitleData(XmlReader reader)
	{
		this.readFrom(reader);
	}
    
    public AxisTitleData()
	{
		this.resetState();
	}

	@Override
    protected void initAttributes()
    {
    }

	@Override
    protected void initDelegates()
    {
		// Each delegate reports a fixed id string, and only the spPr and txPr delegates also
		// override create or apply, which forward to the private add and set methods below.
		txAdder = new TextElement.Reader() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxInternal()"; 
        	}
        };
        txSetter = new TextElement.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)"; 
        	}
        };
        spPrAdder = new ShapeProperties.ShapePropertiesFactory() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddSpPrInternal()"; 
        	}

			@Override
			public ShapeProperties create() {
				return AxisTitleData.this.addShapeProperties();
			}
        };
        spPrSetter = new ShapeProperties.ShapePropertiesSetter() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; 
        	}
        	
        	@Override 
        	public void apply(ShapeProperties ItemData1)
        	{
        		AxisTitleData.this.setShapeProperties(ItemData1);
        	}
        };
        txPrAdder = new TextBody.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxPrInternal()"; 
        	}
        	
        	@Override 
        	public TextBody create()
        	{
        		return AxisTitleData.this.addTextBody();
        	}
        };
        txPrSetter = new TextBody.Handler() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)"; 
        	}
        	
        	@Override 
        	public void apply(TextBody s)
        	{
        		AxisTitleData.this.setTextBody(s);
        	}
        };
        extLstAdder = new ExtensionListElementData.ExtensionListChildAddDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddExtLstInternal()"; 
        	}
        };;
        extLstSetter = new ExtensionListElementData.ExtensionListChildSetDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; 
        	}
        };
    }

	@Override
    protected void initCollections() { }
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) 
	{
		// Children always take the cx prefix whatever prefix this element was given. Null fields
		// are left out, and the order tx, spPr, txPr, extLst never changes.
		writer.writeStartElement(prefix, localName, null);
				
		if (this.tx != null)
			this.tx.writeXml("cx", writer, "tx");
		if (this.spPr != null)
			this.spPr.writeXml("cx", writer, "spPr");
		if (this.txPr != null)
			this.txPr.writeXml("cx", writer, "txPr");
		if (this.extLst != null)
			this.extLst.writeXml("cx", writer, "extLst");
		
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty spPr only when none exists; a second call throws BaseException, so
	 * replacing an existing one has to go through setShapeProperties.
	 */
	private ShapeProperties addShapeProperties()
    {
        if (this.spPr != null)
        	throw new BaseException("Only one <spPr> element can be added.");
                
        this.spPr = new ShapeProperties();
        
		return this.spPr;
    }
	
	/**
	 * Replaces spPr without any check, and a null argument clears it so that writeXml leaves the
	 * element out.
	 */
	private void setShapeProperties(ShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	/**
	 * Same rule as addShapeProperties: a txPr that is already present makes this throw rather than
	 * be replaced.
	 */
	private TextBody addTextBody()
    {
        if (this.txPr != null)
        	throw new BaseException("Only one <txPr> element can be added.");
                
        this.txPr = new TextBody();
        
		return this.txPr;
    }
	
	private void setTextBody(TextBody txPr)
	{
		this.txPr = txPr;
	}
	
    public abstract static class Adder extends Delegate { }
    public abstract static class Setter extends Delegate { }
}
