/*
 * Holds a sorted map of named entries whose values are either HeaderValue objects or nested
 * GraphicsCanvas sections, so instances can form a tree of sections. Keys stay ordered by length
 * first and then by text. Each instance owns its own Settings object, which is registered with the
 * settings passed to the constructor.
 */
package com.aspose.email;

import java.util.Comparator;

import com.aspose.email.internal.text2.IntHelper;
import com.aspose.email.internal.helpers.Settings;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.system.collections.SortedList;
import com.aspose.email.system.values.HeaderValue;

class GraphicsCanvas extends SortedList
{
    
    private Settings settings;
    
    /**
     * Passes a copy of the shared settings, so the registration goes to that copy and not to
     * Settings.shared itself.
     */
    @SuppressWarnings("unchecked")
	public GraphicsCanvas() {
        this(Settings.shared.copy());
    }
    
    @SuppressWarnings("unchecked")
	public GraphicsCanvas(final Settings settings) {
        // Keys must be Strings; the comparator casts them and throws ClassCastException otherwise.
        super(new LengthThenTextComparer());
        // A new Settings is created for this instance, and the given one only gets it registered;
        // the argument itself is not kept.
        this.settings = new Settings();
        settings.register(this.settings);
    }
    
    @SuppressWarnings("unchecked")
	public void addValue(final String name, final HeaderValue value) {
        super.addItem(name, value);
    }
    
    @SuppressWarnings("unchecked")
	public void addSection(final String name, final GraphicsCanvas graphicsCanvas) {
        super.addItem(name, graphicsCanvas);
    }
    
    public Settings getSettings() {
        return this.settings;
    }
    
    /**
     * Orders shorter keys first, for example "ab" before "abc" whatever the letters; keys of equal
     * length fall back to a text comparison with option 5.
     */
    private static class LengthThenTextComparer implements Comparator
    {
        @Override
        public int compare(final Object leftObject, final Object rightObject) {
            final String left = (String) leftObject;
            final String right = (String) rightObject;
            int result;
            if ((result = IntHelper.compare(left.length(), right.length())) == 0) {
                result = StringUtil.compareOption(left, right, (short)5);
            }
            return result;
        }
    }
}
