/*
 * Wraps at most one HandoutMasterIdEntry, read from a "handoutMasterId" child and written back as
 * "p:handoutMasterId". readXml builds the entry from a child whose full name matches and skips any
 * other child. The add delegate returned by getAddDelegate creates the entry through
 * createHandoutMasterId, which refuses a second one; the set delegate only reports an identifying
 * string. With no entry, writeXml emits the wrapping element empty.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class HandoutMasterIdList extends ElementBase
{
    /**
     * Null until a child is read or the add delegate creates one; writeXml checks for null.
     */
    private HandoutMasterIdEntry handoutMasterId;
    private HandoutMasterIdEntry.HandoutMasterIdEntryAddDelegate addHandoutMasterIdDelegate;
    private HandoutMasterIdEntry.HandoutMasterIdEntrySetDelegate setHandoutMasterIdDelegate;
    private static final NameTable elementNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        // After skip, flag keeps the loop from reading again, since the reader already sits on the
        // following node.
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (HandoutMasterIdList.elementNames.indexOf(reader.getName())) {
                case 0: {
                    // Each matching child replaces the previous entry, so with several children
                    // the last one wins; the single-entry check in createHandoutMasterId is not
                    // applied here.
                    this.handoutMasterId = new HandoutMasterIdEntry(reader);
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
    
    /**
     * No attributes are read for this element; readXml still calls this before checking for an
     * empty element.
     */
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public HandoutMasterIdList(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }
    
    public HandoutMasterIdList() {
        super();
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
    }
    
    @Override
    protected void initDelegates() {
        // create delegates to createHandoutMasterId, so the created entry is stored in this list.
        this.addHandoutMasterIdDelegate = new HandoutMasterIdEntry.HandoutMasterIdEntryAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData.AddHandoutMasterIdInternal()";
            }
            
            @Override
            public HandoutMasterIdEntry create() {
                return HandoutMasterIdList.this.createHandoutMasterId();
            }
        };
        this.setHandoutMasterIdDelegate = new HandoutMasterIdEntry.HandoutMasterIdEntrySetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListElementData.SetHandoutMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData)";
            }
        };
    }
    
    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
        writer.writeStartElement(s, s2, null);
        if (this.handoutMasterId != null) {
            this.handoutMasterId.writeXml("p", writer, "handoutMasterId");
        }
        writer.writeEndElement();
    }
    
    public final HandoutMasterIdEntry.HandoutMasterIdEntryAddDelegate getAddDelegate() {
        return this.addHandoutMasterIdDelegate;
    }
    
    private HandoutMasterIdEntry createHandoutMasterId() {
        // Throws when an entry exists, whether it was read from XML or created earlier through the
        // add delegate.
        if (this.handoutMasterId != null) {
            throw new BaseException("Only one <handoutMasterId> element can be added.");
        }
        this.handoutMasterId = new HandoutMasterIdEntry();
        return this.handoutMasterId;
    }
    
    public final HandoutMasterIdEntry getHandoutMasterId() {
        return this.handoutMasterId;
    }
    
    static {
        elementNames = new NameTable("handoutMasterId");
    }
    
    public abstract static class HandoutMasterIdSetDelegate extends Delegate
    {
    }
    public abstract static class HandoutMasterIdAddDelegate extends Delegate
    {
        /**
         * Implementations return the HandoutMasterIdList being added.
         */
        public abstract HandoutMasterIdList create();
    }
}
