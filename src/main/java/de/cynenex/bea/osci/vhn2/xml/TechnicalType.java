package de.cynenex.bea.osci.vhn2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.Getter;

/**
 * The software products that made the message.
 */
@Getter
@XmlAccessorType(XmlAccessType.FIELD)
public class TechnicalType {

    protected final List<ProducerType> producerInformation = new ArrayList<>();
}
