package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class WritingInfo extends KeyObjectHolder {

    private String certificate;
    private String caCertificate;

}
