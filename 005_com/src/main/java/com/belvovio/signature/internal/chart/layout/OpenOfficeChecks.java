/*
 * Recognises OpenOffice generator strings and uses them to detect text boxes whose content is a
 * run of single-item lists. It can also strip the list wrapper from such elements. The version
 * checks treat a null or empty generator as OpenOffice 4 and 2, but match 680m by substring only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DrawFrameElement;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListItemElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;
import com.belvovio.signature.internal.odf.text.TextBox;

// Checks used for OpenOffice compatibility workarounds
class OpenOfficeChecks {
    /**
     * Null or empty counts as OpenOffice 4; otherwise either of the two substrings matches.
     */
    public static boolean isOpenOffice4(String version) {
        if (StringUtils.isNullOrEmpty(version)) {
            return true;
        }
        if (
            !StringUtils.contains(version, "OpenOffice/4")
            && !StringUtils.contains(version, "OpenOffice.org_project/4")
        ) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isOpenOffice680(String version) {
        if (StringUtils.contains(version, "OpenOffice.org_project/680m")) {
            return true;
        }
        return false;
    }

    public static boolean isOpenOffice2(String version) {
        if (StringUtils.isNullOrEmpty(version)) {
            return true;
        }
        if (StringUtils.contains(version, "OpenOffice.org/2")) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure: user-transformed flag 1, presentation
     * class 2, a generator that is not OpenOffice 4 (which also excludes null or empty), then the
     * 680m build. An empty text box is rejected.
     */
    public static boolean isBulletedListFrame(
        DrawFrameElement frameElementData,
        TextBox textBoxElement,
        String generator
    ) {
        if (frameElementData == null) {
            throw new ArgumentNullException2("frameElementData");
        }

        if (textBoxElement == null) {
            throw new ArgumentNullException2("textBoxElement");
        }

        if (frameElementData.getUserTransformed() != 1) {
            return false;
        }

        if (frameElementData.getPresentationClass() != 2) {
            return false;
        }

        if (isOpenOffice4(generator)) {
            return false;
        }

        if (!isOpenOffice680(generator)) {
            return false;
        }

        if (textBoxElement.getChildren().length == 0) {
            return false;
        }

        // Each child must be a list holding one item that has one child. A paragraph whose first
        // child is named _TEXT rejects the frame. A paragraph with no children, or an item whose
        // child is not a paragraph, passes.
        for (NamedChoice textBoxData : textBoxElement.getChildren()) {
            if (!"list".equals(textBoxData.getName())) {
                return false;
            }

            ListElement listData = (ListElement) textBoxData.asElement();
            if (listData.getItems().length != 1) {
                return false;
            }

            ListItemElement items = listData.getItems()[0];
            if (items.getChildren().length != 1) {
                return false;
            }

            if ("p".equals(items.getChildren()[0].getName())) {
                OdfTextContentParser pData = (OdfTextContentParser) items.getChildren()[0].asElement();
                if (pData.getChildrenArray().length < 1) {
                    continue;
                }

                if ("_TEXT".equals(pData.getChildrenArray()[0].getName())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Throws for null or empty input, and throws InvalidOperationException for any element that is
     * not a list with one item whose single child is a p or a nested list. The output keeps the
     * input order, with one entry per list.
     */
    public static NamedChoice[] unwrapListItems(NamedChoice[] elementsList) {
        if (elementsList == null) {
            throw new ArgumentNullException2("elementsList");
        }

        if (elementsList.length == 0) {
            throw new ArgumentException2("elementsList");
        }

        GenericList result = new GenericList<NamedChoice>(elementsList.length);
        for (NamedChoice data : elementsList) {
            if (!"list".equals(data.getName())) {
                throw new InvalidOperationException2();
            }

            ListElement listData = (ListElement) data.asElement();
            if (listData.getItems().length != 1) {
                throw new InvalidOperationException2();
            }

            ListItemElement items = listData.getItems()[0];
            if (items.getChildren().length != 1) {
                throw new InvalidOperationException2();
            }

            if (items.getChildren().length != 1) {
                throw new InvalidOperationException2();
            }
            if (
                !("p".equals(items.getChildren()[0].getName())
                || "list".equals(items.getChildren()[0].getName()))
            ) {
                throw new InvalidOperationException2();
            }

            // A nested list takes over the outer list's style name, because the outer wrapper is
            // dropped. For example, a list styled L1 wrapping another list returns that inner
            // list, now styled L1.
            if ("list".equals(items.getChildren()[0].getName())) {
                ((ListElement) items.getChildren()[0].asElement()).setStyleName(listData.getStyleName());
            }

            result.addItem(items.getChildren()[0]);
        }

        return (NamedChoice[]) result.toArray(new NamedChoice[0]);
    }
}
