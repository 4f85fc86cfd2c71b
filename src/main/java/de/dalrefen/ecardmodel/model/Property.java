package de.dalrefen.ecardmodel.model;

/** A signature property, named by its identifier. */
public interface Property {

  PropertyID getIdentifier();

}
