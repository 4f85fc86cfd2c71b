/*
 * Keys and resource names shared by the ZIP plug-in: the message bundle base name, the message
 * keys, the profile's context path and its schema file.
 */
package de.dalrefen.verfication.zip;

import bos.vr.profile.v1_0.zip.ObjectFactory;

interface ZIPConstants {

    public static final String RESOURCE_BUNDLE_BASENAME = "de.dalrefen.verfication.zip.messages";

    public static final String DOCTYPE = "de.dalrefen.verfication.zip.DOCTYPE";

    public static final String ZIPENTRY_WITHOUTCONTENT = "de.dalrefen.verfication.zip.cmsZipEntryWihtoutContent";

    /**
     * Derived from the ObjectFactory's package, so it follows that class if it moves.
     */
    public static final String ZIP_CONTEXT_PATH = ObjectFactory.class
	    .getPackage().getName();

    public static final String ZIP_SCHEMA_PATH = "bos-vr-profile-zip-v1.0.xsd";


}
