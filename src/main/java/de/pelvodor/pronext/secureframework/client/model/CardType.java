/*
 * Three signature card kinds; their declaration order fixes ordinal() and compareTo().
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum CardType {

    MULTI_SIGNATURE, BATCH_SIGNATURE, SINGLE_SIGNATURE

}
