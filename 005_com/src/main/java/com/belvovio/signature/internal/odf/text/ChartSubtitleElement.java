/*
 * Reads and writes a subtitle element with four optional attributes and at most one text paragraph
 * child. readXml collects the attributes through parseAttributes, then builds a ParagraphElement
 * from a p child and skips every other child element. One key table serves both lookups: index 0
 * matches the child element and indexes 1 to 4 match the attributes. writeXml writes the set
 * attributes before the paragraph, which it emits under the text prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xml.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartSubtitleElement extends ElementBase {
    private String cellRange;
    private String svgX;
    private String svgY;
    private String styleName;
    private ParagraphElement paragraph;
    private ParagraphElement.ParagraphBase addPHandler;
    private ParagraphElement.ShapeBase setPHandler;
    /**
     * Index 0, "p", is looked up only by local name for children; attribute names use indexes 1 to
     * 4.
     */
    private static final NameTable attributeKeys = new NameTable(new String[]{"p", "table:cell-range", "svg:x", "svg:y", "chart:style-name"});

    @Override
    protected void readXml(XmlReader reader) {
        boolean skipped = false;
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // walk the child nodes up to the closing tag of this element
        while(skipped && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                return;
            }

            skipped = false;
            if (reader.getNodeType() == 1) {
                switch(attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // The paragraph reads its own subtree from the reader; if several p
                        // children appear, the last one replaces the earlier ones.
                        this.paragraph = new ParagraphElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean matched = true;
                // An attribute literally named p hits index 0, has no case here or in the fallback
                // switch, and so is ignored.
                switch(attributeKeys.indexOf(reader.getName())) {
                    case 1:
                        this.cellRange = reader.getValue();
                        break;
                    case 2:
                        this.svgX = reader.getValue();
                        break;
                    case 3:
                        this.svgY = reader.getValue();
                        break;
                    case 4:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        matched = false;
                }

                if (!matched) {
                    // Retries with the name from resolveQualifiedName; an attribute unknown in
                    // both forms changes no field.
                    switch(attributeKeys.indexOf(this.resolveQualifiedName(reader))) {
                        case 1:
                            this.cellRange = reader.getValue();
                            break;
                        case 2:
                            this.svgX = reader.getValue();
                            break;
                        case 3:
                            this.svgY = reader.getValue();
                            break;
                        case 4:
                            this.styleName = reader.getValue();
                    }
                }
            }
        }

        // Moves back from the last attribute to the element, so readXml's isEmptyElement check
        // afterwards reads the element.
        reader.moveToElement();
    }

    public ChartSubtitleElement(XmlReader reader) {
        this.readFrom(reader);
    }

    public ChartSubtitleElement() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
        // Both handlers are created here and only return fixed identifier strings naming the add
        // and set operations for the paragraph.
        this.addPHandler = new ParagraphElement.ParagraphBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.AddPInternal()";
            }
        };
        this.setPHandler = new ParagraphElement.ShapeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.cellRange != null) {
            writer.writeAttributeString("table:cell-range", this.cellRange);
        }

        if (this.svgX != null) {
            writer.writeAttributeString("svg:x", this.svgX);
        }

        if (this.svgY != null) {
            writer.writeAttributeString("svg:y", this.svgY);
        }

        if (this.styleName != null) {
            writer.writeAttributeString("chart:style-name", this.styleName);
        }

        // The paragraph goes after all the attributes, because attributes must be written before
        // any child content of the start tag.
        if (this.paragraph != null) {
            // The prefix and name are fixed as text and p, whatever prefix the child had when it
            // was read.
            this.paragraph.writeXml("text", writer, "p");
        }

        writer.writeEndElement();
    }

    public abstract static class Builder extends Delegate {
    }

    public abstract static class Reader extends Delegate {
    }
}
