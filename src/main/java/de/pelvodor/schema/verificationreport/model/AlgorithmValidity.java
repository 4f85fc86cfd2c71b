/*
 * Holds an algorithm URI and its string parameters. The constructor copies the given list into the
 * object's own list, so later changes to the caller's list do not show here.
 */
package de.pelvodor.schema.verificationreport.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class AlgorithmValidity {
	private final String algorithmURI;
	private final List<String> parameter = new ArrayList<>();

	public AlgorithmValidity(String algorithmURI) {
		this(algorithmURI, Collections.emptyList());
	}

	public AlgorithmValidity(String algorithmURI, @NonNull List<String> parameter) {
		this.algorithmURI = algorithmURI;
		this.parameter.addAll(parameter);
	}

}
