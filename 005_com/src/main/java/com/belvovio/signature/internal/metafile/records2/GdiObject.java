package com.belvovio.signature.internal.metafile.records2;

/**
 * GDI object.
 */
public interface GdiObject {
    /**
     * Gets the type.
     *
     * @return Type.
     */
    int getType();

    /**
     * Gets the identifier.
     *
     * @return Identifier.
     */
    int getId();

    /**
     * Sets the identifier.
     *
     * @param id The identifier.
     */
    void setId(int id);
}
