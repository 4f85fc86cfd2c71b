/*
 * Builds a TaskRecord from a data buffer, a header buffer, a tag table and a map of shared items.
 * parse stores the inputs and calls the subclass's readBody, then runs a fixed sequence of field
 * readers. The first of these, readTypeInfo, may replace target with a more specific record type,
 * so every later reader writes onto that final object. Subclasses supply readBody and the primary
 * reader, and can replace the custom-field serializer.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.lang.ArrayConverter;
import com.aspose.tasks.private_.shared.SharedItem;

abstract class RecordReader2 
{    
    // type code -> indent; codes not listed default to 2
    private static final HashIntMap<Integer, Integer> typeCodeMap = buildTypeCodeMap();
    private static HashIntMap<Integer, Integer> buildTypeCodeMap() {
        HashIntMap<Integer, Integer> t = new HashIntMap<Integer, Integer>();
        t.put(7, 1);
        t.put(13, 2);
        t.put(1, 0);
        t.put(2, 2);
        t.put(3, 2);
        t.put(6, 1);
        t.put(8, 1);
        t.put(15, 1);
        t.put(12, 1);
        t.put(10, 0);
        t.put(4, 0);
        t.put(11, 0);
        t.put(5, 0);
        t.put(14, 0);
        return t;
    }

    /**
     * Record being filled. parse starts a new one, and readTypeInfo may swap it for a subclass
     * instance before any other field is set.
     */
    protected TaskRecord target;

    private byte[] headerBytes;
    private byte[] dataBytes;
    
    protected byte[] getHeaderBytes() {
        return headerBytes;
    }

    protected byte[] getDataBytes() {
        return dataBytes;
    }

    /**
     * Called only by readTypeInfo, and only for type code 1. A new reader is made for each such
     * record.
     */
    protected abstract BaseRecordReader2 createPrimaryReader();
    
    /**
     * Hook used by finishRead to parse tag 0x22400009 into the custom fields. Subclasses may
     * return a different reader.
     */
    protected PageSetupReader createTagSerializer() {
        return new PageSetupReader();
    }
    
    private HashIntMap<Integer, SharedItem> sharedItems;
    private byte[] extraData;
    private IDictionaryBase<Integer, byte[]> tags;
    private SettingsReader tagProcessor;
    private IDictionaryBase<Integer, byte[]> tagTable;
    
    protected void setExtraData(byte[] value) {
        extraData = value;
    }
    
     protected IDictionaryBase<Integer, byte[]>  getTags() {
        return tags;
    }
    
    protected void setTags(IDictionaryBase<Integer, byte[]>  value) {
        tags = value;
    }
    
    protected SettingsReader getTagProcessor() {
        return tagProcessor;
    }
    
    protected void setTagProcessor(SettingsReader value) {
        tagProcessor = value;
    }
    
     protected IDictionaryBase<Integer, byte[]>  getTagTable() {
        return tagTable;
    }

    /**
     * Returns a fresh, empty TaskRecord when tagTable has no keys, without storing any of the
     * arguments. Otherwise it reads everything into target and returns it.
     */
    public TaskRecord parse(byte[] dataBytes, byte[] headerBytes, IDictionaryBase<Integer, byte[]> tagTable, HashIntMap<Integer, SharedItem> sharedItems) {
        target = new TaskRecord();
        if (tagTable.getKeys().size() == 0) {
            return target;
        }

        this.dataBytes = dataBytes;
        this.headerBytes = headerBytes;
        this.tagTable = tagTable;
        this.sharedItems = sharedItems;
        // readBody runs first and is the only step before readAllFields. The tags read by every
        // later step, and the tag processor used for codes 14 and 15, must therefore be set
        // through setTags and setTagProcessor by then.
        readBody();
        readAllFields();
        return target;
    }
    
    protected abstract void readBody();
    
    /**
     * The name is ANSI text starting at header offset 4. The sort index is the same header short
     * at offset 112 that readTypeInfo uses as the type code.
     */
    protected void readHeaderFields() {
        target.setName(ByteReader.decodeAnsiFrom(getHeaderBytes(), 4));
        target.setSortIndex(ArrayConverter.toInt(ByteReader.readShort(getHeaderBytes(), 112), 8));
    }
    
    protected void readTypeInfo() {
        // Codes 1, 14 and 15 pick a record type directly. Any other code falls back to checking
        // for tag 0x2240002F, and failing that keeps the plain TaskRecord.
        int typeCode = ArrayConverter.toInt(ByteReader.readShort(getHeaderBytes(), 112), 8);
        if (typeCode == 1) {
            target = new QuadCurveElement();
            BaseRecordReader2 primaryReader = createPrimaryReader();
            primaryReader.readDocument(ArrayConverter.castTo(target, QuadCurveElement.class), sharedItems);
        } else if (typeCode == 14) {
            target = new ListFormat();
            getTagProcessor().load(target, getTags());
        } else if (typeCode == 15) {
            target = new DefaultOptions();
            getTagProcessor().load(target, getTags());
        } else if (tags.containsKey(0x2240002F)) {
            target = new ExportOptions();
            readLinkTarget();
        }
        
        // Critical is taken from bit 0x08 of the converted data byte 8. For example, 0x0C & 8 = 8
        // gives true, while 0x04 & 8 = 0 gives false.
        target.setCritical((ArrayConverter.toInt(getDataBytes()[8], 6) & 8) != 0);
        // For example, type code 7 gives indent 1, while code 99 is not in the map and gives 2.
        target.setIndent(typeCodeMap.containsKey(typeCode) ? typeCodeMap.get(typeCode) : 2);
    }
    
    protected void readFlags() {
        // When tag 0x22400007 is absent, summary is left as the record type set it. Otherwise byte
        // 7 of the tag's value decides it.
        byte[] flagBytes = getTags().containsKey(0x22400007) == true ? (byte[]) getTags().get(0x22400007) : null;
        if(flagBytes != null){
            target.setSummary(ArrayConverter.toInt(flagBytes[7], 6) != 0);
        }
    }

    private void readAllFields() {
        // Type detection must come first, because it may replace target and would discard anything
        // set before it.
        readTypeInfo();
        readHeaderFields();
        readStrings();
        readFlags();
        readExtraData();
        finishRead();
    }

    private void readStrings() {

        // Each absent tag sets its field to null rather than leaving it unchanged.
        String wbsCode = getTags().containsKey(0x2240000A) == true ? ByteReader.decodeAnsi((byte[]) getTags().get(0x2240000A)) : null;
        target.setWbsCode(wbsCode);
        target.setNotes(getTags().containsKey(0x2240000B) == true ? ByteReader.decodeAnsi((byte[]) getTags().get(0x2240000B)) : null);
        target.setContact(getTags().containsKey(0x22400018) == true ? ByteReader.decodeAnsi((byte[]) getTags().get(0x22400018)) : null);
    }

    private void readExtraData() {
        if (extraData != null) {
            // Runs only if a subclass passed non-null data to setExtraData.
            new HeaderFooterReader().load(extraData, target.getCustomFields());
        }
    }
    
    private void finishRead() {
        if (tags.containsKey(0x22400009)) {
            createTagSerializer().load(tags.get(0x22400009), target.getCustomFields());
        }
        // Runs after readHeaderFields, so the custom fields take the name that was decoded from
        // the header.
        target.getCustomFields().setOwnerName(target.getName());
    }
    
    
    private void readLinkTarget() {
        // The cast holds because this is called only right after readTypeInfo assigns an
        // ExportOptions to target.
        ProjectReader2 hyperlinkReader = new ProjectReader2((ExportOptions) target);
        hyperlinkReader.read(tags.get(0x2240002F));
    }
}
