package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ReloadImp} implements. */
public interface Reload extends HasInternalValues {

}
