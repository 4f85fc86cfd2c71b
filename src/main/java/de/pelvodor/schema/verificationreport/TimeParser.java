/*
 * Converts between java.util.Date, XML Schema date-time values and display text. The checked
 * DatatypeFactory error is turned into an unchecked exception.
 */
package de.pelvodor.schema.verificationreport;

import de.pelvodor.schema.verificationreport.pdf.PdfTransformationException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class TimeParser {

  public static XMLGregorianCalendar parseDateToXmlGregorianCalendar(Date date) {
    // The new calendar uses the JVM default time zone, so the result carries that zone's offset
    // for the given instant.
    GregorianCalendar gregorianCalendar = new GregorianCalendar();
    gregorianCalendar.setTime(date);
    final XMLGregorianCalendar xmlDate;
    try {
      final DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
      xmlDate = datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);
    } catch (DatatypeConfigurationException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
    return xmlDate;
  }

  /**
   * value must be an XML Schema lexical date-time; a malformed one makes DatatypeFactory throw
   * IllegalArgumentException.
   */
  public static XMLGregorianCalendar toXmlGregorianCalendar(String value) {
    try {
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
    } catch (DatatypeConfigurationException e) {
      throw new PdfTransformationException(e.getMessage(), e);
    }
  }

  /**
   * The formatter takes the calendar's own zone, so a value written with offset +02:00 at 14:30:00
   * prints as 14:30:00 whatever the JVM zone is.
   */
  public static String toDateString(XMLGregorianCalendar xmlCalendar) {
    Calendar calendar = xmlCalendar.toGregorianCalendar();
    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
    formatter.setTimeZone(calendar.getTimeZone());
    return formatter.format(calendar.getTime());
  }
  
  /**
   * hidden constructor of this utility class
   */
  private TimeParser() {
  }

}
