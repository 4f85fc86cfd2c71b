/*
 * Works out one ARGB color for a fill element and keeps it. The color can come from the resolver's
 * own source, from a source and an inherited color taken from a parent resolver, from a render
 * override, or from a base color. Callers set the sources through the constructors, inheritFrom,
 * setColorSource, inheritIf or readFrom, and then call resolve. The color and scheme getters throw
 * until resolve or readFrom marks the resolver as resolved. Some branches read the parent's
 * result, so the parent must be resolved first. Equality looks only at resolved colors.
 */
package com.belvovio.signature.internal.chart.layout;

import static com.belvovio.signature.internal.chart.layout.impl.util.TypeUtils.isInstance;
import static com.belvovio.signature.internal.chart.layout.impl.util.TypeUtils.tryCast;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

class ColorResolver {
  /**
   * Returns the internal field itself, not a copy.
   */
  final ArgbColor getResolvedColor() {
    if (!resolved)
      throw new InvalidOperationException2("Color is not resolved yet.");
    return resolvedColor;
  }

  /**
   * After resolve, -1 means the resolved color did not come from a scheme color; if only readFrom
   * ran, the value may be whatever was already stored.
   */
  final int getSchemeColorIndex() {
    if (!resolved)
      throw new InvalidOperationException2("Color is not resolved yet.");
    return schemeColor;
  }

  /**
   * Before resolution this needs an own source with a defined type; after resolution the source
   * that produced the color is returned when there is one.
   */
  final SolidColorFormat getColorSource() {
    if (!resolved && colorSource.getColorType() == -1)
      throw new InvalidOperationException2("Source of color is not defined.");

    return resolvedSource == null ? colorSource : resolvedSource;
  }

  /**
   * The last fallback, used when there is no own source, no inherited source, no override and no
   * inherited color.
   */
  ArgbColor baseColor;

  /**
   * Keeps only the marker reference and sets no color source.
   */
  ColorResolver(Marker colorSourceRef) {
    baseColor = new ArgbColor();
    this.colorSourceRef = colorSourceRef;
  }

  /**
   * Copies the parent's sources and base color, and keeps the parent for use during resolution.
   */
  ColorResolver(ColorResolver parentResolver) {
    baseColor = new ArgbColor();
    inheritFrom(parentResolver);
  }

  /**
   * The source is adopted only if its color type is defined.
   */
  ColorResolver(SolidColorFormat colorSource) {
    baseColor = new ArgbColor();
    setColorSource(colorSource);
  }

  /**
   * sourceColor holds the source taken from the parent, inheritedColor holds the parent's context
   * or inherited color, and colorSource is this resolver's own source.
   */
  Marker colorSourceRef;
  private SolidColorFormat sourceColor;
  private SolidColorFormat inheritedColor;
  SolidColorFormat colorSource;

  /**
   * Results are copied into this instance, so the object returned by getResolvedColor stays the
   * same.
   */
  private ArgbColor resolvedColor = new ArgbColor();
  private int schemeColor;
  private boolean resolved;
  private RenderOptions2 context;
  private SolidColorFormat resolvedSource;
  private ColorResolver parent;

  final void setBaseColor(ArgbColor color) {
    color.copyTo(baseColor);
  }

  final void inheritFrom(ColorResolver parentResolver) {
    // The parent's own source wins over what the parent itself inherited.
    sourceColor = parentResolver.colorSource != null ? parentResolver.colorSource : parentResolver.sourceColor;
    // The parent's context source, which is set only once the parent has been resolved, wins over
    // the parent's inherited color.
    inheritedColor = parentResolver.context != null && parentResolver.context.getSourceColor() != null
      ? parentResolver.context.getSourceColor()
      : parentResolver.inheritedColor;
    parent = parentResolver;
    // The base color is copied rather than shared, so later changes in the parent do not reach it.
    parentResolver.baseColor.copyTo(baseColor);
  }

  final void readFrom(ColorFormat color) {
    if (color.getSchemeColor() != -1)
      schemeColor = color.getSchemeColor();

    if (!(((SolidColorFormat)color).getColorValue().isEmpty())) {
      ((SolidColorFormat)color).getColorValue().copyTo(resolvedColor);
      resolved = true;
    }
  }

  final void inheritIf(boolean condition, SolidColorFormat colorSource) {
    if (condition)
      setColorSource(colorSource);
  }

  final void setColorSource(SolidColorFormat source)
  {
    // A source with type -1 is ignored, and the previous source stays.
    if (source.getColorType() != -1)
      colorSource = source;
  }

  // Resolves the color from the own source, the inherited source, the context override or the parent
  final void resolve(ISlide s, RenderOptions2 context) {
    // The context is stored so that children which call inheritFrom later can take its source
    // color.
    this.context = context;
    FloatColor c = context.getOverrideColor();
    if (colorSource != null) {
      // An own source wins and is resolved with the override; the scheme index is kept only for
      // color type 3.
      colorSource.resolveColor(s, c).copyTo(resolvedColor);
      schemeColor = colorSource.getColorType() == 3 ? colorSource.getSchemeColor() : -1;
      resolvedSource = colorSource;
    }
    else
      if (sourceColor == null) {
        // With no source at all, the override is used and the context's source becomes the own
        // source; without an override, the inherited color's resolver result is used, or else the
        // base color.
        if (c != null) {
          c.toColor().copyTo(resolvedColor);
          colorSource = context.getSourceColor();
          schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
          resolvedSource = context.getSourceColor();
        }
        else {
          (inheritedColor != null ? inheritedColor.getResolver(s).getResolvedColor() : baseColor).copyTo(resolvedColor);

          schemeColor = inheritedColor != null && inheritedColor.getColorType() == 3 ? inheritedColor.getSchemeColor() : -1;
        }
      }
      else {

        // tryCast gives null when the source's owner is not an ArrayUtil.
        ArrayUtil rgbColorKey = tryCast(sourceColor.getHsbColor(), ArrayUtil.class);
        if (rgbColorKey != null) {
          ArrayUtil contextColorKey = context.getSourceColor() == null ? null : tryCast(context.getSourceColor().getHsbColor(), ArrayUtil.class);
          // When the owner is this slide, or the same owner as the context's source, the parent's
          // whole result is reused; the parent must already be resolved, or its getter throws.
          if (rgbColorKey == s || contextColorKey != null && contextColorKey == rgbColorKey) {
            parent.getResolvedColor().copyTo(resolvedColor);
            schemeColor = parent.getSchemeColorIndex();
            resolvedSource = parent.resolvedSource;
          }
          else {
            if (c != null) {
              c.toColor().copyTo(resolvedColor);
              colorSource = context.getSourceColor();
              schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
              resolvedSource = context.getSourceColor();
            }
            else
              resolveFallback(s).copyTo(resolvedColor);
          }
        }
        else if (isInstance(sourceColor.getHsbColor(), FormatBase.class)) {
          // For a FormatBase owner, an undefined type falls back to the override or the base
          // color; otherwise the inherited source is resolved with the override.
          if (sourceColor.getColorType() == -1)
            if (c != null) {
              c.toColor().copyTo(resolvedColor);
              colorSource = context.getSourceColor();
              schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
              resolvedSource = context.getSourceColor();
            }
            else
              baseColor.copyTo(resolvedColor);
          else
            resolveWith(s, c).copyTo(resolvedColor);
        }
        else if (isInstance(sourceColor.getHsbColor(), TextLevelStyles.class)) {

          // The inherited source is used directly only when the owner is a text frame whose parent
          // is a Fill.
          TextFrameFormat2 textFrame = tryCast(((TextLevelStyles)sourceColor.getHsbColor()).getOwner(), TextFrameFormat2.class);
          if (textFrame != null && isInstance(textFrame.getParentRef(), Fill.class))
            resolveWith(s, c).copyTo(resolvedColor);
          else if (c != null) {
            c.toColor().copyTo(resolvedColor);
            colorSource = context.getSourceColor();
            schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
            resolvedSource = context.getSourceColor();
          }
          else
            resolveFallback(s).copyTo(resolvedColor);
        }
        else if (sourceColor.getHsbColor() == null) {
          // With no owner, both the chart-area case and the other case take the override when
          // there is one, and otherwise the fallback.
          if (isInstance(sourceColor.getRgbColor(), ChartArea.class)) {
            if (c != null) {
              c.toColor().copyTo(resolvedColor);
              colorSource = context.getSourceColor();
              schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
              resolvedSource = context.getSourceColor();
            }
            else
              resolveFallback(s).copyTo(resolvedColor);
          }
          else if (c != null) {
            c.toColor().copyTo(resolvedColor);
            colorSource = context.getSourceColor();
            schemeColor = context.getSourceColor() != null ? context.getSourceColor().getSchemeColor() : -1;
            resolvedSource = context.getSourceColor();
          }
          else
            resolveFallback(s).copyTo(resolvedColor);
        }
      }

    // The resolver is marked as resolved on every path, including an owner type that matches no
    // branch, which leaves resolvedColor unchanged.
    resolved = true;
  }

  private ArgbColor resolveFallback(ISlide s) {
    return resolveWith(s, null);
  }

  /**
   * A scheme-type inherited source is resolved directly; for other types the parent's result is
   * reused when the parent is resolved, and otherwise the source is resolved by itself. The scheme
   * index is updated only in the first case.
   */
  private ArgbColor resolveWith(ISlide s, FloatColor c) {
    if (sourceColor.getColorType() == 3) {
      schemeColor = sourceColor.getSchemeColor();
      resolvedSource = sourceColor;
      return sourceColor.resolveColor(s, c);
    }

    if (!parent.resolved) {
      resolvedSource = sourceColor;
      return sourceColor.resolveColor(s, c);
    }
    else {
      resolvedSource = parent.resolvedSource;
      return parent.getResolvedColor();
    }
  }

  /**
   * If either side is unresolved, the result is false, even when a resolver is compared with
   * itself.
   */
  final boolean isEqualTo(ColorResolver other) {
    if (other == null)
      return false;
    if (resolved && other.resolved)
      return resolvedColor.equals(other.resolvedColor.copyOf());
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    ColorResolver objAsColorResolver = tryCast(obj, ColorResolver.class);
    if (objAsColorResolver == null)
      return false;
    else
      return isEqualTo(objAsColorResolver);
  }

  @Override
  public int hashCode() {
    // The constant value keeps hashCode consistent with equals, but it puts every resolver in one
    // hash bucket.
    return 23454;
  }
}
