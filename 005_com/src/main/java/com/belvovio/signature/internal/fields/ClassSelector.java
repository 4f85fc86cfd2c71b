/*
 * Matches elements whose class list, read through getNamespaces, contains the stored class name,
 * and gives every instance the fixed specificity (0,1,0).
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class ClassSelector extends AbstractStyleValue {
    private String className;
    /**
     * One class counts in the middle slot of the specificity triple, and all instances share this
     * one object.
     */
    private static InlineVersion specificity = new InlineVersion(0, 1, 0);

    ClassSelector(String className) {
        StringHelper2.checkArgument(className);
        this.className = className;
    }

    @Override
    final boolean matches(XmlNode element, int descendantDepth) {
        String[] classNames;
        if ((classNames = element.getNamespaces()).length == 0) {
            return false;
        } else {
            String[] names = classNames;
            int length = classNames.length;

            for(int index = 0; index < length; ++index) {
                String elementClassName = names[index];
                // When descendantDepth is 2, names are compared without regard to case; any other
                // value needs an exact match. An element with no class names never matches.
                if (descendantDepth != 2) {
                    if (StringHelper.equals(elementClassName, this.className)) {
                        return true;
                    }
                } else if (StringHelper2.equalsIgnoreCase(elementClassName, this.className)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    final InlineVersion getSpecificity() {
        return specificity;
    }

    @Override
    final String toCssString(boolean color) {
        // The name is escaped before the dot is put in front, which mirrors ClassSelectorParser,
        // which strips the first character and unescapes the rest.
        return (new StringBuilder(".")).append(ShapeUtils.escape(this.className)).toString();
    }

    final String getClassName() {
        return this.className;
    }

    @Override
    protected final String buildKey() {
        return this.className;
    }
}
