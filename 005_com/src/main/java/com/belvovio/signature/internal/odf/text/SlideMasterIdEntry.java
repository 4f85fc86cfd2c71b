/*
 * Models one slide-master id entry, made of an unsigned 32-bit id, a relationship id written as
 * r:id, and an optional ExtensionList child. readXml first takes id and r:id from the attributes,
 * then reads an extLst child and skips any other child. writeXml writes the values back and leaves
 * out id while it still holds the all-ones default. extLst can also be created by addExtLst or
 * replaced through the public setter delegate; both store into the field that writeXml reads.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.NameTable;

public class SlideMasterIdEntry extends ElementBase {
    public static abstract class SlideMasterIdEntryCreator extends Delegate
    {
        public abstract SlideMasterIdEntry create();

    }
    public static abstract class SlideMasterIdEntryFactoryBase extends Delegate
    {

    }
    public SlideMasterIdEntry(XmlReader reader) {

        readFrom(reader);
    }

    public SlideMasterIdEntry() {

        resetState();
    }

    @Override
    protected void initDefaults() {

        // 0xFFFFFFFF means the id is unset. writeXml compares only the low 32 bits, so setId(-1L)
        // and setId(0xFFFFFFFFL) both leave out the id attribute, while setId(256) writes it.
        id = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {

        // The factory's create() throws once an extLst exists, while the setter's apply overwrites
        // it without checking.
        extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.AddExtLstInternal()";
            }
                
            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finishInit() {

    }

    /**
     * r:id is written on every call, whatever relId holds, while id depends on the unset check
     * below. extLst always goes out under prefix p.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {

        writer.writeStartElement(prefix, localName, null);
        if ((id & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("id", XmlConvert.formatUnsignedInt(id));
        
        writer.writeAttributeString("r:id", relId);
            
        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");

        writer.writeEndElement();
    }

    private ExtensionList extLst;

    private CameraStateBase.Creator extLstFactory;
    private CameraStateBase.Setter extLstSetter;

    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The cast requires an ExtensionList, so any other CameraStateBase subtype throws
     * ClassCastException. Passing null clears extLst.
     */
    private void setExtLst(CameraStateBase value) {
        extLst = (ExtensionList)value;
    }

    /**
     * The id is held as a long so the full unsigned 32-bit range fits. Parsed values are masked
     * into 0..4294967295, but setId stores any long exactly as given.
     */
    private long id;

    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }

    private String relId;

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    public final CameraStateBase getExtLst() {
        return extLst;
    }

    /**
     * Attributes are read before the empty-element check, so a self-closing element with
     * id="2147483648" and r:id="rId1" still fills both fields before the method returns.
     */
    @Override
    protected void readXml(XmlReader reader){
        final String elementName = reader.getName();
        readAttributes(reader);
        
        if (reader.isEmptyElement())
            return;
        
        boolean skipRead = false;
        while ((skipRead && !reader.isSkipped()) || reader.read()) {
            // 15: end of this element
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
                break;
            
            skipRead = false;
            // 1: child element
            if (reader.getNodeType() == 1)
            {
                // Index 0 of the shared table is extLst, so only that child is read. A child whose
                // name matches the attribute entries id or r:id, or matches nothing, is skipped.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        extLst = new ExtensionList(reader);
                        break;

                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }
    private void readAttributes(XmlReader reader) {
        // The name as written is tried first, and the qualified name from resolveQualifiedName
        // only when that finds no match.
        while (reader.moveToNextAttribute()) {
            // The bare xmlns declaration is passed over before either lookup.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getAttributeName())) {
                case 1:
                    // Masking to the low 32 bits keeps the stored long between 0 and 4294967295.
                    this.id = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    this.relId = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;

            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    this.id = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    this.relId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element itself, so readXml's
        // isEmptyElement check and read loop start from the element node.
        reader.moveToElement();
    }

    private static final NameTable attributeNames;

    static {
        // One table serves two roles: index 0 names the child element, and indexes 1 and 2 name
        // the attributes handled by readAttributes.
        attributeNames = new NameTable(new String[] {"extLst", "id", "r:id" });
    }
    

}
