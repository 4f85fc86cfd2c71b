package de.cynenex.bea.schema.model;

/**
 * A value of the code list GDS.Sendungsprioritaet (priority of a message).
 */
public class CodeGDSSendungsprioritaetTyp3 extends Code {
}
