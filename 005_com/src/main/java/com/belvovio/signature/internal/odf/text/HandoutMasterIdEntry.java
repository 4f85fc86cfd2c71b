/*
 * Represents an entry with a relationship id taken from the "r:id" attribute and an optional
 * extension list child named "extLst". readXml reads the attribute first, then builds an
 * ExtensionList from a matching child and skips any other child. Two delegates let outside code
 * create or assign the extension list: the add delegate goes through createExtLst, which permits
 * only one list, and the set delegate replaces it without that check. writeXml always writes
 * "r:id" and writes "p:extLst" only when a list is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class HandoutMasterIdEntry extends ElementBase
{
    private String relationId;
    /**
     * Null until read from XML or set through a delegate; while null, writeXml omits the child.
     */
    private ExtensionList extLst;
    private ExtensionListBase.AddDelegate addExtLstDelegate;
    private ExtensionListBase.SetDelegate setExtLstDelegate;
    /**
     * Index 0 "extLst" serves child elements and index 1 "r:id" serves attributes; both lookups
     * use this one table.
     */
    private static final NameTable elementNames;
    
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        while ((flag && !reader.isEof() || reader.read())
        		&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Uses getName, not getLocalName as GuideList does, for the lookup against "extLst".
            switch (elementNames.indexOf(reader.getName())) {
                case 0: {
                    // A second extLst child overwrites the first here; the one-list check in
                    // createExtLst applies only to the add delegate.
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
            // This lookup hits only if the local name equals the table entry "r:id"; otherwise the
            // attribute falls through to the lookup by resolveQualifiedName below.
            switch (elementNames.indexOf(reader.getAttributeLocalName())) {
                case 1: {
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
            switch (elementNames.indexOf(this.resolveQualifiedName(reader))) {
                case 1: {
                    this.relationId = reader.readAttributeValue();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Moves back from the attributes to the element before readXml tests isEmptyElement.
        reader.moveToElement();
    }
    
    public HandoutMasterIdEntry(XmlReader reader) {
        this.readFrom(reader);
    }
    
    public HandoutMasterIdEntry() {
        this.resetState();
    }
    
    /**
     * Nothing to default: relationId and extLst stay null until read or set.
     */
    @Override
    protected void initDefaults() {

    }
    
    @Override
    protected void initDelegates() {
    	this.createExtLstDelegates();
    }
    
    @Override
    protected void initChildren() {
    }
    
    private void createExtLstDelegates() {
    	this.addExtLstDelegate = new ExtensionListBase.AddDelegate()
    	{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create() {
				// Creation goes through createExtLst, so a second add throws BaseException.
				return HandoutMasterIdEntry.this.createExtLst();
			}
    		
    	};
        this.setExtLstDelegate = new ExtensionListBase.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(ExtensionListBase extensionList) {
                HandoutMasterIdEntry.this.setExtLst(extensionList);
            }
        };
    }
    
    @Override
    public void writeXml(String s, XmlWriter writer, String s2) {
        writer.writeStartElement(s, s2, null);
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
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList();
        return this.extLst;
    }
    
    private void setExtLst(ExtensionListBase extensionList) {
        // The cast requires an ExtensionList; any other ExtensionListBase subtype makes it throw
        // ClassCastException.
        this.extLst = (ExtensionList)extensionList;
    }
    
    public final String getRelationId() {
        return this.relationId;
    }
    
    public final void setRelationId(String relId) {
        this.relationId = relId;
    }
    
    public final ExtensionListBase getExtLst() {
        return this.extLst;
    }
    
    static {
        elementNames = new NameTable("extLst", "r:id");
    }
    
    public abstract static class HandoutMasterIdEntrySetDelegate extends Delegate
    {
    }
    public abstract static class HandoutMasterIdEntryAddDelegate extends Delegate
    {
        /**
         * create must return the entry being added; HandoutMasterIdList routes it to
         * createHandoutMasterId.
         */
        public abstract HandoutMasterIdEntry create();
    }
}
