/*
 * Reads and writes an element carrying two attributes, a pivot layout mode kept as a PivotLayout
 * integer code and an add-empty-lines flag. readXml parses the attributes through readAttributes
 * and then skips every child element up to the matching end tag. writeXml writes both attributes
 * back on an otherwise empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;

public class TableLayoutSettings extends ShapeElementBase
{
    private int layoutMode;
    /**
     * initDefaults resets layoutMode but not this flag, so on a new object its value before any
     * attribute is read is the Java default, false.
     */
    private boolean addEmptyLines;
    private static final NameTable attributes;

    @Override
    protected void readXml(final XmlReader reader) {
        final String localName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean nextPassed = false;
        // skip child elements (node type 1) until the matching end element (node type 15)
        while (((nextPassed && !reader.isEof()) || reader.readNext()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName))) {
            nextPassed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            final String s = reader.getName();
            // The switch has only a default branch, so every child element is skipped whatever its
            // name, and nothing from the content is kept.
            switch (TableLayoutSettings.attributes.indexOf(s)) {
                default: {
                    reader.skipElement();
                    // After skipElement the reader already sits on the next node; nextPassed lets
                    // the loop test that node without another readNext.
                    nextPassed = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getAttributeName())) {
                final String localName = reader.getLocalName();
                boolean hasDefault = true;
                // The entries are prefixed table: names and local names carry no prefix;
                // hasDefault notes whether this switch stored a value.
                switch (TableLayoutSettings.attributes.indexOf(localName)) {
                    case 0: {
                        this.layoutMode = PivotLayout.parse(reader.getValue());
                        break;
                    }
                    case 1: {
                        this.addEmptyLines = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    }
                    default: {
                        hasDefault = false;
                        break;
                    }
                }
                if (hasDefault) {
                    continue;
                }
                // not matched by local name, try the qualified name
                switch (TableLayoutSettings.attributes.indexOf(resolveQualifiedName(reader))) {
                    // If the resolved name is table:layout-mode, PivotLayout.parse turns its text
                    // into the stored code; any name that matches neither entry is ignored.
                    case 0: {
                        this.layoutMode = PivotLayout.parse(reader.getValue());
                        continue;
                    }
                    case 1: {
                        this.addEmptyLines = XmlConvert.parseBoolean(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the attribute list to the element so that readXml's
        // isEmptyElement test applies to the element.
        reader.moveToElement();
    }

    public TableLayoutSettings(final XmlReader reader) {
        this.readFrom(reader);
    }

    public TableLayoutSettings() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.layoutMode = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("table:layout-mode", PivotLayout.format(this.layoutMode));
        // The flag is written as the literal text true or false, and both attributes are always
        // written, even when neither was read.
        writer.writeAttributeString("table:add-empty-lines", this.addEmptyLines ? "true" : "false");
        writer.writeEndElement();
    }

    static {
        attributes = new NameTable("table:layout-mode", "table:add-empty-lines");
    }

    public static abstract class TableLayoutSettingsReader extends Delegate
    {
    }

    public static abstract class TableLayoutSettingsWriter extends Delegate
    {
    }
}
