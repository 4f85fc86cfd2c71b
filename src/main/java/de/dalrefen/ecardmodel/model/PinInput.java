package de.dalrefen.ecardmodel.model;

/** The eCard model type that {@code PinInputImp} implements. */
public interface PinInput extends InputUnit {

  Integer getIndex();
  void setIndex(Integer value);
  PasswordAttributes getPasswordAttributes();
  void setPasswordAttributes(PasswordAttributes value);

}
