/*
 * Reads and writes a title element holding a cell range, x and y positions, a style name and an
 * optional text paragraph. readXml stores the attributes through parseAttributes, turns a p child
 * into a ParagraphElement and skips other child elements up to the closing tag. The shared key
 * table gives index 0 to the child and indexes 1 to 4 to the attributes. writeXml emits the
 * non-null attributes, then the paragraph, then closes the element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xml.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartTitleElement2 extends ElementBase {
    private String cellRange;
    private String svgX;
    private String svgY;
    private String styleName;
    private ParagraphElement paragraph;
    private ParagraphElement.ParagraphBase addPHandler;
    private ParagraphElement.ShapeBase setPHandler;
    /**
     * Index 0 is matched only against child local names, and indexes 1 to 4 only against attribute
     * names.
     */
    private static final NameTable titleKeys = new NameTable(new String[]{"p", "table:cell-range", "svg:x", "svg:y", "chart:style-name"});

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
                switch(titleKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // ParagraphElement consumes the p subtree itself; a later p child
                        // overwrites the field, so only the last one is kept.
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
                // For example, table:cell-range hits index 1; an attribute named p hits index 0,
                // which neither switch handles, so it is ignored.
                switch(titleKeys.indexOf(reader.getName())) {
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
                    // Fallback on the resolveQualifiedName form for attributes not matched as
                    // written; unknown names set nothing.
                    switch(titleKeys.indexOf(this.resolveQualifiedName(reader))) {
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

        // Returns to the element so that readXml's isEmptyElement test that follows applies to the
        // element rather than the last attribute.
        reader.moveToElement();
    }

    public ChartTitleElement2(XmlReader reader) {
        this.readFrom(reader);
    }

    public ChartTitleElement2() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
        // The add and set handlers are only assigned here; each returns a constant identifier
        // string.
        this.addPHandler = new ParagraphElement.ParagraphBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.AddPInternal()";
            }
        };
        this.setPHandler = new ParagraphElement.ShapeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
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

        // The child paragraph is written after the attributes, since no attribute can follow child
        // content.
        if (this.paragraph != null) {
            // Always written as text:p, whatever prefix the child had when it was read.
            this.paragraph.writeXml("text", writer, "p");
        }

        writer.writeEndElement();
    }

    public abstract static class Builder extends Delegate {
    }

    public abstract static class Reader extends Delegate {
    }
}
