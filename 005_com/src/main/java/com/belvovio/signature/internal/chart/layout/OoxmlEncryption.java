package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.office.slides.impl.compound.CompoundFile;
import com.belvovio.signature.internal.c.a.s.i.compoundfile.StreamStorage;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlDocumentLoader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlElement;

class OoxmlEncryption {
    static void writeEncrypted(RandomAccessStream sourceStream, String password, RandomAccessStream targetStream, PresentationProperties pr) {
        StreamStorage storage = new StreamStorage();
        OfficeEncryptionHandler handler = new OfficeEncryptionHandler(password, 128);
        storage.addStream("EncryptionInfo", handler.buildEncryptionInfo());
        storage.addStream("EncryptedPackage", handler.encryptStream(sourceStream));
        if (pr != null) {
            storage.addStream("\u0005SummaryInformation", new MemoryStream(pr.getSummaryStream().toBytes()));
            storage.addStream("\u0005DocumentSummaryInformation", new MemoryStream(pr.getDocumentSummaryStream().toBytes()));
        }
        new CompoundFile(storage).writeTo(targetStream);
    }

    static MemoryStream decrypt(RandomAccessStream rs, String password) {
        MemoryStream memoryStream1;
        MemoryStream memoryStream2;
        try {
            CompoundFile compoundFile = new CompoundFile(rs);
            if (!compoundFile.getStorage().containsKey("EncryptedPackage") || !compoundFile.getStorage().containsKey("EncryptionInfo")) {
                throw new DocumentRuntimeStateException("Unknown file format.");
            }
            memoryStream1 = compoundFile.getStorage().getStream("EncryptionInfo");
            memoryStream2 = compoundFile.getStorage().getStream("EncryptedPackage");
        } catch (InvalidOperationException2 e) {
            throw new MalformedFileException("This file is not correctly encrypted or malformed");
        }
        return decryptPackage(memoryStream2, memoryStream1, password);
    }

    private static MemoryStream decryptPackage(MemoryStream memoryStream1, MemoryStream memoryStream2, String password) {
        byte[] bs = new byte[(int) memoryStream2.getLength()];
        memoryStream2.read(bs, 0, bs.length);
        if (bs[0] == 4 && bs[2] == 4) {
            XmlDocument xmlDocument = readXmlDocument(bs);
            XmlElement xmlElement = xmlDocument.findElement("keyData");
            if (xmlElement != null) {
                String hashAlgorithm = xmlElement.getAttributes().getNamedItem("hashAlgorithm").getValue();
                if ("SHA512".equals(hashAlgorithm)) {
                    AgileKeyDecryptor agileKeyDecryptor = new AgileKeyDecryptor(hashAlgorithm, xmlDocument, Encoding.getLittleEndianUnicode().getBytes(password));
                    if (agileKeyDecryptor.isVerifierValid()) {
                        return agileKeyDecryptor.decryptStream(memoryStream1);
                    }
                    throw new OperationException("Invalid password.");
                }
            }
            StandardDecryptor standardDecryptor = new StandardDecryptor(xmlDocument, Encoding.getLittleEndianUnicode().getBytes(password));
            if (standardDecryptor.isVerifierValid()) {
                return standardDecryptor.decryptStream(memoryStream1);
            }
            throw new OperationException("Invalid password.");
        }
        OfficeEncryptionHandler handler;
        if (StringUtils.isNullOrEmpty(password)) {
            handler = new OfficeEncryptionHandler(bs, "VelvetSweatshop");
        } else {
            handler = new OfficeEncryptionHandler(bs, password);
        }
        if (handler.verifyPassword()) {
            return handler.decrypt(memoryStream1);
        }
        throw new OperationException("Invalid password.");
    }

    private static XmlDocument readXmlDocument(byte[] bs) {
        XmlDocumentLoader xmlDocumentLoader = new XmlDocumentLoader();
        MemoryStream memoryStream = new MemoryStream(bs);
        memoryStream.setPosition(8L);
        xmlDocumentLoader.load(memoryStream);
        return xmlDocumentLoader.getDocument();
    }
}
