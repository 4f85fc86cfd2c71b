package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

/**
 * One software product that made the message.
 */
@Getter
@Setter
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "productProducer", "productAndSofwareVersionName", "registrationId" })
public class ProducerType {

    protected String productProducer;
    protected String productAndSofwareVersionName;
    protected String registrationId;
}
