/*
 * Package writer fixed to the META-INF/container.xml entry; callers supply only the path and
 * layout context.
 */
package com.belvovio.signature.internal.fields;

final class ContainerXmlPart extends PackageWriter {

    //#region Constructor

    ContainerXmlPart(String path, ShapeLayoutContext policy)
        throws Exception {
        super("META-INF/container.xml", path, policy);
    }

    //#endregion

}
