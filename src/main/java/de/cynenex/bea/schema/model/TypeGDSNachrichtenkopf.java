package de.cynenex.bea.schema.model;

/**
 * The message header of an xJustiz message; its fields are in the subclass
 * {@link de.cynenex.bea.schema.model.dto.Nachrichtenkopf}.
 */
public class TypeGDSNachrichtenkopf {
}
