package de.dalrefen.vi.xml.marshall;

import de.dalrefen.vii.doctype.VIIEntry;

import java.util.List;

/**
 * Turns entries of one kind into their part of the verification report.
 */
public interface PreMarshaller<E extends VIIEntry> {

    boolean supports(VIIEntry entry);

    /**
     * @return the class of the entries this pre-marshaller is made for
     */
    Class<E> getEntryClass();

    void preMarshall(E entry, MarshallingContext context) throws PreMarshallerException;

    /**
     * @return the packages of the JAXB types it adds to the report
     */
    List<String> getContextPaths();

    /**
     * @return the names of the schemas of those types
     */
    List<String> getSchemaSources();
}
