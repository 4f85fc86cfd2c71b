package de.cynenex.bea.schema.model.dto;

import de.cynenex.bea.schema.model.CodeGDSGerichte;
import de.cynenex.bea.schema.model.CodeGDSRVTraeger;
import de.cynenex.bea.schema.model.CodeGDSSendungsprioritaetTyp3;
import de.cynenex.bea.schema.model.CodeGDSVertraulichkeitsstufeTyp3;
import de.cynenex.bea.schema.model.TypeGDSHerstellerinformation;
import de.cynenex.bea.schema.model.TypeGDSNachrichtenkopf;

/**
 * A plain bean: every field is null until set, and no setter checks values or relations between
 * fields.
 */
public class Nachrichtenkopf extends TypeGDSNachrichtenkopf {

    /**
     * Sender and recipient each have three alternative fields (Gericht, Sonstige, RVTraeger).
     * Nothing here enforces that only one of them is set.
     */
    protected CodeGDSGerichte absenderGericht;
    protected String          absenderSonstige;
    /**
     * Kept separately from empfaengerSonstige and empfaengerRVTraeger; setting one leaves the
     * others untouched.
     */
    protected CodeGDSGerichte empfaengerGericht;
    protected String          empfaengerSonstige;
    protected CodeGDSRVTraeger empfaengerRVTraeger;
    /**
     * Both message ids are free strings with no format or uniqueness check.
     */
    protected String          eigeneNachrichtenID;
    protected String          fremdeNachrichtenID;
    /**
     * Boxed, so null means unset and differs from false; unboxing an unset value throws
     * NullPointerException.
     */
    protected Boolean         sendungsprioritaet;
    protected CodeGDSRVTraeger absenderRVTraeger;
    /**
     * Independent of sendungsprioritaet; setting one does not change the other.
     */
    protected CodeGDSSendungsprioritaetTyp3                           sendungsprioritaetTyp3;
    /**
     * Stored by reference; changes to the passed object show up here.
     */
    protected TypeGDSHerstellerinformation                            herstellerinformation;
    /**
     * Null until set; no default level is assigned.
     */
    protected CodeGDSVertraulichkeitsstufeTyp3                        vertraulichkeitsstufeTyp3;

    /**
     * Gets the value of the absenderGericht property.
     * 
     * @return possible object is {@link CodeGDSGerichte }
     * 
     */
    public CodeGDSGerichte getAbsenderGericht() {
        return absenderGericht;
    }

    /**
     * Gets the value of the absenderSonstige property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAbsenderSonstige() {
        return absenderSonstige;
    }

    /**
     * Gets the value of the empfaengerGericht property.
     * 
     * @return possible object is {@link CodeGDSGerichte }
     * 
     */
    public CodeGDSGerichte getEmpfaengerGericht() {
        return empfaengerGericht;
    }

    /**
     * Gets the value of the empfaengerSonstige property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEmpfaengerSonstige() {
        return empfaengerSonstige;
    }

    /**
     * Gets the value of the empfaengerRVTraeger property.
     * 
     * @return possible object is {@link CodeGDSRVTraeger }
     * 
     */
    public CodeGDSRVTraeger getEmpfaengerRVTraeger() {
        return empfaengerRVTraeger;
    }

    /**
     * Gets the value of the eigeneNachrichtenID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEigeneNachrichtenID() {
        return eigeneNachrichtenID;
    }

    /**
     * Gets the value of the fremdeNachrichtenID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFremdeNachrichtenID() {
        return fremdeNachrichtenID;
    }

    /**
     * Gets the value of the sendungsprioritaet property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean getSendungsprioritaet() {
        return sendungsprioritaet;
    }

    /**
     * Gets the value of the absenderRVTraeger property.
     * 
     * @return possible object is {@link CodeGDSRVTraeger }
     * 
     */
    public CodeGDSRVTraeger getAbsenderRVTraeger() {
        return absenderRVTraeger;
    }

    /**
     * Gets the value of the sendungsprioritaetTyp3 property.
     * 
     * @return possible object is {@link CodeGDSSendungsprioritaetTyp3 }
     * 
     */
    public CodeGDSSendungsprioritaetTyp3 getSendungsprioritaetTyp3() {
        return sendungsprioritaetTyp3;
    }

    /**
     * Gets the value of the herstellerinformation property.
     * 
     * @return possible object is {@link TypeGDSHerstellerinformation }
     * 
     */
    public TypeGDSHerstellerinformation getHerstellerinformation() {
        return herstellerinformation;
    }

    /**
     * Gets the value of the vertraulichkeitsstufeTyp3 property.
     * 
     * @return possible object is {@link CodeGDSVertraulichkeitsstufeTyp3 }
     * 
     */
    public CodeGDSVertraulichkeitsstufeTyp3 getVertraulichkeitsstufeTyp3() {
        return vertraulichkeitsstufeTyp3;
    }

    /**
     * Sets the value of the absenderGericht property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSGerichte }
     * 
     */
    public void setAbsenderGericht(CodeGDSGerichte value) {
        this.absenderGericht = value;
    }

    /**
     * Sets the value of the absenderSonstige property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAbsenderSonstige(String value) {
        this.absenderSonstige = value;
    }

    /**
     * Sets the value of the empfaengerGericht property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSGerichte }
     * 
     */
    public void setEmpfaengerGericht(CodeGDSGerichte value) {
        this.empfaengerGericht = value;
    }

    /**
     * Sets the value of the empfaengerSonstige property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEmpfaengerSonstige(String value) {
        this.empfaengerSonstige = value;
    }

    /**
     * Sets the value of the empfaengerRVTraeger property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSRVTraeger }
     * 
     */
    public void setEmpfaengerRVTraeger(CodeGDSRVTraeger value) {
        this.empfaengerRVTraeger = value;
    }

    /**
     * Sets the value of the eigeneNachrichtenID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEigeneNachrichtenID(String value) {
        this.eigeneNachrichtenID = value;
    }

    /**
     * Sets the value of the fremdeNachrichtenID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFremdeNachrichtenID(String value) {
        this.fremdeNachrichtenID = value;
    }

    /**
     * Sets the value of the sendungsprioritaet property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSendungsprioritaet(Boolean value) {
        this.sendungsprioritaet = value;
    }

    /**
     * Sets the value of the absenderRVTraeger property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSRVTraeger }
     * 
     */
    public void setAbsenderRVTraeger(CodeGDSRVTraeger value) {
        this.absenderRVTraeger = value;
    }

    /**
     * Sets the value of the sendungsprioritaetTyp3 property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSSendungsprioritaetTyp3 }
     * 
     */
    public void setSendungsprioritaetTyp3(CodeGDSSendungsprioritaetTyp3 value) {
        this.sendungsprioritaetTyp3 = value;
    }

    /**
     * Sets the value of the herstellerinformation property.
     * 
     * @param value
     *            allowed object is {@link TypeGDSHerstellerinformation }
     * 
     */
    public void setHerstellerinformation(TypeGDSHerstellerinformation value) {
        this.herstellerinformation = value;
    }

    /**
     * Sets the value of the vertraulichkeitsstufeTyp3 property.
     * 
     * @param value
     *            allowed object is {@link CodeGDSVertraulichkeitsstufeTyp3 }
     * 
     */
    public void setVertraulichkeitsstufeTyp3(CodeGDSVertraulichkeitsstufeTyp3 value) {
        this.vertraulichkeitsstufeTyp3 = value;
    }

}
