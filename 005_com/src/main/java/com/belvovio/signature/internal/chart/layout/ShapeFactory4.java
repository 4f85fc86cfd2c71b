/*
 * Exposes eight read-only accessors, each returning a separate settings object such as a
 * GradientDefinition, an ActionSettings or a TransitionSettings.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeFactory4 {

    GradientDefinition getGradientDefinition();

    ActionSettings getCommandSettings();

    TransitionSettings getTextSettings();

    PathShape getPictureSettings();

    AnimationValue2 getTableSettings();

    AnimationValue getConnectorSettings();

    ZoomSettings getGroupSettings();

    EffectTarget getOleSettings();
}
