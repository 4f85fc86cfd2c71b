package de.dalrefen.vii;

import de.dalrefen.vi.xml.marshall.MarshallingContext;
import de.dalrefen.vi.xml.marshall.MarshallingOptions;
import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vi.xml.marshall.PreMarshallerException;
import de.dalrefen.vi.xml.marshall.impl.MarshallingConstants;
import de.dalrefen.vii.aggregate.AbstractAggregator;
import de.dalrefen.vii.aggregate.Aggregator;
import de.dalrefen.vii.aggregate.sigg.DocumentAggregator;
import de.dalrefen.vii.aggregate.sigg.IdentityAggregator;
import de.dalrefen.vii.aggregate.sigg.SignatureAggregator;
import de.dalrefen.vii.algo.impl.VIICertEntryParameterizedAlgorithmFactory;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.doctype.FileDocument;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.VIIEntry;
import de.dalrefen.vii.doctype.VIIIdentityEntry;
import de.dalrefen.vii.doctype.VIISignatureEntry;
import de.dalrefen.vii.doctype.unparsable.UnparsableParser;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.validate.Determinator;
import de.dalrefen.vii.validate.GenericDeterminator;
import de.dalrefen.vii.validate.PairsMap;
import de.dalrefen.vii.xkms.XKMSException;
import de.dalrefen.vii.xkms.XKMSValidateResponse;
import de.dalrefen.vii.xkms.eu.impl.EUExtensionXKMSServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXException;

import bos.vr.profile.v1_3.core.DocumentType;
import bos.vr.profile.v1_3.core.SignatureType;
import oasis.names.tc.dss._1_0.core.schema.AnyType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.IndividualReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ObjectFactory;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

/**
 * The verification engine: its plug-ins (tried in the order they were added), its controllers and
 * its online check server. {@link #verify(List, VIITempFileManager)} reads each document with the
 * first plug-in that can, checks the certificates that the determinators name, sums the results
 * up with the aggregators and writes the report with the pre-marshallers.
 */
public class VIIConfiguration {

    private static final Logger LOG = LogManager.getLogger(VIIConfiguration.class);
    private static final String SCHEMA_FOLDER = "/bos/vr/profile/";

    private final List<VIIPlugIn<?>> plugIns = new ArrayList<>();
    private final List<Controller> controllers = new ArrayList<>();
    private final String securityProviderName;
    private final IdentityAggregator identityAggregator = new IdentityAggregator();
    private final SignatureAggregator<VIISignatureEntry> signatureAggregator = new SignatureAggregator<>(VIISignatureEntry.class);
    private final DocumentAggregator<VIIDocumentEntry> documentAggregator = new DocumentAggregator<>(VIIDocumentEntry.class);
    private final GenericDeterminator<VIIDocumentEntry> genericDeterminator = new GenericDeterminator<>(VIIDocumentEntry.class);
    private final MarshallingOptions marshallingOptions = new MarshallingOptions();
    private EUExtensionXKMSServer verificationServer;

    /**
     * @param securityProviderName the registered security provider signatures are checked with
     */
    public VIIConfiguration(String securityProviderName) {
        this.securityProviderName = securityProviderName;
        identityAggregator.setVIIConfiguration(this);
        signatureAggregator.setVIIConfiguration(this);
        documentAggregator.setVIIConfiguration(this);
    }

    public String getSecurityProviderName() {
        return securityProviderName;
    }

    /**
     * @param server the online check server; null to check no certificate online
     */
    public void setVerificationServer(EUExtensionXKMSServer server) {
        this.verificationServer = server;
    }

    public void addController(Controller controller) {
        controllers.add(controller);
        handControllers();
    }

    public void addPlugIn(VIIPlugIn<?> plugIn) {
        plugIns.add(plugIn);
        if (plugIn instanceof VIIConfigurationAware) {
            ((VIIConfigurationAware) plugIn).setVIIConfiguration(this);
        }
        handControllers();
    }

    /**
     * Gives each plug-in the controller of the kind it takes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handControllers() {
        for (VIIPlugIn<?> p : plugIns) {
            if (p instanceof ControllerAware) {
                Controller c = getControllerFor(ControllerUtil.getControllerClass(p));
                if (c != null) {
                    ((ControllerAware) p).setController(c);
                }
            }
        }
    }

    /**
     * @return the first controller of that kind, or null
     */
    public Controller getControllerFor(Class<?> controllerClass) {
        for (Controller c : controllers) {
            if (controllerClass != null && controllerClass.isInstance(c)) {
                return c;
            }
        }
        return null;
    }

    /**
     * @return the plug-in of that name, or null
     */
    public VIIPlugIn<?> getPlugInForName(String name) {
        for (VIIPlugIn<?> p : plugIns) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public VIIParser newParser(File file, VIITempFileManager tempFileManager) {
        return newParser(new FileDocument(file), tempFileManager);
    }

    /**
     * @return the parser of the first plug-in that can open the document, or an
     *         {@link UnparsableParser}
     */
    public VIIParser newParser(SourceDocument document, VIITempFileManager tempFileManager) {
        for (VIIPlugIn<?> p : plugIns) {
            VIIParser parser = p.newParser(document, tempFileManager);
            if (!(parser instanceof UnparsableParser)) {
                return parser;
            }
        }
        return new UnparsableParser(this, document);
    }

    /**
     * @return the aggregator of a plug-in that supports the entry, the one made for the most special
     *         class first, else the general one of its kind
     */
    @SuppressWarnings("unchecked")
    public <E extends VIIEntry> Aggregator<E> getAggregatorFor(E entry) {
        Aggregator<?> best = null;
        for (VIIPlugIn<?> p : plugIns) {
            for (Aggregator<?> a : p.getAggregators()) {
                if (a.supports(entry) && (best == null || moreSpecial(a, best))) {
                    best = a;
                }
            }
        }
        if (best != null) {
            return (Aggregator<E>) best;
        }
        if (entry instanceof VIICertEntry) {
            return (Aggregator<E>) identityAggregator;
        }
        return (Aggregator<E>) (entry instanceof VIISignatureEntry ? signatureAggregator : documentAggregator);
    }

    private static boolean moreSpecial(Aggregator<?> a, Aggregator<?> than) {
        return a instanceof AbstractAggregator && than instanceof AbstractAggregator
                && ((AbstractAggregator<?>) than).getEntryClass().isAssignableFrom(((AbstractAggregator<?>) a).getEntryClass())
                && ((AbstractAggregator<?>) than).getEntryClass() != ((AbstractAggregator<?>) a).getEntryClass();
    }

    /**
     * Verifies the documents and writes the report.
     */
    public VIIResponse verify(List<? extends SourceDocument> documents, VIITempFileManager tempFileManager)
            throws PreMarshallerException {
        RootDocumentEntry root = new RootDocumentEntry();
        for (SourceDocument document : documents) {
            VIIParser parser = newParser(document, tempFileManager);
            int before = root.documentChildCount();
            try {
                parser.parse(root);
            } catch (Exception e) {
                LOG.warn("cannot read " + document, e);
                if (root.documentChildCount() == before) {
                    new UnparsableParser(this, document).parse(root);
                }
            }
        }
        List<VIIDocumentEntry> entries = new ArrayList<>(root.getDocumentChilds());
        PairsMap pairs = new PairsMap();
        for (VIIDocumentEntry entry : entries) {
            determine(entry, pairs);
        }
        validate(pairs);
        for (VIIDocumentEntry entry : entries) {
            getAggregatorFor(entry).aggregateResults(entry);
        }
        return marshal(entries);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void determine(VIIDocumentEntry entry, PairsMap pairs) {
        Determinator determinator = genericDeterminator;
        search:
        for (VIIPlugIn<?> p : plugIns) {
            for (Determinator<?> d : p.getDeterminators()) {
                if (d.supports(entry)) {
                    determinator = d;
                    break search;
                }
            }
        }
        pairs.addAll(determinator.determineCertificates(entry));
        for (VIIDocumentEntry child : entry.getDocumentChilds()) {
            determine(child, pairs);
        }
    }

    /**
     * Asks the server about the certificates the controller wants checked, and puts each answer
     * into the certificate's check, or its second check if it was checked before.
     */
    private void validate(PairsMap pairs) {
        VIIController controller = (VIIController) getControllerFor(VIIController.class);
        PairsMap wanted = new PairsMap();
        for (CertificateDatePair pair : pairs.keySet()) {
            for (VIICertEntry entry : pairs.get(pair)) {
                if (controller == null || controller.isValidationDesired(entry)) {
                    wanted.add(pair, entry);
                }
            }
        }
        if (wanted.keySet().isEmpty() || verificationServer == null) {
            return;
        }
        XKMSValidateResponse response;
        try {
            response = verificationServer.validate(wanted.keySet());
        } catch (IOException | XKMSException e) {
            LOG.warn("online check failed", e);
            return;
        }
        for (CertificateDatePair pair : wanted.keySet()) {
            XKMSValidateResponse.KeyBindingResult result = response.getResult(pair);
            if (result == null) {
                continue;
            }
            for (VIICertEntry entry : wanted.get(pair)) {
                VIIIdentityEntry identity = entry.getIdentityObject().isEvaluated() ? entry.getReIdentityObject()
                        : entry.getIdentityObject();
                identity.setEvaluated(true);
                identity.setVerificationTime(pair.getDate());
                identity.setRevocationState(result.revocationStatus);
                identity.setChainIntegrity(result.issuerTrust);
                identity.setValidityInterval(result.validityInterval);
                identity.setCumulated(result.status);
                identity.setValidationMethods("XKMS");
                identity.setQuality(VIICertEntryParameterizedAlgorithmFactory.qualityOf(entry));
            }
        }
    }

    /**
     * One individual report per document, its details the document as the profile writes it.
     */
    private VIIResponse marshal(List<VIIDocumentEntry> entries) throws PreMarshallerException {
        List<PreMarshaller<?>> preMarshallers = new ArrayList<>();
        Set<String> contextPaths = new LinkedHashSet<>();
        Set<String> schemaSources = new LinkedHashSet<>();
        for (VIIPlugIn<?> p : plugIns) {
            for (PreMarshaller<?> pm : p.getPreMarshallers()) {
                preMarshallers.add(pm);
                contextPaths.addAll(pm.getContextPaths());
                schemaSources.addAll(pm.getSchemaSources());
            }
        }
        MarshallingContext context = new MarshallingContext(preMarshallers, marshallingOptions);
        List<IndividualReportType> reports = new ArrayList<>();
        for (VIIDocumentEntry entry : entries) {
            context.preMarshal(entry);
            AnyType details = MarshallingConstants.OASIS_DSS_CORE_FACTORY.createAnyType();
            details.getAny().add(MarshallingConstants.CORE_FACTORY.createDocument(context.getDoc(entry)));
            SignalReason reason = entry.getCumulatedReason();
            reports.add(MarshallingConstants.OASIS_DSS_CORE_FACTORY.createIndividualReport(
                    MarshallingConstants.OASIS_DSS_CORE_FACTORY.createResult(entry.getCumulated(),
                            reason == null ? null : reason.getText(marshallingOptions.getLocale())), details));
        }
        VerificationReportType report = MarshallingConstants.OASIS_DSS_CORE_FACTORY.createVerificationReport(new Date(), reports);
        try {
            List<Class<?>> classes = new ArrayList<>(List.of(ObjectFactory.class, bos.vr.profile.v1_3.core.ObjectFactory.class));
            for (String path : contextPaths) {
                classes.add(Class.forName(path + ".ObjectFactory"));
            }
            JAXBContext jaxb = JAXBContext.newInstance(classes.toArray(new Class<?>[0]));
            checkProfileParts(jaxb, schemaSources, reports);
            Marshaller marshaller = jaxb.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            marshaller.marshal(new ObjectFactory().createVerificationReport(report), xml);
            return new VIIResponse(report, xml.toByteArray());
        } catch (JAXBException | ClassNotFoundException | SAXException | IOException e) {
            throw new PreMarshallerException("cannot write the verification report", e);
        }
    }

    /**
     * Checks each element a plug-in added to a document against the plug-ins' schemas.
     */
    private void checkProfileParts(JAXBContext jaxb, Set<String> schemaSources, List<IndividualReportType> reports)
            throws JAXBException, SAXException, IOException {
        List<StreamSource> sources = new ArrayList<>();
        for (String name : schemaSources) {
            URL url = VIIConfiguration.class.getResource(SCHEMA_FOLDER + name);
            if (url == null) {
                throw new IOException("schema not found: " + name);
            }
            sources.add(new StreamSource(url.toExternalForm()));
        }
        Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(sources.toArray(new StreamSource[0]));
        Marshaller marshaller = jaxb.createMarshaller();
        for (IndividualReportType r : reports) {
            for (Object o : r.getDetails().getAny()) {
                checkDocument((DocumentType) ((JAXBElement<?>) o).getValue(), schema, marshaller);
            }
        }
    }

    private void checkDocument(DocumentType doc, Schema schema, Marshaller marshaller) throws JAXBException, SAXException, IOException {
        checkParts(doc.getOther(), schema, marshaller);
        for (SignatureType signature : doc.getSignature()) {
            checkParts(signature.getOther(), schema, marshaller);
        }
        for (DocumentType child : doc.getDocument()) {
            checkDocument(child, schema, marshaller);
        }
    }

    private static void checkParts(AnyType other, Schema schema, Marshaller marshaller) throws JAXBException, SAXException, IOException {
        if (other != null) {
            for (Object part : other.getAny()) {
                DOMResult dom = new DOMResult();
                marshaller.marshal(part, dom);
                schema.newValidator().validate(new DOMSource(dom.getNode()));
            }
        }
    }
}
