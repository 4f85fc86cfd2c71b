package de.pelvodor.pronext.secureframework.client.model;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

@Data
public class VerifySignatureParameter {

    private Document document;
    private Signature signature;
    private Set<PathValidationStrategy> pathValidationStrategies = new HashSet<>();

}
