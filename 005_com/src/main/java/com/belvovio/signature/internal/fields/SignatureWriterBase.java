package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.Part;

/**
 * Performs basic signature writing.
 */
abstract class SignatureWriterBase {
    /**
     * When skipCertificate is true, sign() writes no certificate part.
     */
    protected SignatureWriterBase(ContentTypesPackage pkg, boolean skipCertificate) {
        this.contentTypes = pkg;
        this.skipCertificate = skipCertificate;
    }

    private ContentTypesPackage contentTypes;
    private boolean skipCertificate;

    /**
     * Gets the name of the origin part.
     * 
     * @return Returns the name of the origin part.
     */
    protected abstract String originPartName();

    /**
     * Must return a name not yet present in the package. It is called once per sign().
     */
    protected abstract String nextSignaturePartName(ContentTypesPackage pkg);

    protected abstract ByteSource openSignatureStream(ReferenceList references, DigitalSignature2 digitalSignature) throws Exception;

    /**
     * Called only when skipCertificate is false.
     */
    protected abstract String nextCertificatePartName(ContentTypesPackage pkg);

    /**
     * Determines whether the specified part ignored.
     * 
     * @param part The part.
     * @return Returns true, signature writer should skip part. Otherwise false.
     */
    protected abstract boolean isIgnoredPart(Part part);

    /**
     * Writes the relationships.
     * 
     * @param pkg The pkg.
     * @param part The part.
     * @param rpl The rpl.
     */
    protected abstract void writeRelationships(ContentTypesPackage pkg, Part part, ReferenceList rpl);

    /**
     * Sign package
     * 
     * @param digitalSignature The digital signature.
     */
    final void sign(DigitalSignature2 digitalSignature) throws Exception {
        // Reference content is read back from this package by part name.
        ReferenceList rpl = new ReferenceList(new PackagePartStreamProvider(contentTypes));

        // Write root relationships
        writeRelationships(contentTypes, null, rpl);

        // Write each part and then if has any relationships then write them also
        for (Part part : (Iterable<Part>) contentTypes.getParts()) {
            // Relationship parts are not referenced directly. They are covered through
            // writeRelationships with the relationship transform.
            if (isIgnoredPart(part) || "application/vnd.openxmlformats-package.relationships+xml".equals(part.getContentType())) {
                continue;
            }

            if (part.getRelationships().getCount() > 0) {
                writeRelationships(contentTypes, part, rpl);
            }

            Reference pr = new Reference(part.getName(), part.getContentType());
            rpl.addReference(pr);
        }

        // Reuse the sign origin part if it exists, otherwise create it with a relationship to it.
        String originPartName = originPartName();
        // Looked up by root relationship type, not by originPartName, so an existing origin under
        // another name is reused.
        Part originPart = contentTypes.findRelatedPart(null, "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        if (originPart == null) {
            originPart = contentTypes.addRelationship(null, originPartName, "application/vnd.openxmlformats-package.digital-signature-origin",
                    "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        }

        // Create signature part
        String signPartName = nextSignaturePartName(contentTypes);
        // Created after all references are collected, so the new signature part is not among the
        // signed references.
        Part signaturePart = contentTypes.addRelationship(originPart, signPartName, "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml",
                "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature");

        // The signature covers only the references gathered above. Parts added after this point
        // are not signed.
        ByteSource stream = openSignatureStream(rpl, digitalSignature);
        stream.setPosition(0);
        Adapters.copyTo(stream, signaturePart.getStream());

        if (!skipCertificate) {
            // Create and write certificate part
            String certificatePartName = nextCertificatePartName(contentTypes);
            // Related to the signature part, so it must be created after that part exists.
            Part certificatePart = contentTypes.addRelationship(signaturePart, certificatePartName, "application/vnd.openxmlformats-package.digital-signature-certificate",
                    "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/certificate");
            byte[] data = digitalSignature.getSignatureProvider().getCertificate().getEncoded();
            certificatePart.getStream().write(data, 0, data.length);
        }

        // Runs last, after all new parts have been written.
        contentTypes.cleanup();
    }
}
