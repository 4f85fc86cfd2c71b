/*
 * Reads and writes a geometry element made of a "prst" attribute, stored as a byte code, and an
 * optional "avLst" child held as a GeomGuideList. readXml takes the attributes, parses each avLst
 * child and skips every other child up to the matching end tag. writeXml writes prst and then
 * avLst when one exists. An empty list can instead be created through the factory from
 * getAvLstDelegate, which calls addAvLst; that method refuses to make a second list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;

public class PresetGeometry2 extends ElementBase {
    private byte preset;
    private GeomGuideList avLst;
    private GeomGuideList.GeomGuideListFactory avLstDelegate;
    private GeomGuideList.GeomGuideListHandle avLstSetDelegate;
    /**
     * Index 0 is the child name "avLst" and index 1 the attribute "prst"; readXml acts only on 0
     * and readAttributes only on 1.
     */
    private static final NameTable nameIndex = new NameTable(
            "avLst",
            "prst");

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
                || !com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startNode))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1) {
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later avLst child replaces an earlier one here, whereas addAvLst
                        // throws when a list already exists.
                        this.avLst = new GeomGuideList(reader);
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
                    // WordArtTextEffect.parse turns the prst text into the byte code, and writeXml
                    // reverses it with format.
                    this.preset = WordArtTextEffect.parse(reader.getValue());
                    break;
                default:
                    qualified = true;
                    break;
            }
            if (qualified) {
                // This fallback lookup uses the name from resolveQualifiedName; an attribute named
                // avLst hits index 0, has no case, and is ignored.
                switch (nameIndex.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        this.preset = WordArtTextEffect.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public PresetGeometry2(XmlReader reader) {
        readFrom(reader);
    }

    public PresetGeometry2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // preset starts at -1 until a prst attribute or setPreset supplies a value; writeXml
        // formats whatever value is present.
        this.preset = -1;
    }

    @Override
    protected void initDelegates() {

        avLstDelegate = new GeomGuideList.GeomGuideListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.AddAvLstInternal()";
            }

            @Override
            public GeomGuideList createGeomGuideList() {
                return addAvLst();
            }
        };

        avLstSetDelegate = new GeomGuideList.GeomGuideListHandle() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData.SetAvLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GeomGuideListElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String startNode) {
        writer.writeStartElement(ns, startNode, null);

        // prst is written unconditionally and before the child, since attributes must come ahead
        // of child elements.
        writer.writeAttributeString("prst", WordArtTextEffect.format(preset));

        if (avLst != null) {
            // The child tag is always "avLst" with prefix "a", regardless of the ns passed in.
            avLst.writeXml("a", writer, "avLst");
        }
        writer.writeEndElement();
    }

    public final GeomGuideList.GeomGuideListFactory getAvLstDelegate() {
        return avLstDelegate;
    }

    private GeomGuideList addAvLst() {
        // A list read by readXml also counts, so calling the factory after parsing an element that
        // had avLst throws.
        if (avLst != null) {
            throw new BaseException("Only one <avLst> element can be added.");
        }
        avLst = new GeomGuideList();
        return avLst;
    }

    public final byte getPreset() {
        return preset;
    }

    public final void setPreset(byte value) {
        this.preset = value;
    }

    public final GeomGuideList getAvLst() {
        return avLst;
    }

    public static abstract class PresetGeometryBase extends Delegate {

    }

    public static abstract class PresetGeometryFactory extends Delegate {
        public abstract PresetGeometry2 create();
    }
}
