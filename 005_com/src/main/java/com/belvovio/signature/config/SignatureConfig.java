package com.belvovio.signature.config;

import com.belvovio.signature.domain.PathUtils;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.runtime.ms.convert.io.Assignment;
import com.belvovio.signature.internal.compat.runtime.ms.convert.io.FileStream;
import com.belvovio.signature.internal.compat.runtime.ms.convert.io.StringStream;
import com.belvovio.signature.internal.compat.runtime.ms.convert.serialization.ObjectSerializer;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * Signature settings.
 */
public class SignatureConfig {


    private String storagePath;
    private String outputPath;
    private String imagesPath;
    private String certificatesPath;


    /**
     * Storage path.
     *
     * @return Storage path.
     */
    @Public
    public String getStoragePath() {
        return this.storagePath;
    }

    /**
     * Storage path.
     *
     * @param value Storage path. Set value
     */
    @Public
    public void setStoragePath(String value) {
        this.storagePath = value;
    }

    /**
     * Output path.
     *
     * @return Output path.
     */
    @Public
    public String getOutputPath() {
        return this.outputPath;
    }

    /**
     * Output path.
     *
     * @param value Output path. Set value
     */
    @Public
    public void setOutputPath(String value) {
        this.outputPath = value;
    }

    /**
     * Images path.
     *
     * @return Images path.
     */
    @Public
    public String getImagesPath() {
        return this.imagesPath;
    }

    /**
     * Images path.
     *
     * @param value Images path. Set value
     */
    @Public
    public void setImagesPath(String value) {
        this.imagesPath = value;
    }

    /**
     * Certificates path.
     *
     * @return Certificates path.
     */
    @Public
    public String getCertificatesPath() {
        return this.certificatesPath;
    }

    /**
     * Certificates path.
     *
     * @param value Certificates path. Set value
     */
    @Public
    public void setCertificatesPath(String value) {
        this.certificatesPath = value;
    }

    /**
     * Load configuration from file.
     *
     * @param path Path to settings configuration file.
     * @return Whether the configuration was loaded.
     */
    @Public
    public boolean load(String path) {
        // configLoaded first holds whether the file exists. A missing file reads nothing, leaves
        // every path unchanged, skips validatePaths and returns false.
        boolean configLoaded = com.belvovio.signature.internal.compat.runtime.ms.convert.io.Assignment.exists(path);
        if (configLoaded) {
            ObjectSerializer serializer = new ObjectSerializer(TypeConverter.typeOf(SignatureConfig.class));
            StringStream reader = new StringStream(path, 3);
            try {
                SignatureConfig loaded = (SignatureConfig) serializer.deserialize(reader);
                // A null result leaves all four paths unchanged and makes load return false, but
                // validatePaths below still runs on the current values.
                configLoaded = loaded != null;
                if (configLoaded) {
                    // Values are copied into this instance rather than replacing it, so callers
                    // already holding this object see the loaded paths.
                    this.setImagesPath(loaded.getImagesPath());
                    this.setOutputPath(loaded.getOutputPath());
                    this.setStoragePath(loaded.getStoragePath());
                    this.setCertificatesPath(loaded.getCertificatesPath());
                }
            } finally {
                if (reader != null)
                    reader.dispose();
            }
            // This runs only after the reader is disposed. If deserialize throws, the finally
            // block still disposes the reader and no directory is ensured.
            validatePaths();
        }

        return configLoaded;
    }

    /**
     * Save configuration to file.
     *
     * @param path File path.
     */
    @Public
    public void save(String path) {
        ObjectSerializer serializer = new ObjectSerializer(TypeConverter.typeOf(SignatureConfig.class));
        FileStream writer = new FileStream(path);
        try {
            // The file is written before directories are ensured. A failure while serializing
            // skips validatePaths entirely.
            serializer.serialize(writer, this);
            writer.close();
        } finally {
            if (writer != null)
                writer.dispose();
        }
        validatePaths();
    }

    /**
     * Initializes new instance of SignatureConfig class with empty paths.
     */
    @Public
    public SignatureConfig() {
        this.setStoragePath(Strings.Empty);
        this.setOutputPath(Strings.Empty);
        this.setImagesPath(Strings.Empty);
        this.setCertificatesPath(Strings.Empty);
    }

    /**
     * Loads settings from pointed file.
     *
     * @param path Physical path to the configuration file.
     */
    @Public
    public SignatureConfig(String path) {
        // This constructor does not start from the empty-string defaults. If the file is missing
        // or deserializes to null, all four paths stay null.
        this.load(path);
    }

    /**
     * Uses manual settings. Uses the settings provided in the parameters.
     *
     * @param storagePath      Root path for pointing files
     * @param outputPath       Directory for storing processed files
     * @param imagesPath       Directory for storing images and previews
     * @param certificatesPath Path to miscellaneous files and certificates
     */
    @Public
    public SignatureConfig(String storagePath, String outputPath, String imagesPath, String certificatesPath) {
        // No directories are ensured here. That happens only in load or save.
        this.setStoragePath(storagePath);
        this.setOutputPath(outputPath);
        this.setImagesPath(imagesPath);
        this.setCertificatesPath(certificatesPath);
    }

    /**
     * Ensures the four paths in a fixed order: storage, output, images, certificates.
     */
    void validatePaths() {
        PathUtils.ensureDirectory(this.getStoragePath());
        PathUtils.ensureDirectory(this.getOutputPath());
        PathUtils.ensureDirectory(this.getImagesPath());
        PathUtils.ensureDirectory(this.getCertificatesPath());
    }
}
