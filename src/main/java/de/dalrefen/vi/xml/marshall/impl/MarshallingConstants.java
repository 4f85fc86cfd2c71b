package de.dalrefen.vi.xml.marshall.impl;

import bos.vr.profile.v1_3.core.ObjectFactory;

/**
 * The factories of the report's types.
 */
public final class MarshallingConstants {

    /**
     * Makes the OASIS DSS report types.
     */
    public static final OasisDssCoreFactory OASIS_DSS_CORE_FACTORY = new OasisDssCoreFactory();

    /**
     * Makes the profile's document, signature and certificate types.
     */
    public static final ObjectFactory CORE_FACTORY = new ObjectFactory();

    private MarshallingConstants() {
    }
}
