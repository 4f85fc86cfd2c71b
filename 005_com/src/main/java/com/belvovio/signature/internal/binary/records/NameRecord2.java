/*
 * Indexed record of header type 4117 whose body is a 4-byte instance number followed by a Unicode
 * name. Reading keeps the name up to the first zero character as rawName, and getName returns a
 * copy with apostrophes removed. Writing emits rawName cut or zero-padded to exactly 128 bytes,
 * which is what getBodySize reports.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.common.formats.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class NameRecord2 extends IndexedRecord {
    String rawName = null;
    String name = null;

    public NameRecord2(RecordTree record) {
        super(record);
        getHeader().setType(4117);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        int bodyLength = getHeader().getLength();
        // Fewer than 4 bytes cannot hold the instance int, so such a length fails before anything
        // is read.
        if (bodyLength < 4) {
            throw new BaseException("Invalid name record length.");
        }
        setInstance(reader.readInt());
        byte[] buffer = reader.readBytes(bodyLength - 4);

        char[] rawName = new UnicodeEncoding().toChars(buffer );
        // i stops at the first zero char, or at the array length when there is none; chars A,B,0,0
        // give i = 2 and the raw name AB.
        int i = 0;
        for (i = 0; i < rawName.length; i++) {
            if (rawName[i] == 0x0) break;
        }

        this.rawName = StringUtils.fromCharArrayRange(rawName, 0, i);
        // rawName keeps its apostrophes so that writeBody writes the name back as it was read.
        this.name = StringUtils.replaceString(this.rawName, "'", "");

    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt(getInstance());
        byte[] buffer = new UnicodeEncoding().toByteFromStringDefault(rawName);
        // Caps the copy at 128 bytes; a 300-byte encoding writes only its first 128 bytes.
        int len = buffer.length < 128 ? buffer.length : 128;
        for (int i = 0; i < len; i++) {
            writer.writeByte(buffer[i]);
        }

        // Pad the name field to a fixed 128 bytes
        for (int i = len; i < 128; i++) {
            writer.writeByte((byte) 0);
        }
    }

    @Override
    public int getBodySize() {
        return 4 + 128;
    }

    public final String getName(){
        return name;
    }
}
