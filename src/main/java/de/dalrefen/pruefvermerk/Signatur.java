package de.dalrefen.pruefvermerk;

import de.dalrefen.ci.asn1.CharString;
import de.dalrefen.ci.asn1.x509.AdmissionSyntax;
import de.dalrefen.ci.asn1.x509.Admissions;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.Extension;
import de.dalrefen.ci.asn1.x509.Extensions;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.ci.asn1.x509.ProfessionInfo;
import de.dalrefen.ci.asn1.x509.ext.AdmissionExtension;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Klasse für den Prüfvermerk für Signaturzertifikate.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"qualifiziertNachERVB", "signiertDurch", "berufsbezogenesAttribut", "signiertAm",
    "pruefergebnis"})
public class Signatur {

    @XmlElement(name = "QualifiziertNachERVB")
    private String qualifiziertNachERVB;
    @XmlElement(name = "SigniertDurch")
    private String signiertDurch;
    @XmlElement(name = "SigniertAm")
    private String signiertAm;
    @XmlElement(name = "BerufsbezogenesAttribut")
    private String berufsbezogenesAttribut;
    // Excluded as a field so that XML output goes through the annotated getPruefergebnis instead,
    // which yields an empty string unless the signature counts as qualified. The name
    // "pruefergebnis" in propOrder refers to that getter property.
    @XmlTransient
    private String pruefergebnis;

    public Signatur() {
        super();
    }

    /**
     * Gibt den Signierer zurück.
     *
     * @return der Signierer.
     */
    public String getSigniertDurch() {
        // Returns "" for null. Marshalling reads the fields directly, so unset values are left out
        // of the XML rather than written empty.
        return this.signiertDurch == null ? "" : this.signiertDurch;
    } // end: getSigniertDurch

    /**
     * Setzt den Signierer.
     *
     * @param signiertDurch der Signierer
     */
    public void setSigniertDurch(String signiertDurch) {
        this.signiertDurch = signiertDurch;
    } // end: setSigniertDurch

    /**
     * Gibt die Signaturzeit zurück.
     *
     * @return die Signaturzeit.
     */
    public String getSigniertAm() {
        return this.signiertAm == null ? "" : this.signiertAm;
    } // end: getSigniertAm

    /**
     * Setzt die Signaturzeit.
     *
     * @param signiertAm die Signaturzeit.
     */
    public void setSigniertAm(final Date signiertAm) {
        // A null date leaves any earlier value unchanged.
        if (signiertAm == null) {
            return;
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The output
        // has a two-digit day and month, a four-digit year, a comma and 24-hour time with seconds.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

        this.signiertAm = sdf.format(signiertAm);
    } // end: setSigniertAm

    /**
     * Gibt die Einhaltung der ERVB zurück.
     *
     * @return die Einhaltung der ERVB
     */
    public String getQualifiziertNachERVB() {
        return this.qualifiziertNachERVB;
    } // end: getQualifiziertNachERVB

    /**
     * Setzt die Einhaltung der ERVB.
     *
     * @param qualifiziertNachERVB die Einhaltung der ERVB.
     */
    public void setQualifiziertNachERVB(final String qualifiziertNachERVB) {
        this.qualifiziertNachERVB = qualifiziertNachERVB;
    } // end: setQualifiziertNachERVB

    /**
     * Liefert zurück, ob das Zertifikat für eine qualifizierte Signatur geeignet ist.
     *
     * @return das Ergebnis als boolean.
     */
    protected boolean isQualifiziert() {

        if (this.qualifiziertNachERVB == null) {
            return false;
        }

        // The comparison ignores case, so "JA" or "containersignatur" also count. Any other value
        // is not qualified.
        return "ja".equalsIgnoreCase(this.qualifiziertNachERVB)
                || "Containersignatur".equalsIgnoreCase(this.qualifiziertNachERVB);

    } // end: isQualifiziert

    /**
     * Gibt das berufsbezogenen Attribut zurück.
     *
     * @return das berufsbezogenen Attribut.
     */
    public String getBerufsbezogenesAttribut() {
        return this.berufsbezogenesAttribut == null ? "" : this.berufsbezogenesAttribut;
    } // end: getBerufsbezogenesAttribut

    /**
     * Setzt das Attribut 'berufsbezogenesAttribut'.
     *
     * @param flatCert das Zertifikat.
     */
    public void setBerufsbezogenesAttribut(final FlatCertificate flatCert) {

        // Only Certificate instances are examined. Anything else leaves the attribute unchanged.
        if ((flatCert == null) || !(flatCert instanceof Certificate)) {
            return;
        }

        final Extensions extensions = flatCert.getExtensions();
        if (extensions == null) {
            return;
        }

        // The extension is looked up by this OID and used only when it is an AdmissionExtension.
        final Extension extension = extensions.get(AdmissionExtension.OID);
        if ((extension == null) || !(extension instanceof AdmissionExtension)) {
            return;
        }

        final AdmissionExtension admissionExtension = (AdmissionExtension)extension;
        final AdmissionSyntax admissionSyntax = admissionExtension.getSyntax();
        if (admissionSyntax == null) {
            return;
        }

        final List<Admissions> admissionsList = admissionSyntax.getAdmissions();
        if (admissionsList == null) {
            return;
        }

        // Walks every admission and profession info in order. The first non-null first profession
        // item ends the search. If none is found, the previous value stays.
        for (final Admissions admissions : admissionsList) {
            final List<ProfessionInfo> professionInfos = admissions.getProfessionInfos();
            if (professionInfos == null) {
                continue;
            }

            for (final ProfessionInfo professionInfo : professionInfos) {
                final List<CharString> professionItems = professionInfo.getProfessionItems();
                if (professionItems == null) {
                    continue;
                }

                // nur der erste Eintrag wird betrachtet
                final Iterator<CharString> iter = professionItems.iterator();
                // A ProfessionInfo whose first item is null is passed over entirely, and its later
                // items are not tried.
                if (iter.hasNext()) {
                    final CharString charString = iter.next();
                    if (charString != null) {
                        this.berufsbezogenesAttribut = Dokument.addWhiteSpaces(charString.getValue(), 60, true);
                        return;
                    }
                }
            }
        }

    } // end: setBerufsbezogenesAttribut

    /**
     * Gibt das Pruefergebnis zurück.
     *
     * @return das Pruefergebnis.
     */
    @XmlElement(name = "Pruefergebnis")
    public String getPruefergebnis() {
        // A non-qualified signature never exposes a check result, even when one was set.
        if (!isQualifiziert()) {
            return "";
        }
        return this.pruefergebnis;
    } // end: getPruefergebnis

    /**
     * Setzt das Pruefergebnis.
     *
     * @param pruefergebnis das Pruefergebnis.
     */
    public void setPruefergebnis(final String pruefergebnis) {
        this.pruefergebnis = pruefergebnis;
    } // end: setPruefergebnis

} // end: Signatur
