/*
 * Round-trips an element carrying an optional text:style-name attribute and its character content.
 * parseAttributes reads the attribute first; readXml then skips each child element subtree and
 * joins text and whitespace nodes into text. writeXml writes the attribute and text only when each
 * is non-null. SourceHandler and TargetHandler are empty abstract Delegate subtypes declared for
 * other code to extend.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Delegate;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class StyleNameElement2 extends ElementBase {
    private String styleName;
    private String text;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isContainersSkipped = false;
        // After skip() has moved the reader past a child, the flag lets the loop examine the
        // current node without another read().
        while ((isContainersSkipped && reader.isEOF() == false) || (reader.read())) {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                break;
            }

            isContainersSkipped = false;

            // node type 1: element
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        isContainersSkipped = true;
                        // continue defers the node skip() landed on to the next pass instead of
                        // testing it as text here.
                        continue;
                }
            }

            // node types 3, 13, 14: text, whitespace, significant whitespace
            if ((reader.getNodeType() == 3) || (reader.getNodeType() == 13) || (reader.getNodeType() == 14)) {
                // Chunks are appended in document order; text stays null if no text or whitespace
                // node is seen.
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private static final NameTable ATTRIBUTES = new NameTable("text:style-name");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String name = reader.getLocalName();

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The local name is tried first, then the name from resolveQualifiedName; anything
            // else is ignored.
            switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    styleName = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed == false) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node, so the empty-element
        // check in readXml works on the element.
        reader.moveToElement();
    }

    public StyleNameElement2(XmlReader reader) {
        readFrom(reader);
    }

    public StyleNameElement2() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String qname, XmlWriter writer, String localName) {
        writer.writeStartElement(qname, localName, null);

        if (styleName != null) {
            // The value is written exactly as read, with no check that the named style exists.
            writer.writeAttributeString("text:style-name", styleName);
        }

        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }

    /**
     * Has no members of its own; subclasses take their behaviour from Delegate.
     */
    public abstract static class SourceHandler extends Delegate {
    }

    public abstract static class TargetHandler extends Delegate {
    }
}
