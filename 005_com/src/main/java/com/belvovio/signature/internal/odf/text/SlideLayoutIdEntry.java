/*
 * Represents an entry with a numeric layout id, a relationship id and an optional extension list.
 * readAttributes reads "id" as an unsigned 32-bit value held in a long and "r:id" as text; readXml
 * then builds an ExtensionList from an "extLst" child, matched by local name, and skips any other
 * child. The add and set delegates let outside code create the list, once only, or assign it
 * directly. writeXml leaves out "id" while the id has its unset value, always writes "r:id", and
 * writes "p:extLst" only when a list exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SlideLayoutIdEntry extends ElementBase {
    /**
     * Only its low 32 bits count when writeXml compares it with the unset value.
     */
    private long layoutId;
    private String relationId;
    private ExtensionList extLst;
    private ExtensionListBase.AddDelegate addExtLstDelegate;
    private ExtensionListBase.SetDelegate setExtLstDelegate;
    /**
     * Indexes: 0 "extLst" for child elements, 1 "id" and 2 "r:id" for attributes.
     */
    private static final NameTable elementNames = new NameTable("extLst", "id", "r:id");

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        // Stops at the type 15 node named like the starting element; flag avoids an extra read
        // after skip has already moved the reader forward.
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Local-name match, so the extLst child is taken whatever its prefix.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    this.extLst = new ExtensionList(reader);
                    break;
                }
                default: {
                    reader.skip();
                    flag = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean flag = true;
            // Looked up by the attribute name as written, so an unprefixed "id" matches index 1
            // and a name written as "r:id" matches index 2.
            switch (elementNames.indexOf(reader.getAttributeName())) {
                case 1: {
                    // Masking with 4294967295L keeps only the low 32 bits of the parsed value, so
                    // the stored id always lies between 0 and 4294967295.
                    this.layoutId = (XmlConvert.parseUInt32(reader.readAttributeValue()) & 4294967295L);
                    break;
                }
                case 2: {
                    this.relationId = reader.readAttributeValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                continue;
            }
            // Reached only when the name as written matched nothing. The attribute is then retried
            // under its resolved qualified name.
            switch (elementNames.indexOf(this.resolveQualifiedName(reader))) {
                case 1: {
                    this.layoutId = (XmlConvert.parseUInt32(reader.readAttributeValue()) & 4294967295L);
                    break;
                }
                case 2: {
                    this.relationId = reader.readAttributeValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns from the attributes to the element so the isEmptyElement check in readXml
        // applies to it.
        reader.moveToElement();
    }

    public SlideLayoutIdEntry(XmlReader reader) {
        this.readFrom(reader);
    }

    public SlideLayoutIdEntry() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // The maximum unsigned 32-bit value marks an unset id
        this.layoutId = 4294967295L;
    }

    @Override
    protected void initDelegates() {
        this.createExtLstDelegates();
    }

    private void createExtLstDelegates() {
        this.addExtLstDelegate = new ExtensionListBase.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListEntryElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return SlideLayoutIdEntry.this.createExtLst();
            }
        };
        this.setExtLstDelegate = new ExtensionListBase.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extensionList) {
                SlideLayoutIdEntry.this.setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void initChildren() {}

    @Override
    public void writeXml(String s, XmlWriter writer, String s2) {
        writer.writeStartElement(s, s2, null);
        // Only the low 32 bits are compared: the default 4294967295 leaves "id" out, while 256
        // writes an id attribute; 8589934591, whose low 32 bits are all set, also counts as unset.
        if ((this.layoutId & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("id", XmlConvert.toXmlString(this.layoutId));
        }
        // Written whether or not relationId was ever set.
        writer.writeAttributeString("r:id", this.relationId);
        if (this.extLst != null) {
            this.extLst.writeXml("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ExtensionListBase.SetDelegate getSetExtLstDelegate() {
        return this.setExtLstDelegate;
    }

    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            // Rejects a second list whether the first came from XML or from an earlier add.
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase extensionList) {
        // The cast throws ClassCastException for an ExtensionListBase that is not an
        // ExtensionList.
        this.extLst = (ExtensionList) extensionList;
    }

    public final long getLayoutId() {
        return this.layoutId;
    }

    public final void setLayoutId(long layoutId) {
        // Stored as given, without the 32-bit mask that readAttributes applies.
        this.layoutId = layoutId;
    }

    public final String getRelationId() {
        return this.relationId;
    }

    public final void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public final ExtensionListBase getExtLst() {
        return this.extLst;
    }

    public abstract static class SetEntryDelegate extends Delegate
    {
        
    }
    public abstract static class AddEntryDelegate extends Delegate
    {
    	/**
    	 * Implementations return the SlideLayoutIdEntry being added.
    	 */
    	public abstract SlideLayoutIdEntry create();
    }
}
