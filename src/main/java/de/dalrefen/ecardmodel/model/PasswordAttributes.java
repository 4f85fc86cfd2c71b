package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import javax.xml.datatype.XMLGregorianCalendar;

/** The eCard model type that {@code PasswordAttributesImp} implements. */
public interface PasswordAttributes extends HasInternalValues {

  PasswordFlags getpwdFlags();
  void setpwdFlags(PasswordFlags value);
  PasswordType getpwdType();
  void setpwdType(PasswordType value);
  Integer getminLength();
  void setminLength(Integer value);
  Integer getstoredLength();
  void setstoredLength(Integer value);
  Integer getmaxLength();
  void setmaxLength(Integer value);
  PadChar getpadChar();
  void setpadChar(PadChar value);
  XMLGregorianCalendar getlastPasswordChange();
  void setlastPasswordChange(XMLGregorianCalendar value);

}
