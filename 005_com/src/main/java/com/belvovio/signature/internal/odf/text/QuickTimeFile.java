/*
 * Reads and writes an element holding an "r:link" attribute as a string and an optional "extLst"
 * child parsed into an ExtListElement. readXml takes the attributes, parses each extLst child and
 * skips every other child up to the matching end tag. writeXml writes the link and then the list.
 * Two callbacks built in initDelegates reach the list: one creates it through addExtLst, and the
 * other stores a given list through setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;

public class QuickTimeFile extends ElementBase {
    private String link;
    /**
     * The field is typed as ExtListElement while both callbacks work with CameraStateBase, so
     * setExtLst casts between them.
     */
    private ExtListElement extLst;
    private CameraStateBase.Creator extLstDelegate;
    private CameraStateBase.Setter extLstSetDelegate;
    /**
     * The attribute entry keeps its "r:" prefix, so readAttributes matches it against the full
     * written name from getName, not a local name.
     */
    private static final NameTable nameIndex = new NameTable(
            "extLst",
            "r:link");

    @Override
    protected void readXml(XmlReader reader) {
        String startNode = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipNextRead = false;
        // after skip() the reader already stands on the next node; node type 15 ends an element, 1 starts one
        while ((skipNextRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), startNode))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1) {
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each extLst child replaces the previous one; only addExtLst enforces a
                        // single list.
                        this.extLst = new ExtListElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean qualified = false;
            switch (nameIndex.indexOf(reader.getName())) {
                case 1:
                    // The link text is stored exactly as given, with no parsing.
                    this.link = reader.getValue();
                    break;
                default:
                    qualified = true;
                    break;
            }
            if (qualified) {
                // Reached when the written name is not "r:link", for example under another prefix;
                // the name from resolveQualifiedName is looked up, and the attribute is dropped if
                // it misses.
                switch (nameIndex.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        this.link = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public QuickTimeFile(XmlReader reader) {
        readFrom(reader);
    }

    public QuickTimeFile() {
        resetState();
    }

    @Override
    protected void setDefaults() {

    }

    @Override
    protected void initDelegates() {

        extLstDelegate = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };

        extLstSetDelegate = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_QuickTimeFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            // Any CameraStateBase passed in goes straight to setExtLst, without the one-list check
            // that create goes through.
            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String startNode) {
        writer.writeStartElement(ns, startNode, null);

        // The attribute is written unconditionally, and its name carries the "r:" prefix
        // literally.
        writer.writeAttributeString("r:link", link);

        if (extLst != null) {
            // Always written as "extLst" with prefix "a", whatever ns the element itself uses.
            extLst.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private CameraStateBase addExtLst() {
        // A list from readXml or from an earlier create makes this call throw.
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtListElement();
        return extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // Replaces any current list, and a value that is not an ExtListElement fails the cast with
        // ClassCastException.
        extLst = (ExtListElement) value;
    }
}
