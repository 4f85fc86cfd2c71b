/*
 * Wraps the single ref attribute of an XML element and writes it back as an empty element that
 * carries only that attribute. readXml stores the attribute through readAttributes and skips every
 * child element up to the matching end tag; the no-argument constructor calls resetState instead.
 * Unlike the optional attributes of neighboring elements, ref is written on every call, without
 * any default check.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;

public class SheetRef extends ElementBase {

    public SheetRef(XmlReader xr) {
        readFrom(xr);
    }

    public SheetRef() {
        resetState();
    }

    /**
     * ref has no default value, so this method leaves it untouched.
     */
    @Override
    protected void setDefaults() {

    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    /**
     * The value is kept as the raw attribute string; nothing here parses or checks its format.
     */
    private String ref;

    private static final NameTable attributeNames = new NameTable(
            "ref"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String startTagName = xr.getLocalName();

        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // This is set after xr.skip(), which already leaves the reader on the following node; the
        // loop then checks isEof instead of calling read, which would pass over that node.
        boolean alreadyRead = false;
        // read child nodes up to the matching end tag (node type 1 = element, 15 = end element)
        loop:
        while ((alreadyRead && !xr.isEof()) || (xr.read())) {
            alreadyRead = false;
            switch (xr.getNodeType()) {
                case 1:
                    // The table lists only the attribute name and no case handles a match, so
                    // every child element is skipped whole.
                    switch (attributeNames.indexOf(xr.getLocalName())) {
                        default:
                            xr.skip(); alreadyRead = true; break;
                    }
                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(xr.getLocalName(), startTagName))
                        break loop;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // skip namespace declarations
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            switch (attributeNames.indexOf(xr.getName())) {
                case 0: ref = xr.getValue(); break;
                default: parsed = false; break;
            }
            if (parsed)
                continue;
            // This runs only when the name as written, which may carry a prefix, does not match.
            // It retries with the name from resolveQualifiedName, and any other attribute is
            // ignored.
            switch (attributeNames.indexOf(resolveQualifiedName(xr))) {
                case 0: ref = xr.getValue(); break;
            }
        }
        // This moves the reader back to the element node, so isEmptyElement in readXml reports on
        // the element rather than on an attribute.
        xr.moveToElement();
    }

    //region Output
    @Override
    public void writeXml(String prefix, XmlWriter xormw, String tagName) {
        xormw.writeStartElement(prefix, tagName, null);

        // required attributes
        xormw.writeAttributeString("ref", ref);

        xormw.writeEndElement();
    }
    //endregion

    public abstract static class SheetRefFactory extends Delegate {
    }

    /**
     * Implementations of this callback type receive a parsed SheetRef through handle.
     */
    public abstract static class SheetRefHandler extends Delegate {
        public abstract void handle(SheetRef ref);
    }
}
