/*
 * Option named approvedClients whose value is a list of approved clients, written by JAXB through
 * the getter as a clients wrapper holding client elements.
 */
package de.pelvodor.licence.model.securitymanager.secureframework.management.options;

import de.pelvodor.licence.model.Option;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class ApprovedClientsOption extends Option {
    /**
     * Starts empty so the getter does not return null on a new instance, unless setClientsList is
     * later given null.
     */
    private List<ApprovedClient> clients = new ArrayList<>();

    public ApprovedClientsOption() {
        setName("approvedClients");
    }

    @XmlElementWrapper(name = "clients")
    @XmlElement(name = "client")
    public List<ApprovedClient> getClientsList() {
        return clients;
    }

    public void setClientsList(List<ApprovedClient> clientsList) {
        clients = clientsList;
        // Mirrors the list into the inherited value so code reading getValue sees the same list
        // object.
        setValue(clientsList);
    }
}
