package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class CardReader {

    private String cardReaderId;
    private String name;
    private String port;

}
