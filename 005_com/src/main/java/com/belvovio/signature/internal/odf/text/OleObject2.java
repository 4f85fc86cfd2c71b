/*
 * Holds the attributes of an embedded OLE object element: program id, draw aspect, link, update
 * mode, auto-load flag, shape id and relationship id. readXml fills them through readAttributes,
 * converting aspect and update mode text with OleDrawAspect and OleUpdateMode, then skips all
 * child content up to the element's own end tag. writeXml writes the optional attributes only when
 * they are set or differ from their defaults, while shapeId is written every time.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.core.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.core.presentation.impl.util.NameTable;

public class OleObject2 extends ElementBase {
    /**
     * The default draw aspect, parsed once from its name when the class loads; initDefaults
     * assigns it and writeXml compares against it.
     */
    public static final int DV_ASPECT_CONTENT = OleDrawAspect.parse("DVASPECT_CONTENT");
    private String progId;
    private int dvAspect;
    private String link;
    private int oleUpdate;
    private boolean autoLoad;
    private long shapeId;
    private String rId;
    /**
     * The last entry keeps its prefix, so the first lookup in readAttributes matches it only when
     * the input's qualified name is exactly r:id; each entry's index is its case number there.
     */
    private static final NameTable attributeNames = new NameTable("progId", "dvAspect", "link", "oleUpdate", "autoLoad", "shapeId", "r:id");

    @Override
    protected void readXml(XmlReader __reader) {
        String startName = __reader.getLocalName();
        readAttributes(__reader);
        // An empty element has no end tag, so the loop below must not run and read past it.
        if (__reader.isEmptyElement()) return;
        // Set after skip(), which already lands on the next node, so the loop checks that node
        // without an extra read().
        boolean __eatElementRead = false;
        // node type 15 is an end element, node type 1 a start element
        while ((__eatElementRead && !__reader.isEof()) || __reader.read()) {
            if (__reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(__reader.getLocalName(), startName)) break;
            __eatElementRead = false;
            if (__reader.getNodeType() != 1) continue;
            // No case matches, so each child element is skipped whole; only attributes are kept.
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
            if ("xmlns".equals(__reader.getPrefix())) continue;
            boolean __nodeProcessed = true;
            switch (attributeNames.indexOf(__reader.getName())) {
                case 0: {
                    progId = __reader.getValue();
                    break;
                }
                case 1: {
                    // Parsed by the same OleDrawAspect.parse used for the default, so an input
                    // naming DVASPECT_CONTENT compares equal to the default and is not written
                    // back.
                    dvAspect = OleDrawAspect.parse(__reader.getValue());
                    break;
                }
                case 2: {
                    link = __reader.getValue();
                    break;
                }
                case 3: {
                    oleUpdate = OleUpdateMode.parse(__reader.getValue());
                    break;
                }
                case 4: {
                    autoLoad = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 5: {
                    // The mask keeps the low 32 bits as a non-negative long, so a value such as
                    // "4294967295" comes back as 4294967295.
                    shapeId = XmlConvert.toUInt32(__reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6: {
                    rId = __reader.getValue();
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
                    progId = __reader.getValue();
                    break;
                }
                case 1: {
                    dvAspect = OleDrawAspect.parse(__reader.getValue());
                    break;
                }
                case 2: {
                    link = __reader.getValue();
                    break;
                }
                case 3: {
                    oleUpdate = OleUpdateMode.parse(__reader.getValue());
                    break;
                }
                case 4: {
                    autoLoad = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 5: {
                    shapeId = XmlConvert.toUInt32(__reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6: {
                    rId = __reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader to the element so readXml's emptiness test and loop apply to the
        // element, not to its last attribute.
        __reader.moveToElement();
    }

    public OleObject2(XmlReader __reader) {
        readFrom(__reader);
    }

    public OleObject2() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // shapeId and the string fields are not set here; on a newly built object shapeId is 0 and
        // the strings are null.
        dvAspect = DV_ASPECT_CONTENT;
        oleUpdate = 0;
        autoLoad = false;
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
        if (progId != null) {
            __writer.writeAttributeString("progId", progId);
        }
        if (dvAspect != DV_ASPECT_CONTENT) {
            // Written by name only when it is not the default aspect.
            __writer.writeAttributeString("dvAspect", OleDrawAspect.nameOf(dvAspect));
        }
        if (link != null) {
            __writer.writeAttributeString("link", link);
        }
        // 0 is the default update mode and is left out; other values become text through
        // OleUpdateMode.format.
        if (oleUpdate != 0) {
            __writer.writeAttributeString("oleUpdate", OleUpdateMode.format(oleUpdate));
        }
        if (autoLoad) {
            __writer.writeAttributeString("autoLoad", (autoLoad) ? "1" : "0");
        }
        // Written without a condition: an object never given a shape id writes shapeId="0".
        __writer.writeAttributeString("shapeId", XmlConvert.toString(shapeId));
        if (rId != null) {
            // Written under the literal name r:id; no namespace argument is passed for it.
            __writer.writeAttributeString("r:id", rId);
        }
        __writer.writeEndElement();
    }

    public abstract static class OleObjectApplier extends Delegate {
    }

    public abstract static class OleObjectBase extends Delegate {
    }
}
