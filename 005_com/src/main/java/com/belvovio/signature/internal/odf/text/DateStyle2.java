/*
 * Models an element carrying four number-namespace date attributes: textual and possessive-form
 * flags, a style code and a calendar string. Reading parses the attributes into fields and then
 * skips every child element, since none is recognised. Writing emits only values that differ from
 * the defaults, so false flags, the short style and a null calendar produce no attribute. The
 * style field is an int code produced and turned back into a name by DateLengthMapper, and
 * defaultStyle is the code for short.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class DateStyle2
    extends ElementBase
{
    private boolean textual;
    private String calendar;
    /**
     * Code from DateLengthMapper rather than the attribute text; compared with defaultStyle on
     * write.
     */
    private int style;
    private boolean possessiveForm;
    
    @Override
    protected void readXml(final XmlReader xr) {
        final String local = xr.getLocalName();
        this.readAttributes(xr);
        if (xr.isEmptyElement()) {
            return;
        }
        // Same reuse as after any skip: the reader already sits on the next node, so read() is not
        // called again for it.
        boolean skipped = false;
        // Reads up to the matching end element (node type 15), skipping child elements (node type 1)
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), local))) {
            skipped = false;
            if (xr.getNodeType() == 1) {
                // The switch has only a default, so every child element is skipped whole and its
                // content discarded.
                switch (DateStyle2.dateAttributes.getIndex(xr.getLocalName())) {
                    default: {
                        xr.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are ignored.
            if ("xmlns".equals(xr.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // First lookup uses the qualified name exactly as written, such as number:style.
            switch (DateStyle2.dateAttributes.getIndex(xr.getName())) {
                case 0: {
                    this.textual = XmlConvert.toBoolean(xr.getValue());
                    break;
                }
                case 1: {
                    this.possessiveForm = XmlConvert.toBoolean(xr.getValue());
                    break;
                }
                case 2: {
                    this.style = DateLengthMapper.parse(xr.getValue());
                    break;
                }
                case 3: {
                    this.calendar = xr.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            // When the written name is not in the table, the name from the inherited
            // resolveQualifiedName is tried instead; an attribute that still matches nothing is
            // ignored.
            if (!matched) {
                switch (DateStyle2.dateAttributes.getIndex(this.resolveQualifiedName(xr))) {
                    case 0: {
                        this.textual = XmlConvert.toBoolean(xr.getValue());
                        continue;
                    }
                    case 1: {
                        this.possessiveForm = XmlConvert.toBoolean(xr.getValue());
                        continue;
                    }
                    case 2: {
                        this.style = DateLengthMapper.parse(xr.getValue());
                        continue;
                    }
                    case 3: {
                        this.calendar = xr.getValue();
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml needs
        // before testing isEmptyElement and reading children.
        xr.moveToElement();
    }
    
    public DateStyle2(final XmlReader xr) {
        this.readFrom(xr);
    }
    
    public DateStyle2() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.textual = false;
        this.possessiveForm = false;
        // style starts at the short code, so a missing number:style attribute reads as short.
        this.style = DateStyle2.defaultStyle;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Only true is ever written; an input textual set to false is dropped on output, which
        // reads back the same.
        if (this.textual) {
            xmlWriter.writeAttributeString("number:textual", this.textual ? "true" : "false");
        }
        if (this.possessiveForm) {
            xmlWriter.writeAttributeString("number:possessive-form", this.possessiveForm ? "true" : "false");
        }
        // Example: number:style set to short parses to defaultStyle and is not written back, while
        // any other parsed code is written through DateLengthMapper.toName.
        if (this.style != DateStyle2.defaultStyle) {
            xmlWriter.writeAttributeString("number:style", DateLengthMapper.toName(this.style));
        }
        if (this.calendar != null) {
            xmlWriter.writeAttributeString("number:calendar", this.calendar);
        }
        xmlWriter.writeEndElement();
    }
    
    private static final NameTable dateAttributes;
    public static final int defaultStyle;
    
    static {
        dateAttributes = new NameTable("number:textual", "number:possessive-form", "number:style", "number:calendar");
        // Computed once in the static block, so initDefaults and writeXml compare against the same
        // code.
        defaultStyle = DateLengthMapper.parse("short");
    }
}
