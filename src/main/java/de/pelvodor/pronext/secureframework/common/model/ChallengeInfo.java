package de.pelvodor.pronext.secureframework.common.model;

import de.pelvodor.pronext.secureframework.client.model.CardObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A secure channel challenge (Base64) that the management system encrypts or decrypts for a card.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChallengeInfo {

    private CardObject cardObject;
    private String challenge;
}
