/*
 * Holds an element's text as one of two alternatives, stored with its element name in a single
 * NamedChoice: a "strRef" child read as StrRef, or a "rich" child read as TextBody. readXml fills
 * that choice from the child elements. addText, reached through the textAdder delegate, builds an
 * empty alternative by name. writeXml emits whichever alternative is present under the "c" prefix.
 * The shared childNames table links the three: in every switch, index 0 means "strRef" and index 1
 * means "rich".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/**
 * Chart Text
 */
public class ChartText extends ShapeElementBase {
    /**
     * Null until a child is read or added; while null, writeXml produces an element with no
     * children.
     */
    private NamedChoice text;
    private NamedChoice.CreatorDelegate textAdder;
    /**
     * A name's position in this table is the case number used by readXml, writeXml and addText;
     * any unlisted name falls to the default branch.
     */
    private static final com.belvovio.signature.internal.core.api.shared.xml.util.NameTable childNames = new com.belvovio.signature.internal.core.api.shared.xml.util.NameTable("strRef", "rich");

    /**
     * A later "strRef" or "rich" child silently replaces an earlier one. Any other child is
     * skipped whole, with the skipped flag keeping the loop from reading past the node that
     * follows it.
     */
    @Override
    protected void readXml(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        skipAttributes(reader);

        // An empty element has no end element, so the loop below, which waits for an end element
        // with this name, would otherwise run on into the nodes that follow.
        if (reader.isEmptyElement()) {
            return;
        }

        // a skipped element leaves the reader on the next node, so no read is needed then;
        // the loop stops at the end element (node type 15) of this element
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            // node type 1 is an element start
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        text = new NamedChoice("strRef", new StrRef(reader));
                        break;
                    case 1:
                        text = new NamedChoice("rich", new TextBody(reader));
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }


    private void skipAttributes(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {

    }

    public ChartText(com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public ChartText() {
        resetState();
    }

    @Override
    protected void initAttributes() {

    }

    @Override
    protected void initDelegates() {
        // Lets code holding only the delegate reach the private addText; getDelegateId returns a
        // fixed identifier string for the delegate.
        textAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData.AddTextInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addText(name);
            }
        };

    }

    @Override
    protected void initElements() {

    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (text != null) {
            // The stored name picks the cast, so a "strRef" choice must hold a StrRef and a "rich"
            // choice a TextBody; a name outside the table writes nothing between the start and end
            // tags.
            switch (childNames.indexOf(text.getName())) {
                case 0:
                    ((StrRef) text.getValue()).writeXml("c", writer, text.getName());
                    break;
                case 1:
                    ((TextBody) text.getValue()).writeXml("c", writer, text.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public final NamedChoice.CreatorDelegate getTextAdder() {
        return textAdder;
    }

    /**
     * Returns the whole choice, not just its value. The null check comes before the name check, so
     * a second call throws "Text already is initialized." even for a bad name; otherwise "rich"
     * yields a new TextBody, and a name such as "tx" throws "Wrong element: tx".
     */
    private NamedChoice addText(String name) {
        if (text != null) {
            throw new BaseException("Text already is initialized.");
        }

        switch (childNames.indexOf(name)) {
            case 0:
                text = new NamedChoice("strRef", new StrRef());
                break;
            case 1:
                text = new NamedChoice("rich", new TextBody());
                break;
            default:
                throw new BaseException(com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils.concatAll("Wrong element: ", name));
        }

        return text;
    }

    public final NamedChoice getText() {
        return text;
    }

    public static abstract class Base extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

    }

    /**
     * Delegate type whose create yields a ChartText; Base adds nothing beyond Delegate.
     */
    public static abstract class Creator extends com.belvovio.signature.internal.core.api.shared.ms.System.Delegate {

        public abstract ChartText create();
    }
}
