package de.cynenex.bea.schema.model;

/**
 * A value of the code list GDS.RV-Traeger (pension insurance bodies).
 */
public class CodeGDSRVTraeger extends Code {
}
