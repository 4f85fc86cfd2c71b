package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.JavaDelegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;

/**
 * Lock flags for a graphic frame, read from attributes, plus an optional extension list. Unknown
 * attributes and child elements are ignored rather than rejected.
 */
public class GraphicalObjectFrameLocking extends ElementBase
{

    private boolean noGroup;
    private boolean noDrilldown;
    private boolean noSelect;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private ExtListElement extLst;
	private CameraStateBase.Creator extLstFactory;
	private CameraStateBase.Setter extLstSetter;

    /**
     * Index 0 is only matched against child element names, and 1 to 6 only against attribute
     * names. The switch labels depend on this order.
     */
    private static final NameTable nameTable = new NameTable(
        "extLst", // [INDEX][0]
        "noGrp", // [INDEX][1]
        "noDrilldown", // [INDEX][2]
        "noSelect", // [INDEX][3]
        "noChangeAspect", // [INDEX][4]
        "noMove", // [INDEX][5]
        "noResize"); // [INDEX][6]

	@Override
	protected void readXml(XmlReader reader)
	{
		String name = reader.getLocalName();
		parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean succeededOnce = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while (((succeededOnce && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            succeededOnce = false;
            if (reader.getNodeType() == 1)
            {
                switch (nameTable.indexOf(reader.getLocalName()))
                {
                // A repeated extLst replaces the earlier one.
                case 0: // "extLst"
                    this.extLst = new ExtListElement(reader);
                    break;
                default:
                    reader.skip();
                    succeededOnce = true;
                    break;
                }
            }
        }
	}
    
    private void parseAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean set = true;
            // The first lookup uses the name as written, prefix included, so a prefixed attribute
            // misses here and falls through to the second lookup.
            switch (nameTable.indexOf(reader.getName()))
            {
            case 1: // "noGrp"
                this.noGroup = XmlConvert.toBoolean(reader.getValue());
                break;
            case 2: // "noDrilldown"
                this.noDrilldown = XmlConvert.toBoolean(reader.getValue());
                break;
            case 3: // "noSelect"
                this.noSelect = XmlConvert.toBoolean(reader.getValue());
                break;
            case 4: // "noChangeAspect"
                this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                break;
            case 5: // "noMove"
                this.noMove = XmlConvert.toBoolean(reader.getValue());
                break;
            case 6: // "noResize"
                this.noResize = XmlConvert.toBoolean(reader.getValue());
                break;
            default:
                set = false;
                break;
            }
            // An attribute that matches neither lookup is dropped without error, and the field
            // keeps its previous value.
            if (!set)
            {
                // Unmatched names are tried again in their namespace-resolved form.
                switch (nameTable.indexOf(resolveQualifiedName(reader)))
                {
                case 1: // "noGrp"
                    this.noGroup = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2: // "noDrilldown"
                    this.noDrilldown = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3: // "noSelect"
                    this.noSelect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4: // "noChangeAspect"
                    this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5: // "noMove"
                    this.noMove = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 6: // "noResize"
                    this.noResize = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    
    public GraphicalObjectFrameLocking(XmlReader reader) {
        load(reader);
    }
    
    public GraphicalObjectFrameLocking() {
        init();
    }

    @Override
    protected void initAttributes()
    {
        // Same values as the Java field defaults, so an absent attribute always reads as false.
        this.noGroup = false;
        this.noDrilldown = false;
        this.noSelect = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
    }

    @Override
    protected void initDelegates()
    {
		this.extLstFactory = new CameraStateBase.Creator() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData.AddExtLstInternal()"; }; @Override public CameraStateBase create(){ return GraphicalObjectFrameLocking.this.addExtLst(); } };
		this.extLstSetter = new CameraStateBase.Setter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }; @Override public void apply(CameraStateBase value){ GraphicalObjectFrameLocking.this.setExtLst(value); } };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
                
        // Only true flags are written, so the written value is always "1". A false flag is omitted
        // and reads back as false.
        if (noGroup)
            writer.writeAttributeString("noGrp", noGroup ? "1" : "0");
        if (noDrilldown)
            writer.writeAttributeString("noDrilldown", noDrilldown ? "1" : "0");
        if (noSelect)
            writer.writeAttributeString("noSelect", noSelect ? "1" : "0");
        if (noChangeAspect)
            writer.writeAttributeString("noChangeAspect", noChangeAspect ? "1" : "0");
        if (noMove)
            writer.writeAttributeString("noMove", noMove ? "1" : "0");
        if (noResize)
            writer.writeAttributeString("noResize", noResize ? "1" : "0");
            
        if (extLst != null)
            extLst.writeXml("a", writer, "extLst");
            
        writer.writeEndElement();
    }

	/**
	 * Lets callers replace or clear the extension list through setExtLst, bypassing the one-list
	 * check in addExtLst.
	 */
	public final CameraStateBase.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

    private CameraStateBase addExtLst()
    {
        // Only one extension list may be created this way. setExtLst replaces it without this
        // check.
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        return (extLst = new ExtListElement());
    }
    private void setExtLst(CameraStateBase value) 
    { 
        // The cast throws ClassCastException for any CameraStateBase that is not an
        // ExtListElement. Passing null clears the list.
        extLst = (ExtListElement)value; 
    }


	public final boolean isNoGroup()
	{
		return noGroup;
	}
	public final void setNoGroup(boolean value)
	{
		this.noGroup = value;
	}

	public final boolean isNoDrilldown()
	{
		return noDrilldown;
	}
	public final void setNoDrilldown(boolean value)
	{
		this.noDrilldown = value;
	}

	public final boolean isNoSelect()
	{
		return noSelect;
	}
	public final void setNoSelect(boolean value)
	{
		this.noSelect = value;
	}

	public final boolean isNoChangeAspect()
	{
		return noChangeAspect;
	}
	public final void setNoChangeAspect(boolean value)
	{
		this.noChangeAspect = value;
	}

	public final boolean isNoMove()
	{
		return noMove;
	}
	public final void setNoMove(boolean value)
	{
		this.noMove = value;
	}

	public final boolean isNoResize()
	{
		return noResize;
	}
	public final void setNoResize(boolean value)
	{
		this.noResize = value;
	}

	public final CameraStateBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Declares no members beyond those of JavaDelegate.
	 */
	public abstract static class Setter extends JavaDelegate
	{
	}

	/**
	 * Delegate that produces a new frame locking element.
	 */
	public abstract static class Creator extends JavaDelegate
	{
		public abstract GraphicalObjectFrameLocking create();
	}
}
