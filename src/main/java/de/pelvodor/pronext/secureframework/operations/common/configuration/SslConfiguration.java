package de.pelvodor.pronext.secureframework.operations.common.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The ssl element of the operations configuration; nothing reads its content.
 */
@XmlType(name = "sslConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class SslConfiguration {
}
