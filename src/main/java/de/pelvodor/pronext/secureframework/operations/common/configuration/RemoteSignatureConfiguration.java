/*
 * Holds a remote signature timeout and a URL, both mapped by JAXB from elements named after the
 * fields.
 */
package de.pelvodor.pronext.secureframework.operations.common.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.Data;

@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class RemoteSignatureConfiguration {

  /**
   * The value 30000 stays unless a timeout element overrides it.
   */
  private int timeout = 30000;
  private String ssaUrl;
}
