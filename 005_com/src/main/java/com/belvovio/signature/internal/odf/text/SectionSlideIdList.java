/*
 * Keeps an ordered list of slide id entries read from repeated sldId children and writes them back
 * as p14:sldId elements in the same order. readXml appends one SectionSlideIdListEntry per sldId
 * child and skips other children; the element has no attributes. Entries can also be added through
 * the delegate from getAddSldIdDelegate, which appends to the same list. getSldIds returns the
 * current contents as an array.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.components.office.slides.impl.util.TypeHelper;
import java.util.Iterator;

public class SectionSlideIdList extends ElementBase {


    /**
     * Holds document order followed by later appends; nothing here checks ids, so duplicates are
     * kept.
     */
    private GenericList<SectionSlideIdListEntry> sldIds;
    private SectionSlideIdListEntry.AddSldIdDelegate addSldIdDelegate;
    private SectionSlideIdListEntry.AppendSldIdDelegate appendSldIdDelegate;

   

    /**
     * The only recognised child name, at index 0.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "sldId"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // Reads the next node unless skip() already placed the reader on an unread one; ends
            // when input runs out.
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element, and only the end tag with this element's name
                // stops the loop.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // The entry reads its own id attribute; continue with advanced false
                            // makes the loop read the next node afterwards.
                            SectionSlideIdListEntry sectionSlideIdListEntry = new SectionSlideIdListEntry(xmlReader);
                            sldIds.addItem(sectionSlideIdListEntry);
                            continue;
                        default:
                            // Other children are skipped with their subtree, and advanced makes
                            // the loop examine the node the reader lands on.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * No attributes are read, so the reader stays on the element for readXml.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public SectionSlideIdList(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public SectionSlideIdList() {
        initialize();
    }

    @Override
    protected void initDefaults() {
        // The list must exist before readXml or addSldIdInternal append to it.
        sldIds = new GenericList<SectionSlideIdListEntry>();
    }

    @Override
    protected void initDelegates() {
        // create() appends a new entry through addSldIdInternal and returns it so its id can be
        // set; getDelegateId returns a fixed identifier string.
        addSldIdDelegate = new SectionSlideIdListEntry.AddSldIdDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AddSldIdInternal()";
            }

            @Override
            public SectionSlideIdListEntry create() {
                return addSldIdInternal();
            }
        };
        appendSldIdDelegate = new SectionSlideIdListEntry.AppendSldIdDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListEntryElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The iterator is disposed in finally when it is Disposable, even if writing an entry
        // throws.
        Iterator iterator = sldIds.createIterator();
        try {
            // Every entry is written with prefix p14 and name sldId, whatever prefix the list
            // itself received.
            while (iterator.hasNext()) {
                ((SectionSlideIdListEntry) iterator.next()).writeXml("p14", xmlWriter, "sldId");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator,
                    Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    public final SectionSlideIdListEntry.AddSldIdDelegate getAddSldIdDelegate() {
        return this.addSldIdDelegate;
    }

    private SectionSlideIdListEntry addSldIdInternal() {
        // The entry is in the list before its id is set, so anything later set on it is written by
        // writeXml.
        SectionSlideIdListEntry sectionSlideIdListEntry = new SectionSlideIdListEntry();
        sldIds.addItem(sectionSlideIdListEntry);
        return sectionSlideIdListEntry;
    }

    public final SectionSlideIdListEntry[] getSldIds() {
        // Array of the current entries in list order.
        return sldIds.toArray(new SectionSlideIdListEntry[0]);
    }

}
