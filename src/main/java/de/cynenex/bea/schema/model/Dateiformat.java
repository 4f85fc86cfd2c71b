package de.cynenex.bea.schema.model;

/**
 * The file formats (code list GDS.Dateiformat); the key of each is its file name extension.
 */
public enum Dateiformat {

    PDF, XML, P7S, TIFF, SONSTIGE;

    /**
     * The format of a file name extension (case ignored); SONSTIGE for any other or none.
     */
    public static Dateiformat getKeyForName(String extension) {
        for (Dateiformat f : values()) {
            if (f != SONSTIGE && f.name().equalsIgnoreCase(extension)) {
                return f;
            }
        }
        return SONSTIGE;
    }

    /** The key: the extension in lower case. */
    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
