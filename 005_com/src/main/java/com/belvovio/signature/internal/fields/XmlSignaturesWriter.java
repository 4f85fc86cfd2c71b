/*
 * Supplies the pieces the SignatureWriterBase flow needs for signatures stored under
 * /_xmlsignatures, with OfficeSignatureWriter producing the signature bytes. It passes true for
 * skipCertificate, so the base flow never asks for a certificate part name. Relationships are
 * referenced by the ids of the relationships they include.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.RelationshipCollection;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Writes XML signatures.
 */
final class XmlSignaturesWriter extends SignatureWriterBase {
    /**
     * Package-level parts left out of the signature; the values are null and unused.
     */
    private static OrderedMap ignoredPartNames;
    static {
        ignoredPartNames = new OrderedMap();
        ignoredPartNames.put("/[Content_Types].xml", null);
        ignoredPartNames.put("/docProps/app.xml", null);
        ignoredPartNames.put("/docProps/core.xml", null);
    }

    XmlSignaturesWriter(ContentTypesPackage pkg) {
        super(pkg, true);
    }

    @Override
    protected final void writeRelationships(ContentTypesPackage pkg, Part part, ReferenceList rpl) {
        String partName = Adapters.getRelsPartName(part == null ? "" : part.getName());
        Reference pr = new Reference(partName, "application/vnd.openxmlformats-package.relationships+xml");
        // The reference is added before its transforms are filled and whatever the count of
        // included relationships, so every relationships part passed here is referenced even when
        // no id is selected.
        rpl.addReference(pr);
        RelationshipsXmlSerializer stream = (RelationshipsXmlSerializer) Transform.createByAlgorithm("http://schemas.openxmlformats.org/package/2006/RelationshipTransform");
        pr.getTransforms().add(stream);
        RelationshipCollection relationships = part == null ? pkg.getRootRelationships() : part.getRelationships();
        // External relationships and those whose target is an ignored part add no id; root targets
        // get a leading slash before lookup.
        for (Relationship rel : (Iterable<Relationship>) relationships) {
            Relationship pkgRel = rel;
            if (pkgRel.isExternal()) {
                continue;
            }
            Part target = part == null ? pkg.findPart(StringHelper.format("/{0}", pkgRel.getTarget())) : pkg.findPart(part.getTargetUri(pkgRel));
            if (isIgnoredPart(target)) {
                continue;
            }
            stream.addSourceId(pkgRel.getId());
        }
        pr.getTransforms().add(Transform.createByAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315"));
    }

    @Override
    protected final String originPartName() {
        return "/_xmlsignatures/origin.sigs";
    }

    @Override
    protected final String nextSignaturePartName(ContentTypesPackage pkg) {
        // Find next not occupied part name
        int i = 1;
        // Probes /_xmlsignatures/sig1.xml, sig2.xml and so on for the first free number, but
        // returns only the file name, for example sig3.xml when sig1 and sig2 exist.
        while (pkg.findPart(StringHelper.format("/_xmlsignatures/sig{0}.xml", i)) != null) {
            i++;
        }
        return StringHelper.format("sig{0}.xml", i);
    }

    @Override
    protected final ByteSource openSignatureStream(ReferenceList references, DigitalSignature2 digitalSignature) throws Exception {
        OfficeSignatureWriter m = new OfficeSignatureWriter();
        return m.signPackage(references, digitalSignature);
    }

    @Override
    protected final boolean isIgnoredPart(Part part) {
        if (ignoredPartNames.contains(part.getName())) {
            return true;
        }
        // Only signature and origin parts are excluded by content type; certificate parts are not
        // in this list.
        if ("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml".equals(part.getContentType()) ||
                "application/vnd.openxmlformats-package.digital-signature-origin".equals(part.getContentType())) {
            return true;
        }
        return false;
    }

    @Override
    protected final String nextCertificatePartName(ContentTypesPackage pkg) {
        // Never reached through sign, because this writer passes true for skipCertificate.
        throw new UnsupportedOperationException("Should not be called.");
    }
}
