/*
 * Carries an optional text:fixed flag and the element's direct text content between XML and this
 * object. readXml reads the attribute through parseAttributes, then appends direct text and
 * whitespace nodes and skips nested elements with their contents, until the end tag with the
 * element's own local name. writeXml writes text:fixed only when the flag is not -1, then the
 * appended text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Element data with an optional text:fixed attribute and text content.
 */
public class FixedTextValue extends ElementBase {
    // #region Properties
    // #region Attributes
    /** text:fixed value: -1 when absent, 1 for true. */
    private byte fixedFlag;

    // #endregion

    // #region Sub-elements
    /** Concatenated text content. */
    private String textValue;

    // #endregion
    // #endregion

    // #region Parser
    private static final NameTable ATTRIBUTES = new NameTable(
            "text:fixed");
    
    
    /**
     * baseElement records the name that closes the loop. When the element is empty, only its
     * attribute is read and textValue is left as it was.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String baseElement = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needNext = false;
        // needNext is set right after reader.skip(), which already leaves the reader on the next
        // node, so the loop checks that node (unless at EOF) instead of reading past it. Reading
        // stops at end of input or at the end tag named baseElement.
        while ((needNext && !reader.isEOF() || reader.read())
            && (reader.getNodeType() != 15 // XmlNodeType.EndElement
                || !StringUtils.equalsNullSafe(reader.getLocalName(), baseElement)))
        {
            needNext = false;
            switch (reader.getNodeType())
            {
            case  1: // XmlNodeType.Element
            {
                // The switch has only a default branch, so each child element is skipped with its
                // contents.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                    {
                        reader.skip();
                        needNext = true;
                        break;
                    }
                }
                break;
            }
            case  3: // XmlNodeType.Text
            case 13: // XmlNodeType.Whitespace
            case 14: // XmlNodeType.SignificantWhitespace
                // Text nodes and both whitespace kinds are appended in order; text inside a
                // skipped child element is dropped, so the text around that child is joined
                // directly.
                textValue = StringUtils.concat(textValue, reader.getValue());
                break;
            }
        }
    }


    /**
     * Skips xmlns-prefixed namespace declarations and matches the rest first by written name, then
     * by the name from resolveQualifiedName. Only text:fixed is stored, and if it matches more
     * than once the last value is the one kept.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(reader.getName())) {
                case  0: fixedFlag = parseBooleanValue(/* text:fixed */ reader.getValue()); break;

                default: handled = false; break;
            }
            if (!handled) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case  0: fixedFlag = parseBooleanValue(/* text:fixed */ reader.getValue()); break;

                }
            }
        }

        // Puts the reader back on the element node so that readXml can test isEmptyElement and
        // continue reading from there.
        reader.moveToElement();
    }
    // #endregion
    
    // #region Constructors
    public FixedTextValue(XmlReader reader) {
        super();
        readFrom(reader);
    }
    public FixedTextValue() {
        resetState();
    }
    // #endregion

    // #region Methods
    @Override
    protected void setDefaults() {
        // -1 is the value that makes writeXml leave text:fixed out.
        fixedFlag = -1;
    }
    @Override
    protected void initDelegates() {
        
    }
    @Override
    protected void initChildren() {
    }
    // #endregion
    
    // #region Writer
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The else pairs with the inner if: -1 writes nothing, 1 writes true and any other value,
        // such as 0, writes false.
        if (fixedFlag != -1) if /* text:fixed */ (fixedFlag == 1) {
            writer.writeAttributeString("text:fixed", "true");
        } else {
            writer.writeAttributeString("text:fixed", "false");
        }
        if (textValue != null) {
            writer.writeString(textValue);
        }
        writer.writeEndElement();
    }
    
    // #endregion
}
