package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;
import com.belvovio.signature.internal.biff.records.util.bytes.IntParser;

class StyleNameRecord extends RecordBase
{
    StyleNameRecord()
    {
        this.id = 0x30;
    }

    void writeName(NameSpec descr) throws Exception
    {
        //either numeric name - numeric index to match builtin, or PlainName_NameIndex
        String content = descr.name;

        //prepare buffer
        this.data = new byte[12 + content.length() * 2];

        //split name
        int style = 0;
        // A name such as "Title_12" yields style 12 and base "Title". Splitting needs an
        // underscore that is not the first character and a suffix of at most three digits.
        int splitPos = content.lastIndexOf('_');

        //try to split
        if (splitPos != -1 && splitPos != 0)
        {
            //split and if digits after first - this is indexed
            String tail = content.substring(splitPos + 1);
            if ((content.length() - splitPos - 1 < 4) && NumberUtil.isDigits(tail) && tail.indexOf('.') == -1)
            {
                //resolve index
                style = IntParser.parse(tail);
                content = content.substring(0, 0 + splitPos);
            }
        }

        //resolve builtin index
        int builtinIndex = ConvertHelper.getBuiltinIndex(content);

        //write xf index
        System.arraycopy(ByteConverter.toBytes(descr.xfIndex), 0, this.data, 0, 4);
        //build flags byte
        int flags = 0;
        // Bit 0x01 marks a builtin style, and the builtin index byte at 6 is written only then.
        if (builtinIndex != -1) flags |= 0x01;
        this.data[4] = (byte)flags;
        //write builtin
        if (builtinIndex != -1) this.data[6] = (byte)builtinIndex;
        //write style index
        this.data[7] = (byte)style;
        //write name
        RecordHelper.writeString(this.data, 8, descr.name);
    }
}
