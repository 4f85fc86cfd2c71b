package de.pelvodor.pronext.secureframework.client.model;

import lombok.Data;

@Data
public class CertificateType {

    private CertificateTypeType type;

}
