package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import javax.xml.datatype.XMLGregorianCalendar;

/** The eCard model type that {@code RecognitionInfoImp} implements. */
public interface RecognitionInfo extends HasInternalValues {

  String getCardType();
  void setCardType(String value);
  XMLGregorianCalendar getCaptureTime();
  void setCaptureTime(XMLGregorianCalendar value);
  String getICCSN();
  void setICCSN(String value);
  Boolean getStapleSign();
  void setStapleSign(Boolean value);

}
