/*
 * Keeps a list of SectionElement2 children for a section-list element. readXml builds one
 * SectionElement2 from the reader for each child whose name, after any prefix, is "section", and
 * skips all other children. writeXml writes the sections back in iteration order under the "p14"
 * prefix. initDelegates creates the add factory returned by getAddFactory, which appends a new
 * empty section to this same list; setDefaults creates that list, and both reading and the factory
 * need it first.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.converted.library.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.converted.library.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.converted.library.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.library.presentation.ms.System.Xml.XmlWriter;

public class SectionList extends ElementBase 
{    
    /**
     * Created in setDefaults; readXml and createSection add to it without a null check, so it must
     * exist before either runs.
     */
    private GenericList<SectionElement2> sections;
    
    @Override
    protected void completeInitialization() 
    {
    }
    
    private static final NameTable elementNames = new NameTable("section");
    
    @Override
    protected void readXml(XmlReader reader) 
    {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {            
            return;
        }
        
        boolean skip = false;
        while (skip || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == 1) // element
            {
                // Strips any prefix before the lookup: "p14:section" becomes "section", and a name
                // without a colon stays whole because indexOf returns -1 and the substring starts
                // at 0.
                switch (elementNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
                {
                    case 0: {
                        // The new section reads its own element from the reader; skip stays false,
                        // so the loop reads on from wherever the section leaves the reader.
                        SectionElement2 section = new SectionElement2(reader);
                        sections.addItem(section);
                        break; }
                    
                    default: {
                        reader.skip();
                        skip = true;
                        continue; }                                  
                }                
            }
            
            // end of the element this reading started on
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), startName))
                break;
        }
    }
    
    /**
     * No attributes are read, so any on the start tag are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }
        
    public SectionList(XmlReader reader)
    {
        readFrom(reader);
    }    
        
    public SectionList()         
    {
        resetState();        
    }    
    
    @Override
    protected void setDefaults() 
    {
        sections = new GenericList<>();
    }
    
    private SectionElement2.SectionFactory sectionAddFactory;
    
    private SectionElement2.SectionBuilder appendFactory;
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) 
    {
        // The prefix argument is not used; the element is always written with "p14" in its fixed
        // namespace.
        writer.writeStartElement("p14", localName, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // Declares the "p" prefix only when the writer has no prefix in scope for that namespace,
        // so an outer declaration is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) 
        {
            writer.writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        } 
        Iterator<SectionElement2> sectionsItor = sections.iterator();
        try
        {
            while (sectionsItor.hasNext())
            {
                sectionsItor.next().writeXml("p14", writer, "section");
            }
        }
        finally
        {
            // Runs in finally, so a Disposable iterator is disposed even when a section's writeXml
            // throws.
            if (TypeHelper.isInstance(sectionsItor, Disposable.class)) ((Disposable)sectionsItor).dispose();
        }
        writer.writeEndElement();
    }    
    
    public final SectionElement2.SectionFactory getAddFactory()
    {
        return sectionAddFactory;
    }    
    
    /**
     * Backs the add factory: it creates an empty section with the no-argument constructor, appends
     * it to sections and returns it, so the caller holds the same object the list holds.
     */
    private SectionElement2 createSection()
    {
        SectionElement2 section = new SectionElement2();
        sections.addItem(section);
        return section;
    }    
    
    public final SectionElement2[] getSections()
    {
        return sections.toArray(new SectionElement2[0]);
    }    
    
    @Override
    protected void initDelegates()
    {
        sectionAddFactory = new SectionElement2.SectionFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AddSectionInternal()";
            }
            
            @Override
            public SectionElement2 invoke()
            {
                // Bound to this instance, so sections made through the factory land in this list.
                return SectionList.this.createSection();
            }
        };
        // Only getDelegateId is implemented here, and it returns a fixed identifier string.
        appendFactory = new SectionElement2.SectionBuilder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AppendSectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData)";
            }
        };
    }
}
