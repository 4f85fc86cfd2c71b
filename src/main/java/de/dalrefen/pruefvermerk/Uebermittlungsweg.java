package de.dalrefen.pruefvermerk;

import java.util.HashSet;

/**
 * Klasse mit den moeglichen Uebermittlungswegen.
 *
 *
 */
public class Uebermittlungsweg {

    /**
     * The sets are filled only during class initialisation and only read afterwards. Each value
     * pairs a channel with one of the outcomes valid, invalid or indeterminate.
     */
    private static HashSet<String> vhn = new HashSet<String>();
    private static HashSet<String> deMail = new HashSet<String>();
    private static HashSet<String> egvp = new HashSet<String>();

    static {
        vhn.add("VHN_beA_valid");
        vhn.add("VHN_beA_invalid");
        vhn.add("VHN_beA_indeterminate");
        vhn.add("VHN_beN_valid");
        vhn.add("VHN_beN_invalid");
        vhn.add("VHN_beN_indeterminate");
        vhn.add("VHN_beBPo_valid");
        vhn.add("VHN_beBPo_invalid");
        vhn.add("VHN_beBPo_indeterminate");
        vhn.add("VHN_Justiz_valid");
        vhn.add("VHN_Justiz_invalid");
        vhn.add("VHN_Justiz_indeterminate");

        deMail.add("VHN_demail_valid");
        deMail.add("VHN_demail_invalid");
        deMail.add("VHN_demail_indeterminate");

        // The EGVP markers have no query of their own and are recognised only through isValid.
        egvp.add("VHN_EGVP_valid");
        egvp.add("VHN_EGVP_invalid");
        egvp.add("VHN_EGVP_indeterminate");
    }

    /**
     * Liefert zurück, ob es sich um eines der definierten Vorausmarkierungen handelt.
     *
     * @param value die Zeichenkette.
     * @return das Ergebnis als boolean.
     */
    public static boolean isValid(final String value) {
        // Null or any unlisted string gives false. Matching is exact and case-sensitive.
        return vhn.contains(value) || deMail.contains(value) || egvp.contains(value);
    }

    /**
     * Liefert zurück, ob es sich um eines der definierten Vorausmarkierungen für beA, beN, beBPo oder Justiz handelt.
     *
     * @param value die Zeichenkette.
     * @return das Ergebnis als boolean.
     */
    public static boolean isVHN(final String value) {
        return vhn.contains(value);
    }

    /**
     * Liefert zurück, ob es sich um eines der definierten Vorausmarkierungen für de-Mail handelt.
     *
     * @param value die Zeichenkette.
     * @return das Ergebnis als boolean.
     */
    public static boolean isDeMail(final String value) {
        return deMail.contains(value);
    }

} // end: Uebermittlungsweg
