package de.cynenex.bea.osci.model;

import lombok.Builder;
import lombok.Getter;

/**
 * The identity of the author of a message as its postbox shows it: the user ID (SAFE-ID) and
 * surname are required, the rest may be null.
 */
@Getter
@Builder
public class AuthorIdentity {

    private final String userId;
    private final String title;
    private final String firstName;
    private final String surname;
    private final String organization;
    private final String additionalOrganization;
    private final String street;
    private final String streetNumber;
    private final String postalCode;
    private final String city;
    private final String federalState;
    private final String country;
    private final String externalID;
    private final String professional;
}
