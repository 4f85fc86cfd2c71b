package de.cynenex.bea.schema.model.dto;

/**
 * Something with a place in an order, given as text.
 */
public interface Ordered {

    String getOrder();

    void setOrder(String order);
}
