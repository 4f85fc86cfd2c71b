package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code InitializeFrameworkImp} implements. */
public interface InitializeFramework extends HasInternalValues {

}
