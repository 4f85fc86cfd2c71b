/*
 * Holds a video reference, made of a link attribute and an optional extension list child. Reading
 * takes the link from attributes matched against the "r:link" table entry and builds the list from
 * any extLst child. Writing emits the link as r:link and then the extension list with prefix "a"
 * when one is present. Two delegates let other code either create the extension list, which
 * createExtensionList allows only once, or assign one through setExtensionList.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class VideoFile extends ElementBase {
    private String link;
    private OfficeArtExtensionList extensionList;
    /**
     * Both delegates are built in initDelegates and forward to the private createExtensionList and
     * setExtensionList.
     */
    private ExtensionListBase.Creator extensionListDelegate;
    private ExtensionListBase.Setter extensionListSetterDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                skipNextRead = false;
                if (reader.getNodeType() == 1)
                    switch (videoFileNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A repeated extLst child replaces the earlier one; only
                            // createExtensionList enforces a single list.
                            extensionList = new OfficeArtExtensionList(reader);
                            break;
                        default:
                            reader.skip();
                            skipNextRead = true;
                            break;
                    }
            }
        }
    }

    /**
     * Index 1 is the "r:link" entry of videoFileNames. The link is taken when either the
     * attribute's local name or the name from resolveQualifiedName matches it, and xmlns
     * declarations are skipped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean found = true;
            switch (videoFileNames.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    link = reader.readValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
                switch (videoFileNames.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        link = reader.readValue();
                        break;
                }
        }
        reader.moveToElement();
    }

    public VideoFile(XmlReader reader) {
        readFrom(reader);
    }

    public VideoFile() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Creation through this delegate goes through createExtensionList, so it throws if a list
        // already exists.
        extensionListDelegate = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_VideoFileElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtensionList();
            }
        };
        // Unlike the creator, this setter replaces any existing list without a check.
        extensionListSetterDelegate = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_VideoFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtensionList(value);
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        // The attribute name is written as the literal "r:link", with no separate namespace
        // argument.
        writer.writeAttributeString("r:link", link);
        if (extensionList != null)
            extensionList.writeXml("a", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Throws if a list was already read, created or set. Otherwise it stores a new empty
     * OfficeArtExtensionList and returns that same instance for the caller to fill.
     */
    private ExtensionListBase createExtensionList() {
        if (extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");
        this.extensionList = new OfficeArtExtensionList();
        return this.extensionList;
    }

    /**
     * The cast requires an OfficeArtExtensionList, and any other ExtensionListBase subtype throws
     * ClassCastException. A null value clears the list, after which writeXml omits extLst.
     */
    private void setExtensionList(ExtensionListBase value) {
        this.extensionList = (OfficeArtExtensionList) value;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String value) {
        link = value;
    }

    /**
     * Index 0 names the child element read in readXml, and index 1 names the attribute read in
     * readAttributes.
     */
    private static final NameTable videoFileNames = new NameTable(new String[]{"extLst", "r:link"});
}
