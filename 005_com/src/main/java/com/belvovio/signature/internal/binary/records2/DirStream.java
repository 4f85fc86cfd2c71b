package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class DirStream extends Element2 {

    private SysKindRecord sysKind = new SysKindRecord();
    private TypeTwoRecord typeTwo;
    private TypeTwentyRecord typeTwenty;
    private IntRecord codePageRecord;
    private StringRecord projectNameRecord;
    private NameRecord2 projectNameUnicode;
    private ModuleNameRecord moduleNameRecord;
    private VersionRecord versionRecord;
    private TypeEightRecord typeEight;
    private CookieRecord cookieRecord;

    private MarkedRecord markedRecord;

    DirStream() {
        super();
        this.typeTwo = new TypeTwoRecord();
        this.typeTwenty = new TypeTwentyRecord();
        this.codePageRecord = new IntRecord();
        this.versionRecord = new VersionRecord();
        this.typeEight = new TypeEightRecord();
        this.cookieRecord = new CookieRecord();
    }

    DirStream(int codePage, String projectName) {
        this.sysKind.setValue(1L);
        this.typeTwo = new TypeTwoRecord();
        this.typeTwenty = new TypeTwentyRecord();
        this.codePageRecord = new IntRecord();
        this.codePageRecord.setValue(codePage);
        this.projectNameRecord = new StringRecord(this.codePageRecord.getValue() & 0xFFFF);
        this.projectNameRecord.setText(projectName);
        this.projectNameUnicode = new NameRecord2(this.codePageRecord.getValue() & 0xFFFF);
        this.projectNameUnicode.setName("");
        this.projectNameUnicode.setValue("");
        this.moduleNameRecord = new ModuleNameRecord(this.codePageRecord.getValue() & 0xFFFF);
        this.moduleNameRecord.setName("");
        this.moduleNameRecord.setValue("");
        this.versionRecord = new VersionRecord();
        this.typeEight = new TypeEightRecord();
        this.cookieRecord = new CookieRecord();
        this.cookieRecord.setCookie(8L);
    }

    final IntRecord getCodePageRecord() {
        return codePageRecord;
    }

    public final StringRecord getProjectNameRecord() {
        return projectNameRecord;
    }

    @Override
    void read(BinaryReader reader) {
        this.sysKind.read(reader);
        this.typeTwo.read(reader);
        this.typeTwenty.read(reader);
        this.codePageRecord.read(reader);
        this.projectNameRecord = new StringRecord(this.codePageRecord.getValue() & 0xFFFF);
        this.projectNameRecord.read(reader);
        this.projectNameUnicode = new NameRecord2(this.codePageRecord.getValue() & 0xFFFF);
        this.projectNameUnicode.read(reader);
        this.moduleNameRecord = new ModuleNameRecord(this.codePageRecord.getValue() & 0xFFFF);
        this.moduleNameRecord.read(reader);
        this.versionRecord.read(reader);
        this.typeEight.read(reader);
        this.cookieRecord.read(reader);
        if ((ReaderUtils.peekUInt16(reader) & 0xFFFF) == 0xc) {
            this.markedRecord = new MarkedRecord(this.codePageRecord.getValue() & 0xFFFF);
            this.markedRecord.read(reader);
        }
    }

    @Override
    void write(BinaryWriter writer) {
        this.sysKind.write(writer);
        this.typeTwo.write(writer);
        this.typeTwenty.write(writer);
        this.codePageRecord.write(writer);
        this.projectNameRecord.write(writer);
        this.projectNameUnicode.write(writer);
        this.moduleNameRecord.write(writer);
        this.versionRecord.write(writer);
        this.typeEight.write(writer);
        this.cookieRecord.write(writer);
        if (markedRecord != null) {
            this.markedRecord.write(writer);
        }
    }
}
