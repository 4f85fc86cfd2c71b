/*
 * Reads and writes a chart footer element with four optional string attributes (cell range, x, y
 * and style name) and an optional text:p paragraph child parsed by OdfTextContentParser.
 * readAttributes fills the strings. readXml then keeps the p child and skips all others. writeXml
 * emits the non-null attributes followed by the paragraph. The two paragraph delegates built in
 * initDelegates only report identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/**
 * Chart footer element with an optional text:p child and optional
 * table:cell-range, svg:x, svg:y and chart:style-name attributes.
 */
@SuppressWarnings("unused")
public class OdfChartFooter
        extends ShapeElementBase {

    private String cellRange;
    private String x;
    private String y;
    private String styleName;
    /**
     * Null until a p child is read; a second p child replaces the first.
     */
    private OdfTextContentParser paragraph;
    private OdfTextContentParser.ParagraphBase addParagraphDelegate;
    private OdfTextContentParser.ShapeBase setParagraphDelegate;
    /**
     * Index 0, p, is used only for child elements, while indices 1 to 4 are attribute names;
     * readAttributes has no case 0, so an attribute named p is ignored.
     */
    private final static NameTable attributeNames = new NameTable("p", "table:cell-range", "svg:x", "svg:y", "chart:style-name");

    @Override
    protected void readXml(XmlReader reader) {
        final String _elemName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // The flag keeps the next pass on the node that skip moved to, instead of reading past it.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The parser consumes the whole p subtree, including its text content.
                        paragraph = new OdfTextContentParser(reader);
                        break;
                    }
                    default: {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), _elemName)) {
                return;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean loop = true;
            // The first lookup uses the name as written, e.g. svg:x; only when that misses is
            // resolveQualifiedName tried.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1: {
                    cellRange = reader.getValue();
                    break;
                }
                case 2: {
                    x = reader.getValue();
                    break;
                }
                case 3: {
                    y = reader.getValue();
                    break;
                }
                case 4: {
                    styleName = reader.getValue();
                    break;
                }
                default:
                    loop = false;
                    break;
            }
            if (!loop) {
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 1: {
                        cellRange = reader.getValue();
                        break;
                    }
                    case 2: {
                        x = reader.getValue();
                        break;
                    }
                    case 3: {
                        y = reader.getValue();
                        break;
                    }
                    case 4: {
                        styleName = reader.getValue();
                        break;
                    }
                    // Attributes that match neither form are dropped and are not written back.
                    case -1:
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attributes, so isEmptyElement in readXml
        // tests the element.
        reader.moveToElement();
    }

    public OdfChartFooter(XmlReader reader) {
        readFrom(reader);
    }

    public OdfChartFooter() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        addParagraphDelegate = new OdfTextContentParser.ParagraphBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.AddPInternal()";
            }
        };
        setParagraphDelegate = new OdfTextContentParser.ShapeBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nspace, XmlWriter writer, String qname) {
        // Attributes must precede the child paragraph, since an XML writer cannot add attributes
        // once element content has started.
        writer.writeStartElement(nspace, qname, null);
        if (cellRange != null) {
            writer.writeAttributeString("table:cell-range", cellRange);
        }
        if (x != null) {
            writer.writeAttributeString("svg:x", x);
        }
        if (y != null) {
            writer.writeAttributeString("svg:y", y);
        }
        if (styleName != null) {
            writer.writeAttributeString("chart:style-name", styleName);
        }
        if (paragraph != null) {
            // The paragraph is always written as text:p, whatever prefix it carried when read.
            paragraph.writeXml("text", writer, "p");
        }
        writer.writeEndElement();
    }

    public abstract static class Reader extends Delegate {
    }

    public abstract static class Writer extends Delegate {
    }

}
