package de.dalrefen.ecardmodel.model;

/** A signature property whose value is a data set on the card. */
public interface DSIProperty extends Property {
}
