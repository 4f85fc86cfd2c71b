package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class VbaModule extends Element2 {

    private final int codePage;
    private ProjectNameRecord projectName;
    private TypeSeventyOneRecord typeSeventyOne;
    private ModuleDocRecord moduleDoc;
    private ProjectDocRecord projectDoc;
    private TypeFortyNineRecord typeFortyNine = new TypeFortyNineRecord();
    private HelpRecord helpRecord = new HelpRecord();
    private CookieRecord2 cookieRecord = new CookieRecord2();
    private ProjectVersionRecord projectVersion = new ProjectVersionRecord();
    private ZeroPaddedRecord zeroPadded;
    private EndRecord endRecord;
    private int marker;

    public VbaModule(int codePage) {
        super();
        this.codePage = codePage;
        this.projectName = new ProjectNameRecord(this.codePage);
        this.moduleDoc = new ModuleDocRecord(this.codePage);
        this.projectDoc = new ProjectDocRecord(this.codePage);
    }

    final ModuleDocRecord getModuleDoc() {
        return moduleDoc;
    }

    final TypeFortyNineRecord getTypeFortyNine() {
        return typeFortyNine;
    }

    public final ProjectVersionRecord getProjectVersion() {
        return projectVersion;
    }

    @Override
    void read(BinaryReader reader) {
        this.projectName.read(reader);
        if ((ReaderUtils.peekUInt16(reader) & 0xFFFF) == 0x47) {
            this.typeSeventyOne = new TypeSeventyOneRecord(this.codePage);
            this.typeSeventyOne.read(reader);
        }

        this.moduleDoc.read(reader);
        this.projectDoc.read(reader);
        this.typeFortyNine.read(reader);
        this.helpRecord.read(reader);
        this.cookieRecord.read(reader);
        this.projectVersion.read(reader);
        if ((ReaderUtils.peekUInt16(reader) & 0xFFFF) == 0x25) {
            this.zeroPadded = new ZeroPaddedRecord();
            this.zeroPadded.read(reader);
        }

        if ((ReaderUtils.peekUInt16(reader) & 0xFFFF) == 0x28) {
            this.endRecord = new EndRecord();
            this.endRecord.read(reader);
        }

        this.marker = reader.readUInt16();
        if ((this.marker & 0xFFFF) != 0x2b) {
            throw new InvalidOperationException2();
        }

        reader.readUInt32();
    }

    @Override
    void write(BinaryWriter writer) {
        this.projectName.write(writer);
        if (typeSeventyOne != null)
            this.typeSeventyOne.write(writer);
        this.moduleDoc.write(writer);
        this.projectDoc.write(writer);
        this.typeFortyNine.write(writer);
        this.helpRecord.write(writer);
        this.cookieRecord.write(writer);
        this.projectVersion.write(writer);
        if (zeroPadded != null)
            this.zeroPadded.write(writer);
        if (endRecord != null)
            this.endRecord.write(writer);

        writer.writeUInt16(0x2b);
        writer.writeUInt32(0L);
    }
}
