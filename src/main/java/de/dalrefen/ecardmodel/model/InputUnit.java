package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code InputUnitImp} implements. */
public interface InputUnit extends HasInternalValues {

}
