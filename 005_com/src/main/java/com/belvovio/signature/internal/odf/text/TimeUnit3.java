/*
 * Keeps one integer time-unit code taken from an element's val attribute and keeps no child
 * content. TimeUnit2 parses and formats the code. readXml reads the attributes, then skips every
 * child element up to the element's own end node. writeXml emits an empty element whose val
 * appears only when the code differs from the default parsed from "days".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class TimeUnit3 extends com.belvovio.signature.internal.common.api.slides.impl.chart.ElementBase {

	@Override
	protected void readXml(XmlReader reader) {
		// Captured before the loop moves the reader. Children are skipped whole, so only this
		// element's own end node can match the name.
		String outerNodeName = reader.getName();
		this.readAttributes(reader);
		// An empty element has no end node, so going on would read into the nodes after it.
		if (reader.isEmptyElement())
			return;

		boolean isNextNodeRead = false;
		// isNextNodeRead marks that skipElement already moved the reader to the next node. The
		// next test then looks at that node without calling read, unless input has ended.
		while ((isNextNodeRead && !reader.isEof()) || reader.read())
		{
			isNextNodeRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), outerNodeName))
				break;

			// node type 1: start of an element
			if (reader.getNodeType() != 1)
				continue;

			switch (valNames.getId(reader.getName()))
			{
								// Every child, whatever its name, is skipped together with its
								// content, so nothing below this element is kept.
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
			// Example: val="days" matches id 0 and sets value to the same code as defaultValue. A
			// name other than val falls through to the resolved-name lookup below.
			switch (valNames.getId(reader.getLocalName()))
			{
								case 0:
			this.value = TimeUnit2.parse(reader.getValue());
			break;
			default:
				knownAttr = false;
				break;
			}

			if (!knownAttr)
			{
				// The resolved name gets a second try against the same table. If it is not val
				// either, the attribute is ignored.
				switch (valNames.getId(this.resolveQualifiedName(reader)))
				{
										case 0:
				this.value = TimeUnit2.parse(reader.getValue());
				break;
				}
			}
		}
		// Moves the reader from the attributes back to the element, so the isEmptyElement and read
		// calls in readXml start from it.
		reader.moveToElement();
	}

    public TimeUnit3(XmlReader reader) {

        this.readFrom(reader);
    }

    public TimeUnit3() {

        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.value = com.belvovio.signature.internal.odf.text.TimeUnit3.defaultValue;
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

        // A value equal to the default is never written. Reading val="days" and writing again
        // gives the element with no attribute.
        if (this.value != com.belvovio.signature.internal.odf.text.TimeUnit3.defaultValue)
            w.writeAttributeString("val", TimeUnit2.format(this.value));

        w.writeEndElement();
    }

    private int value;
    public static final int defaultValue = TimeUnit2.parse("days");

    private static final NameTable valNames = new NameTable(

            "val");

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public abstract static class ElementFactory extends Delegate {

        public abstract com.belvovio.signature.internal.odf.text.TimeUnit3 createElement();
    }

    public abstract static class ElementSetter extends Delegate {
    }
}
