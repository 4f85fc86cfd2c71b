/*
 * Reads and writes an element whose only data is the val attribute, kept as an unparsed string.
 * readXml reads the attributes and then skips every child element up to the closing tag. writeXml
 * always emits val from the field.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class ValueNode extends ElementBase {
    private String value;
    /**
     * The child switch has only a default case, so even a child element named val is skipped.
     */
    private static final NameIndex NAMES = new NameIndex( "val");

    @Override
    protected void readXml(XmlReader w) {
        String f = w.getLocalName();
        readAttributes(w);
        // An empty element ends here, before any read could move past it into the parent's
        // content.
        if (w.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
       while ((skipped && !w.isEof() || w.read()) && (w.getNodeType() != 15 || !Strings.areEqual(w.getLocalName(), f))) {
            skipped = false;
            if (w.getNodeType()!= 1) {
                continue;
            }
            switch (NAMES.indexOf(w.getLocalName()))
            {
                default:
                   w.skip();
                   skipped = true;
                   continue;
            }
        }
    }

    private void readAttributes(XmlReader w) {
        while (w.moveToNextAttribute()) {
            if ("xmlns".equals(w.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (NAMES.indexOf(w.getName()))
            {
                case 0:
                    // The raw string is stored as it is, with no trimming or conversion.
                    this.value = w.getValue();
                    break;
                default:
                   handled = false;
                   break;
            }

            // retry with the attribute name as resolved by the base class
            if (handled == false) {
                // Fallback that uses the base class's resolved attribute name; an attribute that
                // matches neither way is ignored.
                switch (NAMES.indexOf(this.resolveAttributeName(w)))
                {
                    case 0:
                        this.value = w.getValue();
                        continue;
                    default:
                       continue;
                }
            }
        }
        // Leaves the reader on the element so that readXml's empty check and child loop see the
        // element rather than an attribute.
        w.moveToElement();
        return;
    }

    public ValueNode(XmlReader w) {
        readFrom(w);
    }

    public ValueNode() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
        // val has no default, so the field stays as Java initialised it or as it was last set.
        return;
    }

    @Override
    protected void initContentDefaults() {
        return;
    }

    @Override
    protected void initChildElements() {
        return;
    }

    @Override
   public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // val is written every time, with no comparison against a default.
        w.writeAttributeString("val", this.getValue());
        w.writeEndElement();
    }

    public final String getValue() {
        return value;
    }


    public final void setValue(String value) {
        this.value = value;
    }
}
