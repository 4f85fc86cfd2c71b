/*
 * Reads and writes a region element whose content is a list of paragraphs, held as
 * OdfTextContentParser objects. readXml turns every child element with local name p into a
 * paragraph in document order and skips all other children along with their content. writeXml
 * writes the list back as text:p elements inside one element named by the caller. The element has
 * no attributes that are read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import java.util.Iterator;

public class RegionContent extends ElementBase {
    /**
     * Paragraphs in document order; initDefaults creates the list, and both readXml and writeXml
     * use it without a null check.
     */
    private GenericList<OdfTextContentParser> paragraphs;
    /**
     * Both delegate fields are filled by initDelegates with objects that override only
     * getDelegateId.
     */
    private OdfTextContentParser.ParagraphBase addParagraphDelegate;
    private OdfTextContentParser.FrameBase appendParagraphDelegate;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean readChildElement = false;
        // Reads child nodes until the end element (node type 15) of this element; unknown elements are skipped.
        while ((readChildElement && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            readChildElement = false;
            if (xmlReader.getNodeType() == 1) {
                // Matched by local name only, so a p element in any namespace counts as a
                // paragraph.
                switch (paragraphNames.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        OdfTextContentParser paragraph = new OdfTextContentParser(xmlReader);
                        paragraphs.addItem(paragraph);
                        continue;
                    default:
                        // skip() leaves the reader on the next node already, so the flag makes the
                        // loop test use that node instead of calling read() and missing it.
                        readChildElement = true;
                        xmlReader.skip();
                        continue;
                }
            }
        }
    }

    /**
     * No attributes are recognised, so any attribute on the element is ignored and the reader
     * stays on the element.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * Builds the object from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public RegionContent(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public RegionContent() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // An empty list means writeXml writes an element with no children.
        paragraphs = new GenericList<OdfTextContentParser>();
    }

    @Override
    protected void initDelegates() {
        addParagraphDelegate = new OdfTextContentParser.ParagraphBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AddPInternal()";
            }
        };
        appendParagraphDelegate = new OdfTextContentParser.FrameBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String xmlns, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(xmlns, localName, null);
        Iterator<OdfTextContentParser> paragraphsEnumerator = paragraphs.getEnumerator();
        try {
            while (paragraphsEnumerator.hasNext()) {
                OdfTextContentParser paragraphsItem = paragraphsEnumerator.next();
                // Every paragraph is written with the prefix text and the name p, whatever prefix
                // it had when it was read.
                paragraphsItem.writeXml("text", xmlWriter, "p");
            }
        } finally {
            // Disposal sits in finally, so it runs even if writing a paragraph throws.
            if (TypeHelper.isInstanceOf(paragraphsEnumerator, Disposable.class)) {
                ((Disposable) paragraphsEnumerator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    public static abstract class ParagraphHandler extends Delegate {
    }

    public static abstract class ParagraphReader extends Delegate {
    }

    /**
     * A single entry, p, at index 0, which is case 0 in readXml.
     */
    private static final NameTable paragraphNames;

    static {
        paragraphNames = new NameTable("p");
    }
}
