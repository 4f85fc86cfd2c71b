/*
 * Holds a collection of guide elements, each stored as a GeomGuide. readXml turns every gd child
 * into a GeomGuide, which reads its own attributes, and appends it to the list; other children are
 * skipped and the element's own attributes are ignored. Guides can also be created empty through
 * addGuide, reached via the factory delegate from getGuideAdder, and then filled in through
 * GeomGuide's setters. writeXml writes each guide as an a-prefixed gd child in the order the list
 * iterator yields them.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Guide List
 */
public class GeomGuideList extends ShapeElementBase {
    public static abstract class GeomGuideListHandle extends Delegate {
        
    }
    
    public static abstract class GeomGuideListFactory extends Delegate {
        public abstract GeomGuideList createGeomGuideList();
    }
    
    /**
     * Created in initFields; readXml and addGuide both append to it, so it must exist before
     * either one runs.
     */
    private GenericList<GeomGuide> guides;
    /**
     * Factory delegate whose createGeomGuide forwards to addGuide; getGuideAdder hands it out.
     */
    private GeomGuide.GeomGuideFactory guideAdder;
    private GeomGuide.GeomGuideHandle guideAppender;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean skipped = false;
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch(KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each gd child becomes a new entry, so duplicates are all kept; for
                        // example, three gd children give three guides.
                        GeomGuide guide = new GeomGuide(reader);
                        guides.addItem(guide);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private static final NameTable KEYS = new NameTable("gd");

    /**
     * The list element has no attributes of interest, so nothing is read. Because the reader never
     * moves onto an attribute, no moveToElement call is needed.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public GeomGuideList(XmlReader reader){
        readFrom(reader);
    }

    public GeomGuideList() {
        resetState();
    }
    @Override
    protected void initFields()
    {
        guides = new GenericList<GeomGuide>();
    }
    @Override
    protected void initDelegates()
    {
        guideAdder = new GeomGuide.GeomGuideFactory()
        {
            @Override
            public String getDelegateId ()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "a_CT_GeomGuideListElementData.AddGdInternal()";
            }
            @Override
            public GeomGuide createGeomGuide ()
            {
                return addGuide ();
            }
        };
        guideAppender = new GeomGuide.GeomGuideHandle()
        {
            @Override
            public String getDelegateId ()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "a_CT_GeomGuideListElementData.AppendGdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideElementData)";
            }
        };
    }
    @Override
    protected void initChildElements()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // getEnumerator returns a raw Iterator, which is why each item is cast to GeomGuide.
        Iterator iterator = guides.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ((GeomGuide)iterator.next()).writeXml("a", writer, "gd");
            }
        }
        finally
        {
            // The finally block disposes the iterator when it implements Disposable, even if
            // writing a guide throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    public final GeomGuide.GeomGuideFactory getGuideAdder ()
    {
        return guideAdder;
    }
    private GeomGuide addGuide ()
    {
        GeomGuide guide;
        // The new guide starts with no name or fmla; the caller sets them through the returned
        // object.
        guide = new GeomGuide ();
        guides.addItem(guide);
        return guide;
    }
    public final GeomGuide[] getGuides ()
    {
        // Returns the guides as a GeomGuide array built by toArray.
        return guides.toArray(new GeomGuide[0]);
    }
}
