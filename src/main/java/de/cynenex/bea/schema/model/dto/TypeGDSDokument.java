package de.cynenex.bea.schema.model.dto;

import de.cynenex.bea.schema.model.CodeGDSDokumenttyp;
import de.cynenex.bea.schema.model.Datei;
import de.cynenex.bea.schema.model.Verweis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Data holder for one document entry; fields are protected, so subclasses and package code can
 * bypass the setters.
 */
public class TypeGDSDokument {

    protected TypeIdentifikation identifikation;
    protected CodeGDSDokumenttyp dokumententyp;
    protected DokumentKlasse dokumentKlasse;
    protected String anzeigename;
    /**
     * A primitive, so it defaults to false and cannot express "unset"; JustizDocument copies its
     * own flag in, which defaults to true.
     */
    protected boolean akteneinsicht;
    /**
     * All four calendar fields stay null until set; JustizDocument.getDokumentenDatum returns a
     * String and never fills dokumentendatum.
     */
    protected XMLGregorianCalendar dokumentendatum;
    protected XMLGregorianCalendar eingangszeitpunkt;
    protected XMLGregorianCalendar veraktungsdatum;
    protected XMLGregorianCalendar datumDesSchreibens;
    protected String absenderanzeigename;
    protected String adressatanzeigename;
    /**
     * Boxed, unlike akteneinsicht, so null means not stated.
     */
    protected Boolean justizkostenrelevanz;
    protected String fremdesGeschaeftszeichen;

    /**
     * Null until setVerweis is called, so getVerweis can return null while getDatei starts with an
     * empty list.
     */
    protected List<Verweis> verweis;
    /**
     * Created eagerly, so getDatei never returns null unless setDatei is given null.
     */
    protected List<Datei> datei = new ArrayList<Datei>();
    /**
     * Primitive, defaulting to false until set.
     */
    protected boolean ruecksendungEEBErforderlich;

    /**
     * Gets the value of the identifikation property.
     * 
     * @return possible object is {@link TypeIdentifikation }
     * 
     */
    public TypeIdentifikation getIdentifikation() {
        return identifikation;
    }

    /**
     * Gets the value of the dokumententyp property.
     * 
     * @return possible object is {@link CodeGDSDokumenttyp }
     * 
     */
    public CodeGDSDokumenttyp getDokumententyp() {
        return dokumententyp;
    }

    /**
     * Gets the value of the dokumentKlasse property.
     * 
     * @return possible object is {@link DokumentKlasse }
     * 
     */
    public DokumentKlasse getDokumentKlasse() {
        return dokumentKlasse;
    }

    /**
     * Gets the value of the anzeigename property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnzeigename() {
        return anzeigename;
    }

    /**
     * Gets the value of the akteneinsicht property.
     * 
     */
    public boolean isAkteneinsicht() {
        return akteneinsicht;
    }

    /**
     * Gets the value of the dokumentendatum property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDokumentendatum() {
        return dokumentendatum;
    }

    /**
     * Gets the value of the eingangszeitpunkt property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getEingangszeitpunkt() {
        return eingangszeitpunkt;
    }

    /**
     * Gets the value of the veraktungsdatum property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getVeraktungsdatum() {
        return veraktungsdatum;
    }

    /**
     * Gets the value of the datumDesSchreibens property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDatumDesSchreibens() {
        return datumDesSchreibens;
    }

    /**
     * Gets the value of the absenderanzeigename property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAbsenderanzeigename() {
        return absenderanzeigename;
    }

    /**
     * Gets the value of the adressatanzeigename property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAdressatanzeigename() {
        return adressatanzeigename;
    }

    /**
     * Gets the value of the justizkostenrelevanz property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getJustizkostenrelevanz() {
        return justizkostenrelevanz;
    }

    /**
     * Gets the value of the fremdesGeschaeftszeichen property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFremdesGeschaeftszeichen() {
        return fremdesGeschaeftszeichen;
    }

    /**
     * Gets the value of the verweis property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Verweis }
     * 
     */
    public List<Verweis> getVerweis() {
        // May return null; unlike getDatei, no list is created on first access.
        return this.verweis;
    }

    /**
     * Gets the value of the datei property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Datei }
     * 
     */
    public List<Datei> getDatei() {
        return this.datei;
    }

    /**
     * Gets the value of the ruecksendungEEBErforderlich property.
     * 
     */
    public boolean isRuecksendungEEBErforderlich() {
        return ruecksendungEEBErforderlich;
    }

    /**
     * Sets the value of the identifikation property.
     * 
     * @param value
     *            allowed object is {@link TypeIdentifikation }
     * 
     */
    public void setIdentifikation(TypeIdentifikation value) {
        this.identifikation = value;
    }

    /**
     * Sets the value of the dokumententyp property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSDokumenttyp }
     * 
     */
    public void setDokumententyp(CodeGDSDokumenttyp value) {
        this.dokumententyp = value;
    }

    /**
     * Sets the value of the dokumentKlasse property.
     * 
     * @param value
     *            allowed object is {@link DokumentKlasse }
     * 
     */
    public void setDokumentKlasse(DokumentKlasse value) {
        this.dokumentKlasse = value;
    }

    /**
     * Sets the value of the anzeigename property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAnzeigename(String value) {
        this.anzeigename = value;
    }

    /**
     * Sets the value of the akteneinsicht property.
     * 
     */
    public void setAkteneinsicht(boolean value) {
        this.akteneinsicht = value;
    }

    /**
     * Sets the value of the dokumentendatum property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDokumentendatum(XMLGregorianCalendar value) {
        this.dokumentendatum = value;
    }

    /**
     * Sets the value of the eingangszeitpunkt property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setEingangszeitpunkt(XMLGregorianCalendar value) {
        this.eingangszeitpunkt = value;
    }

    /**
     * Sets the value of the veraktungsdatum property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setVeraktungsdatum(XMLGregorianCalendar value) {
        this.veraktungsdatum = value;
    }

    /**
     * Sets the value of the datumDesSchreibens property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDatumDesSchreibens(XMLGregorianCalendar value) {
        this.datumDesSchreibens = value;
    }

    /**
     * Sets the value of the absenderanzeigename property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAbsenderanzeigename(String value) {
        this.absenderanzeigename = value;
    }

    /**
     * Sets the value of the adressatanzeigename property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAdressatanzeigename(String value) {
        this.adressatanzeigename = value;
    }

    /**
     * Sets the value of the justizkostenrelevanz property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setJustizkostenrelevanz(Boolean value) {
        this.justizkostenrelevanz = value;
    }

    /**
     * Sets the value of the fremdesGeschaeftszeichen property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFremdesGeschaeftszeichen(String value) {
        this.fremdesGeschaeftszeichen = value;
    }

    /**
     * Sets the value of the verweis property.
     * 
     * @param verweis
     *            list of {@link Verweis }
     *
     */
    public void setVerweis(List<Verweis> verweis) {
        // Stores the caller's list by reference; passing null resets to the unset state.
        this.verweis = verweis;
    }

    /**
     * Sets the value of the datei property.
     * 
     * @param datei
     *            list of {@link Datei }
     * 
     */
    public void setDatei(List<Datei> datei) {
        // Replaces the list that JustizDocument.addDatei appends to. Passing null makes its next
        // add throw, and files added earlier are no longer in this object.
        this.datei = datei;
    }

    /**
     * Sets the value of the ruecksendungEEBErforderlich property.
     * 
     */
    public void setRuecksendungEEBErforderlich(boolean value) {
        this.ruecksendungEEBErforderlich = value;
    }

}
