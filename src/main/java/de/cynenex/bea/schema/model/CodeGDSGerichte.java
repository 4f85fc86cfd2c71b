package de.cynenex.bea.schema.model;

/**
 * A value of the code list GDS.Gerichte (the courts).
 */
public class CodeGDSGerichte extends Code {
}
