package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.io.File;

/** The eCard model type that {@code FilePropertyImp} implements. */
public interface FileProperty extends Property, HasInternalValues {

  File getValue();
  void setValue(File value);

}
