package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ReleaseContextImp} implements. */
public interface ReleaseContext extends HasInternalValues {

  ContextHandle getContextHandle();
  void setContextHandle(ContextHandle value);

}
