package de.dalrefen.vii;

/**
 * A part of a plug-in that needs the configuration it runs in.
 */
public interface VIIConfigurationAware {

    void setVIIConfiguration(VIIConfiguration viiConfig);
}
