/*
 * Holds the file-sharing settings of an XML element: a read-only recommendation flag, a user name
 * and a reservation password number. readXml takes these from attributes through readAttributes,
 * then skips all child content up to the element's own end tag. writeXml writes each setting only
 * when it differs from its default, looking only at the low 16 bits of the password and formatting
 * them through Int32Helper with the X4 pattern.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.core.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.IntegerUtil;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Int32Helper;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.core.presentation.impl.util.NameTable;

public class FileSharing extends ElementBase {
    private boolean readOnlyRecommended;
    private String userName;
    private int reservationPassword;
    /**
     * Positions in this table are the case numbers in both switches of readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("readOnlyRecommended", "userName", "reservationPassword");

    @Override
    protected void readXml(XmlReader __reader) {
        String startName = __reader.getLocalName();
        readAttributes(__reader);
        // An empty element has no end tag, so returning here stops the loop from reading on into
        // the nodes after it.
        if (__reader.isEmptyElement()) return;
        // Becomes true after skip(), which leaves the reader on the next node already; the loop
        // then checks that node without calling read() and losing it.
        boolean __eatElementRead = false;
        // node type 15 is an end element, node type 1 a start element
        while ((__eatElementRead && !__reader.isEof()) || __reader.read()) {
            if (__reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(__reader.getLocalName(), startName)) break;
            __eatElementRead = false;
            if (__reader.getNodeType() != 1) continue;
            // No case matches, so each child element is skipped whole and only the attributes are
            // kept.
            switch (attributeNames.indexOf(__reader.getLocalName())) {
                default: {
                    __reader.skip();
                    __eatElementRead = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader __reader) {
        while (__reader.moveToNextAttribute()) {
            // xmlns declarations are namespace bindings, not settings, and are passed over.
            if ("xmlns".equals(__reader.getPrefix())) continue;
            boolean __nodeProcessed = true;
            switch (attributeNames.indexOf(__reader.getName())) {
                case 0: {
                    readOnlyRecommended = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 1: {
                    // Kept as the raw attribute text; with no such attribute the field stays null
                    // and writeXml leaves it out.
                    userName = __reader.getValue();
                    break;
                }
                case 2: {
                    // The parsed number is stored whole; it is cut to 16 bits only when writeXml
                    // compares and writes it.
                    reservationPassword = IntegerUtil.parseInt(__reader.getValue(), 515);
                    break;
                }
                default:
                    __nodeProcessed = false;
                    break;
            }
            if (__nodeProcessed) continue;
            // retry with the prefix resolved
            switch (attributeNames.indexOf(resolveQualifiedName(__reader))) {
                case 0: {
                    readOnlyRecommended = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 1: {
                    userName = __reader.getValue();
                    break;
                }
                case 2: {
                    reservationPassword = IntegerUtil.parseInt(__reader.getValue(), 515);
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element so readXml's isEmptyElement
        // check and loop act on the element.
        __reader.moveToElement();
    }

    public FileSharing(XmlReader __reader) {
        readFrom(__reader);
    }

    public FileSharing() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        readOnlyRecommended = false;
        // 0xFFFF marks the password as unset; writeXml omits the attribute when the low 16 bits
        // equal it.
        reservationPassword = 0xFFFF;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String ns, XmlWriter __writer, String elementName) {
        __writer.writeStartElement(ns, elementName, null);
        if (readOnlyRecommended) {
            __writer.writeAttributeString("readOnlyRecommended", (readOnlyRecommended) ? "1" : "0");
        }
        if (userName != null) {
            __writer.writeAttributeString("userName", userName);
        }
        // Only the low 16 bits count: a stored 0x1FFFF masks to 0xFFFF and nothing is written,
        // while 0x1ABCD is written from 0xABCD.
        if ((reservationPassword & 0xFFFF) != 0xFFFF) {
            __writer.writeAttributeString("reservationPassword", Int32Helper.intToStringWithFormat(reservationPassword & 0xFFFF, "X4"));
        }
        __writer.writeEndElement();
    }

    public abstract static class FileSharingApplier extends Delegate {
        public abstract void apply(FileSharing value);
    }

    public abstract static class FileSharingBase extends Delegate {
    }
}
