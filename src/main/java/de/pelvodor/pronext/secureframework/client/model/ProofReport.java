package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ProofReport {

    private List<CheckedDocument> checkedDocuments = new ArrayList<>();
    private Long creationTime;
    private String signature;

}
