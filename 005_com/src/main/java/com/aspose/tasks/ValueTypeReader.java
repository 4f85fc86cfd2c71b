/*
 * Reads one value-type XML element into a CellEntry. The name, value and alias texts are stored as
 * read, and a type text is turned into an integer code through a static text-to-code map. The map
 * is filled once when the class loads and is shared by all instances; write only reads it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.ms.system.xml.XmlNode;
import com.aspose.tasks.private_.decimal.StringHelper;

class ValueTypeReader extends AbstractPropertyWriter {
    /**
     * Holds codes 0 to 24 in insertion order, built by the static block below.
     */
    private static IDictionaryBase<String, Integer> valueCodes;

    static {
        valueCodes = new HashIntMap<>();

        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(0));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(1));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(2));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(3));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(4));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(5));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(6));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(7));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(8));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(9));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(10));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(11));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(12));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(13));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(14));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(15));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(16));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(17));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(18));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(19));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(20));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(21));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(22));
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(23));

        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(24));
        
        // Code 12 is put a second time after the sequential run, so more than one key text can
        // yield 12.
        valueCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(12));
    }
    
    public ValueTypeReader(Project owner, ErrorHandler schema) {
        super(owner, schema);
    }

    @Override
    public void write(XmlNode xr, Object parent, String[] context) {
        // parent must be a CellEntry; any other type throws ClassCastException before anything is
        // read.
        CellEntry entry = (CellEntry)parent;
        String parentElement = context[0];

        context[0] = StringHelper.concatStrings(new String[]{});
        entry.setName(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        entry.setValue(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        entry.setAlias(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        // Missing or unknown type text yields -1 here, not 0 as in FieldDescriptorReader's
        // lookups, so -1 keeps an unset or unmatched type apart from code 0.
        entry.setIndex((Integer) ValueParser.lookupOrDefault(valueCodes, ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), Integer.valueOf(-1)));
    }
}
