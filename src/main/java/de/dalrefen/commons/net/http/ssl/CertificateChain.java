/*
 * Arranges an unordered array of X509 certificates into an issuer chain by matching subject and
 * issuer principals. Each CertificateChain node holds one certificate and a pred link pointing
 * toward its issuer, so walking pred from the head moves toward the root. The static reorder
 * method builds this linked list from the input array and flattens it back into an array.
 * AuthSSLX509TrustManager calls it after a failed server trust check.
 */
package de.dalrefen.commons.net.http.ssl;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CertificateChain {
    private static final Log LOG = LogFactory.getLog(CertificateChain.class);
    final X509Certificate certificate;
    /**
     * Link to the node that holds this certificate's issuer; null marks the current end of the
     * chain.
     */
    CertificateChain pred = null;

    public CertificateChain(X509Certificate certificate) {
        super();
        this.certificate = certificate;
    }
    /**
     * checks if the chain element is issued by the given certificate
     * @param cand
     */
    public boolean isIssuedBy(X509Certificate cand) {
        return certificate.getIssuerX500Principal().equals(cand.getSubjectX500Principal());
    }
    
    /**
     * Counts nodes recursively along pred, so a chain of n nodes recurses n levels deep.
     */
    public int size() {
        if(pred == null) {
            return 1;
        }
        return pred.size() + 1;
    }
    /**
     * checks if the chain element has issued the given certificate
     * @param cand
     */
    public boolean hasIssued(X509Certificate cand) {
        return certificate.getSubjectX500Principal().equals(cand.getIssuerX500Principal());
    }
    /**
     * Tries to reorder the certificates so that the end-entity certificate
     * is first and all intermediate certificates could be checked in the correct order
     * @param _chain the certificate chain
     * @return the reordered chain
     */
    public static X509Certificate[] reorder(X509Certificate[] _chain) {
        // Null or a single certificate is returned as is. An empty array reaches remove(0) and
        // throws IndexOutOfBoundsException.
        if(_chain == null || _chain.length == 1) {
            return _chain;
        }
        List<X509Certificate> chain = new ArrayList<X509Certificate>(_chain.length);
        chain.addAll(Arrays.asList(_chain));
        // The first input certificate seeds the chain; any other certificate is attached only once
        // it links to a node already placed.
        CertificateChain orderedChain = new CertificateChain(chain.remove(0));
        // Repeated passes let a certificate be placed after the certificate it links to has joined
        // the chain. For example, with input [leaf, root, intermediate], the first scan skips
        // root, then attaches intermediate as leaf's pred; a later scan attaches root as
        // intermediate's pred, giving [leaf, intermediate, root].
        for(int totalRuns = 0; totalRuns < chain.size() && !chain.isEmpty(); totalRuns++) {
            for(int i = 0; i < _chain.length; i++) { 
                for(int j = 0; j < chain.size(); j++) {
                    X509Certificate cur = chain.get(j);
                    CertificateChain chainElem = orderedChain;
                    while(chainElem != null) {
                        // This node was issued by cur, so cur is linked in as its pred.
                        if(chainElem.isIssuedBy(cur)) {
                            CertificateChain nElem = new CertificateChain(cur);
                            chainElem.pred = nElem;
                            chain.remove(j);
                            // Removing an element shifts later elements down, so j steps back to
                            // examine the element that moved into slot j.
                            j--;
                            break;
                        } else if(chainElem.hasIssued(cur)) {
                            CertificateChain nElem = new CertificateChain(cur);
                            nElem.pred = chainElem;
                            orderedChain = nElem;
                            chain.remove(j);
                            j--;
                            break;
                        }
                        chainElem = chainElem.pred;
                    }
                }
            }
        }
        // Certificates that never linked to the chain make reorder fail rather than being dropped.
        if(!chain.isEmpty()) {
            throw new IllegalStateException("Chain is not empty: " + chain.size());
        }
        ArrayList<X509Certificate> res = new ArrayList<X509Certificate>(_chain.length);
        CertificateChain chainElem = orderedChain;
        while(chainElem != null) {
            res.add(chainElem.certificate);
            chainElem = chainElem.pred;
        }
        // A result shorter than the input is only logged; the caller still receives the shorter
        // array.
        if(res.size() < _chain.length) {
            LOG.warn("The reordered chain is shorter than the input chain. Check for doublettes.");
        }
        return res.toArray(new X509Certificate[res.size()]);
    }
}
