package com.aspose.tasks;

/**
 * General API version information.
 */
public class VersionInfo {

    /**
     * API Assembly version.
     */
    public final static String ASSEMBLY_VERSION = ProductInfo.VERSION;

    /**
     * The file version build tag.
     */
    public final static String FILE_VERSION_BUILD = ProductInfo.BUILD;

    /**
     * The file version.
     */
    public final static String FILE_VERSION = ProductInfo.VERSION;

    /**
     * The product version.
     */
    public final static String PRODUCT = ProductInfo.PRODUCT;


}
