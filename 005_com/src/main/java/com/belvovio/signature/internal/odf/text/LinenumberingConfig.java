/*
 * Reads and writes a line-numbering configuration element. readXml copies its attributes into
 * typed fields and reads an optional linenumbering-separator child into a LinenumberingSeparator,
 * skipping any other child with its subtree. writeXml writes the element back out. It writes an
 * attribute only when its field differs from the value setDefaults assigns, so a default value
 * comes back as an absent attribute. The separator follows if one is held. Both parsing passes
 * share one NameTable: index 0 is compared with child element local names, and indices 1 to 10
 * with attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.lib.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlWriter;

public class LinenumberingConfig extends ElementBase {
    private boolean numberLines; // = true;
    private String numberFormat;
    /**
     * Tri-state: -1 means the attribute was absent; otherwise it holds the parseBooleanValue
     * result, which writeXml writes as "true" only when it is 1.
     */
    private byte letterSync; // = -1;
    private String styleName;
    /**
     * Unsigned 32-bit value kept in a long. 0xFFFFFFFF (4294967295) marks it unset, so a document
     * value of exactly 4294967295 is read but not written back.
     */
    private long increment; // = unchecked((uint)-1);
    /**
     * Holds a CT_TextNumberPosition code; writeXml omits the attribute while it equals
     * defaultNumberPosition, the code for "left".
     */
    private int numberPosition; // = defaultNumberPosition;
    private String offset;
    private boolean countEmptyLines; // = true;
    private boolean countInTextBoxes; // = false;
    private boolean restartOnPage; // = false;
    
    /**
     * Null unless a linenumbering-separator child was read; writeXml writes it only when it is
     * non-null.
     */
    private LinenumberingSeparator separator;
    
    private LinenumberingSeparator.AddDelegate addSeparatorDelegate;
    private LinenumberingSeparator.SetDelegate setSeparatorDelegate;
    
    public static final int defaultNumberPosition = CT_TextNumberPosition.parse("left");
    
    /**
     * The switch cases in readXml and parseAttributes rely on these positions, so inserting a name
     * shifts every case after it.
     */
    private static final NameTable attributeNames = new NameTable(
            "linenumbering-separator",
            "text:number-lines",
            "style:num-format",
            "style:num-letter-sync",
            "text:style-name",
            "text:increment",
            "text:number-position",
            "text:offset",
            "text:count-empty-lines",
            "text:count-in-text-boxes",
            "text:restart-on-page"
    );

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at this element's own end tag and not at the end tag of a nested
        // child.
        String endTagName = reader.getLocalName();
        
        parseAttributes(reader);

        // A self-closing element has no content and no end-tag node, so reading further would
        // consume the parent's following nodes.
        if (reader.isEmptyElement())
            return;

        // skip() leaves the reader on the node after the skipped subtree. After a skip the loop
        // therefore handles that current node instead of calling read(), which would pass over it,
        // and it stops at end of file.
        boolean skipped = false;
        while (skipped
                && !reader.isEof()
                || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(),
                                               endTagName))
                    break;
            }
            
            skipped = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                // Only index 0 is an element name here; any other local name, listed or not, is
                // skipped with its whole subtree.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The separator constructor reads its own subtree; a second separator
                        // child replaces the first.
                        separator = new LinenumberingSeparator(reader);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
        
    }

    private void parseAttributes(XmlReader reader) {
        String attrPrefix;
        String attrValue;
        String expandedName;
        int token;
        // Visits every attribute. The moveToElement call after the loop puts the reader back on
        // the element, so readXml can test isEmptyElement and read the children.
        while (reader.moveToNextAttribute()) {
            attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix))
                continue; // namespace definition;

            attrValue = reader.getValue();
            expandedName = reader.getName();
            // The first lookup uses the name exactly as written, e.g. "text:increment" gives index
            // 5.
            token = attributeNames.indexOf(expandedName);
            boolean ccAttr = false;
            
            switch (token) {
                case 1:
                    numberLines = XmlConvert.toBoolean(attrValue);
                    break;
                case 2:
                    numberFormat = attrValue;
                    break;
                case 3:
                    letterSync = parseBooleanValue(attrValue);
                    break;
                case 4:
                    styleName = attrValue;
                    break;
                case 5:
                    // The mask keeps the 32-bit result as a non-negative long, so a value read as
                    // int -1 becomes 4294967295.
                    increment = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                    break;
                case 6:
                    numberPosition = CT_TextNumberPosition.parse(attrValue);
                    break;
                case 7:
                    offset = attrValue;
                    break;
                case 8:
                    countEmptyLines = XmlConvert.toBoolean(attrValue);
                    break;
                case 9:
                    countInTextBoxes = XmlConvert.toBoolean(attrValue);
                    break;
                case 10:
                    restartOnPage = XmlConvert.toBoolean(attrValue);
                    break;
                default:
                    ccAttr = true;
                    break;
            }
            
            // When the written name is not in the table, the lookup is retried with the name
            // resolveQualifiedName returns for this attribute. If that also misses, the attribute
            // is ignored.
            if (ccAttr) {
                token = attributeNames.indexOf(resolveQualifiedName(reader));
                    switch (token) {
                        case 1:
                            numberLines = XmlConvert.toBoolean(attrValue);
                            break;
                        case 2:
                            numberFormat = attrValue;
                            break;
                        case 3:
                            letterSync = parseBooleanValue(attrValue);
                            break;
                        case 4:
                            styleName = attrValue;
                            break;
                        case 5:
                            increment = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                            break;
                        case 6:
                            numberPosition = CT_TextNumberPosition.parse(attrValue);
                            break;
                        case 7:
                            offset = attrValue;
                            break;
                        case 8:
                            countEmptyLines = XmlConvert.toBoolean(attrValue);
                            break;
                        case 9:
                            countInTextBoxes = XmlConvert.toBoolean(attrValue);
                            break;
                        case 10:
                            restartOnPage = XmlConvert.toBoolean(attrValue);
                            break;
                        default:
                            break;
                    }
            }
        }
        reader.moveToElement();
    }

    public LinenumberingConfig(XmlReader reader) {
        load(reader);
    }

    public LinenumberingConfig() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // writeXml compares each field with these values, and a field still at its default
        // produces no attribute.
        numberLines = true;
        letterSync = -1;
        increment = 0xFFFFFFFFL;
        numberPosition = defaultNumberPosition;
        countEmptyLines = true;
        countInTextBoxes = false;
        restartOnPage = false;
    }
    
    @Override
    protected void initDelegates() {
        // Both delegates only supply a fixed identifier string through getDelegateId.
        addSeparatorDelegate = new LinenumberingSeparator.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.AddLinenumberingSeparatorInternal()";
            }
        };
        
        setSeparatorDelegate = new LinenumberingSeparator.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingConfigurationElementData.SetLinenumberingSeparatorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_LinenumberingSeparatorElementData)";
            }
        };
    }

    @Override
    protected void initFields() {
    }

    @Override
    public void writeXml(String namespaceName, XmlWriter writer, String localname) {
        writer.writeStartElement(namespaceName, localname, null);
        
        // Because true is the default, the attribute appears only when the field is false, so the
        // value written is always "false".
        if (!numberLines)
            writer.writeAttributeString("text:number-lines", numberLines ? "true" : "false");
        
        if (numberFormat != null)
            writer.writeAttributeString("style:num-format", numberFormat);
        
        if (letterSync != -1)
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
        
        // The mask compares only the low 32 bits against the unset marker, so the attribute is
        // written for any value read from the document except 4294967295.
        if ((this.increment & 0xFFFFFFFFL) != 0xFFFFFFFFL) // aka != (uint)-1
            writer.writeAttributeString("text:increment", XmlConvert.toString(increment));
        
        if (numberPosition != defaultNumberPosition)
            writer.writeAttributeString("text:number-position", CT_TextNumberPosition.format(numberPosition));
        
        if (offset != null)
            writer.writeAttributeString("text:offset", offset);
        
        if (!countEmptyLines)
            writer.writeAttributeString("text:count-empty-lines", countEmptyLines ? "true" : "false");
        
        if (countInTextBoxes)
            writer.writeAttributeString("text:count-in-text-boxes", countInTextBoxes ? "true" : "false");
        
        if (restartOnPage)
            writer.writeAttributeString("text:restart-on-page", restartOnPage ? "true" : "false");
        
        // The separator is written after all attributes because attributes must precede child
        // content; it uses the "text" prefix and the linenumbering-separator name.
        if (this.separator != null)
            this.separator.writeXml("text", writer, "linenumbering-separator");
        
        writer.writeEndElement();
    }
    
}
