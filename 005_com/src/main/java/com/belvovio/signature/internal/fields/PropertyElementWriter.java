package com.belvovio.signature.internal.fields;

/**
 * Base for element-specific reading and writing of run properties.
 */
abstract class PropertyElementWriter {

    /**
     * Writes one element from runProps, and applyProperties reads it back into them.
     */
    abstract void writeElement(AbstractNodeWriter wr, RunProperties2 runProps) throws Exception;

    abstract void writeElementContent(AbstractNodeWriter wr, RunProperties2 ext) throws Exception;

    abstract void applyProperties(WmlElementReader rd, RunProperties2 runProps);
}
