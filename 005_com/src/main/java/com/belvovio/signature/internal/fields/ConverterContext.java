/*
 * Carries shared conversion state: a CellBorders built from the given exporter, plus font family
 * names that stay null until callers assign them.
 */
package com.belvovio.signature.internal.fields;

final class ConverterContext {
    CellBorders reader;
    String primaryFamily;
    String secondaryFamily;
    String tertiaryFamily;
    String genericFamily;
    String familyOverride;

    ConverterContext(final OdtExporter injector) {
        this.reader = new CellBorders(injector);
    }
}
