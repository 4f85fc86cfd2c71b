/*
 * Product with a fixed display name that offers two helpers, each building one SecureFramework
 * component from its arguments and handing it to the inherited addComponent. The operation
 * component is built from a mode, a service name and identifier bytes; the management component is
 * built from a list of approved clients and identifier bytes.
 */
package de.pelvodor.licence.model.securitymanager;

import de.pelvodor.licence.model.Product;
import de.pelvodor.licence.model.securitymanager.secureframework.management.ProNEXTSecureFrameworkManagement;
import de.pelvodor.licence.model.securitymanager.secureframework.management.options.ApprovedClient;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.ProNEXTSecureFrameworkOperation;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;

import java.util.List;

public class ProNEXTSecurityManager extends Product {

    public ProNEXTSecurityManager() {
        super("proNEXT SecurityManager");
    }

    public void addProNEXTSecureFrameworkOperation(Mode mode,
                                                   String serviceName,
                                                   byte[] identifier) {
        // A new component is built on every call, so calling twice passes two separate instances
        // to addComponent.
        addComponent(new ProNEXTSecureFrameworkOperation(mode, serviceName, identifier));
    }

    public void addProNEXTSecureFrameworkManagement(List<ApprovedClient> approvedClients,
                                                    byte[] identifier) {
        addComponent(new ProNEXTSecureFrameworkManagement(approvedClients, identifier));
    }
}
