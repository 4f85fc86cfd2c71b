package de.pelvodor.licence.model.securitymanager.secureframework.management.options;

/**
 * A client the management component accepts; the code reads none of its details.
 */
public class ApprovedClient {
}
