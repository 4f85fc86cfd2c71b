package de.cynenex.bea.schema.model.dto;

/**
 * The class of an xJustiz document.
 */
public class DokumentKlasse {
}
