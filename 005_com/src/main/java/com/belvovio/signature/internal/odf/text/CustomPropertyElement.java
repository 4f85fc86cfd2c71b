/*
 * Holds one customPr element with two string attributes, name and r:id, read from an XmlReader and
 * written back through an XmlWriter. readAttributes fills both fields, and readXml skips any child
 * content, so only the attributes survive a round trip. writeXml writes both attributes, in that
 * order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes a customPr entry with its name and r:id attributes.
 */
public class CustomPropertyElement extends ElementBase {
    /**
     * Stays null until a name attribute is read, since initFields sets nothing.
     */
    private String name;
    private String rId;

    public abstract static class AppendCustomPropertyDelegate extends Delegate {
    }

    public abstract static class AddCustomPropertyDelegate extends Delegate {
    }

    /**
     * Attribute names at index 0 and 1; the prefixed form r:id is matched as a whole string.
     */
    private static final NameTable attributeKeys = new NameTable(
            "name", // 0x0000
            "r:id" // 0x0001
    );

    @Override
    protected void readXml(XmlReader reader) {
        String s = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean isContinue = false;
        // A skip already moves the reader, so read() is called only when no skip is pending; the
        // loop ends at end of input or at the end tag named s.
        while ((isContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 /*EndElement*/
                || !StringExtensions.equals(reader.getLocalName(), s))) {
            isContinue = false;
            if (reader.getNodeType() == 1 /*Element*/) {
                // No element name is handled, so every child element is skipped and its content is
                // lost on output.
                switch (attributeKeys.getIndex(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isContinue = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isContinue = true;
            // A prefix other than r makes the reported name differ from r:id, so this first lookup
            // misses and the second switch tries the name from getQualifiedName.
            switch (attributeKeys.getIndex(reader.getName())) {
                case 0x0000/*attribute "name"*/:
                    name = reader.getValue();
                    break;
                case 0x0001/*attribute "r:id"*/:
                    rId = reader.getValue();
                    break;
                default:
                    isContinue = false;
                    break;
            }
            if (isContinue) {
                continue;
            }
            // Fallback lookup; an attribute matching neither name is ignored.
            switch (attributeKeys.getIndex(getQualifiedName(reader))) {
                case 0x0000/*attribute "name"*/:
                    name = reader.getValue();
                    break;
                case 0x0001/*attribute "r:id"*/:
                    rId = reader.getValue();
                    break;
            }
        }
        // Leaves the reader on the element node so that readXml's isEmptyElement check applies to
        // the element.
        reader.moveToElement();
    }

    public CustomPropertyElement(XmlReader reader) {
        super.initFromXml(reader);
    }

    public CustomPropertyElement() {
        super.initEmpty();
    }

    /**
     * Nothing to set: both fields begin as null and are filled only by readAttributes.
     */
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
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // this.name is needed because the parameter called name, the tag name, shadows the field.
        xmlWriter.writeAttributeString("name", this.name);
        // Written under the literal name r:id, the same string readAttributes matched.
        xmlWriter.writeAttributeString("r:id", rId);
        xmlWriter.writeEndElement();
    }

}
