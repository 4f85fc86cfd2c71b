package de.pelvodor.pronext.secureframework.common.configuration;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Reads XML files (licence, configuration) into the classes its JAXB context knows.
 */
public class ConfigurationProvider {

    private final JAXBContext jaxbContext;

    public ConfigurationProvider(JAXBContext jaxbContext) {
        this.jaxbContext = jaxbContext;
    }

    public <T> T loadFile(File file, Class<T> type) {
        try {
            JAXBElement<T> element = jaxbContext.createUnmarshaller().unmarshal(new StreamSource(file), type);
            return element.getValue();
        } catch (JAXBException e) {
            throw new IllegalStateException("failed to read " + file + ": " + e.getMessage(), e);
        }
    }
}
