package de.dalrefen.vii.doctype.cms;

import bos.vr.profile.v1_3.cms.ObjectFactory;

public interface CMSConstants {

    /**
     * The package of the profile's CMS types, for JAXB.
     */
    String CMS_CONTEXT_PATH = ObjectFactory.class.getPackage().getName();

    ObjectFactory CMS_FACTORY = new ObjectFactory();
}
