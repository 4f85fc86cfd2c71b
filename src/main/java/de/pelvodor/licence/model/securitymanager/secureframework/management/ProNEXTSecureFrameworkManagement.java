/*
 * Component with a fixed name whose full constructor turns its two arguments into options: the
 * identifier bytes become a BinaryOption named identifier, and the client list becomes an
 * ApprovedClientsOption.
 */
package de.pelvodor.licence.model.securitymanager.secureframework.management;

import de.pelvodor.licence.model.Component;
import de.pelvodor.licence.model.options.BinaryOption;
import de.pelvodor.licence.model.securitymanager.secureframework.management.options.ApprovedClient;
import de.pelvodor.licence.model.securitymanager.secureframework.management.options.ApprovedClientsOption;

import java.util.List;

public class ProNEXTSecureFrameworkManagement extends Component {

    private static final String COMPONENT_NAME = "proNEXT SecureFramework Management";

    /**
     * Adds no options; JAXB needs a no-argument constructor to create instances when reading XML.
     */
    public ProNEXTSecureFrameworkManagement() {
        super(COMPONENT_NAME);
    }

    public ProNEXTSecureFrameworkManagement(List<ApprovedClient> clientList, byte[] identifier) {
        super(COMPONENT_NAME);

        BinaryOption optionIdentifier = new BinaryOption();
        optionIdentifier.setOptionName("identifier");
        optionIdentifier.setBinaryValue(identifier);
        // Identifier is added before the approved clients, so it comes first wherever options keep
        // insertion order.
        addOption(optionIdentifier);

        ApprovedClientsOption optionApprovedClients = new ApprovedClientsOption();
        // The list is stored by reference, not copied, so later changes to clientList show up in
        // this option.
        optionApprovedClients.setClientsList(clientList);
        addOption(optionApprovedClients);
    }
}
