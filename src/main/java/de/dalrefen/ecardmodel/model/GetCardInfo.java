package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code GetCardInfoImp} implements. */
public interface GetCardInfo extends HasInternalValues {

}
