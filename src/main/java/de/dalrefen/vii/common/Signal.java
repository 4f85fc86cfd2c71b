package de.dalrefen.vii.common;

/**
 * The traffic light of a result: none, green (valid), yellow (indeterminate) or red (invalid), in
 * rising order of severity.
 */
public enum Signal {

    NONE("none"), GREEN("green"), YELLOW("yellow"), RED("red");

    /**
     * The light's name, such as "green", used in resource keys.
     */
    public final String light;

    Signal(String light) {
        this.light = light;
    }

    /**
     * @return the more severe of the two; null counts as NONE
     */
    public static Signal max(Signal a, Signal b) {
        if (a == null) {
            return b == null ? NONE : b;
        }
        return b == null || a.compareTo(b) >= 0 ? a : b;
    }
}
