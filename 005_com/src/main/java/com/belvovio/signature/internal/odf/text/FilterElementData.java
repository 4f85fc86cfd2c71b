package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// Single filter entry with an optional "val" attribute and no child elements.
public class FilterElementData extends ElementBase {
    // value of the optional "val" attribute, null when absent
    private String value;

    private static final NameTable attributeNames = new NameTable(
            "val");

    public FilterElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onInitialized() {

    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is not called then;
        // node type 15 is an end element, 1 is an element; every child element is skipped
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The lookup has no cases, so every child element, known name or not, ends in
                // default and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {

                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // Stored as the raw string, without conversion.
                    value = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            // not matched by its plain name: try the resolved attribute name
            if (!flag) {
                switch (attributeNames.indexOf(resolveAttributeName(reader))) {

                    case 0:
                        value = reader.getValue();
                        continue;

                    default:
                        continue;
                }
            }
        }
        // Moves back from the last attribute to the element before readXml checks for an empty
        // element.
        reader.moveToElement();
    }


    public FilterElementData(XmlReader reader) {
        load(reader);
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // Left out when absent, so absence survives a round trip. The element is always written
        // without children.
        if (value != null) {
            writer.writeAttributeString("val", value);
        }
        writer.writeEndElement();
    }

    public abstract static class AddFilterDelegate extends Delegate {
    }

    public abstract static class AppendFilterDelegate extends Delegate {
    }
}
