/*
 * Reads and writes an element with a fixed flag, a data style name, a date-value and text content.
 * The date is parsed into a DateTime on read and formatted again on write, while the other
 * attributes are kept as given. writeXml leaves out each attribute still at its default, so
 * attributes absent from the input stay absent. Child elements are skipped and text nodes are
 * joined into textContent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.engine.slides.impl.xmlparser.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.DateTime;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class FixedDateField extends ShapeElementBase {
    /**
     * -1 marks the flag as absent; writeXml writes "true" only for 1 and "false" for any other
     * value.
     */
    private byte fixedFlag;

    private String dataStyleName;

    /**
     * Changed in place through copyTo rather than replaced by a new object.
     */
    private DateTime dateValue = new DateTime();

    private String textContent;

    /**
     * The "no date" marker: initDefaults copies it into dateValue, and writeXml omits date-value
     * while the two are equal.
     */
    public static final DateTime defaultDate = DateTime.MinValue.cloneValue();

    private static final NameTable dateKeys = new NameTable("text:fixed", "style:data-style-name", "text:date-value");

    @Override
    protected void readXml(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isContinue = false;
        // After skip() the reader already sits on the next node, so isContinue stops read() from
        // running and losing it.
        while (((isContinue == true) && (!xmlReader.isEof()))
                || (xmlReader.read()))
        {
            // Breaks when the node type is 15 and the local name equals elementName.
            if (!(((xmlReader.getNodeType() != 15) || (!StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))))) {
                break;
            }
            isContinue = false;

            // child elements are skipped; text and whitespace nodes are appended
            if (xmlReader.getNodeType() == 1)
            {
                switch (dateKeys.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        isContinue = true;
                        continue;
                }
            }
            if (((xmlReader.getNodeType() == 3)
                    || (xmlReader.getNodeType() == 13))
                    || (xmlReader.getNodeType() == 14)) {
                textContent = StringUtils.concat(textContent, xmlReader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (("xmlns".equals(xmlReader.getPrefix()))) {
                continue;
            }
            boolean isProcessed = true;
            switch (dateKeys.indexOf(xmlReader.getName())) {
                case 0:
                    fixedFlag = parseBooleanValue(xmlReader.getValue());
                    isProcessed = true;
                    break;
                case 1:
                    dataStyleName = xmlReader.getValue();
                    isProcessed = true;
                    break;
                case 2:
                    // Parsed with the invariant culture so the result does not depend on the
                    // machine's locale, then copied into the existing dateValue object.
                    DateTime.parse(xmlReader.getValue(),
                            Culture.getInvariantCulture(),
                            16)
                            .copyTo(dateValue);
                    isProcessed = true;
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed)
            {
                // Same three fields, reached through resolveQualifiedName when the plain name
                // missed.
                switch (dateKeys.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        fixedFlag = parseBooleanValue(xmlReader.getValue());
                        break;
                    case 1:
                        dataStyleName = xmlReader.getValue();
                        break;
                    case 2:
                        DateTime.parse(xmlReader.getValue(),
                                Culture.getInvariantCulture(),
                                16)
                                .copyTo(dateValue); break;
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement check works on the
        // element.
        xmlReader.moveToElement();
    }

    public FixedDateField(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    public FixedDateField() {
        super();
        resetState();
    }

    @Override
    protected void initDefaults() {
        fixedFlag = -1;
        // copyTo rather than assignment, so dateValue never becomes the shared static defaultDate
        // instance.
        defaultDate.copyTo(dateValue);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localname) {
        xmlWriter.writeStartElement(prefix, localname, null);
        if (fixedFlag != -1)
            xmlWriter.writeAttributeString("text:fixed", (((fixedFlag == 1)
                    ? "true"
                    : "false")));
        if (dataStyleName != null)
            xmlWriter.writeAttributeString("style:data-style-name", dataStyleName);
        // A date equal to MinValue counts as unset and is not written, even when it came from the
        // input.
        if (DateTime.notEquals(dateValue, defaultDate))
            xmlWriter.writeAttributeString("text:date-value", XmlConvert.toString(dateValue.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (textContent != null)
            xmlWriter.writeString(textContent);
        xmlWriter.writeEndElement();
    }
}
