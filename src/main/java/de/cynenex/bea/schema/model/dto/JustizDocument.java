/*
 * Wraps a Dokument together with a TypeGDSDokument built from its values, and keeps the two file
 * lists in step. The constructor passes the name and return flag to the superclass, which draws a
 * new UUID. It then builds the TypeGDSDokument from that state and copies each source file through
 * addDatei, which appends to both lists. The order read through getOrder and setOrder lives in the
 * identification of the TypeGDSDokument. Further helpers map file extensions to format and
 * component keys and format the current time.
 */
package de.cynenex.bea.schema.model.dto;

import de.cynenex.bea.schema.model.Bestandteiltyp;
import de.cynenex.bea.schema.model.CodeGDSDokumenttyp;
import de.cynenex.bea.schema.model.Datei;
import de.cynenex.bea.schema.model.Dateiformat;
import de.cynenex.bea.schema.model.Dokument;
import de.cynenex.bea.schema.model.Dokumenttyp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JustizDocument extends Dokument implements Ordered {

    private TypeGDSDokument typeGDSDokument;

    private Dokumenttyp         dokumenttyp = Dokumenttyp.Sonstige;

    public JustizDocument(Dokument dokument) {
        // The source's akteneinsicht is not taken over, so this object starts with true.
        super(dokument.getAnzeigeName(), dokument.isRuecksendungEebErforderlich());
        // This must run before the loop, because the overridden addDatei writes into
        // typeGDSDokument and would throw a NullPointerException while it is null. Field
        // initializers have already run at this point, so dokumenttyp is Sonstige.
        this.typeGDSDokument = prepareTypeGDSDokument();
        for (Datei entry : dokument.getDateien()) {
            // Each file is rebuilt from its name and related-file list only. bestandteil and
            // versionsnummer are not carried over, the extension is derived anew, and the
            // related-file list object is shared.
            this.addDatei(new Datei(entry.getDateiname(), entry.getDateinameBezugsdatei()));
        }
    }

    @Override
    public void addDatei(Datei datei) {
        super.addDatei(datei);
        // The same Datei object goes into both lists, so a change to it shows in both.
        typeGDSDokument.getDatei().add(datei);
    }

    private TypeGDSDokument prepareTypeGDSDokument() {
        TypeGDSDokument result = new TypeGDSDokument();
        TypeIdentifikation typeGDSIdentifikation = new TypeIdentifikation();
        // Uses the UUID that the superclass constructor drew.
        typeGDSIdentifikation.setId(this.getUuid());
        result.setIdentifikation(typeGDSIdentifikation);

        CodeGDSDokumenttyp codeGDSDokumenttyp = new CodeGDSDokumenttyp();
        codeGDSDokumenttyp.setListVersionID("2.1");
        // Stored as a key string at build time, so a later setDokumenttyp changes getDokumenttyp
        // but not this code.
        codeGDSDokumenttyp.setCode(this.getDokumenttyp());
        result.setDokumententyp(codeGDSDokumenttyp);

        result.setAnzeigename(this.getAnzeigeName());
        result.setAkteneinsicht(this.isAkteneinsicht());

        // During construction the superclass list is still empty here, so this loop adds nothing.
        // Files arrive afterwards through addDatei.
        for (Datei entry : this.getDateien()) {
            result.getDatei().add(entry);
        }

        result.setRuecksendungEEBErforderlich(this.isRuecksendungEebErforderlich());
        return result;
    }



    public TypeGDSDokument getTypeGDSDokument() {
        return typeGDSDokument;
    }

    @Override
    public String getOrder() {
        // Delegates to the identification, which prepareTypeGDSDokument always sets.
        return typeGDSDokument.getIdentifikation().getNummerImUebergeordnetenContainer();
    }

    @Override
    public void setOrder(String order) {
        typeGDSDokument.getIdentifikation().setNummerImUebergeordnetenContainer(order);
    }

    public String getDokumentenDatum() {
        // Formats the current time on each call, to the second, in the JVM default time zone and
        // without a zone offset.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return formatter.format(new Date());
    }

    public String getDokumenttyp() {
        return dokumenttyp.getSchluessel();
    }

    public void setDokumenttyp(Dokumenttyp dokumenttyp) {
        this.dokumenttyp = dokumenttyp;
    }

    public String getDokumentTypWert() {
        return dokumenttyp.getWert();
    }

    public String getDateiformat(String extension) {
        return Dateiformat.getKeyForName(extension).toString();
    }

    public String getBestandteiltyp(String extension) {
        // The comparison ignores case, so "P7S" counts as a signature file. Null or any other
        // extension, such as "pdf", gives Original.
        if ("p7".equalsIgnoreCase(extension) || "p7s".equalsIgnoreCase(extension)
                || "pkcs7".equalsIgnoreCase(extension)) {
            return Bestandteiltyp.Signaturdatei.getSchluessel();
        } else {
            return Bestandteiltyp.Original.getSchluessel();
        }
    }

    public void setTypeGDSDokument(TypeGDSDokument typeGDSDokument) {
        // Replaces the wrapped object. Later addDatei calls append to the new object's list, and
        // getOrder reads its identification.
        this.typeGDSDokument = typeGDSDokument;
    }
}
