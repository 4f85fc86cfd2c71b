/*
 * Builds OlePackage storages for embedded objects. Each storage gets a version 1 OleObjectEntry
 * first. Its content is then either the raw bytes as an Ole10Native entry or a copy of a source
 * stream under the stream name Package or EmbeddedOdf. The stream-based paths add a flags entry
 * and a CompObj entry naming the file. The class id always comes from
 * OleFormatRegistry.getClassIdForProgId(fileName). The string helpers read and write
 * length-prefixed, zero-terminated text in code page 1251.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.CodePages;
import com.belvovio.signature.internal.pdf.FileTime;
import com.belvovio.signature.internal.pdf.OlePackage;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.TextUtils;

final class OlePackageHelper {
    private static boolean initialized = false;
    private static FileTime buildDate = new FileTime(2013, 5, 3, 12, 23, 0);
    private static Object lock = new Object();
    private static String[] supportedExtensions = {"bmp", "doc", "docm", "docx", "odp", "ods", "odt", "packager", "pdf", "xls", "xlsb",
            "xlsm", "xlsx", "vsd", "mpp", "ppt", "pptx", "pptm", "html"};

    /**
     * Unlike createPackageEntry, the bytes become an Ole10Native entry and no flags or CompObj
     * entries are added.
     */
    static OlePackage readPackageFromBytes(String fileName, byte[] data) throws Exception {
        String className = OleFormatRegistry.getClassIdForProgId(fileName);
        OlePackage storage;
        return storage = readPackageStream(new ByteSource(data), className);
    }

    static OlePackage createPackageEntry(String fileName, PackagePartInfo part, boolean isPackage) throws Exception {
        return createFromStream(fileName, part.getStream(), "Package", isPackage);
    }

    static OlePackage createEmbeddedOdfEntry(String fileName, PageSource odf, boolean isPackage) throws Exception {
        // Rewinds first so the copy in buildOleStream starts at the first byte, whatever was read
        // from the source before.
        odf.seek(0L);
        return createFromStream(fileName, odf, "EmbeddedOdf", isPackage);
    }

    private static OlePackage createFromStream(String fileName, PageSource stream, String streamName, boolean isPackage) throws Exception {
        String className = OleFormatRegistry.getClassIdForProgId(fileName);
        OlePackage storage;
        // Entry order: the object entry and content stream, then flags with isPackage as the first
        // flag and false as the second, then the CompObj entry with fileName as prog id and an
        // empty user type.
        addOleFlags(storage = buildOleStream(stream, streamName, className), isPackage, false);
        addProgIdEntry(storage, className, fileName, "");
        return storage;
    }

    static String readPascalString(BinaryReader reader) throws Exception {
        // The length read here counts the terminating byte, which is what readString1251 expects.
        return readString1251(reader, reader.readLength());
    }

    static String readString1251(BinaryReader reader, int len) throws Exception {
        String result = "";
        if (len > 0) {
            // len includes a trailing terminator. For len 4, three bytes are decoded and the
            // fourth is read and dropped. A zero or negative len returns an empty string without
            // reading anything.
            byte[] bytes = reader.readBytes(len - 1);
            reader.readByte();
            result = CodePages.forCodePage(1251).decode(bytes);
        }
        return result;
    }


    static void writeString(BinaryWriter writer, String s) throws Exception {
        String text = s == null ? "" : s;
        // Mirrors readString1251. For abc the prefix is 4, then the three bytes, then a zero byte.
        // A null string is written like an empty one: prefix 1 and a single zero byte.
        writer.writeInt(text.length() + 1);
        writer.writeBytes(CodePages.forCodePage(1251).getBytes(text));
        writer.writeByte((byte) 0);
    }

    static void writeOptionalString(BinaryWriter writer, String s) throws Exception {
        if (TextUtils.hasText(s)) {
            writeString(writer, s);
            return;
        }
        // Writes only a zero prefix, which readString1251 reads back as an empty string.
        writer.writeInt(0);
    }

    private static OlePackage readPackageStream(PageSource stream, String classId) throws Exception {
        OlePackage storage = new OlePackage(new ClassId(classId));
        OleObjectEntry entry;
        (entry = new OleObjectEntry(1)).saveTo(storage);
        Ole10NativeStream native10 = new Ole10NativeStream();
        int length;
        // The buffer is sized from getLength() cast to int, and the whole stream is read into it.
        byte[] data = new byte[length = (int) stream.getLength()];
        stream.read(data, 0, length);
        native10.setData(data);
        native10.saveTo(storage);
        return storage;
    }

    private static OlePackage buildOleStream(PageSource stream, String streamName, String classId) throws Exception {
        OlePackage storage = new OlePackage(new ClassId(classId));
        OleObjectEntry entry;
        (entry = new OleObjectEntry(1)).saveTo(storage);
        ByteSource bytes = new ByteSource();
        Adapters.copy(stream, bytes);
        // The copied content is stored under the given stream name rather than as an Ole10Native
        // entry.
        storage.addStream(streamName, bytes);
        return storage;
    }

    private static void addOleFlags(OlePackage storage, boolean linked, boolean locked) throws Exception {
        OleFlagsEntry flags;
        (flags = OleFlagsEntry.create(linked, locked)).saveTo(storage);
    }

    private static void addProgIdEntry(OlePackage storage, String clsid, String progId, String userType) throws Exception {
        CompObjStream obj;
        (obj = new CompObjStream()).setProgId(progId);
        obj.setClsid(new ClassId(clsid));
        obj.setUserType(userType);
        obj.saveTo(storage);
    }
}
