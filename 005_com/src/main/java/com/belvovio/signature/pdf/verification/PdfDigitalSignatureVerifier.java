/*
 * Checks the signature fields of the handler's result against the digital options and stores the
 * outcome on each option. verify first marks every option invalid. For each field that is a cX
 * with non-null zN(), it then runs verifySignatureDetails for every PDFVerifyDigitalOptions that
 * is still invalid. That method compares contact, location, reason and, when a certificate is
 * given, serial number and thumbprint. Valid options are skipped, so an option passes once any
 * field matches it, and later fields cannot undo that.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.ae;
import com.aspose.pdf.cW;
import com.aspose.pdf.cX;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.shared.ms.convert.io.DataStream;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.digitalverification.PDFVerifyDigitalOptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.util.Iterator;

/**
 * PDF digital signature verifier
 * 
 */
public class PdfDigitalSignatureVerifier extends ResourceHolder<PdfDigitalSignatureVerifier> implements Verifier {

    /**
     * Returns false, leaving the option untouched, when it is already valid or field.zN() is null.
     * Each criterion is compared only when supplied and only while earlier ones matched, using
     * exact, case-sensitive equals. Example: contact "A" and location "B" given, with a field
     * holding "A" and "C", yields false and reason is never compared.
     */
    private boolean verifySignatureDetails(PDFVerifyDigitalOptions digitalOptions, cX field) throws Exception {
        // no need to continue if there does not exist signature details
        boolean result = !digitalOptions.isValid() && field.zN() != null;
        if (result) {
            cW details = field.zN();

            // when the signature properties are checked is_valid property is set to true indicating if properties match the details
            // so first set to true to indicate that it is worth checking against the given properties
            digitalOptions.setValid(true);

            // compare the contact details
            if (result && !Strings.isNullOrEmpty(digitalOptions.getContact())) {
                result = digitalOptions.getContact().equals(details.getContactInfo());
            }

            // compare the location
            if (result && !Strings.isNullOrEmpty(digitalOptions.getLocation())) {
                result = digitalOptions.getLocation().equals(details.getLocation());
            }

            // compare reasons for signing
            if (result && !Strings.isNullOrEmpty(digitalOptions.getReason())) {
                result = digitalOptions.getReason().equals(details.getReason());
            }

            // compare signee certificate details with those supplied
            if (result && digitalOptions.getCertificate() != null) {
                byte[] data = null;
                // The bytes from field.zP() are read whole into one array sized by getLength and
                // parsed as CertificateData; the length must fit in an int.
                DataStream stream = DataStream.wrap(field.zP());

                /*
                 * A .cer file is read with the X.509 certificate factory;
                 * otherwise the certificate is taken from the supplied certificate store.
                 */
                InputStream fis = null;
                BufferedInputStream bis = null;
                try {
                    data = new byte[(int) stream.getLength()];
                    stream.read(data, 0, (int) stream.getLength());
                    com.belvovio.signature.internal.core.shared.ms.convert.security.cryptography.x509.CertificateData certificate = new com.belvovio.signature.internal.core.shared.ms.convert.security.cryptography.x509.CertificateData(data);
                    com.belvovio.signature.internal.core.shared.ms.convert.security.cryptography.x509.CertificateData provider = null;
                    // The file named by getCertificateGuid under getCertificatesPath is opened in
                    // both branches. A missing file therefore makes FileInputStream throw, which
                    // the catch rethrows as RuntimeException.
                    String certificatePath = new StringBuilder().append(digitalOptions.getSignatureConfig().getCertificatesPath())
                            .append(File.separator).append(digitalOptions.getCertificateGuid()).toString();
                    fis = new FileInputStream(certificatePath);
                    bis = new BufferedInputStream(fis);
                    // contains matches ".cer" anywhere in the name, not only at the end. If the
                    // file holds several certificates, each replaces provider, so the last one is
                    // compared.
                    if (digitalOptions.getCertificateGuid().contains(".cer")) {
                        CertificateFactory cf = CertificateFactory.getInstance("X.509");
                        while (bis.available() > 0) {
                            byte[] encoded = cf.generateCertificate(bis).getEncoded();
                            provider = new com.belvovio.signature.internal.core.shared.ms.convert.security.cryptography.x509.CertificateData(encoded);
                        }
                    } else {
                        // In this branch the certificate comes from the option's getCertificate
                        // object, and the opened file is never read.
                        byte[] encoded = digitalOptions.getCertificate().getCertificate("").getEncoded();
                        provider = new com.belvovio.signature.internal.core.shared.ms.convert.security.cryptography.x509.CertificateData(encoded);
                    }

                    byte[] providerSerialNo = provider != null ? provider.getSerialNumber() : new byte[0];
                    String providerThumbprint = provider != null ? provider.getThumbprint() : Strings.Empty;
                    // Both serial numbers become Strings through the platform default charset
                    // before comparing. The thumbprints must also match, so equal serial numbers
                    // alone are not enough.
                    result = Strings.equals(new String(certificate.getSerialNumber()), new String(providerSerialNo));
                    result = result && Strings.equals(certificate.getThumbprint(), providerThumbprint);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                }
            }
            // Replaces the temporary true with the comparison outcome, so an option that failed
            // here stays open for the next field.
            digitalOptions.setValid(result);
        }
        return result;
    }

    @Override
    public boolean verify(VerifyHandler handler) throws Exception {
        U document = com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);

        // assume fail until proven successful
        Iterator optionIter = handler.getVerifyOptions().getDigitalOptions().getEnumerator();
        // Unlike the inner loop, this reset clears every option in the digital collection,
        // whatever its type.
        try {
            while (optionIter.hasNext()) {
                ((VerifyOptions) optionIter.next()).setValid(false);
            }
        } finally {
            if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(optionIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) optionIter).dispose();
            }
        }

        // cycle through the form fields looking for a signature with matching details
        ae[] pdflibraryFields = document.qr().uZ();
        // Fields that are not cX, or whose zN() is null, are passed over without reporting
        // progress.
        for (ae field : pdflibraryFields) {
            cX signatureField = (cX) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(field, cX.class);
            if (signatureField != null) {
                if (signatureField.zN() != null) {
                    optionIter = handler.getVerifyOptions().getDigitalOptions().getEnumerator();
                    try {
                        while (optionIter.hasNext()) {
                            VerifyOptions digitalOptions = (VerifyOptions) optionIter.next();
                            if (!digitalOptions.isValid() && com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(digitalOptions, PDFVerifyDigitalOptions.class)) {
                                // The returned boolean is ignored; the outcome lives on the
                                // option's flag.
                                verifySignatureDetails((PDFVerifyDigitalOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(digitalOptions, PDFVerifyDigitalOptions.class), signatureField);
                            }
                            // Progress is reported once per option for each qualifying field,
                            // including options skipped as already valid. With 3 such fields and 2
                            // options there are 6 notifications.
                            handler.notifyProgress();
                        }
                    } finally {
                        if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(optionIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                            ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) optionIter).dispose();
                        }
                    }
                }
            }
        }

        // options will be populated with state, if a matching signature is found it will verify positive.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<PdfDigitalSignatureVerifier> getClazz() {
        return PdfDigitalSignatureVerifier.class;
    }

    public static PdfDigitalSignatureVerifier getInstance() {
        return getOrCreate(PdfDigitalSignatureVerifier.class);
    }
}
