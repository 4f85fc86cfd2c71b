/*
 * Groups the files of one document under a display name, a random UUID and two flags. The name,
 * the UUID and ruecksendungEebErforderlich are fixed at construction. Files are appended through
 * addDatei, and akteneinsicht can be changed later.
 */
package de.cynenex.bea.schema.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Dokument {

    private final String       anzeigeName;
    private final String       uuid;
    private final boolean      ruecksendungEebErforderlich;
    /**
     * Defaults to true until setAkteneinsicht is called.
     */
    private boolean      akteneinsicht = true;
    private final List<Datei> dateien;

    public Dokument(String anzeigeName, boolean ruecksendungEebErforderlich) {
        this.anzeigeName = anzeigeName;
        this.ruecksendungEebErforderlich = ruecksendungEebErforderlich;
        // Each instance draws a fresh random UUID, so two documents with the same name still get
        // different ids.
        this.uuid = UUID.randomUUID().toString();
        dateien = new ArrayList<>();
    }



    public void addDatei(Datei datei) {
        dateien.add(datei);
    }


    public String getAnzeigeName() {
        return anzeigeName;
    }



    public String getUuid() {
        return uuid;
    }



    public boolean isRuecksendungEebErforderlich() {
        return ruecksendungEebErforderlich;
    }



    public boolean isAkteneinsicht() {
        return akteneinsicht;
    }



    /**
     * Returns the live list, so entries added through it bypass addDatei, which subclasses may
     * override.
     */
    public List<Datei> getDateien() {
        return dateien;
    }



    public void setAkteneinsicht(boolean akteneinsicht) {
        this.akteneinsicht = akteneinsicht;
    }

}
