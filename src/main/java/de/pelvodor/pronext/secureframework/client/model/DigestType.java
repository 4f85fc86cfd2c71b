package de.pelvodor.pronext.secureframework.client.model;

public class DigestType {
}
