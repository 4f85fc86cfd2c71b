/*
 * Holds what was read from one OSCI message as keyed attributes of a document entry: subject,
 * message id, numeric type, error code or duplicate reference ids, originator, further authors,
 * addressee, transport signature certificate and reception time stamp. The package-private add
 * methods turn OSCI roles and X.509 certificates into certificate entries with the NONE signal.
 * They store those entries under their keys and also register them as other certificates of this
 * entry. getDescriptions and the dump read these attributes back. An error code, or failing that
 * duplicate reference ids, replaces the normal description, and either one also suppresses the
 * message details in the dump. getCumulatedReason lets those two error reasons win over the
 * signal-based reason.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.vii.common.CertificateAnchorDescription;
import de.dalrefen.vii.common.CumulatableDocumentEntry;
import de.dalrefen.vii.common.Describable;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.DescriptionLocalizableCaptionDelegatingDescription;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.osci.osci12.messagetypes.OSCIMessage;
import de.osci.osci12.roles.OSCIRoleException;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class OSCIMessageEntry extends OSCIDocumentEntry implements Describable, CumulatableDocumentEntry {
    
    /**
     * The factory sets only the MESSAGE type. Every other attribute starts unset and is filled
     * later by the add and set methods.
     */
    public static OSCIMessageEntry newInstance(VIIDocumentEntry parent) {
        OSCIMessageEntry entry = new OSCIMessageEntry(parent);
        entry.put("de.dalrefen.vii.doctype.osci.type", OSCIDocumentEntry.Type.MESSAGE);
        return entry;
    }
    
    private OSCIMessageEntry(VIIDocumentEntry parent) {
        super(parent);
    }
    
    @Override
    public Description getDocumentDescription() {
        return new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.OSCIMessageEntry", getFilename(), "de.dalrefen.vii.doctype.osci.osci_messages");
    }

    @Override
    public List<Description> getDescriptions() {
        List<Description> descr = new ArrayList<>();
        if (getOSCIErrorCode() != null) {
            descr.add(new DescriptionLocalizableCaptionDelegatingDescription("general.error", "de.dalrefen.vii.generalmessages", SignalReasons.OSCI_EXCEPTION));
            descr.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.osci.errorcode", getOSCIErrorCode(), "de.dalrefen.vii.doctype.osci.osci_messages"));
            return descr;
        } else if(getOSCIDoubleRefIds() != null) {
            descr.add(new DescriptionLocalizableCaptionDelegatingDescription("general.error", "de.dalrefen.vii.generalmessages", SignalReasons.OSCI_DUPLICATE_REF_ID_IN_COCO));
            descr.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.osci.doubleRefIds", getOSCIDoubleRefIds(), "de.dalrefen.vii.doctype.osci.osci_messages"));
            return descr;
        }
        descr.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.osci.subject", getOSCISubject(), "de.dalrefen.vii.doctype.osci.osci_messages"));
        descr.add(new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.osci.messageID", getMessageID(), "de.dalrefen.vii.doctype.osci.osci_messages"));
        descr.add(new CertificateAnchorDescription("de.dalrefen.vii.doctype.osci.originator", getOriginator(), "de.dalrefen.vii.doctype.osci.osci_messages"));
        if (getOriginatorTransportSignature() != null) {
            descr.add(new CertificateAnchorDescription("de.dalrefen.vii.doctype.osci.originatorTransportSignature", getOriginatorTransportSignature(), "de.dalrefen.vii.doctype.osci.osci_messages"));
        }
        List<VIICertEntry> furtherAuthorsList = getFurtherAuthors();
        if (furtherAuthorsList != null) {
            for (VIICertEntry certEntry : furtherAuthorsList) {
                descr.add(new CertificateAnchorDescription("de.dalrefen.vii.doctype.osci.otherAuthor", certEntry, "de.dalrefen.vii.doctype.osci.osci_messages"));
            }
        }
        descr.add(new CertificateAnchorDescription("de.dalrefen.vii.doctype.osci.addressee", getAddressee(), "de.dalrefen.vii.doctype.osci.osci_messages"));
        // A missing reception time stamp is replaced by an empty TimeStampDescription built from
        // two nulls, so the normal list always ends with a reception entry.
        TimeStampDescription receptionOnServer = getReceptionOnOSCIManager();
        if (receptionOnServer == null) {
            receptionOnServer = new TimeStampDescription(null, null);
        }
        descr.add(receptionOnServer);
        return descr;
    } 
    
    /**
     * Nothing is stored when the message has no addressee. Otherwise the addressee's cipher
     * certificate becomes an OSCI_ADDRESSEE entry, stored under the addressee key and added to
     * this entry's other certificates.
     */
    void addAddressee(OSCIMessage sm) {
        if (sm.getAddressee() != null) {
            Certificate certificate = OSCIUtil.getCipherCertificateOf(sm.getAddressee());
            VIICertEntry addresseeEntry = new VIICertEntry(this, CertificateOwnerTypes.OSCI_ADDRESSEE, certificate);
            addresseeEntry.setCumulated(Signal.NONE);
            put("de.dalrefen.vii.doctype.osci.addressee", addresseeEntry);
            addOtherCertificateEntry(addresseeEntry);
        }
    }
    
    public VIICertEntry getAddressee() {
        return (VIICertEntry) get("de.dalrefen.vii.doctype.osci.addressee");
    }
    
    /**
     * A failure to read the originator's cipher certificate is logged, not propagated, and the
     * originator stays unset.
     */
    void addOriginator(OSCIMessage sm) {
        if (sm.getOriginator() != null) {
            try {
                addOriginatorByCertificate(sm.getOriginator().getCipherCertificate());
            } catch (OSCIRoleException ex) {
                LOG.error("Cannot parse cipher certificate of " + sm.getOriginator(), ex);
            }
        }
    }
    
    /**
     * A null certificate is ignored. A certificate that cannot be encoded or parsed is logged and
     * not stored. A later successful call replaces the stored originator under the same key.
     */
    void addOriginatorByCertificate(X509Certificate x509Cert) {
        if (x509Cert != null) {
            try {
                VIICertEntry originatorEntry = new VIICertEntry(this, CertificateOwnerTypes.OSCI_ORIGINATOR, Certificate.forX509(x509Cert));
                originatorEntry.setCumulated(Signal.NONE);
                put("de.dalrefen.vii.doctype.osci.originator", originatorEntry);
                addOtherCertificateEntry(originatorEntry);
            } catch (ParseException | CertificateEncodingException ex) {
                LOG.error("Cannot parse cipher certificate", ex);
            }
        }
    }
    
    public VIICertEntry getOriginator() {
        return (VIICertEntry) get("de.dalrefen.vii.doctype.osci.originator");
    }
    
    
    /**
     * Null or empty input leaves the key unset, so getFurtherAuthors then returns null.
     * Certificates that fail to convert are logged and dropped, so the stored list can be shorter
     * than the input, or even empty. Example: three certificates with one unparsable store a
     * two-element list.
     */
    void addFurtherAuthors(List<X509Certificate> furtherAuthorsCertList) {
        if (furtherAuthorsCertList != null && !furtherAuthorsCertList.isEmpty()) {
            List<VIICertEntry> furtherAuthorsList = new ArrayList<>();
            for (X509Certificate authorCert : furtherAuthorsCertList) {
                try {
                    VIICertEntry authorEntry = new VIICertEntry(this, CertificateOwnerTypes.OSCI_OTHER_AUTHOR, Certificate.forX509(authorCert));
                    authorEntry.setCumulated(Signal.NONE);
                    addOtherCertificateEntry(authorEntry);
                    furtherAuthorsList.add(authorEntry);
                } catch (ParseException | CertificateEncodingException ex) {
                    LOG.error("Cannot parse cipher certificate", ex);
                }
            }
            put("de.dalrefen.vii.doctype.osci.otherAuthor", furtherAuthorsList);
        }
    }
    
    /**
     * Raw, unchecked cast that returns null when no further authors were added. getDescriptions
     * checks for that null before iterating.
     */
    public List<VIICertEntry> getFurtherAuthors() {
        return (List) get("de.dalrefen.vii.doctype.osci.otherAuthor");
    }
    
    /**
     * The given entry is stored and registered exactly as passed; this method makes no null check.
     */
    void addOriginatorTransportSignature(TransportSignatureCertEntry transportSignatureCert) {
        put("de.dalrefen.vii.doctype.osci.originatorTransportSignature", transportSignatureCert);
        addOtherCertificateEntry(transportSignatureCert);
    }
    
    public TransportSignatureCertEntry getOriginatorTransportSignature() {
        return (TransportSignatureCertEntry) get("de.dalrefen.vii.doctype.osci.originatorTransportSignature");
    }
    
    public String getMessageID() {
        return (String) get("de.dalrefen.vii.doctype.osci.messageID");
    }
    
    public void setMessageID(String messageID) {
        this.put("de.dalrefen.vii.doctype.osci.messageID", messageID);
    }
    
    public String getOSCISubject() {
        return (String) get("de.dalrefen.vii.doctype.osci.subject");
    }
    
    public void setOSCISubject(String osciSubject) {
        this.put("de.dalrefen.vii.doctype.osci.subject", osciSubject);
    }
    
    public String getOSCIDoubleRefIds() {
        return (String) get("de.dalrefen.vii.doctype.osci.doubleRefIds");
    }
    
    public void setOSCISDoubleRefIds(String refId) {
        this.put("de.dalrefen.vii.doctype.osci.doubleRefIds", refId);
    }
    
    public String getOSCIErrorCode() {
        return (String) get("de.dalrefen.vii.doctype.osci.errorcode");
    }
    
    public void setOSCISErrorCode(String errorCode) {
        this.put("de.dalrefen.vii.doctype.osci.errorcode", errorCode);
    }
    
    /**
     * -1 means the type was never set. The dump prints "???" for it, and OSCIMessageTypeUtil maps
     * it to UNKNOWN. The unboxing cast relies on the value being an Integer, which is how
     * setMessageType stores it.
     */
    public int getMessageType() {
        if(get("de.dalrefen.vii.doctype.osci.messageType") == null) {
            return -1;
        } else {
            return (Integer) get("de.dalrefen.vii.doctype.osci.messageType");
        }
    }
    
    public void setMessageType(int type) {
        this.put("de.dalrefen.vii.doctype.osci.messageType", type);
    }
    
    /**
     * May be null. getDescriptions then substitutes an empty description, and the pre-marshaller
     * skips all reception fields.
     */
    public TimeStampDescription getReceptionOnOSCIManager() {
        return (TimeStampDescription) get("de.dalrefen.vii.doctype.osci.entranceOnOSCIManager");
    }
    
    public void setReceptionOnOSCIManager(TimeStampDescription descr) {
        this.put("de.dalrefen.vii.doctype.osci.entranceOnOSCIManager", descr);
    }
    
    @Override
    protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
        super.dumpPrivateAttributes(w);
        // Message details are dumped only when neither duplicate reference ids nor an error code
        // is set, matching the branches in getDescriptions. Each missing value prints "???".
        if(getOSCIDoubleRefIds() == null && getOSCIErrorCode() == null) {
            w.newLine();
            w.write("message type: ");
            if(getMessageType() != -1) {
                w.write(OSCIUtil.messageTypeToString(getMessageType()));
            } else {
                w.write("???");
            }
            w.newLine();

            w.write("message id: ");
            if(getMessageID() != null) {
                w.write(getMessageID());
            } else {
                w.write("???");
            }
            w.newLine();

            w.write("reception on OSCI manager: ");
            // The date is printed only when a time stamp exists and reports hasDate(). A new
            // SimpleDateFormat formats it day first with seconds, in the JVM's default time zone.
            w.write(getReceptionOnOSCIManager() != null && getReceptionOnOSCIManager().hasDate() ? new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(getReceptionOnOSCIManager().getDate()) : "???");
            w.newLine();

            w.write("originator: ");
            if(getOriginator() != null) {
                getOriginator().dump(w);
            } else {
                w.write("???");
            }
            w.newLine();

            w.write("addressee: ");
            if(getAddressee() != null) {
                getAddressee().dump(w);
            } else {
                w.write("???");
            }
        }
    }

    @Override
    public SignalReason getCumulatedReason() {
        if (getFirstCumulatedReason().equals(SignalReasons.OSCI_EXCEPTION)) {
            return getFirstCumulatedReason();
        }
        
        if (getFirstCumulatedReason().equals(SignalReasons.OSCI_DUPLICATE_REF_ID_IN_COCO)) {
            return getFirstCumulatedReason();
        }
        
        return SignalReasons.getSignalReasonForSignal(getCumulated());
    }
}
