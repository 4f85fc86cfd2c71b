/*
 * Maps a backdrop element to its three required children, anchor, norm and up, plus an optional
 * extension list, reading them from an XmlReader and writing them back in a fixed order. The
 * reader constructor goes through load, which drives readXml. The no-argument constructor goes
 * through initialize, whose initDefaults supplies empty children so the object can be written at
 * once. readXml picks each child by its position in the static elementIndex table and skips any
 * name not listed there.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 Element data for {@code backdrop}: the anchor, norm and up children and an optional extension list.
*/
public class Backdrop extends ShapeElementBase
{
    private OffsetPoint3D anchor;
    // anchor

    private OffsetElement norm;
    // norm

    private OffsetElement up;
    // up

    private OfficeArtExtensionList extLst;
    // extLst

    private ExtensionListBase.Creator extLstFactory;

    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader r)
    {
        // The name is captured before any read so that the loop stops at this element's own end
        // tag, not at a nested child's closing tag.
        String elName = r.getLocalName();

        readAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        // Reads child elements up to the matching end element; after a skip the reader already sits on the next node.
        boolean isLoop = false;
        // With isLoop set and the reader not at end of file, the short-circuit skips r.read(). The
        // loop ends on node type 15 with this element's name. Each pass reads past the current
        // node, so a child parser must leave the reader on that child's last node or a sibling
        // would be lost.
        while (((isLoop && !r.isEof()) || r.read()) && !(r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), elName)))
        {
            isLoop = false;
            if (r.getNodeType() == 1)
            {
                // The case labels are positions in elementIndex: anchor 0, norm 1, up 2, extLst 3.
                // If a child appears twice, the later one overwrites the earlier, so the last
                // occurrence wins.
                switch (elementIndex.indexOf(r.getLocalName()))
                {
                    case 0:
                        anchor = new OffsetPoint3D(r);
                        continue;
                    case 1:
                        norm = new OffsetElement(r);
                        continue;
                    case 2:
                        up = new OffsetElement(r);
                        continue;
                    case 3:
                        extLst = new OfficeArtExtensionList(r);
                        continue;
                    default:
                        r.skip();
                        isLoop = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader r)
    {
    }

    /**
     Initializes a new instance of the <see cref="Backdrop"/> class.
     *@param xmlReader The XML reader.
    */
    public Backdrop(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     Initializes a new instance of the <see cref="Backdrop"/> class.
    */
    public Backdrop()
    {
        initialize();
    }

    @Override
    protected void initCollections()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate pairs a fixed identifier string with a call forwarded to addExtLst or
        // setExtLst on this instance.
        extLstFactory = new ExtensionListBase.Creator() 
		{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.AddExtLstInternal()";
    		}

    		@Override
    		public ExtensionListBase create()
    		{
    			return addExtLst();
    		}    		
        };
        extLstSetter = new ExtensionListBase.Setter()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
    		}

    		@Override
    		public void apply(ExtensionListBase val)
    		{
    			setExtLst(val);
    		}		
    	};
    }

    @Override
    protected void initDefaults()
    {
        this.anchor = new OffsetPoint3D();
        this.norm = new OffsetElement();
        this.up = new OffsetElement();
    }

    @Override
    public void writeXml(String ns, XmlWriter wr, String elName)
    {
        // Children are always written in the order anchor, norm, up, extLst, whatever order they
        // were read in; only extLst is left out when it is null.
        wr.writeStartElement(ns, elName, null);

        this.anchor.writeXml("a", wr,"anchor");
        this.norm.writeXml("a", wr,"norm");
        this.up.writeXml("a", wr,"up");
        if (this.extLst != null)
        {
            this.extLst.writeXml("a", wr,"extLst");
        }

        wr.writeEndElement();
    }

    private ExtensionListBase addExtLst()
    {
        // Only one extension list is allowed per instance, so a second call throws instead of
        // replacing the list as setExtLst does.
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        this.extLst = new OfficeArtExtensionList();

        return this.extLst;
    }

    private void setExtLst(ExtensionListBase value)
    {
        // Replaces any existing list without a check; the cast throws ClassCastException for an
        // ExtensionListBase that is not an OfficeArtExtensionList.
        this.extLst = (OfficeArtExtensionList) value;
    }

    /**
     Gets the anchor.
    */
    public final OffsetPoint3D getAnchor()
    {
        return this.anchor;
    }

    /**
     Gets the norm.
    */
    public final OffsetElement getNorm()
    {
        return this.norm;
    }

    /**
     Gets the up element.
    */
    public final OffsetElement getUp()
    {
        return this.up;
    }

    /**
     * The array order defines the case labels in readXml, so inserting a name would shift every
     * later case.
     */
    private static final NameTable elementIndex = new NameTable(new String[]{ "anchor", "norm", "up", "extLst" });

    public static abstract class BackdropHolder extends Delegate
    {
    }

    /**
     * Delegate type whose implementations supply a new Backdrop.
     */
    public static abstract class BackdropFactory extends Delegate
    {
        public abstract Backdrop createBackdrop();
    }
}
