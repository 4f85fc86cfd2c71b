/*
 * Models an element that holds a recolor state flag, a color count and a list of ColorMapping
 * entries. Reading fills the flag and count from attributes and builds one ColorMapping per
 * recolorinfoentry child, skipping other children. Writing emits the attributes and then every
 * entry as a recolorinfoentry element. Entries can also be created empty through addEntryDelegate,
 * which appends them to the same list that reading and writing use.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class RecolorInfo extends ElementBase
{
    /**
     * Integer code from BooleanValue3 for the recolorstate attribute; starts at
     * DEFAULT_RECOLOR_STATE.
     */
    private int recolorState;
    /**
     * Kept as a long so that an unsigned 32-bit count fits without turning negative.
     */
    private long numColors;
    /**
     * Created in initializeDefaults. readXml and addEntry append to it, so it must exist before
     * either runs.
     */
    private GenericList<ColorMapping> entries;
    private ColorMapping.EntryCreator addEntryDelegate;
    private ColorMapping.EntryAppender appendEntryDelegate;
    public static final int DEFAULT_RECOLOR_STATE;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String enclosingElement = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNext = false;
        while ((needReadNext && !reader.isEof() || reader.read())
                && (reader.nodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), enclosingElement))) {
            needReadNext = false;
            // A recolorinfoentry child (position 0) is parsed by the ColorMapping reader
            // constructor and appended. needReadNext stays false, so the loop reads on from
            // wherever that constructor left the reader. Every other child is skipped.
            if (reader.nodeType() == 1) {
                switch (RecolorInfo.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0: {
                        final ColorMapping entry = new ColorMapping(reader);
                        this.entries.addItem(entry);
                        continue;
                    }
                    default: {
                        reader.skip();
                        needReadNext = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean matched = true;
            switch (RecolorInfo.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                // Lookup positions 1 and 2 are recolorstate and numcolors. Neither switch has a
                // case 0, so an attribute named recolorinfoentry falls to default and is ignored.
                case 1: {
                    // A value BooleanValue3 does not know, such as "yes", is stored as 0.
                    this.recolorState = BooleanValue3.fromName(reader.getAttributeValue());
                    break;
                }
                case 2: {
                    // The mask keeps only the low 32 bits as a non-negative long. A parsed 32-bit
                    // pattern with the top bit set, such as the int -1, is therefore stored as
                    // 4294967295.
                    this.numColors = (XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL);
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                continue;
            }
            switch (RecolorInfo.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                case 1: {
                    this.recolorState = BooleanValue3.fromName(reader.getAttributeValue());
                    continue;
                }
                case 2: {
                    this.numColors = (XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL);
                    continue;
                }
            }
        }
        reader.moveToElement();
    }
    
    public RecolorInfo(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public RecolorInfo() {
        this.resetState();
    }
    
    @Override
    protected void initializeDefaults() {
        this.recolorState = RecolorInfo.DEFAULT_RECOLOR_STATE;
        this.entries = new GenericList<ColorMapping>();
    }
    
    @Override
    protected void initializeDelegates() {
        this.addEntryDelegate = new ColorMapping.EntryCreator() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AddRecolorinfoentryInternal()";
            }
            
            @Override
            public ColorMapping createEntry() {
                // Lets a caller get a fresh, empty ColorMapping that is already added to entries,
                // and fill it afterwards.
                return RecolorInfo.this.addEntry();
            }
        };
        // Supplies only its identifier string; EntryAppender declares no method of its own.
        this.appendEntryDelegate = new ColorMapping.EntryAppender() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoElementData.AppendRecolorinfoentryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ppt_CT_RecolorInfoEntryElementData)";
            }
        };
    }
    
    @Override
    protected void completeInitialization() {
    }
    
    @Override
    public void writeXml(final String namespaceUri, final XmlWriter writer, final String elementLocalName) {
        writer.writeStartElement(namespaceUri, elementLocalName, null);
        // recolorstate is left out when it equals the default, so a flag that was read as the
        // default or never set writes no attribute. numcolors is always written.
        if (this.recolorState != RecolorInfo.DEFAULT_RECOLOR_STATE) {
            writer.writeAttributeString("recolorstate", BooleanValue3.toName(this.recolorState));
        }
        writer.writeAttributeString("numcolors", XmlConvert.toStringValue(this.numColors));
        final Iterator iterator = this.entries.getIterator();
        try {
            while (iterator.hasNext()) {
                ColorMapping item = (ColorMapping) iterator.next();
                // Each entry is written with "ppt" as its namespace argument and recolorinfoentry
                // as its name, the same name readXml looks for.
                item.writeXml("ppt", writer, "recolorinfoentry");
            }
        }
        finally {
            // The finally block disposes the iterator when it implements Disposable, even if
            // writing an entry throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    public final ColorMapping.EntryCreator getAddEntryDelegate() {
        return this.addEntryDelegate;
    }
    
    private ColorMapping addEntry() {
        final ColorMapping entry = new ColorMapping();
        this.entries.addItem(entry);
        return entry;
    }
    
    public final int getRecolorState() {
        return this.recolorState;
    }
    
    public final void setRecolorState(final int value) {
        this.recolorState = value;
    }
    
    /**
     * Stores the value as given, without the 32-bit mask that parsing applies.
     */
    public final void setNumColors(final long value) {
        this.numColors = value;
    }
    
    public final ColorMapping[] getEntries() {
        return this.entries.toArray(new ColorMapping[0]);
    }
    
    private static final NameTable ATTRIBUTE_NAMES;
    
    static {
        // The default is whatever code BooleanValue3 gives "f", fixed once when the class loads.
        DEFAULT_RECOLOR_STATE = BooleanValue3.fromName("f");
        ATTRIBUTE_NAMES = new NameTable("recolorinfoentry", "recolorstate", "numcolors");
    }
}
