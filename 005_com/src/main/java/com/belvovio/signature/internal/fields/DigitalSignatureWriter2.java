/*
 * Supplies the package-specific pieces that the SignatureWriterBase signing flow calls: names for
 * the origin, signature and certificate parts under /package/services/digital-signature, which
 * parts to leave out, how each relationships part is referenced, and the writer that produces the
 * signature bytes. It passes false for skipCertificate, so the base flow also asks it for a
 * certificate part name and writes the certificate.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XpsTypes;

/**
 * Writes digital signatures.
 */
final class DigitalSignatureWriter2 extends SignatureWriterBase {
    /**
     * Part names excluded by isIgnoredPart; only the keys matter, the values are null.
     */
    private static OrderedMap ignoredPartNames;
    static {
        ignoredPartNames = new OrderedMap();
        ignoredPartNames.put("/[Content_Types].xml", null);
        ignoredPartNames.put("/docProps/app.xml", null);
        ignoredPartNames.put("/docProps/core.xml", null);
        ignoredPartNames.put("/Annotations.xml", null);
    }

    DigitalSignatureWriter2(ContentTypesPackage pkg) {
        super(pkg, false);
    }

    @Override
    protected final void writeRelationships(ContentTypesPackage pkg, Part part, ReferenceList rpl) {
        // A null part stands for the package root, whose relationships part name is derived from
        // an empty name.
        String partName = Adapters.getRelsPartName(part == null ? "" : part.getName());
        Reference pr = new Reference(partName, "application/vnd.openxmlformats-package.relationships+xml");
        RelationshipsXmlSerializer stream = (RelationshipsXmlSerializer) Transform.createByAlgorithm("http://schemas.openxmlformats.org/package/2006/RelationshipTransform");
        pr.getTransforms().add(stream);
        // Each internal relationship whose target resolves to a part that is not ignored adds its
        // type to the transform and is counted; external ones are skipped, and so are unresolved
        // targets, since isIgnoredPart treats null as ignored. Root targets are looked up with a
        // leading slash, part targets through the part's own target URI.
        Iterable<Relationship> relationships = part == null ? pkg.getRootRelationships() : part.getRelationships();
        int relCount = 0;
        for (Relationship rel : relationships) {
            Relationship pkgRel = rel;
            if (pkgRel.isExternal()) {
                continue;
            }
            Part target = part == null ? pkg.findPart(StringHelper.format("/{0}", pkgRel.getTarget())) : pkg.findPart(part.getTargetUri(pkgRel));
            if (isIgnoredPart(target)) {
                continue;
            }
            stream.addSourceType(pkgRel.getType());
            relCount++;
        }
        XpsTypes xpsTypes = XpsTypes.create(false);
        RelationshipUris uris = new RelationshipUris(false);
        // Fixed document parts also select the document sequence and fixed document types, and
        // fixed page parts the thumbnail type, whether or not such relationships exist.
        if (part != null) {
            if ("application/vnd.ms-package.xps-fixeddocument+xml".equals(part.getContentType())) {
                stream.addSourceType(xpsTypes.getDocumentSequenceType());
                stream.addSourceType(xpsTypes.getFixedDocumentType());
            } else if ("application/vnd.ms-package.xps-fixedpage+xml".equals(part.getContentType())) {
                stream.addSourceType(uris.getThumbnail());
            }
        }
        pr.getTransforms().add(Transform.createByAlgorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315"));
        // The reference is added only when at least one relationship was counted, so a part whose
        // relationships are all external or ignored gets no relationships reference, even if the
        // content-type step added source types.
        if (relCount > 0) {
            rpl.addReference(pr);
        }
    }

    @Override
    protected final String originPartName() {
        return "/package/services/digital-signature/origin.psdsor";
    }

    @Override
    protected final String nextSignaturePartName(ContentTypesPackage pkg) {
        // Find next not occupied part name
        int i = 1;
        // Probes sig1, sig2 and so on and returns the first free name; with sig1 and sig2 present
        // this yields sig3, and a gap left by a removed part is reused first.
        while (pkg.findPart(StringHelper.format("/package/services/digital-signature/xml-signature/sig{0}.psdsxs", i)) != null) {
            i++;
        }
        return StringHelper.format("/package/services/digital-signature/xml-signature/sig{0}.psdsxs", i);
    }

    @Override
    protected final ByteSource openSignatureStream(ReferenceList references, DigitalSignature2 digitalSignature) throws Exception {
        ManifestSignatureWriter m = new ManifestSignatureWriter();
        return m.signPackage(references, digitalSignature);
    }

    @Override
    protected final boolean isIgnoredPart(Part part) {
        // Null means a relationship target was not found in the package; such targets are skipped
        // rather than referenced.
        if (part == null) {
            return true;
        }
        if (ignoredPartNames.contains(part.getName())) {
            return true;
        }
        // Existing signature, origin and certificate parts are left out, so the signature does not
        // cover its own supporting parts.
        if ("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml".equals(part.getContentType()) ||
                "application/vnd.openxmlformats-package.digital-signature-origin".equals(part.getContentType()) ||
                "application/vnd.openxmlformats-package.digital-signature-certificate".equals(part.getContentType())) {
            return true;
        }
        return false;
    }

    @Override
    protected final String nextCertificatePartName(ContentTypesPackage pkg) {
        // Find next not occupied part name
        int i = 1;
        // Same probing in the certificate folder; the base flow calls this after the signature
        // part has been added, once per signing.
        while (pkg.findPart(StringHelper.format("/package/services/digital-signature/certificate/sig{0}.cer", i)) != null) {
            i++;
        }
        return StringHelper.format("/package/services/digital-signature/certificate/sig{0}.cer", i);
    }
}
