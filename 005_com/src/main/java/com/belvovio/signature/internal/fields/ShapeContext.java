/*
 * Reads and writes signature-line details stored as numbered attributes on a wrapped DrawingShape.
 * Signer and signer title setters rerender the shape's image whenever the value changes.
 * applyOptions copies every field from SignatureLineOptions while updateDepth is above zero, so
 * those per-setter renders are skipped and one render happens in endUpdate. Signing state is
 * looked up in the owning Document's settings by the id in attribute 1921. That state decides
 * which bytes getImageBytes returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.GuidValue;
import com.belvovio.signature.internal.common.StringExtensions;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.UUID;

public class ShapeContext {
    private DrawingShape shape;

    ShapeContext(DrawingShape shape) {
        this.shape = shape;
        // Make sure both id attributes are present on the shape.
        String lineId = (String) this.shape.getDirectShapeAttr(1921);
        if (!StringExtensions.hasText(lineId)) {
            // A fresh uppercased GUID gives each shape its own id, which getLineId, getId and
            // getSignatureInfo read later.
            this.shape.setShapeAttr(1921, GuidValue.newGuid().toString("B").toUpperCase());
        }

        String lineGuid = (String) this.shape.getDirectShapeAttr(1922);
        if (!StringExtensions.hasText(lineGuid)) {
            this.shape.setShapeAttr(1922, "{00000000-0000-0000-0000-000000000000}");
        }
    }

    /**
     * While this counter is above zero, updateImage does nothing.
     */
    private int updateDepth;

    final void applyOptions(SignatureLineOptions options) throws Exception {
        updateDepth++;
        // For example, depth goes from 0 to 1, so setSigner's render is skipped. The finally block
        // brings it back to 0 and renders once, even if a setter throws.
        try {
            setSigner(options.getSigner());
            setSignerTitle(options.getSignerTitle());
            setEmail(options.getEmail());
            setDefaultInstructions(options.getDefaultInstructions());
            setInstructions(options.getInstructions());
            setAllowComments(options.getAllowComments());
            setShowDate(options.getShowDate());
        } finally {
            endUpdate();
        }
    }

    final void updateImage() throws Exception {
        if (updateDepth <= 0) {
            shape.getImageData().setImageBytes(ShapeUtils.renderImage(this));
        }
    }

    private void endUpdate() throws Exception {
        updateDepth--;
        updateImage();
    }

    public String getSigner() {
        String temp;
        return ((temp = (String) shape.getDirectShapeAttr(1923)) != null) ? temp : "";
    }

    public void setSigner(String value) throws Exception {
        // An unchanged value leaves the attribute alone and skips the render. A value without text
        // removes the attribute, so the getter then returns "".
        if (!StringHelper.equals(getSigner(), value)) {
            if (StringExtensions.hasText(value)) {
                shape.setShapeAttr(1923, value);
            } else {
                shape.removeShapeAttr(1923);
            }
            updateImage();
        }
    }

    public String getSignerTitle() {
        String temp;
        return ((temp = (String) shape.getDirectShapeAttr(1924)) != null) ? temp : "";
    }

    public void setSignerTitle(String value) throws Exception {
        if (!StringHelper.equals(getSignerTitle(), value)) {
            if (StringExtensions.hasText(value)) {
                shape.setShapeAttr(1924, value);
            } else {
                shape.removeShapeAttr(1924);
            }
            updateImage();
        }
    }

    /**
     * Unlike signer and title, this setter and the ones below never rerender the image.
     */
    public void setEmail(String value) {
        if (StringExtensions.hasText(value)) {
            shape.setShapeAttr(1925, value);
        } else {
            shape.removeShapeAttr(1925);
        }
    }

    public void setDefaultInstructions(boolean value) {
        // Attribute 1982 stores the inverse of value. Choosing defaults also drops custom text,
        // but applyOptions calls setInstructions afterwards, which can set it again.
        shape.setShapeAttr(1982, !value);
        if (value) {
            shape.removeShapeAttr(1926);
        }
    }

    public void setInstructions(String value) {
        if (StringExtensions.hasText(value)) {
            shape.setShapeAttr(1926, value);
        } else {
            shape.removeShapeAttr(1926);
        }
    }

    public void setAllowComments(boolean value) {
        shape.setShapeAttr(1981, value);
    }

    public void setShowDate(boolean value) {
        shape.setShapeAttr(1980, value);
    }

    final GuidValue getLineId() {
        String temp = (String) shape.getDirectShapeAttr(1921);
        return new GuidValue(temp);
    }

    public UUID getId() {
        return GuidValue.toUuid(getLineId());
    }

    final void setId(GuidValue value) {
        shape.setShapeAttr(1921, value.toString("B").toUpperCase());
    }

    private DigitalSignature getSignatureInfo() {
        Document doc = (Document) shape.getOwnerContainer();
        String temp = (String) shape.getDirectShapeAttr(1921);
        // The cast assumes the shape's owner container is a Document.
        return doc.getSettings().findSignature(temp);
    }

    public boolean isSigned() {
        boolean temp = getSignatureInfo() != null;
        return temp;
    }

    public boolean isValid() {
        // Short-circuiting means isValid is only called on a signature that was found.
        boolean temp = isSigned() && getSignatureInfo().isValid();
        return temp;
    }

    final byte[] getImageBytes() throws Exception {
        // A valid signature gives the signed bytes, a signed but invalid one gives the secondary
        // bytes, and an unsigned line gives the shape's own image.
        if (isValid()) {
            return getSignatureInfo().getSignedBytes();
        }
        if (isSigned()) {
            return getSignatureInfo().getSecondaryBytes();
        }
        return shape.getImageData().getImageBytes();
    }

    final DrawingShape getShape() {
        return shape;
    }
}
