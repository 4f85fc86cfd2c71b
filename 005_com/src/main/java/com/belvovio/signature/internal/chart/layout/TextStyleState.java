/*
 * Holds three pieces of text style data for a text frame format and counts changes to them. Every
 * setter and copyFrom increments the revision, which getRevision exposes. When the owner is a
 * PresentationComponent, each change also refreshes that component's helper.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.internal.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.Scene3D2;

class TextStyleState extends ObservableBase
{
    private Scene3D2 frameData;
    private ExtensionListBase styleData;
    private NamedChoice textElement;
    private TextFrameFormat owner;
    private long revision;
    
    TextStyleState(TextFrameFormat owner) {
        this.owner = owner;
    }
    
    final NamedChoice getTextElement() {
        return this.textElement;
    }
    
    final void setTextElement(NamedChoice value) {
        this.textElement = value;
        this.notifyChanged();
    }
    
    final ExtensionListBase getStyleData() {
        return this.styleData;
    }
    
    final void setStyleData(ExtensionListBase value) {
        this.styleData = value;
        this.notifyChanged();
    }
    
    final Scene3D2 getFrameData() {
        return this.frameData;
    }
    
    final void setFrameData(Scene3D2 value) {
        this.frameData = value;
        this.notifyChanged();
    }
    
    /**
     * textElement and frameData are shared by reference, while styleData is taken through copy().
     * When the source's styleData is null, this object keeps its own.
     */
    final void copyFrom(TextStyleState source) {
        this.textElement = source.textElement;
        if (source.styleData != null) {
            this.styleData = source.styleData.copy();
        }
        this.frameData = source.frameData;
        this.notifyChanged();
    }
    
    /**
     * Compares references only, so two distinct style objects with equal contents count as
     * different.
     */
    final boolean hasSameStyleData(TextStyleState other) {
        if (this.styleData != other.styleData) {
            return false;
        }
        return true;
    }
    
    /**
     * Runs on every set, even when the new value equals the old one, so the revision can rise
     * without any real change.
     */
    private void notifyChanged() {
        ++this.revision;
        if (TypeHelper.isInstanceOf(this.owner, PresentationComponent.class)) {
            ((PresentationComponent)this.owner).getHelper().refresh();
        }
    }
    
    final long getRevision() {
        return this.revision;
    }
}
