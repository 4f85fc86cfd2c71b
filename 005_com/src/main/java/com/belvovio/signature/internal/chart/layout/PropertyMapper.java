/*
 * Moves an effect target's "to" value between an EffectTarget and a set animation element. copyTo
 * reads the value only when the element has a target. readSettings creates a new "set" element
 * from the builder, returns its behavior in slot 0 of the caller's array, and writes the value
 * only when one is present.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.elements.AnimationSetElement;
import com.belvovio.signature.internal.chart.layout.impl.elements.BehaviorElement;
import com.belvovio.signature.internal.chart.layout.impl.elements.ElementCollection;

class PropertyMapper
{
  public static void copyTo(EffectTarget effectTarget, AnimationSetElement setElement)
  {
    if (setElement.getTargetElement() != null) {
      effectTarget.setTo(DataValueConverter.getValue(setElement.getTargetElement()));
    }
  }
  
  public static void readSettings(EffectTarget effectTarget, ElementCollection.Builder builder, BehaviorElement[] behaviors)
  {
    AnimationSetElement setElement = (AnimationSetElement)builder.createPosition("set").asElement();
    // The caller must pass an array of length at least 1, since slot 0 carries the behavior back.
    behaviors[0] = setElement.getBehavior();
    if (effectTarget.getTo() != null)
    {
      // The target provider is reset before the value is written into the target element.
      setElement.getTargetProvider().reset();
      DataValueConverter.setValue(effectTarget.getTo(), setElement.getTargetElement());
    }
  }
}
