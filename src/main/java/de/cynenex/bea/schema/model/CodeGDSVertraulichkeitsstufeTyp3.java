/*
 * Subclass of Code that adds no members and only gives the value a distinct type.
 */
package de.cynenex.bea.schema.model;

public class CodeGDSVertraulichkeitsstufeTyp3 extends Code {
}
