/*
 * Holds four boolean file-recovery flags of an XML element, reading them from attributes and
 * writing them back. readXml first calls readAttributes to fill the fields, then walks the
 * element's content and discards it up to the matching end tag. writeXml writes a flag only when
 * it differs from the value initDefaults gives it, so an element whose flags all have their
 * default values is written back as a bare element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.core.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.core.presentation.impl.util.NameTable;

public class FileRecoveryPr extends ElementBase {
    private boolean autoRecover;
    private boolean crashSave;
    private boolean dataExtractLoad;
    private boolean repairLoad;
    /**
     * Each name's position in this table is the case number used in both switch statements of
     * readAttributes, so adding or reordering names means renumbering those cases.
     */
    private static final NameTable attributeNames = new NameTable("autoRecover", "crashSave", "dataExtractLoad", "repairLoad");

    @Override
    protected void readXml(XmlReader __reader) {
        String startName = __reader.getLocalName();
        readAttributes(__reader);
        // An empty element has no end tag for the loop to stop at, so returning here keeps read()
        // from moving past it into the nodes that follow.
        if (__reader.isEmptyElement()) return;
        // Set after skip(), which already leaves the reader on the node after the skipped subtree;
        // the loop then tests that node instead of calling read(), which would step over it.
        boolean __eatElementRead = false;
        // node type 15 is an end element, node type 1 a start element
        while ((__eatElementRead && !__reader.isEof()) || __reader.read()) {
            // Only the end tag whose local name equals the start element's name ends the loop; end
            // tags of nested children do not reach here because skip() consumes each child subtree
            // whole.
            if (__reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(__reader.getLocalName(), startName)) break;
            __eatElementRead = false;
            if (__reader.getNodeType() != 1) continue;
            // No case matches, so every child element falls to default and is dropped; this
            // element keeps only its attributes.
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
            // Namespace declarations carry the xmlns prefix and are passed over so they are never
            // read as flag values.
            if ("xmlns".equals(__reader.getPrefix())) continue;
            boolean __nodeProcessed = true;
            switch (attributeNames.indexOf(__reader.getName())) {
                case 0: {
                    // toBoolean turns the attribute text into a flag; writeXml writes flags back
                    // as 1 or 0.
                    autoRecover = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 1: {
                    crashSave = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 2: {
                    dataExtractLoad = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 3: {
                    repairLoad = XmlConvert.toBoolean(__reader.getValue());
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
                    autoRecover = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 1: {
                    crashSave = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 2: {
                    dataExtractLoad = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
                case 3: {
                    repairLoad = XmlConvert.toBoolean(__reader.getValue());
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so the isEmptyElement test
        // and the read loop in readXml act on the element itself.
        __reader.moveToElement();
    }

    public FileRecoveryPr(XmlReader __reader) {
        readFrom(__reader);
    }

    public FileRecoveryPr() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // autoRecover is the one flag that defaults to true, which is why writeXml tests it the
        // other way round from the rest.
        autoRecover = true;
        crashSave = false;
        dataExtractLoad = false;
        repairLoad = false;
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
        // Written only when false, so the ternary here always gives "0": autoRecover false comes
        // out as autoRecover="0".
        if (!autoRecover) {
            __writer.writeAttributeString("autoRecover", (autoRecover) ? "1" : "0");
        }
        // The other three flags default to false and are written only when true, each as "1".
        if (crashSave) {
            __writer.writeAttributeString("crashSave", (crashSave) ? "1" : "0");
        }
        if (dataExtractLoad) {
            __writer.writeAttributeString("dataExtractLoad", (dataExtractLoad) ? "1" : "0");
        }
        if (repairLoad) {
            __writer.writeAttributeString("repairLoad", (repairLoad) ? "1" : "0");
        }
        __writer.writeEndElement();
    }

    public abstract static class FileRecoveryPrApplier extends Delegate {
        public abstract void apply(FileRecoveryPr value);
    }

    public abstract static class FileRecoveryPrBase extends Delegate {
    }
}
