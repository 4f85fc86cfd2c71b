package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

/**
 * Hyperlink field.
 */
final class HyperlinkField2 {
    private String address = "";

    private String subAddress = "";

    private String screenTip = "";

    private String target = "";

    // / <summary> Creates a new instance of the <see cref="HyperlinkField2"/> class. </summary>
    HyperlinkField2() {

    }

    // / <summary> Creates a new instance of the <see cref="HyperlinkField2"/> class with the specified properties. </summary>
    // / <param name="address"> An address for the document that you want this hyperlink to open. </param>
    // / <param name="subAddress"> An address for the specific location within the document that you want this hyperlink to
    // open. </param>
    // / <param name="screenTip"> The tooltip text that is displayed when the mouse pointer is positioned over the
    // hyperlink field. </param>
    // / <param name="target"> The name of the target frame or bookmark where you want the hyperlink to open. </param>
    HyperlinkField2(String address, String subAddress, String screenTip, String target) {
        this.setAddress(address);
        this.setSubAddress(subAddress);
        this.setScreenTip(screenTip);
        this.setTarget(target);
    }

    // / <summary> Creates a new instance of the <see cref="HyperlinkField2"/> class from source code. </summary>
    // / <param name="fieldCode"> The field code to parse. </param>
    static HyperlinkField2 parseCode(String fieldCode) {
        HyperlinkField2 result = new HyperlinkField2();

        FieldCodeParser fa = new FieldCodeParser(fieldCode, new HyperlinkField());

        result.setAddress(fa.getArgument(0, true, true));

        result.setSubAddress(fa.getSwitchValue("\\l", true));

        if (fa.hasSwitch("\\n")) {
            result.setTarget("_blank");
        }

        result.setScreenTip(fa.getSwitchValue("\\o", true));

        if (fa.hasSwitch("\\t")) {
            result.setTarget(fa.getSwitchValue("\\t", true));
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder res;
        // The code starts and ends with a space. Empty parts are left out, and only the address
        // uses unquoted argument formatting.
        Adapters.append(res = new StringBuilder(), " HYPERLINK ");

        if (StringHelper2.isNotEmpty(this.address)) {
            Adapters.appendFormat(res, "{0} ", new Object[] { FieldCleaner.formatArgument(this.address) });
        }

        if (StringHelper2.isNotEmpty(this.subAddress)) {
            Adapters.appendFormat(res, "\\l {0} ", new Object[] { FieldCleaner.formatQuotedArgument(this.subAddress) });
        }

        if (StringHelper2.isNotEmpty(this.screenTip)) {
            Adapters.appendFormat(res, "\\o {0} ", new Object[] { FieldCleaner.formatQuotedArgument(this.screenTip) });
        }

        if (StringHelper2.isNotEmpty(this.target)) {
            Adapters.appendFormat(res, "\\t {0} ", new Object[] { FieldCleaner.formatQuotedArgument(this.target) });
        }

        return res.toString();
    }

    // / <summary> Sets the address for the document that you want this hyperlink to open. </summary>
    // / <value>
    // / The default value is an empty string.
    // / </value>
    final void setAddress(String value) {
        // null is stored as "", so empty and missing values are treated alike.
        this.address = value == null ? "" : value;
    }

    // / <summary> Sets an address for the specific location within the document that you want this hyperlink to open. </summary>
    // / <value>
    // / The default value is an empty string.
    // / </value>
    final void setSubAddress(String value) {
        this.subAddress = value == null ? "" : value;
    }

    // / <summary> Gets or sets the tooltip text that is displayed when the mouse pointer is positioned over the hyperlink
    // field. </summary>
    // / <value>
    // / The default value is an empty string.
    // / </value>
    final String getScreenTip() {
        return this.screenTip;
    }

    final void setScreenTip(String value) {
        this.screenTip = value == null ? "" : value;
    }

    // / <summary> Gets or sets the name of the target frame or bookmark where you want the hyperlink to open. </summary>
    // / <value>
    // / The default value is an empty string.
    // / </value>
    final String getTarget() {
        return this.target;
    }

    final void setTarget(String value) {
        this.target = value == null ? "" : value;
    }

    // / <summary> Creates a hyperlink reference by combining address and a subaddress. </summary>
    final String getHRef() {
        // Combines the address with the location given by the \l switch.
        return UriUtils.combine(this.address, this.subAddress);
    }
}
