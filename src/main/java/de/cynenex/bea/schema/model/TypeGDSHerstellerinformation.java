package de.cynenex.bea.schema.model;

/**
 * The information on the software that produced an xJustiz message.
 */
public class TypeGDSHerstellerinformation {
}
