/*
 * Keeps one integer label-position code taken from an element's val attribute and drops all child
 * content. LabelPosition4 parses and formats the code. Reading handles the attributes first, then
 * skips each child element until the element's own end node. Writing emits an empty element whose
 * val is present only when the code differs from the default parsed from "nextTo".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class TickLabelPosition extends com.belvovio.signature.internal.common.api.slides.impl.chart.ElementBase {

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before reading moves on, so the loop can recognise this element's closing node.
        // Each child is skipped whole, so a nested element with the same name never reaches that
        // test.
        String outerNodeName = reader.getName();
        this.readAttributes(reader);
        // An empty element has no end node, so returning here keeps the loop from consuming the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNextNodeRead = false;
        // isNextNodeRead is set once skipElement has moved the reader to the next node. The
        // condition then tests that node without calling read, unless input has ended.
        while ((isNextNodeRead && !reader.isEof()) || reader.read()) {
            // Cleared so the next pass calls read, unless another skip sets the flag again.
            isNextNodeRead = false;

            // node type 15: end of an element
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), outerNodeName))
                break;

            // node type 1: start of an element
            if (reader.getNodeType() != 1)
                continue;

            // Every name, the val entry included, takes the skip path, so all children are
            // discarded. continue goes straight back to the loop test, which then uses the node
            // that skipElement left the reader on.
            switch (valNames.getId(reader.getName())) {
                case 0:
                default:
                    reader.skipElement();
                    isNextNodeRead = true;
                    continue;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // this attribute must be ignored
            if ("xmlns".equals(reader.prefix()))
                continue;
            boolean knownAttr = true;
            // Example: val="nextTo" matches id 0 and sets value to the same code as defaultValue.
            // A name other than val falls through to the resolved-name lookup below.
            switch (valNames.getId(reader.getLocalName())) {
                case 0:
                    this.value = LabelPosition4.parse(reader.getValue());
                    break;
                default:
                    knownAttr = false;
                    break;
            }

            if (!knownAttr) {
                // Only a resolved name equal to val counts. Anything else is ignored, and value
                // keeps what it had.
                switch (valNames.getId(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.value = LabelPosition4.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the attributes back to the element, so the isEmptyElement and read
        // calls in readXml start from it.
        reader.moveToElement();
    }

    public TickLabelPosition(XmlReader reader) {

        this.readFrom(reader);
    }

    public TickLabelPosition() {

        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.value = com.belvovio.signature.internal.odf.text.TickLabelPosition.defaultValue;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);

        // A value equal to the default is never written out. Reading val="nextTo" and writing
        // again gives the element with no attribute.
        if (this.value != com.belvovio.signature.internal.odf.text.TickLabelPosition.defaultValue)
            w.writeAttributeString("val", LabelPosition4.format(this.value));

        w.writeEndElement();
    }

    private int value;
    public static final int defaultValue = LabelPosition4.parse("nextTo");
    private static final NameTable valNames = new NameTable(
            "val");

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public abstract static class ElementFactory extends Delegate {

        public abstract com.belvovio.signature.internal.odf.text.TickLabelPosition createElement();
    }

    public abstract static class ElementSetter extends Delegate {
    }
}
