/*
 * Holds one XML column property record: an unsigned map id, an xpath string, a denormalized flag,
 * a data type code and an optional extension list. readXml reads attributes through
 * readAttributes, then walks child elements up to the matching end tag, keeping only extLst.
 * writeXml writes the attributes and then the child. mapId, xpath and xmlDataType have no absent
 * marker and are written on every call whether or not they were read; only denormalized and extLst
 * can be left out of the output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class XmlColumnPrElementData extends ElementBase {
    /**
     * Remains 0 unless read, since setDefaults does not touch it; the mask applied on read keeps
     * it between 0 and 4294967295.
     */
    private long mapId;

    /**
     * Raw attribute text, stored without conversion; null unless read.
     */
    private String xpath;

    private boolean denormalized;

    /**
     * Integer code produced by XmlDataType.parse and turned back into text by XmlDataType.format
     * on write; 0 by default.
     */
    private int xmlDataType;

    private ExtensionList3 extLst;

    @Override
    protected void readXml(XmlReader r) {
        String endName;
        endName = r.getName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean needValidate;
        needValidate = false;
        // Uses the same skip-then-continue pattern: after r.skip() the reader already sits on the
        // next node, so read() is not called again for that node.
        while ((needValidate && !r.isEof()) || r.read()) {
            // node type 15: end element
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endName)) {
                break;
            }
            needValidate = false;
            // node type 1: element
            if (r.getNodeType() == 1) {
                // Matched by local name, so a prefixed extLst is still recognised. Index 0 is the
                // only child case; the attribute names at 1 to 4 land in default and are skipped.
                switch (xmlColumnPrAttributeNames.indexOf(r.getLocalName())) {
                    case 0: {
                        extLst = new ExtensionList3(r);
                        break;
                    }
                    default: {
                        r.skip();
                        needValidate = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
        boolean parsit;
        while (r.moveToNextAttribute()) {
            {
                if ("xmlns".equals(r.getPrefix())) {
                    continue;
                }
                parsit = true;
                // Only indices 1 to 4 are attributes here; extLst used as an attribute name falls
                // to default and then to the qualified-name attempt.
                switch (xmlColumnPrAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        mapId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                        break;
                    }
                    case 2: {
                        xpath = r.getValue();
                        break;
                    }
                    case 3: {
                        denormalized = XmlConvert.toBoolean(r.getValue());
                        break;
                    }
                    case 4: {
                        xmlDataType = XmlDataType.parse(r.getValue());
                        break;
                    }
                    default: {
                        parsit = false;
                        break;
                    }
                }

                // fall back to the qualified name when the local name is not known
                if (!parsit) {
                    String qName;
                    // Second try with the qualified name; a name matched by neither lookup is
                    // ignored.
                    qName = resolveQualifiedName(r);
                    switch (xmlColumnPrAttributeNames.indexOf(qName)) {
                        case 1: {
                            mapId = XmlConvert.toUInt32(r.getValue()) & 0xffffffffL;
                            break;
                        }
                        case 2: {
                            xpath = r.getValue();
                            break;
                        }
                        case 3: {
                            denormalized = XmlConvert.toBoolean(r.getValue());
                            break;
                        }
                        case 4: {
                            xmlDataType = XmlDataType.parse(r.getValue());
                            break;
                        }
                    }
                }
            }
        }
        {
            // Moves the reader back from the attributes to the element node, which readXml needs
            // before its empty-element check.
            r.moveToElement();
        }
    }


    public XmlColumnPrElementData(XmlReader reader) {
        super();
        {
            readFrom(reader);
        }
    }

    public XmlColumnPrElementData() {
        initialize();
    }


    /**
     * Resets only denormalized and xmlDataType; mapId, xpath and extLst keep whatever values they
     * already hold.
     */
    @Override
    protected void setDefaults() {
        denormalized = false;
        xmlDataType = 0;
    }


    @Override
    protected void initDelegates() {
        addExtLstDelegate = new AddExtLstDelegate();
        setExtLstDelegate = new SetExtLstDelegate();
    }


    @Override
    protected void initCollections() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String elName) {
        writer.writeStartElement(prefix, elName, null);
        // Written on every call: an instance that was never read still writes mapId as "0", and
        // xpath carries whatever the field holds.
        writer.writeAttributeString("mapId", XmlConvert.toString(mapId));
        writer.writeAttributeString("xpath", xpath);
        // Written only when true, so the value written is always "1".
        if (denormalized) {
            writer.writeAttributeString("denormalized", denormalized ? "1" : "0");
        }
        writer.writeAttributeString("xmlDataType", XmlDataType.format(xmlDataType));
        // The child always uses the fixed ssml prefix, whatever prefix the caller passed.
        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 value) {
        extLst = value;
    }


    public abstract static class AddDelegateBase extends Delegate {
    }

    /**
     * Adds nothing but a fixed identifier string returned from getDelegateId.
     */
    private class AddExtLstDelegate extends ExtensionList3.ExtensionListAddHandler {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XmlColumnPrElementData" +
                            ".AddExtLstInternal()";
        }
    }

    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;

    public abstract static class SetDelegateBase extends Delegate {
    }

    /**
     * No getter exposes this delegate; it is created in initDelegates and held only in this field.
     */
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

    private class SetExtLstDelegate extends ExtensionList3.ExtensionListAppendHandler {
        @Override
        public String getDelegateId() {
            return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                            ".sml_CT_XmlColumnPrElementData" +
                            ".SetExtLstInternal" +
                            "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
        }


        @Override
        public void apply(ExtensionList3 value) {
            setExtLst(value);
        }
    }

    // index 0 is the child element, 1-4 are attributes
    private static final NameTable xmlColumnPrAttributeNames = new NameTable(
            "extLst",
            "mapId",
            "xpath",
            "denormalized",
            "xmlDataType");

}
