package de.cynenex.bea.osci.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A software product that took part in making a message: its maker, its name and version, and its
 * registration ID.
 */
@Getter
@AllArgsConstructor
public class Producer {

    private final String productProducer;
    private final String productNameAndSofwareVersion;
    private final String registrationId;
}
