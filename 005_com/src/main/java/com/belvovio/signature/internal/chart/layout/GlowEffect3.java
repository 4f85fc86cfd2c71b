package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.impl.runtime.ChangeEvent;

import java.util.Iterator;

 /**
  * Represents 'glow' effect.
  **/
public class GlowEffect3 implements com.belvovio.signature.internal.chart.layout.IChartElement, Provider, NoteReference, Cloneable
 {
	 /**
	  * Glow radius.
	  */
	 private double radius;
	 /**
	  * Glow color.
	  */
	 private SolidColorFormat versionedFormat;
	 /**
	  * Parent element.
	  */
	 private com.belvovio.signature.internal.chart.layout.IChartElement parent;

	 /**
	  * Initializes a new instance of the {@link GlowEffect3}
	 *  class.
	  * 
	  * @param parent Parent element.
	  */
	 GlowEffect3(com.belvovio.signature.internal.chart.layout.IChartElement parent)
	 {
		 this.parent = parent;
		 this.versionedFormat = new SolidColorFormat(this, 4, true);
		  // Changes to the color are passed on through notifyChanged, but they do not bump this
		  // object's version.
		  versionedFormat.changeNotifier.add(glowChangedHandler);
	 }

	 /**
	  * Gets glow radius.
	  * 
	  * @return Glow radius.
	  */
	 @Override
	 public final double getRadius()
	 {
		 return radius;
	 }

	 /**
	  * Sets glow radius.
	  * 
	  * @param value Glow radius.
	  */
	 @Override
	 public final void setRadius(double value)
	 {
		 radius = value;
		 // Every radius change bumps the version and notifies listeners, even when the value is
		 // the same.
		 incrementVersion();
	 }

	 /**
	  * Gets glow color.
	  * 
	  * @return Glow color.
	  */
	 @Override
	 public final ColorFormat getColorFormat()
	 {
		 return versionedFormat;
	 }

	 /**
	  * Creates the effect data from the current state.
	  * 
	  * @return Effect data.
	  */
	 @Override
	 public final FillBase getProvider()
	 {
		 // Builds new effect data from the current radius and color on each call.
		 return new GlowEffect(radius, versionedFormat);
	 }

	 /**
	  * Returns the parent element.
	  * 
	  * @return Parent element.
	  */
	 @Override
	 public final com.belvovio.signature.internal.chart.layout.IChartElement getParent()
	 {
		 return parent;
	 }

	 /**
	  * The delegate id string is returned as is and not used here.
	  */
	 private final AbstractAction glowChangedHandler = new AbstractAction() {

		@Override
		public void perform() {
			notifyChanged();
		}
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.Effects.Glow.OnEffectChanged()";
		}
	};

	 /**
	  * The change event
	  */
	final ChangeEvent<ShadeBase> changed = new ChangeEvent<ShadeBase>(){{ changeListener = new ShadeBase(){

		@Override
		public void describe() {
			for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
				ShadeBase bs = (ShadeBase) iterator.next();
				bs.describe();
			}
		}
	};}};

	 /**
	  * When null, notifyChanged reports nothing.
	  */
	 private ShadeBase changeListener;

	 /**
	  * Returns the sum of this object's version and the color version.
	  * 
	  * @return Combined version.
	  */
	 final long getCombinedVersion()
	 {
		 // Unsigned 32-bit sum that wraps around. 0xFFFFFFFF plus a color version of 1 gives 0.
		 return ((long)version & 0xFFFFFFFFl) + ((long) versionedFormat.getVersion() & 0xFFFFFFFFl) & 0xFFFFFFFFl;
	 }

	 /**
	  * Glow version.
	  */
	 private long version;

	 /**
	  * Increments this object version.
	  */
	 private void incrementVersion()
	 {
		 version++;
		 notifyChanged();
	 }

	 private void notifyChanged()
	 {
		 // Read into a local first so the null check and the call use the same listener.
		 ShadeBase handler = changeListener;
		if (handler != null)
		{
			handler.describe();
		}
	 }

	 /**
	  * Determines whether the specified object is equal to the current object.
	  * 
	  * @param obj to compare with the current object.
	  * @return <c>true</c> if the specified object  is equal to the 
	  * current object; otherwise, <c>false</c>.
	  */
	 @Override
	 public boolean equals(Object obj)
	 {
		 NoteReference another = com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.tryCast(obj, NoteReference.class);
		 if (another == null)
		 {
			 return super.equals(obj);
		 }
		 // Any NoteReference with an equal radius and an equal color format counts as equal. Other
		 // objects fall back to the base comparison.
		 return com.belvovio.signature.internal.core.api.slides.ms.System.ObjectHelper.objectEquals(this.getRadius(), another.getRadius()) && this.getColorFormat().equals(another.getColorFormat());
	 }

	 /**
	  * Returns a hash code for this instance.
	  * 
	  * @return A hash code for this instance, suitable for use in hashing algorithms and 
	  * data structures like a hash table. 
	  */
	 @Override
	 public int hashCode()
	 {
		 return Double.valueOf(getRadius()).hashCode();
	 }
 }
