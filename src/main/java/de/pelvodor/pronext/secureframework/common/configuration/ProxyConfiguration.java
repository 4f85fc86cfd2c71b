package de.pelvodor.pronext.secureframework.common.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The proxy element of the operations configuration; nothing reads its content.
 */
@XmlType(name = "proxyConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProxyConfiguration {
}
