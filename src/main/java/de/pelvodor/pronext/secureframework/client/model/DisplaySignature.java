package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class DisplaySignature {

    private String content;
    private String signature;
    private String visualizationAcknowledgement;
    private String certificate;
    private Algorithm hashAlgorithm;
    private String readerId;

}
