/*
 * Descriptor built on PackageRelationshipPartBase whose only override returns the macro-enabled
 * presentation content type.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MacroEnabledPresentationPart extends PackageRelationshipPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.presentation.macroEnabled.12";
    }
}
