/*
 * Holds the link child of an OLE object: the updateAutomatic flag and an optional extLst child.
 * readXml takes the flag from the attributes, keeps extLst and skips any other child. writeXml
 * writes the flag only when it is true, then the list. The delegates from createDelegates expose
 * createExtLst, which refuses a second list, and setExtensionList, which replaces the current one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class OleObjectLink extends ElementBase {
    
    /**
     * False by default; only true is written.
     */
    private boolean updateAutomatic;
    /**
     * Optional child, set by readXml, createExtLst or setExtensionList.
     */
    private ExtensionList extensionList;

    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * Index 0 names the only child and index 1 the only attribute; the switches use these numbers.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("extLst", "updateAutomatic");

    public OleObjectLink(XmlReader reader) {        
        readFrom(reader);           
    }

    @Override
    protected void readXml(XmlReader reader) {
        
        // Kept so the loop ends at this element's own end tag, not at a child's.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no body or end tag to read.
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((flag && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: //extLst
                        // The list reads its own subtree; a repeated extLst replaces the earlier
                        // one.
                        extensionList = new ExtensionList(reader);                            
                        break;
                    default:
                        // Any other child is dropped and is missing from later output.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // The name as written is tried first; only on a miss is the name from
            // resolveQualifiedName tried.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 1:
                    updateAutomatic = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 1: //updateAutomatic
                    updateAutomatic = XmlConvert.toBoolean(reader.getValue());
                    break;                    
            }
        }
        // Back on the element so isEmptyElement refers to it rather than to an attribute.
        reader.moveToElement();
    }

    public OleObjectLink() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Matches the write rule, so a default object writes no updateAutomatic attribute.
        updateAutomatic = false;
    }

    @Override
    protected void createDelegates() {
        
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectLinkElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return OleObjectLink.this.createExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectLinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extList) {
                OleObjectLink.this.setExtensionList(extList);
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only true passes, so the attribute is always 1 when present.
        if (updateAutomatic != false) {
            writer.writeAttribute("updateAutomatic", updateAutomatic ? "1" : "0");
        }
        if (extensionList != null) {
            // The list always uses prefix p, whatever prefix this element got.
            extensionList.writeXml("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Throws on a second call, so at most one extLst exists.
     */
    private ExtensionListBase createExtLst() {
        if (extensionList != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extensionList = new ExtensionList();
        return extensionList;
    }
    private void setExtensionList(ExtensionListBase extList) {
        // Only an ExtensionList or null fits the cast; another subtype throws ClassCastException.
        extensionList = (ExtensionList)extList;
    }    

    /**
     * Whether <b>updateAutomatic</b> feature is enabled.
     * 
     */
    public final boolean isUpdateAutomatic() {
        return updateAutomatic;
    }

    public final void setUpdateAutomatic(boolean value) {
        updateAutomatic = value;
    }


}
