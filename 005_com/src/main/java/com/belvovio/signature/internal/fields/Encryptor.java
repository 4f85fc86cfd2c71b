package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.CompoundFile;
import com.belvovio.signature.internal.common.Guid;
import com.belvovio.signature.internal.common.MemoryStream;
import com.belvovio.signature.internal.common.Storage;
import com.belvovio.signature.internal.common.Stream;
import com.belvovio.signature.internal.common.TextEncoding;

import java.util.ArrayList;

final class Encryptor {
    private CompoundFile compoundFile;
    private Storage dataSpacesStorage;
    private ArrayList dataSpaces;
    private static byte[] versionBytes = {60, 0, 0, 0, 77, 0, 105, 0, 99, 0, 114, 0, 111, 0, 115, 0, 111, 0, 102, 0, 116,
            0, 46, 0, 67, 0, 111, 0, 110, 0, 116, 0, 97, 0, 105, 0, 110, 0, 101, 0, 114, 0, 46, 0, 68, 0, 97, 0, 116, 0,
            97, 0, 83, 0, 112, 0, 97, 0, 99, 0, 101, 0, 115, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0};
    private static byte[] dataSpaceMapData = {8, 0, 0, 0, 1, 0, 0, 0, 104, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 32, 0, 0,
            0, 69, 0, 110, 0, 99, 0, 114, 0, 121, 0, 112, 0, 116, 0, 101, 0, 100, 0, 80, 0, 97, 0, 99, 0, 107, 0, 97, 0,
            103, 0, 101, 0, 50, 0, 0, 0, 83, 0, 116, 0, 114, 0, 111, 0, 110, 0, 103, 0, 69, 0, 110, 0, 99, 0, 114, 0,
            121, 0, 112, 0, 116, 0, 105, 0, 111, 0, 110, 0, 68, 0, 97, 0, 116, 0, 97, 0, 83, 0, 112, 0, 97, 0, 99, 0,
            101, 0, 0, 0};
    private static byte[] strongEncryptionDataSpaceData = {8, 0, 0, 0, 1, 0, 0, 0, 50, 0, 0, 0, 83, 0, 116, 0, 114, 0,
            111, 0, 110, 0, 103, 0, 69, 0, 110, 0, 99, 0, 114, 0, 121, 0, 112, 0, 116, 0, 105, 0, 111, 0, 110, 0, 84, 0,
            114, 0, 97, 0, 110, 0, 115, 0, 102, 0, 111, 0, 114, 0, 109, 0, 0, 0};
    private static byte[] strongEncryptionTransformData = {88, 0, 0, 0, 1, 0, 0, 0, 76, 0, 0, 0, 123, 0, 70, 0, 70, 0,
            57, 0, 65, 0, 51, 0, 70, 0, 48, 0, 51, 0, 45, 0, 53, 0, 54, 0, 69, 0, 70, 0, 45, 0, 52, 0, 54, 0, 49, 0, 51,
            0, 45, 0, 66, 0, 68, 0, 68, 0, 53, 0, 45, 0, 53, 0, 65, 0, 52, 0, 49, 0, 67, 0, 49, 0, 68, 0, 48, 0, 55, 0,
            50, 0, 52, 0, 54, 0, 125, 0, 78, 0, 0, 0, 77, 0, 105, 0, 99, 0, 114, 0, 111, 0, 115, 0, 111, 0, 102, 0, 116,
            0, 46, 0, 67, 0, 111, 0, 110, 0, 116, 0, 97, 0, 105, 0, 110, 0, 101, 0, 114, 0, 46, 0, 69, 0, 110, 0, 99, 0,
            114, 0, 121, 0, 112, 0, 116, 0, 105, 0, 111, 0, 110, 0, 84, 0, 114, 0, 97, 0, 110, 0, 115, 0, 102, 0, 111, 0,
            114, 0, 109, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0};

    Encryptor(CompoundFile compoundFile) throws Exception {
        this.compoundFile = compoundFile;
        this.dataSpacesStorage = compoundFile.getRootStorage().getRequiredStorage("\u0006DataSpaces");
        BinaryReader reader = new BinaryReader(this.dataSpacesStorage.getRequiredStream("Version"));

        if (!"Microsoft.Container.DataSpaces".equals(readUnicodeString(reader)))
            throw new IllegalStateException("Unexpected FeatureIdentifier.");
        readVersion(reader);
        readDataSpaceMap();
    }

    final boolean isStrongEncryptionOnly() {
        if (this.dataSpaces.size() != 1)
            return false;
        DataSpaceDefinition definition = (DataSpaceDefinition) this.dataSpaces.get(0);
        if (!"StrongEncryptionDataSpace".equals(definition.dataSpaceName))
            return false;
        if (definition.referenceNames.size() != 1)
            return false;
        if (!"EncryptedPackage".equals((String) definition.referenceNames.get(0)))
            return false;
        return true;
    }

    static CompoundFile createEncrypted(Stream source, String password) throws Exception {
        CompoundFile file;
        file = new CompoundFile(new Guid("00000000-0000-0000-0000-000000000000"));
        Storage dataSpaceInfo = new Storage();
        dataSpaceInfo.addStream("StrongEncryptionDataSpace", new MemoryStream(strongEncryptionDataSpaceData));
        Storage transformStorage = new Storage();
        transformStorage.addStream("\u0006Primary", new MemoryStream(strongEncryptionTransformData));
        Storage transformInfo = new Storage();
        transformInfo.addStorage("StrongEncryptionTransform", transformStorage);
        Storage dataSpacesRoot = new Storage();
        dataSpacesRoot.addStorage("DataSpaceInfo", dataSpaceInfo);
        dataSpacesRoot.addStream("DataSpaceMap", new MemoryStream(dataSpaceMapData));
        dataSpacesRoot.addStream("Version", new MemoryStream(versionBytes));
        dataSpacesRoot.addStorage("TransformInfo", transformInfo);
        file.getRootStorage().addStorage("\u0006DataSpaces", dataSpacesRoot);
        StreamPairWriter writer = new StandardEncryption();
        MemoryStream info = new MemoryStream();
        MemoryStream encryptedPackage = new MemoryStream();
        writer.writeData(info, source, encryptedPackage, password);
        file.getRootStorage().addStream("EncryptionInfo", info);
        file.getRootStorage().addStream("EncryptedPackage", encryptedPackage);
        return file;
    }

    final MemoryStream decryptPackage(String password) throws Exception {
        String dataSpaceName = "StrongEncryptionDataSpace";
        Storage dataSpaceInfo = this.dataSpacesStorage.getRequiredStorage("DataSpaceInfo");
        BinaryReader reader;
        int headerLength;

        if ((headerLength = (reader = new BinaryReader(dataSpaceInfo.getRequiredStream(dataSpaceName))).readInt32()) != 8)
            throw new IllegalStateException("Unexpected header length.");

        int nameCount = reader.readInt32();
        ArrayList names = new ArrayList();
        for (int i = 0; i < nameCount; i++) {
            String name = readUnicodeString(reader);
            Adapters.addItem(names, (Object) name);
        }
        if (names.size() == 1 && "StrongEncryptionTransform".equals((String) names.get(0))) {
            Storage transformInfo = this.dataSpacesStorage.getRequiredStorage("TransformInfo");
            Storage transformStorage = transformInfo.getRequiredStorage((String) names.get(0));
            reader = new BinaryReader(transformStorage.getRequiredStream("\u0006Primary"));
            reader.readInt32();

            int transformType;
            if ((transformType = reader.readInt32()) != 1)
                throw new IllegalStateException("Unexpected transform type.");
            if (!"{FF9A3F03-56EF-4613-BDD5-5A41C1D07246}".equals(readUnicodeString(reader)))
                throw new IllegalStateException("Unexpected transform id.");
            if (!"Microsoft.Container.EncryptionTransform".equals(readUnicodeString(reader)))
                throw new IllegalStateException("Unexpected transform name.");
            readVersion(reader);
            Stream info = compoundFile.getRootStorage().getRequiredStream("EncryptionInfo");
            MemoryStream encryptedPackage = compoundFile.getRootStorage().getRequiredStream("EncryptedPackage");
            reader = new BinaryReader(info);

            // the EncryptionInfo version selects the encryption scheme
            StreamPairWriter writer;
            switch (reader.readInt32()) {
                case 131075:
                case 131076:
                    writer = new StandardEncryption();
                    break;
                case 196611:
                case 196612:
                    throw new DocumentException("The document is encrypted using the Extensible Encryption and this is not currently supported.");
                case 262148:
                    writer = new AgileEncryption();
                    break;
                default:
                    throw new IllegalStateException("Unexpected encryption version.");
            }
            info.setPosition(0L);
            StreamPairWriter selectedWriter = writer;
            MemoryStream result = new MemoryStream();
            selectedWriter.writeEntry(info, encryptedPackage, result, password);
            return result;
        }
        throw new IllegalStateException("Unexpected transform references.");
    }

    private static void readVersion(BinaryReader reader) throws Exception {
        int readerVersion;
        if ((readerVersion = reader.readInt32()) != 1)
            throw new IllegalStateException("Unexpected reader version.");

        int updatedVersion;
        if ((updatedVersion = reader.readInt32()) != 1)
            throw new IllegalStateException("Unexpected updated version.");

        int writerVersion;
        if ((writerVersion = reader.readInt32()) != 1)
            throw new IllegalStateException("Unexpected writer version.");
    }

    private static String readUnicodeString(BinaryReader reader) throws Exception {
        int length = reader.readInt32();
        if (length < 0)
            throw new IllegalStateException("Unexpected string length.");
        byte[] bs = reader.readBytes(length);
        Adapters.skipPadding(reader.getBaseStream(), 4);
        return TextEncoding.getUnicode().getString(bs);
    }

    private void readDataSpaceMap() throws Exception {
        BinaryReader reader;
        int headerLength;

        if ((headerLength = (reader = new BinaryReader(this.dataSpacesStorage.getRequiredStream("DataSpaceMap"))).readInt32()) != 8)
            throw new IllegalStateException("Unexpected header length.");

        this.dataSpaces = new ArrayList();
        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            DataSpaceDefinition definition = readDataSpaceMapEntry(reader);
            Adapters.addItem(this.dataSpaces, definition);
        }
    }

    private static DataSpaceDefinition readDataSpaceMapEntry(BinaryReader reader) throws Exception {
        DataSpaceDefinition definition = new DataSpaceDefinition();
        reader.readInt32();

        int count = reader.readInt32();
        for (int i = 0; i < count; i++) {
            reader.readInt32();
            String s = readUnicodeString(reader);
            Adapters.addItem(definition.referenceNames, (Object) s);
        }
        definition.dataSpaceName = readUnicodeString(reader);
        return definition;
    }
}
