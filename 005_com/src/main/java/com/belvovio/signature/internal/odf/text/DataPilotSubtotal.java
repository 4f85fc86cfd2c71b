package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.presentation.io.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * table:data-pilot-subtotal element.
 */
public class DataPilotSubtotal extends ElementBase {
    /**
     * table:function attribute.
     */
    private String formula;

    /**
     * Reads properties from provided XmlReader.
     * 
     * @param reader The XmlReader
     */
    @Override
    protected void readXml(XmlReader reader) {
        // The name is taken before readAttributes moves the reader onto attributes. The loop below
        // stops only at an end tag with this same local name.
        final String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag, so reading on would consume the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node; calling
        // read() then would lose that node.
        boolean isReaded = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((isReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            isReaded = false;
            if (reader.getNodeType() == 1) {
                // There is only a default branch, so every child element is skipped whole.
                switch (FUNCTION_ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    isReaded = true;
                }
            }
        }
    }

    /**
     * Reads attributes of this element.
     * 
     * @param reader The XmlReader
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations (prefix xmlns) are not data and are ignored.
            switch (!"xmlns".equals(reader.getPrefix()) ? 2 : 0) {
            case 2:
                boolean isReaded = true;
                switch (FUNCTION_ATTRIBUTE_INDEX.indexOf(reader.getName())) {
                case 0:
                    formula = reader.getValue();
                    break;
                default:
                    isReaded = false;
                }
                if (!isReaded) {
                    // When the name as written does not match, the lookup is repeated with the
                    // name from resolveQualifiedName.
                    switch (FUNCTION_ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        formula = reader.getValue();
                        break;
                    }
                }
                break;
            }
        }
        // Returns the reader to the element node so readXml can test isEmptyElement and read
        // children from there.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the class and reads element's data from specified
     * XmlReader.
     * 
     * @param reader The XmlReader
     */
    public DataPilotSubtotal(XmlReader reader) {

        readFrom(reader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public DataPilotSubtotal() {

        resetState();
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void initFields() {
    }

    /**
     * Internal initialization.
     */
    @Override
    protected void initDelegates() {
    }

    /**
     * Post-initialization step.
     */
    @Override
    protected void postInit() {
    }

    /**
     * Writes properties to XmlWriter.
     * 
     * @param writer The XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Written on every call, with the fixed table prefix rather than the prefix argument.
        writer.writeAttributeString("table:function", formula);

        writer.writeEndElement();
    }

    /**
     * Append table:data-pilot-subtotal element.
     * 
     */
    public abstract static class AppendSubtotalDelegate extends Delegate {
    }

    /**
     * Add table:data-pilot-subtotal element.
     * 
     */
    public abstract static class AddSubtotalDelegate extends Delegate {
    }

    private static final NameTable FUNCTION_ATTRIBUTE_INDEX;
    static {

        FUNCTION_ATTRIBUTE_INDEX = new NameTable("table:function");
    }
}
