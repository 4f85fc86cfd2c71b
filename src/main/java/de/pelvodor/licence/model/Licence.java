/*
 * JAXB-mapped licence record holding a key, licensee, validity, type and a product list; the XML
 * child order follows propOrder, and products are written inside a products wrapper as repeated
 * product elements.
 */
package de.pelvodor.licence.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"licenceKey","licensee","validity","type","productList"})
@Data
public class Licence {

        private String licenceKey;
        private Licensee licensee;
        private Validity validity;
        private Type type;

        @XmlElementWrapper(name = "products")
        @XmlElement(name = "product")
        private List<Product> productList = new ArrayList<>();

        // Appends to the list created at the field, so it works on a fresh instance; after
        // Lombok's generated setter replaces the list, adds go to the caller's list.
        public void addProduct(Product product){
                productList.add(product);
        }
}
