package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class CardObject {

    private String cardIdentifier;
    private String cardName;
    private CardReader cardReader;
    private CardType cardType;

}
