/*
 * Reads and writes an element that has no child content and carries a type code and a level.
 * Attributes are read in two passes, first by raw name and then by the base class's resolved name,
 * and every child element is skipped. On writing, type is always emitted through FormatProvider,
 * and lvl only when it is nonzero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class ParagraphTarget extends ElementBase {
    private byte type;
    /**
     * An unsigned 32-bit value held in a long; parsing masks it into the range 0 to 4294967295.
     */
    private long level;
    private static final NameIndex NAMES = new NameIndex("type", "lvl");

    @Override
    protected void readXml(XmlReader w) {
        String f = w.getLocalName();
        readAttributes(w);
        if (w.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while ((skipped && !w.isEof() || w.read()) && (w.getNodeType() != 15 || !Strings.areEqual(w.getLocalName(), f))) {
            skipped = false;
            if (w.getNodeType()!= 1) {
                continue;
            }
            // No child names are recognised, so each child element is skipped whole.
            switch (NAMES.indexOf(w.getLocalName()))
            {
                default:
                w.skip();
                skipped = true;
                continue;
            }
        }
    }

    private void readAttributes(XmlReader w) {
        while (w.moveToNextAttribute()) {
            if ("xmlns".equals(w.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (NAMES.indexOf(w.getName()))
            {
                case 0:
                    this.type = FormatProvider.parse(w.getValue());
                    break;
                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long, so a value with
                    // all 32 bits set becomes 4294967295 rather than -1.
                    level = XmlConvert.toUInt32(w.getValue())&0xFFFFFFFFL;
                    break;
                default:
                    handled = false;
                    break;
            }

           // retry with the attribute name as resolved by the base class
           if (handled == false) {
               // The same two cases are repeated here so that an attribute whose raw name did not
               // match can still match once the base class has resolved its name; anything else is
               // ignored.
               switch (NAMES.indexOf(this.resolveAttributeName(w)))
               {
                   case 0:
                       this.type = FormatProvider.parse(w.getValue());
                       continue;
                   case 1:
                       level = XmlConvert.toUInt32(w.getValue())&0xFFFFFFFFL;
                       continue;
                   default:
                      continue;
               }
           }
        }
        // Moves back from the attributes to the element before readXml checks for empty content.
        w.moveToElement();
        return;
    }

    public ParagraphTarget(XmlReader w) {
        readFrom(w);
    }

    public ParagraphTarget() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
       type = 0;
       level = 0L;
    }

    @Override
    protected void initContentDefaults() {
       return;
    }

    @Override
    protected void initChildElements() {
       return;
    }

    @Override
    public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        w.writeAttributeString("type", FormatProvider.format(type));
        // Zero is the default level and is left out. Only the low 32 bits are compared, so a level
        // set to 4294967296 also counts as zero here.
        if ((level &0xFFFFFFFFL)!=0L) {
            w.writeAttributeString("lvl", XmlConvert.toString(level));
        }
        w.writeEndElement();
    }

    public final void setType(byte value) {
        type = value;
    }

    /**
     * No range check is made; the masked comparison in writeXml decides what is emitted.
     */
    public final void setLevel(long value) {
       level = value;
   }

}
