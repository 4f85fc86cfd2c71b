/*
 * Turns a verification signal into display text for one kind of electronic mailbox. HTML blocks
 * and metadata come from a resource bundle keyed by the id and the signal's light, and summary
 * keys are built from the short label. A NONE signal makes each method return null, and a bundle
 * key that is missing throws MissingResourceException.
 */
package de.dalrefen.verfication;

import de.dalrefen.vii.common.Signal;

import java.util.ResourceBundle;

public enum CustomResultBlock {

    Anwaltspostfach("Anwaltspostfach", "beA"),
    Behoerdenpostfach("Behoerdenpostfach", "beBPo"),
    Notarpostfach("Notarpostfach", "beN"),
    DE_MAIL("DeMail", "demail"), Justiz("Justiz", "Justiz");

    private final String id;
    private static final ResourceBundle res;

    static {
        // Loaded once when the enum initialises, from a bundle whose base name is this class's
        // fully qualified name; if it cannot be found, class initialisation fails.
        res = ResourceBundle.getBundle(CustomResultBlock.class.getName());
    }

    /**
     * Short label used only in summary keys; it is separate from the enum's own name().
     */
    private final String name;

    private CustomResultBlock(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getHtmlString(Signal signal) {
        if (signal == Signal.NONE) {
            return null;
        }
        String result = res.getString("customblock");
        // For Anwaltspostfach and a green light, the text under key "Anwaltspostfach_green"
        // replaces every VALUE in the "customblock" template; replaceAll reads that text as a
        // replacement string, so any $ or \ in it has special meaning.
        result = result.replaceAll("VALUE", res.getString(id + "_" + signal.light));
        return result;
    }

    public String getHtmlForMetadata(Signal signal) {
        if (signal == Signal.NONE) {
            return null;
        }
        return res.getString(id + "_" + signal.light + "_metadata");
    }

    public String getTextForSummarisedinspectionsheet(Signal signal) {
        if (signal == Signal.NONE) {
            return null;
        }
        String result = "";
        // Only green, yellow and red are mapped; any other light leaves the result empty, so
        // Anwaltspostfach gives "VHN_beA_" instead of "VHN_beA_valid".
        switch (signal.light) {
            case "green":
                result = "valid";
                break;
            case "yellow":
                result = "indeterminate";
                break;
            case "red":
                result = "invalid";
                break;

        }
        return "VHN_" + name + "_" + result;
    }

}
