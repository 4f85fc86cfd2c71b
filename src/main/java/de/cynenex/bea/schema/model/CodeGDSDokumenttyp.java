package de.cynenex.bea.schema.model;

/**
 * A value of the code list GDS.Dokumenttyp (kind of document).
 */
public class CodeGDSDokumenttyp extends Code {
}
