/*
 * Reads and writes a custom show element made of a name attribute, an unsigned id attribute, a
 * slide list child and an optional extension list child. readXml reads the attributes first, then
 * walks the child elements up to this element's end tag. It builds a SlideRelationshipList or an
 * ExtensionList straight from the reader and skips any other child. writeXml always emits name, id
 * and the slide list, and emits the extension list only when one is set. The delegates built in
 * initDelegates let outside code create or replace the extension list, and addExtLst allows only
 * one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class CustomShow extends ElementBase {
    private String name;
    /**
     * Kept as a long so the full unsigned 32-bit range, 0 to 4294967295, stays non-negative.
     */
    private long id;
    private SlideRelationshipList sldList;
    private ExtensionList extLst;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * Indexes 0 and 1 are child element names and indexes 2 and 3 are attribute names. Both
     * switches below branch on these positions, so reordering the entries changes which branch
     * handles which name.
     */
    private static final NameTable ATTR_NAMES = new NameTable("sldLst", "extLst", "name", "id");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop stops at this element's own end tag; each child's subtree is consumed
        // by the child's constructor or by skip().
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would walk into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // After skip() the reader already sits on the next node, so the flag makes the loop test
        // that node instead of calling read() and stepping past it. The isEOF check ends the loop
        // at the end of the input.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child constructor reads the whole sldLst subtree; a second sldLst
                        // replaces the first.
                        this.sldList = new SlideRelationshipList(reader);
                        break;
                    case 1:
                        this.extLst = new ExtensionList(reader);
                        break;
                    default:
                        // Unknown children are dropped together with their subtrees.
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean localName2 = true;
            switch (ATTR_NAMES.indexOf(reader.getName())) {
                case 2:
                    this.name = reader.getValue();
                    break;
                case 3:
                    // id is an unsigned 32-bit value
                    this.id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    localName2 = false;
                    break;
            }
            if (!localName2) {
                // Used only when the raw name matched nothing. The resolved qualified name gets a
                // second lookup, and an attribute that fails both lookups is ignored.
                switch (ATTR_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        this.name = reader.getValue();
                        break;
                    case 3:
                        this.id = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so that isEmptyElement and
        // read() in readXml act on the element itself.
        reader.moveToElement();
    }

    public CustomShow(XmlReader reader) {
        readFrom(reader);
    }

    public CustomShow() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Exposes addExtLst through a delegate; the getDelegateId string is the delegate's
        // identifier.
        this.extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return CustomShow.this.addExtLst();
            }
        };
        // The cast in setExtLst means this delegate accepts only an ExtensionList.
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                CustomShow.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren() {
        // Created up front so writeXml can write sldLst without a null check; extLst stays null
        // until it is read or added.
        this.sldList = new SlideRelationshipList();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("name", this.name);
        writer.writeAttributeString("id", XmlConvert.toString(this.id));
        // Children always get the "p" prefix, whatever prefix this element was written with.
        this.sldList.writeXml("p", writer, "sldLst");
        if (this.extLst != null) {
            this.extLst.writeXml("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    private CameraStateBase addExtLst() {
        // A second call throws rather than discarding the existing list.
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // Unlike addExtLst, this replaces any existing list without a check.
        this.extLst = (ExtensionList)value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long value) {
        this.id = value;
    }

    public final SlideRelationshipList getSldList() {
        return this.sldList;
    }

    public abstract static class CustomShowAppender extends Delegate {
    }

    /**
     * CustomShowList implements this delegate to append new shows.
     */
    public abstract static class CustomShowAdder extends Delegate {
        
        public abstract CustomShow createCustomShow();
    }
}
