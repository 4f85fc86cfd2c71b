/*
 * Holds one int val attribute whose text is converted by DisplayBlanksAs2's parse and format
 * methods. readAttributes sets val from the attribute, trying the name as written first and
 * resolveQualifiedName second. readXml skips any child content, and writeXml writes val only when
 * it differs from DEFAULT_VALUE.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.helpers.NameTable;

public class UnsignedIntElement extends ElementBase {
    /**
     * Starts at DEFAULT_VALUE, set by initDefaults.
     */
    private int val;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean doContinue = false;
        // After a skip the reader already stands on the next node, so no read is needed.
        while ((doContinue && !reader.isEOF()) || reader.read()) {
            // 15 is the end element node type
            if ((reader.getNodeType() == 15) && (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
                break;

            doContinue = false;
            // 1 is the element node type
            if (reader.getNodeType() == 1) {
                // Every child element is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        doContinue = true;
                        break;
                }
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("val");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Records whether the raw name matched, so the resolved name is tried only as a
            // fallback.
            boolean match = true;

            // getName gives the name as written, including any prefix; a match at index 0 parses
            // the value at once.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case (short)0:
                    val = DisplayBlanksAs2.parseBlanksAs(reader.getValue());
                    break;
                default:
                    match = false;
                    break;
            }

            if (!match) {
                // The second lookup uses resolveQualifiedName for names that did not match
                // directly; other attributes are ignored.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case (short)0:
                        val = DisplayBlanksAs2.parseBlanksAs(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element so readXml sees the element node again.
        reader.moveToElement();
    }

    public UnsignedIntElement(XmlReader reader) {
        readFrom(reader);
    }

    public UnsignedIntElement() {
        resetState();
    }

    /** Default value. */
    public static final int DEFAULT_VALUE = DisplayBlanksAs2.parseBlanksAs("zero");

    /**
     * DEFAULT_VALUE is computed once, from the text "zero", when the class initialises; every new
     * instance starts with it.
     */
    @Override
    protected void initDefaults() {
		// Attributes
        this.val = DEFAULT_VALUE;
    }

    // Children

    @Override
    protected void createChildren() {
    }

    @Override
    protected void resetChildren() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // A value equal to the default omits the attribute, so both the initial value and
        // setVal(DEFAULT_VALUE) produce an element with no val attribute.
        if (val != DEFAULT_VALUE)
            writer.writeAttributeString("val", DisplayBlanksAs2.formatBlanksAs(val));

        writer.writeEndElement();
    }

    /**
     * Gets val attribute.
     */
    public final int getVal()
    {
        return this.val;
    }

    /**
     * Sets val attribute.
     */
    public final void setVal(int value)
    {
        // Accepts any int; writeXml passes it to formatBlanksAs unchanged.
        this.val = value;
    }

    public abstract static class UnsignedIntElementBase extends com.belvovio.signature.internal.dotnet.System.Delegate {
    }

    public abstract static class UnsignedIntElementFactory extends Delegate {
        public abstract UnsignedIntElement create();
    }
}
