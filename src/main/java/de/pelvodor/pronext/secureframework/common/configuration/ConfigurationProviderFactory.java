package de.pelvodor.pronext.secureframework.common.configuration;

import javax.xml.bind.JAXBContext;

public class ConfigurationProviderFactory {

    public ConfigurationProvider createConfigurationProvider(JAXBContext jaxbContext) {
        return new ConfigurationProvider(jaxbContext);
    }
}
