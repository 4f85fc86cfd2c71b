package de.dalrefen.vii.doctype.cades;

import bos.vr.profile.v1_3.cades.ObjectFactory;

public interface CAdESConstants {
    /**
     * Base name of the resource bundle holding this doctype's messages.
     */
    public static final String RESOURCE_BUNDLE_BASENAME = "de.dalrefen.vii.doctype.cades.cades_messages";
    public static final String MSG_DOCTYPE_REV = "de.dalrefen.vii.doctype.CAdESDocumentEntry";

    /**
     * The Fully Qualified Path to the Package containing the CAdES JAXB OXM
     * classes.
     * <p/>
     * This path is useful to pass to JAXB methods which need a context.
     */
    public static final String CADES_CONTEXT_PATH
            = ObjectFactory.class.getPackage().getName();

    /**
     * One factory shared by every user of this interface.
     */
    public static final ObjectFactory CADES_FACTORY = new ObjectFactory();
    /**
     * File name of the CAdES profile schema.
     */
    public static final String CADES_SCHEMA_PATH = "bos-vr-profile-cades-v1.3.xsd";
}
