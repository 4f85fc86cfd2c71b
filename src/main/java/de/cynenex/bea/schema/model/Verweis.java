package de.cynenex.bea.schema.model;

/**
 * A reference from an xJustiz document to another one.
 */
public class Verweis {
}
