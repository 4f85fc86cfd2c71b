/*
 * Pairs one terminal name with a list of issuerSerial entries and is mapped by JAXB as the
 * terminalConfiguration type through field access.
 */
package de.pelvodor.pronext.secureframework.operations.common.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "terminalConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class TerminalConfiguration {

  @XmlElement(name = "terminal")
  private String terminal;

  /**
   * Repeated issuerSerial elements are collected here, and the list starts empty, so a terminal
   * with no issuerSerial elements gets an empty list, not null.
   */
  @XmlElement(name = "issuerSerial")
  private List<IssuerSerial> issuerSerials = new ArrayList<>();

  public String getTerminal() {
    return this.terminal;
  }

  public void setTerminal(String terminal) {
    this.terminal = terminal;
  }

  /**
   * This returns the stored list itself, not a copy.
   */
  public List<IssuerSerial> getIssuerSerials() {
    return this.issuerSerials;
  }

  public void setIssuerSerials(List<IssuerSerial> issuerSerials) {
    this.issuerSerials = issuerSerials;
  }

}
