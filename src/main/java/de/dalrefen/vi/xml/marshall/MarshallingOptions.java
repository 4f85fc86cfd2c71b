package de.dalrefen.vi.xml.marshall;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * How a report is written: the language of its texts, and data the program adds (such as
 * "ProofOfOrigin" for OSCI messages).
 */
public class MarshallingOptions {

    private Locale locale = Locale.ENGLISH;
    private Map<String, Object> additionalData = new HashMap<>();

    public Locale getLocale() {
        return locale;
    }

    public Map<String, Object> getAdditionalData() {
        return additionalData;
    }
}
