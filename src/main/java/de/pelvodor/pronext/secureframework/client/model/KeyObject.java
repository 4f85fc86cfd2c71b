/*
 * Mutable description of one key: the storage medium and card location of its private material, a
 * certificate or reference object with its type, key components, permitted usages, a signature,
 * and crypto and PIN-compare markers. Every field except usage starts null. No setter checks its
 * argument or keeps fields consistent with one another.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.SortedSet;
import java.util.TreeSet;

public class KeyObject {

    /**
     * Das Objekt spezifiziert, in welchem Speichermedium sich das private Key
     * Material befindet.
     */
    private KeyObjectType keyObjectType;

    /**
     * Ein Kartenobjekt verweist auf den Speicherort des Key Material, das sich auf
     * der Karte befindet.
     */
    private CardObject cardObject;

    /**
     * Base64-encoded X509 or proprietary reference object encoded as AttributeCertificateIdentifier.
     */
    private String certificate;
    /**
     * Classifies the certificate field; nothing here ties this value to what certificate actually
     * holds.
     */
    private CertificateType certificateType;

    /**
     * Base64-encoded key components and type information.
     */
    private KeyHolder keyHolder;

    /**
     * The TreeSet keeps usages sorted by KeyUsage's natural order and drops duplicates, so adding
     * the same usage twice leaves one entry. Elements must be Comparable, or add() throws
     * ClassCastException.
     */
    private SortedSet<KeyUsage> usage = new TreeSet<>();

    /**
     * Base64-encoded signature of the reference object.
     */
    private String signature;

    private CryptoMarker cryptoMarker;

    private PinCompareMarker pinCompareMarker;

    public KeyObjectType getKeyObjectType() {
        return keyObjectType;
    }

    public void setKeyObjectType(KeyObjectType keyObjectType) {
        this.keyObjectType = keyObjectType;
    }

    public KeyHolder getKeyHolder() {
        return keyHolder;
    }

    public void setKeyHolder(KeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }

    public String getCertificate() {
        return certificate;
    }

    /**
     * The parameter name aside, any string is stored as given, whether an X.509 certificate or a
     * reference object.
     */
    public void setCertificate(String x509Certificate) {
        this.certificate = x509Certificate;
    }

    public CardObject getCardObject() {
        return cardObject;
    }

    public void setCardObject(CardObject cardObject) {
        this.cardObject = cardObject;
    }

    public CertificateType getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(CertificateType certificateType) {
        this.certificateType = certificateType;
    }

    /**
     * Returns the live set, so callers can add or remove usages in place; after setUsage(null)
     * this returns null.
     */
    public SortedSet<KeyUsage> getUsage() {
        return usage;
    }

    public void setUsage(SortedSet<KeyUsage> usage) {
        this.usage = usage;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signedProprietaryInfo) {
        this.signature = signedProprietaryInfo;
    }

    public CryptoMarker getCryptoMarker() {
        return cryptoMarker;
    }

    public void setCryptoMarker(CryptoMarker cryptoMarker) {
        this.cryptoMarker = cryptoMarker;
    }

    public PinCompareMarker getPinCompareMarker() {
        return pinCompareMarker;
    }

    public void setPinCompareMarker(PinCompareMarker pinCompareMarker) {
        this.pinCompareMarker = pinCompareMarker;
    }

    @Override
    public String toString() {
        // Prints every field in full, including the Base64 certificate and signature, so the
        // output grows with their length.
        return "KeyObject [keyObjectType=" + keyObjectType + ", cardObject=" + cardObject + ", certificate=" + certificate + ", certificateType=" + certificateType + ", keyHolder=" + keyHolder
                + ", usage=" + usage + ", signature=" + signature + ", cryptoMarker=" + cryptoMarker + ", pinCompareMarker=" + pinCompareMarker + "]";
    }

}
