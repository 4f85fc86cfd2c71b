package de.pelvodor.licence.model;

import de.pelvodor.licence.model.securitymanager.ProNEXTSecurityManager;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A licensed product, with its components.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(ProNEXTSecurityManager.class)
@Data
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class Product {

        @XmlAttribute
        private String name;

        @XmlElementWrapper(name = "components")
        @XmlElement(name = "component")
        private List<Component> componentList = new ArrayList<>();

        protected Product(String name) {
                this.name = name;
        }

        public void addComponent(Component component) {
                componentList.add(component);
        }
}
