/*
 * Models a PresentationML tag list: an ordered list of ShapeRun entries, one per tag child
 * element, with no attributes of its own. readXml appends each parsed tag, addTag appends an empty
 * one for callers building a list through the tagCreator delegate, and writeXml writes every entry
 * back as a tag element under the "p" prefix.
 */
package com.belvovio.signature.internal.core.office.slides.impl.pptx;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TagList extends ElementBase {
    /**
     * Repeated tag children are all kept, in the order they are read or added.
     */
    private GenericList<ShapeRun> tags;

    private ShapeRun.Creator tagCreator;
    private ShapeRun.Setter tagSetter;
    private static final NameTable TAG_NAMES = new NameTable("tag");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean empty = false;
            // After a skip the reader already stands on the next node; stop at the matching end element (15).
            while ((empty != false && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
                empty = false;
                if (reader.getNodeType() == 1) {
                    switch (TAG_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // ShapeRun parses the whole tag element from the reader, and the
                            // result is added at the end of the list.
                            ShapeRun shapeRun = new ShapeRun(reader);
                            tags.addItem(shapeRun);
                            break;
                        }
                        default:
                            reader.skip();
                            empty = true;
                            break;
                    }
                }
            }
        }
    }

    /**
     * The element carries no attributes, so there is nothing to read here.
     */
    private void readAttributes(XmlReader reader) {
    }

    public TagList(XmlReader reader) {
        readFrom(reader);
    }

    public TagList() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // An empty list rather than null, so reading and adding can append without a check and
        // writing an empty list produces just the start and end tags.
        tags = new GenericList<ShapeRun>();
    }

    @Override
    protected void initializeDelegates() {
        tagCreator = new ShapeRun.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AddTagInternal()";
            }

            @Override
            public ShapeRun create() {
                return addTag();
            }
        };

        tagSetter = new ShapeRun.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TagListElementData.AppendTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_StringTagElementData)";
            }
        };
    }

    @Override
    protected void initializeRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String parentNs) {
        // The prefix argument is ignored; the element is always written with "p" in the
        // PresentationML namespace, using parentNs as the local name.
        writer.writeStartElement("p", parentNs, "http://schemas.openxmlformats.org/presentationml/2006/main");

        Iterator iterator = tags.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ShapeRun) iterator.next()).writeXml("p", writer, "tag");
            }
        } finally {
            // The enumerator may hold resources that must be released.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final ShapeRun.Creator getTagCreator() {
        return tagCreator;
    }

    private ShapeRun addTag() {
        // Appends before returning, so the caller's changes to the returned ShapeRun appear in the
        // next writeXml.
        ShapeRun shapeRun = new ShapeRun();
        tags.addItem(shapeRun);
        return shapeRun;
    }

    public final ShapeRun[] getTags() {
        // Returns the tags as an array; an empty list gives an array of length zero.
        return tags.toArray(new ShapeRun[0]);
    }
}
