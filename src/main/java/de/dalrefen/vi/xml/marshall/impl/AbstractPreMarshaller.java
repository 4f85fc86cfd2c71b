package de.dalrefen.vi.xml.marshall.impl;

import de.dalrefen.vi.xml.marshall.PreMarshaller;
import de.dalrefen.vii.doctype.VIIEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A pre-marshaller of the entries of one class, with the JAXB packages and schemas of what it adds.
 */
public abstract class AbstractPreMarshaller<E extends VIIEntry> implements PreMarshaller<E> {

    private final Class<E> entryClass;
    private final List<String> contextPaths = new ArrayList<>();
    private final List<String> schemaSources = new ArrayList<>();

    protected AbstractPreMarshaller(Class<E> entryClass) {
        this.entryClass = entryClass;
    }

    protected void addContextPath(String contextPath) {
        contextPaths.add(contextPath);
    }

    protected void addSchemaSource(String schemaSource) {
        schemaSources.add(schemaSource);
    }

    @Override
    public boolean supports(VIIEntry entry) {
        return entryClass.isInstance(entry);
    }

    @Override
    public Class<E> getEntryClass() {
        return entryClass;
    }

    @Override
    public List<String> getContextPaths() {
        return contextPaths;
    }

    @Override
    public List<String> getSchemaSources() {
        return schemaSources;
    }
}
