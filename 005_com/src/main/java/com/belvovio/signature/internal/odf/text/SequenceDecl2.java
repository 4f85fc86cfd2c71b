/*
 * Reads and writes one declaration element with three attributes: a name, an unsigned outline
 * level and a separation character. readXml parses the attributes via parseAttributes, and then,
 * unless the element is empty, skips every child element until the matching type-15 node. writeXml
 * always writes the name and level, and adds the separation character only when it is non-zero.
 * SequenceDecls builds one of these per child it reads, and uses the nested delegate types below.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class SequenceDecl2 extends ElementBase {
    /**
     * Read from text:name and always written back.
     */
    private String styleName;
    /**
     * Unsigned level kept in a long. Masking on read keeps it within 0..4294967295.
     */
    private long displayOutlineLevel;
    /**
     * Zero means no separation character, and writeXml then omits the attribute.
     */
    private char separationChar;

    /**
     * Indexes 0 to 2 are matched against attribute names; the same table is used for child
     * elements, but no child has a case.
     */
    private static final NameTable attributeKeys = new NameTable(
            "text:name", "text:display-outline-level", "text:separation-character");

    @Override
    protected void readXml(XmlReader reader) {
        String parentName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // After a skip the reader already stands on the next node, so only read when nothing was skipped
        while ((skip && !reader.isDone() || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getName(), parentName))) {
            skip = false;

            if (reader.getNodeType() == 1) {
                // No case arms exist, so any child element is skipped and flagged, leaving the
                // reader where the next loop pass expects it.
                switch (attributeKeys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Attributes are matched first by local name, and then, if nothing matched, by
            // resolveQualifiedName against the prefixed keys. A duplicate attribute overwrites the
            // earlier value.
            boolean recognized = true;
            switch (attributeKeys
                    .indexOf(reader.getAttributeLocalName())) {
                case 0:
                    styleName = reader.readValue();
                    break;
                case 1:
                    // The mask keeps only the low 32 bits, so a parsed value whose 32-bit pattern
                    // is all ones is stored as 4294967295 rather than a negative number.
                    displayOutlineLevel = XmlConvert
                            .parseUnsignedInt(reader.readValue()) & 4294967295L;
                    break;
                case 2:
                    separationChar = XmlConvert.parseChar(reader.readValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            if (!recognized) {
                switch (attributeKeys
                        .indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        styleName = reader.readValue();
                        continue;
                    case 1:
                        displayOutlineLevel = XmlConvert
                                .parseUnsignedInt(reader.readValue()) & 4294967295L;
                        continue;
                    case 2:
                        separationChar = XmlConvert.parseChar(reader.readValue());
                        continue;
                }
            }
        }

        reader.moveToElementContent();
    }

    public SequenceDecl2(XmlReader reader) {
        readFrom(reader);
    }

    public SequenceDecl2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only separationChar is reset here. styleName and displayOutlineLevel keep whatever they
        // hold; for a fresh object those are Java's null and 0.
        separationChar = 0;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer,
                         String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);

        // Name and level are written unconditionally. A level never read is written as 0.
        writer.writeAttributeString("text:name", styleName);

        writer.writeAttributeString("text:display-outline-level",
                XmlConvert.toUnsignedString(displayOutlineLevel));

        if (separationChar != 0) {
            writer.writeAttributeString("text:separation-character",
                    XmlConvert.toCharString(separationChar));
        }

        writer.writeEndElement();
    }

    /**
     * Empty abstract delegate types with no members of their own; SequenceDecls stores instances
     * of them.
     */
    public static abstract class SequenceDeclAppender extends Delegate {
    }

    public static abstract class SequenceDeclAdder extends Delegate {
    }

}
