package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * One tab stop with the attributes pos and algn. Child elements are ignored.
 */
public class TabStopElement extends ShapeElementBase {
    /**
     Position in points, NaN when not set.
     Written to XML in 1/12700 of a point, rounded.
     */
    private double position;

    /**
     Alignment type, 0 when not set.
     */
    private int alignment;

    /** Attributes Name Table */
    private final static NameTable tabAttributeNames = new NameTable(
            "pos",
            "algn"
    );

    /**
     Reads data from XmlReader
     Represents: line tab attr - CT_TextTabStop
     */
    @Override
    protected void readXml(XmlReader reader) {
        String qName = reader.getName();

        // reading attributes
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reading elements
        boolean needReadElement = false;
        // skip() leaves the reader on the next node, so read() is bypassed once to avoid losing
        // that node.
        while ((needReadElement && !reader.isEof()) || reader.read()) {
            needReadElement = false;
            switch (reader.getNodeType()) {
                // start of a child element
                case 1:
                    // Child names only ever reach the default branch, so every child is skipped
                    // whole.
                    switch (tabAttributeNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            needReadElement = true;
                            break;
                    }
                    break;
                // end of an element
                case 15:
                    if (StringUtils.areEqual(reader.getName(),qName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     reads attributes
     */
    private void readAttributes(XmlReader reader) {
        // loop through all attributes
        while(reader.moveToNextAttribute()) {
            // check case when the namespace is defined
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isAttrFound = true;
            switch (tabAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The value counts 12700 units per point, so "1270" gives 0.1.
                    position = ((double) XmlConvert.toInt64(reader.getValue()) / 12700.0);

                    break;
                case 1:
                    // TextIndentType does the text conversion. An alignment of 0 means unset.
                    alignment = TextIndentType.parse(reader.getValue());

                    break;
                default:
                    isAttrFound = false;
                    break;
            }

            // so attribute is not from default namespace, and we have to find it out
            if(!isAttrFound) {
                // Fallback for attributes whose local name did not match. The conversions are the
                // same as above.
                switch (tabAttributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        position = ((double) XmlConvert.toInt64(reader.getValue()) / 12700.0);

                        break;
                    case 1:
                        alignment = TextIndentType.parse(reader.getValue());

                        break;
                }
            }
        }
        // Moves the reader back to the element so the caller's isEmptyElement check applies to it,
        // not to an attribute.
        reader.moveToElement();
    }

    /**
     Initializing constructor
     */
    public TabStopElement(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     Creating constructor
     */
    public TabStopElement() {
        super();
        resetState();
    }

    /** Sets the default field values */
    @Override
    protected void initFields() {
        // NaN marks an absent position, because 0 is a valid position.
        position = Double.NaN;
        alignment = 0;
    }

    /** Creates the delegates */
    @Override
    protected void initDelegates() {
    }

    /** Sets the references */
    @Override
    protected void initReferences() {
    }

    /**
     Writes data in XML format
     */
    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // A NaN position writes no pos attribute. A position of 0.1 writes "1270".
        if(!DoubleHelper.isNaN(position))
            writer.writeAttributeString("pos", XmlConvert.formatInt64(TypeHelper.castToInt64(MathUtils.roundToEven(position * 12700.0), 14)));

        // An alignment of 0 is omitted on write, so a stored 0 does not appear in the output.
        if(alignment != 0)
            writer.writeAttributeString("algn", TextIndentType.format(alignment));



        writer.writeEndElement();
    }

    /**
     Delegate for a tab stop.
     */
    public abstract static class TabStopDelegate extends Delegate {

    }

    /**
     Factory delegate that creates a tab stop.
     */
    public abstract static class TabStopFactory extends Delegate {
        // Method to create TabStop Element
        public abstract TabStopElement createTabStop();
    }

    public final double getPosition() {
        return position;
    }

    /**
     * Setting NaN clears the position, and the pos attribute is then not written.
     */
    public final void setPosition(double value) {
        position = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

}
