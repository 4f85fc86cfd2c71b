package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.Encodings;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.OleDocument;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamWriter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.ValueBoxer;
import java.util.Iterator;
import java.util.Map;

final class DigitalSignatureWriter
{
    /// <summary>
    /// Writes the digital signature.
    /// </summary>
    /// <param name="doc">The document.</param>
    /// <param name="signature">The digital signature.</param>
    /// <param name="signatureType">Type of the digital signature.</param>
    static void writeSignature(OleDocument doc, DigitalSignature signature, int signatureType)
            throws java.lang.Exception
    {
        if (signatureType == 1) {
            // binary signature appended to the "_signatures" stream
            ByteSource packageData = new ByteSource();
            StreamWriter packageWriter = new StreamWriter(packageData, Encodings.getDefault());
            {
                ShapeUtils.writePackage(packageWriter, doc, signature);
            }

            ByteSource signaturesStream = (ByteSource) doc.getRootStorage().get("_signatures");

            if (signaturesStream != null) {
                signaturesStream.setPosition(signaturesStream.getLength() - 4);
            } else {
                signaturesStream = new ByteSource();
                for (int i = 0; i < 8; i++) {
                    signaturesStream.writeByte((byte) 0);
                }
            }

            StreamWriter writer = new StreamWriter(signaturesStream, Encodings.getDefault());
            {
                writer.writeInt((int) packageWriter.getStream().getLength());
                writer.writeBytes(((ByteSource) packageWriter.getStream()).toArray());
                writer.writeInt(0);
                writer.getStream().setPosition(0);

                doc.getRootStorage().set("_signatures", writer.getStream());
            }
        } else if (signatureType == 2) {
            // XML signature stored in the "_xmlsignatures" storage
            CompoundStorage xmlSignatures = null;

            if ((xmlSignatures = doc.getRootStorage().getStorage("_xmlsignatures")) == null) {
                xmlSignatures = new CompoundStorage();
            }

            ReferenceList references = new ReferenceList(new PathEntryResolver(doc));
            Iterator entryIterator = doc.getRootStorage().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry current = (Map.Entry) entryIterator.next();
                String key = current.getKey().toString();

                if (current.getValue() instanceof PageSource && !knownStreamNames.containsKey(key)) {
                    references.addReference(new Reference(StringHelper.format("/{0}", key), "application/octet-stream"));
                }
            }

            OfficeSignatureWriter xmlSigner = new OfficeSignatureWriter();
            ByteSource xmlSignature = xmlSigner.signPackage(references, signature);

            String name = null;
            int suffix = 1234;
            do {
                name = NumberFormatter.toHex(ValueBoxer.box(suffix++).hashCode() & 0xFFFF);
            }
            while (xmlSignatures.get(name) != null);
            xmlSignatures.addStream(name, xmlSignature);

            doc.getRootStorage().set("_xmlsignatures", xmlSignatures);
        } else {
            throw new IllegalStateException("Invalid DigitalSignatureType value.");
        }

    }

    /// 
    /// <summary> 
    /// Root entries that are not referenced by an XML signature.
    /// </summary> 
    private static OrderedMap knownStreamNames;

    static {
        knownStreamNames = new OrderedMap();
        knownStreamNames.put("_signatures", null);
        knownStreamNames.put("\tDRMContent", null);
        knownStreamNames.put("\u0005SummaryInformation", null);
        knownStreamNames.put("\u0005DocumentSummaryInformation", null);
    }

}
