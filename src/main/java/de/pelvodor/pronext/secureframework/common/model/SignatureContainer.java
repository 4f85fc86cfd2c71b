/*
 * Carries one signature through processing: a source for the document, naming and type details,
 * its signers, the path validation strategies, and the result. Lombok @Data generates accessors
 * for every field.
 */
package de.pelvodor.pronext.secureframework.common.model;

import de.pelvodor.pronext.secureframework.client.model.PathValidationStrategy;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class SignatureContainer {
    /**
     * A supplier rather than a stream, so callers can get a fresh InputStream each time the data
     * is read.
     */
    private Supplier<InputStream> documentData;
    private String signatureFileName;
    private String detachedFileRef;
    /**
     * Both collections start empty rather than null.
     */
    private List<SignerInfo> signerInfos = new ArrayList<>();
    private SignatureType signatureType;
    private Set<PathValidationStrategy> pathValidationStrategies = new HashSet<>();

    private SignatureValidationResult signatureValidationResult;
}
