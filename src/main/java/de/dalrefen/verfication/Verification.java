package de.dalrefen.verfication;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.server.VerificationServer;
import de.dalrefen.verfication.zip.ZIPPlugIn;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIResponse;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.cades.CAdESPlugIn;
import de.dalrefen.vii.doctype.cms.CMSPlugIn;
import de.dalrefen.vii.doctype.osci.OSCIPlugIn;
import de.dalrefen.vii.doctype.pades.PAdESPlugIn;
import de.dalrefen.vii.doctype.x509.X509Controller;
import de.dalrefen.vii.doctype.x509.X509Document;
import de.dalrefen.vii.doctype.x509.X509PlugIn;
import de.dalrefen.vii.doctype.xades.XAdESPlugIn;

import java.io.File;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Verifies documents (CAdES, CMS, PAdES, OSCI 1.2, XAdES, certificates, ZIP archives of them) and
 * checks certificates, each time with a new engine that has all the plug-ins, the default
 * controller and the given online check server.
 */
public class Verification {

    private static Verification instance;

    private Verification() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public static synchronized Verification getInstance() {
        if (instance == null) {
            instance = new Verification();
        }
        return instance;
    }

    /**
     * Verifies the documents.
     *
     * @param tempFolder the folder for the temporary files
     * @param server     the online check server, or null to check no certificate online
     */
    public VIIResponse process(File tempFolder, VerificationServer server, List<File> documents) throws PreMarshallerException {
        List<SourceDocument> sources = new ArrayList<>();
        for (File document : documents) {
            sources.add(new FileDocument(document));
        }
        return verify(tempFolder, server, null, sources);
    }

    /**
     * Checks the certificates at the date.
     *
     * @param date the time they are to be valid at; null for now
     */
    public VIIResponse process(File tempFolder, VerificationServer server, Collection<FlatCertificate> certificates, Date date)
            throws ParseException {
        List<SourceDocument> sources = new ArrayList<>();
        for (FlatCertificate certificate : certificates) {
            sources.add(new X509Document(certificate));
        }
        try {
            return verify(tempFolder, server, date, sources);
        } catch (PreMarshallerException e) {
            throw new ParseException("cannot write the report", e);
        }
    }

    private VIIResponse verify(File tempFolder, VerificationServer server, Date date, List<SourceDocument> sources)
            throws PreMarshallerException {
        DefaultVIIController controller = new DefaultVIIController(tempFolder);
        VIIConfiguration vii = new VIIConfiguration(BouncyCastleProvider.PROVIDER_NAME);
        vii.addController(controller);
        vii.addController((X509Controller) (certEntry, suggestedTime) -> date != null ? date
                : suggestedTime != null ? suggestedTime : new Date());
        PAdESPlugIn pades = new PAdESPlugIn();
        List<Aggregator<?>> padesAggregators = new ArrayList<>(pades.getAggregators());
        padesAggregators.add(0, new PAdESRevisionAggregator());
        pades.setAggregators(padesAggregators);
        vii.addPlugIn(new CAdESPlugIn());
        vii.addPlugIn(new CMSPlugIn());
        vii.addPlugIn(pades);
        vii.addPlugIn(new OSCIPlugIn());
        vii.addPlugIn(new XAdESPlugIn());
        vii.addPlugIn(new X509PlugIn());
        vii.addPlugIn(new ZIPPlugIn());
        vii.setVerificationServer(server);
        return vii.verify(sources, controller.getTempFileManager());
    }
}
