/*
 * Keeps one integer code taken from an element's val attribute and keeps no child content. readXml
 * reads the attributes through readAttributes and then skips every child element until the
 * element's own end node. writeXml writes an empty element that carries val only when the code
 * differs from the default parsed from "cross". TickMarkType both parses and formats the code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class AxisCrosses extends com.belvovio.signature.internal.common.api.slides.impl.chart.ElementBase {

    	@Override
	protected void readXml(XmlReader reader) {
		// Captured before the loop moves the reader, so the loop can stop at the end node with
		// this name. Each child is skipped whole, so a nested element with the same name never
		// reaches that test.
		String outerNodeName = reader.getName();
		this.readAttributes(reader);
		// An empty element has no end node, so going on would consume the nodes that follow it.
		if (reader.isEmptyElement())
			return;

		boolean isNextNodeRead = false;
		// After skipElement, isNextNodeRead makes the condition test the node skipElement left the
		// reader on instead of calling read again, unless input has ended.
		while ((isNextNodeRead && !reader.isEof()) || reader.read())
		{
			// Cleared so the next pass calls read, unless another skip sets the flag again.
			isNextNodeRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), outerNodeName))
				break;

			// node type 1: start of an element
			if (reader.getNodeType() != 1)
				continue;

			switch (valNames.getId(reader.getName()))
			{
								// The val entry and every other name take the same path: the child
								// and everything inside it are skipped, so no child content is
								// kept.
								case 0:
			default:
			{
				reader.skipElement();
				isNextNodeRead = true;
			}
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// this attribute must be ignored
			if ("xmlns".equals(reader.prefix()))
				continue;
			boolean knownAttr = true;
			// Example: val="cross" matches id 0 and sets value to the same code as defaultValue. A
			// name other than val falls through to the resolved-name lookup below.
			switch (valNames.getId(reader.getLocalName()))
			{
								case 0:
			this.value = TickMarkType.parse(reader.getValue());
			break;
			default:
				knownAttr = false;
				break;
			}

			if (!knownAttr)
			{
				// A name that did not match as written is resolved through resolveQualifiedName
				// and looked up again. If that also fails, the attribute is ignored and value
				// keeps what it had.
				switch (valNames.getId(this.resolveQualifiedName(reader)))
				{
										case 0:
				this.value = TickMarkType.parse(reader.getValue());
				break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so the isEmptyElement and
		// read calls in readXml start from it.
		reader.moveToElement();
	}

    public AxisCrosses(XmlReader reader) {

        this.readFrom(reader);
    }

    public AxisCrosses() {

        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.value = com.belvovio.signature.internal.odf.text.AxisCrosses.defaultValue;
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

        // A value equal to the default is never written. Reading val="cross" and writing again
        // gives the element with no attributes.
        if (this.value != com.belvovio.signature.internal.odf.text.AxisCrosses.defaultValue)
            w.writeAttributeString("val", TickMarkType.format(this.value));

        w.writeEndElement();
    }

    private int value;
    public static final int defaultValue = TickMarkType.parse("cross");

    private static final NameTable valNames = new NameTable(

            "val");

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public abstract static class ElementFactory extends Delegate {

        public abstract com.belvovio.signature.internal.odf.text.AxisCrosses createElement();
    }

    public abstract static class ElementSetter extends Delegate {
    }
}
