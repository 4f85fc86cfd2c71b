/*
 * Wraps one OSCI encrypted-data part as a document entry whose display name is the part's
 * reference id. The static factory tags the entry with the ENDA type. It builds one decipherer
 * certificate entry for each Reader role among the part's readers and stores that list under the
 * cipheredFor key. getCipheredFor, totalReaderCount and the dump all read that stored list back.
 * Instances come only from newInstance, because the private constructor alone sets neither the
 * type nor the readers.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.doctype.CertificateOwnerTypes;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.osci.osci12.messageparts.EncryptedDataOSCI;
import de.osci.osci12.roles.Reader;
import de.osci.osci12.roles.Role;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OSCIEncryptedDataEntry extends OSCIDocumentEntry {

    /**
     * Roles that are not Reader instances are skipped, so the stored list can be shorter than
     * getReaders(). A part with no readers stores an empty list rather than leaving the key unset.
     */
    public static OSCIEncryptedDataEntry newInstance(EncryptedDataOSCI enda, OSCIDocumentEntry parent) {
        OSCIEncryptedDataEntry endaEntry = new OSCIEncryptedDataEntry(parent);
        endaEntry.put("de.dalrefen.vii.doctype.osci.type", OSCIDocumentEntry.Type.ENDA);
        endaEntry.setFilename(enda.getRefID());
        List<VIICertEntry> readers = new ArrayList<>();
        for (Role role : enda.getReaders()) {
            if (role instanceof Reader) { // only reader roles are listed as decipherers
                Certificate readerCert = OSCIUtil.getCipherCertificateOf(role);
                VIICertEntry ce = new VIICertEntry(endaEntry, CertificateOwnerTypes.DECIPHERER, readerCert);
                ce.setCumulated(Signal.NONE); 
                readers.add(ce);
            }
        }        
        endaEntry.put("de.dalrefen.vii.doctype.osci.cipheredFor", readers);
        return endaEntry;
    }
    
    private OSCIEncryptedDataEntry(VIIDocumentEntry parent) {
        super(parent);
    }    

    @Override
    public Description getDocumentDescription() {
        return new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.OSCIEncryptedDataEntry", getFilename(), "de.dalrefen.vii.doctype.osci.osci_messages");
    }
    
    public List<VIICertEntry> getCipheredFor() {
        // Raw, unchecked cast. A missing key yields the immutable Collections.emptyList().
        // Otherwise the stored list itself is returned, so changes a caller makes to it change
        // this entry's state.
        List<VIICertEntry> result = (List) get("de.dalrefen.vii.doctype.osci.cipheredFor");
        if(result == null) {
            return Collections.emptyList();
        } else {
            return result;
        }
    }
    
    public int totalReaderCount() {
        return getCipheredFor().size();
    }
    
    @Override
    protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
        super.dumpPrivateAttributes(w);
        // After the inherited attributes, each reader gets its own "ciphered for:" line, which
        // shows the subject of that reader's certificate.
        for(VIICertEntry reader: getCipheredFor()) {
            w.newLine();
            w.write("ciphered for: ");
            w.write(reader.getCertificate().getSubject().toString());
        }
    }
    
    
}
