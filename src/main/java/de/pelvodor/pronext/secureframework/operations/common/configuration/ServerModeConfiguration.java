/*
 * Describes server mode as a set of per-terminal entries, a list of key names and an optional
 * maximum signature count. It is mapped by JAXB as the serverModeConfiguration type through field
 * access. The getters return the live collections, so callers that change them change this object.
 */
package de.pelvodor.pronext.secureframework.operations.common.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serverModeConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServerModeConfiguration {

  /**
   * Each repeated terminalConfiguration element is added directly to this collection, with no
   * wrapping element around them.
   */
  @XmlElement(name = "terminalConfiguration")
  private Collection<TerminalConfiguration> terminalConfigurations = new ArrayList<>();

  /**
   * All key names are read from one keyNames element as whitespace-separated text, so a name such
   * as "a b" would come back as two names.
   */
  @XmlList
  private List<String> keyNames = new ArrayList<>();

  /**
   * A missing element leaves this null, because the field is boxed.
   */
  @XmlElement(name = "maxSignatures")
  private Integer maxSignatures;

  public Collection<TerminalConfiguration> getTerminalConfigurations() {
    return this.terminalConfigurations;
  }

  public void setTerminalConfigurations(Collection<TerminalConfiguration> terminalConfigurations) {
    this.terminalConfigurations = terminalConfigurations;
  }

  public Integer getMaxSignatures() {
    return this.maxSignatures;
  }

  public void setMaxSignatures(Integer maxSignatures) {
    this.maxSignatures = maxSignatures;
  }

  public List<String> getKeyNames() {
    return this.keyNames;
  }

  public void setKeyNames(List<String> keyNames) {
    this.keyNames = keyNames;
  }

}
