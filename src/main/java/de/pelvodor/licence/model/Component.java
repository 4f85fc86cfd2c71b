package de.pelvodor.licence.model;

import de.pelvodor.licence.model.options.BinaryOption;
import de.pelvodor.licence.model.options.StringOption;
import de.pelvodor.licence.model.securitymanager.secureframework.management.ProNEXTSecureFrameworkManagement;
import de.pelvodor.licence.model.securitymanager.secureframework.management.options.ApprovedClientsOption;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.ProNEXTSecureFrameworkOperation;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.ModeOption;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A licensed part of a product, with its options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ProNEXTSecureFrameworkOperation.class, ProNEXTSecureFrameworkManagement.class})
@Data
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Component {

        @XmlAttribute
        private String name;

        @XmlElementWrapper(name = "options")
        @XmlElements({@XmlElement(name = "string", type = StringOption.class),
                @XmlElement(name = "binary", type = BinaryOption.class),
                @XmlElement(name = "mode", type = ModeOption.class),
                @XmlElement(name = "approvedClients", type = ApprovedClientsOption.class)})
        private List<Option> optionList = new ArrayList<>();

        protected Component(String name) {
                this.name = name;
        }

        public void addOption(Option option) {
                optionList.add(option);
        }
}
