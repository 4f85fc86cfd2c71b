/*
 * Maps the operationsConfiguration XML root element onto fields through JAXB field access, and
 * Lombok @Data generates the accessors, equals, hashCode and toString. Each field is read from the
 * child element of the same or the named name. Nested objects such as the server mode, proxy, SSL
 * and remote signature settings stay null when their elements are missing.
 */
package de.pelvodor.pronext.secureframework.operations.common.configuration;

import de.pelvodor.pronext.secureframework.common.configuration.ProxyConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@XmlRootElement(name = "operationsConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class OperationsConfiguration {

  @XmlElement(name = "managementBaseUrl")
  private String managementBaseUrl;

  // both spellings of the element are accepted
  @XmlElements({
      @XmlElement(name = "bindAdress"),
      @XmlElement(name = "bindAddress") })
  private String bindAddress;

  /**
   * This is a primitive, so a missing element leaves it false.
   */
  @XmlElement(name = "ignoreSigningTimeForVerification")
  private boolean ignoreSigningTimeForVerification;

  /**
   * This is a boxed Integer, so a missing element gives null rather than 0, and no range is
   * checked here.
   */
  @XmlElement(name = "percentageOfInspectedDocHashes")
  private Integer percentageOfInspectedDocHashes;

  @XmlElement(name = "clientSubId")
  private String clientSubId;

  @XmlElementWrapper(name = "excludedTerminals")
  @XmlElement(name = "terminal")
  private List<String> excludedTerminals = new ArrayList<>();

  @XmlElementWrapper(name = "includedTerminals")
  @XmlElement(name = "terminal")
  private List<String> includedTerminals = new ArrayList<>();

  @XmlElement(name = "licence")
  private String licence;

  @XmlElement(name = "algorithmCatalog")
  private String algorithmCatalog;

  @XmlElement(name = "libraryChecksumFile")
  private String libraryChecksumFile;

  @XmlElement(name = "serverModeConfiguration")
  private ServerModeConfiguration serverModeConfiguration;

  @XmlElement(name = "proxy")
  private ProxyConfiguration proxyConfiguration;

  @XmlElement(name = "ssl")
  private SslConfiguration sslConfiguration;

  /**
   * The value 3000 is kept unless the XML supplies a connectTimeout element.
   */
  @XmlElement(name = "connectTimeout")
  private int connectTimeout = 3000;

  /**
   * This field has no annotation, but field access still maps it to a remoteSignature element by
   * default.
   */
  private RemoteSignatureConfiguration remoteSignature;

}
