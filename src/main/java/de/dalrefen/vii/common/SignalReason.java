package de.dalrefen.vii.common;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Why an entry has its signal: a signal with a text key. Reasons sort by their order number.
 */
public final class SignalReason extends LocalizableDescription implements Comparable<SignalReason> {

    private final Signal signal;
    private final int ord;

    private SignalReason(Signal signal, int ord, String key, String bundleName) {
        super(key, null, bundleName);
        this.signal = signal;
        this.ord = ord;
    }

    /**
     * @param ord        the place of the reason among others
     * @param key        the text's key in the bundle
     * @param bundleName the resource bundle holding the text
     */
    public static SignalReason newInstance(Signal signal, int ord, String key, String bundleName) {
        return new SignalReason(signal, ord, key, bundleName);
    }

    public Signal getSignal() {
        return signal;
    }

    public String getKey() {
        return captionKey;
    }

    /**
     * @return the reason's text
     */
    public String getText(Locale locale) throws MissingResourceException {
        return getCaption(locale);
    }

    @Override
    public int compareTo(SignalReason o) {
        int c = Integer.compare(ord, o.ord);
        return c != 0 ? c : captionKey.compareTo(o.captionKey);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SignalReason && compareTo((SignalReason) obj) == 0;
    }

    @Override
    public int hashCode() {
        return captionKey.hashCode();
    }

    @Override
    public String toString() {
        return captionKey;
    }
}
