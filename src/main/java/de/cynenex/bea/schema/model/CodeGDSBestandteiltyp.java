package de.cynenex.bea.schema.model;

/**
 * A value of the code list GDS.Bestandteiltyp (part of a document: original, signature file ...).
 */
public class CodeGDSBestandteiltyp extends Code {
}
