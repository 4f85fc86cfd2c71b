/*
 * Holds one file entry of a document: its name, the extension derived from that name, an optional
 * component type, a version number and the names of related files. Values come from a constructor
 * or a setter and are read back unchanged.
 */
package de.cynenex.bea.schema.model;

import java.math.BigInteger;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class Datei {

    private String                   dateiname;
    private String                   dateierweiterung;
    private CodeGDSBestandteiltyp    bestandteil;
    private BigInteger               versionsnummer;
    private List<String>             dateinameBezugsdatei;

    public Datei(String dateiname) {
        this.dateiname = dateiname;
        // The extension is the text after the last dot of the name, so "archiv.tar.gz" gives "gz".
        this.dateierweiterung = FilenameUtils.getExtension(dateiname);
    }



    public Datei(String dateiname, List<String> dateinameBezugsdatei) {
        this.dateiname = dateiname;
        this.dateierweiterung = FilenameUtils.getExtension(dateiname);
        // The list is stored as given, so later changes the caller makes to it show through here.
        this.dateinameBezugsdatei = dateinameBezugsdatei;
    }



    public String getDateiname() {
        return dateiname;
    }



    public String getDateierweiterung() {
        return dateierweiterung;
    }



    public CodeGDSBestandteiltyp getBestandteil() {
        return bestandteil;
    }



    public BigInteger getVersionsnummer() {
        return versionsnummer;
    }



    public List<String> getDateinameBezugsdatei() {
        return dateinameBezugsdatei;
    }



    /**
     * Changing the name does not recompute dateierweiterung, which keeps the value derived at
     * construction or last set.
     */
    public void setDateiname(String dateiname) {
        this.dateiname = dateiname;
    }



    public void setDateierweiterung(String dateierweiterung) {
        this.dateierweiterung = dateierweiterung;
    }



    public void setBestandteil(CodeGDSBestandteiltyp bestandteil) {
        this.bestandteil = bestandteil;
    }



    public void setVersionsnummer(BigInteger versionsnummer) {
        this.versionsnummer = versionsnummer;
    }



    public void setDateinameBezugsdatei(List<String> dateinameBezugsdatei) {
        this.dateinameBezugsdatei = dateinameBezugsdatei;
    }



    /**
     * Leaves every field null, including the extension.
     */
    public Datei() {

    }

}
