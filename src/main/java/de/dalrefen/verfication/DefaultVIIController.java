/*
 * Configures how the verification library handles one request: which certificates to validate,
 * which nested files to open, and where temporary files go. Building an instance creates a temp
 * file manager for the given folder. On the first successful construction it also installs a
 * process-wide issuer store on a static field of the algorithm factory, so later instances reuse
 * that store. The remaining flags fix OSCI behaviour: transport signatures are processed, other
 * authors are shown as further originators, and a missing transport certificate does not cause a
 * failure.
 */
package de.dalrefen.verfication;

import de.dalrefen.vii.IssuerStoreImpl;
import de.dalrefen.vii.VIIController;
import de.dalrefen.vii.VIITempFileManager;
import de.dalrefen.vii.VIITempFileManagerHolder;
import de.dalrefen.vii.algo.impl.VIICertEntryParameterizedAlgorithmFactory;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.InnerStructureController;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.cms.CMSController;
import de.dalrefen.vii.doctype.cms.CMSDocumentEntry;
import de.dalrefen.vii.doctype.osci.OSCIAttachmentEntry;
import de.dalrefen.vii.doctype.osci.OSCIController;
import de.dalrefen.vii.doctype.osci.OSCISignatureEntry;
import de.dalrefen.vii.doctype.osci.TransportSignatureCertEntry;
import de.dalrefen.vii.doctype.pades.PAdESRevisionEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DefaultVIIController implements VIIController, InnerStructureController, CMSController, VIITempFileManagerHolder, OSCIController {

    private final static Logger LOG = LogManager.getLogger(
            DefaultVIIController.class);

    private final VIITempFileManager manager;

    public DefaultVIIController(File tmpDir) {
        // Throws if the folder cannot be created or is a plain file, so an unusable temp directory
        // stops construction before any issuer setup.
        manager = new VIITempFileManagerImplGC(tmpDir);
        // The static store is shared by every instance and is set only while still null; if
        // loading fails it stays null and the next construction tries again.
        if (VIICertEntryParameterizedAlgorithmFactory.issuerStore == null) {
            KeyStore keyStore = getIssuerKeyStore();
            if (keyStore != null) {
                VIICertEntryParameterizedAlgorithmFactory.issuerStore = new IssuerStoreImpl(keyStore, "BC");
            }
        }

    }

    private KeyStore getIssuerKeyStore() {
        // Reads a PKCS12 issuer file from the classpath root with a fixed password through the BC
        // provider. It returns null if the resource is absent or anything fails, such as an
        // unregistered provider or a wrong password; the stream is closed in every case.
        InputStream in = DefaultVIIController.class.getResourceAsStream("/issuers/" + "issuerQualified.p12");
        if (in != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
                keyStore.load(in, "123456".toCharArray());
                return keyStore;
            } catch (Exception ex) {
                LOG.error("", ex);
            } finally {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOG.debug("");
                }
            }
        }
        return null;
    }

    @Override
    public boolean isValidationDesired(VIICertEntry certificateEntry) {
        // Certificates that are neither transport signature certificates nor children of an OSCI
        // signature are always validated.
        if (!(certificateEntry instanceof TransportSignatureCertEntry) && !(certificateEntry.getParent() instanceof OSCISignatureEntry)) {
            return true;
        }
        // Transport-related certificates are validated only while their cumulated identity signal
        // is NONE or YELLOW; a GREEN or RED result is left as it is.
        return certificateEntry.getIdentityObject().getCumulated() == Signal.NONE || certificateEntry.getIdentityObject().getCumulated() == Signal.YELLOW;
    }

    @Override
    public boolean isProcessingDesiredFor(File innerStructureContentFile, VIIDocumentEntry parentDocEntry) {
        // Files inside OSCI attachments are never opened.
        if (parentDocEntry instanceof OSCIAttachmentEntry) {
            return false;
        }

        String fn = innerStructureContentFile.getName();
        if (parentDocEntry instanceof CMSDocumentEntry) {
            // Under a CMS entry only a .zip (any case) is opened, and only when the signature is
            // not detached; for example "a.ZIP" under an enveloping CMS gives true, and "a.pdf"
            // gives false.
            if (fn.toLowerCase().endsWith(".zip")) {
                boolean isDetached = ((CMSDocumentEntry) parentDocEntry)
                        .isDetached();
                LOG.info("is detached? " + isDetached);
                return !isDetached;
            } else {
                return false;
            }
        } else {
            LOG.info("filename:" + innerStructureContentFile.getName() + " -> parentDocEntry:" + parentDocEntry);
            // All other parents must be PAdES revisions, and then only CMS or PDF names qualify;
            // "Doc.P7S" gives true and "note.txt" gives false.
            if (!(parentDocEntry instanceof PAdESRevisionEntry)) {
                return false;
            }
            return VIIUtils.isCMSFile(fn) || VIIUtils.isPDFFile(fn);
        }

    }

    @Override
    public List<File> getContentFileCandidates(File signatureFile) {
        // Returns no candidates, so the library gets no external content files for a signature
        // from this controller.
        return Collections.emptyList();
    }

    @Override
    public VIITempFileManager getTempFileManager() {
        return manager;
    }

    @Override
    public boolean isProcessingOfOSCITransportSignatureDesired() {
        return true;
    }

    @Override
    public boolean doShowOtherAuthorsAsFurtherOriginators() {
        return true;
    }

    @Override
    public boolean doFailForMissingOSCITransportSignatureCertificate() {
        return false;
    }

}
