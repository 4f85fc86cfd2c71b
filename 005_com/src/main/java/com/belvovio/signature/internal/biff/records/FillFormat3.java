/*
 * Models a gradient fill as three parts: a collection of color stops, geometry in fillData (a
 * LinearGradient or a PathGradient), and a cached GradientInfo holding style, variant, blend and
 * color type. setColors and setStops go from a style/variant pair to stops and geometry.
 * updateType goes the other way and infers that pair from geometry and stops, but only while
 * gradientInfo is still null. renderTo, getColor and getGradientColorType call updateType first,
 * then read the variant to decide which stop is the foreground color. copyFrom and isEqualTo
 * deep-copy and compare every part, and colors resolve against the group container reached from
 * source.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.drawing.color.ColorUtils;

public class FillFormat3 extends FillBase {
	/**
	 * Null until setStops, setStopsFromColors or updateType fills it; copyFrom and isEqualTo treat
	 * null as its own state rather than as default values.
	 */
	GradientInfo gradientInfo;
	/**
	 * Holds a LinearGradient or a PathGradient, and copyFrom and isEqualTo cast any non-linear
	 * value to PathGradient. Null means no geometry: isLinear reports true, getFillType 0 and
	 * getDirectionType 5.
	 */
	Object fillData;
	/**
	 * Kept apart from fillData; only getOrCreatePathRect creates it, and the style setters never
	 * touch it.
	 */
	private PathGradient pathGradient;

	boolean rotateWithShape;

	private GradientStopCollection gradientStops;
	/**
	 * Starts at 24, and updateType resets it to 24 whenever the stops match none of the two-color
	 * patterns.
	 */
	int opacity;

	@Override
	int getKind() {
		return 3;
	}


	/**
	 * May be a FillFormat2 wrapper, which getSource unwraps to its listener's owner.
	 */
	private Object source;
	/**
	 * Context that getColor, getGradientColorType and each stop's toColorFormat use to resolve
	 * colors.
	 */
	RenderContext2 context;

	/**
	 * Starts with an empty stop collection owned by this fill, while gradientInfo and fillData
	 * stay null, so the first read through updateType has to infer the gradient type.
	 */
	FillFormat3 (Object source, RenderContext2 context) {
		this.source = source;
		this.context = context;
		this.gradientStops = new GradientStopCollection (this);
		this.opacity = 24;
		this.rotateWithShape = true;
	}

	Object getSource() {
		if (this.source instanceof FillFormat2) return ((FillFormat2) this.source).listener.owner;
		return this.source;
	}

	/**
	 * Finds the container that colors resolve against: the group container of a ShapeElement, or
	 * the shapes' container of a Shape2 that has one. Any other source, including null, gives
	 * null.
	 */
	GroupContainer getFillTarget() {
		Object source = getSource();
		if (source == null) return null;

		if (source instanceof ShapeElement) return ((ShapeElement) source).getGroupContainer();
		if (source instanceof Shape2) {
			Shape2 s = (Shape2) source;
			if (s.hasContainer()) return (GroupContainer) s.getShapes().getContainer();
		}
		return null;
	}

	@Override
	void copyFrom(FillBase fillBase, CopyContext ctx) {
		copyFrom((FillFormat3) fillBase, ctx);
	}

	/**
	 * Builds new LinearGradient, PathGradient, GradientInfo and stop objects instead of sharing
	 * the other fill's references, so that later setters on either fill work on separate
	 * instances.
	 */
	void copyFrom(FillFormat3 f3, CopyContext ctx) {
		this.opacity = f3.opacity;
		this.rotateWithShape = f3.rotateWithShape;

		if (f3.fillData != null) {
			// Any fillData that is not a LinearGradient is copied as a PathGradient.
			if (f3.fillData instanceof LinearGradient) {
				this.fillData = new LinearGradient();
				((LinearGradient) this.fillData).copyFrom((LinearGradient) f3.fillData);
			} else {
				this.fillData = new PathGradient();
				((PathGradient) this.fillData).copyFrom((PathGradient) f3.fillData);
			}
		} else this.fillData = null;
		if (f3.gradientInfo != null) {
			this.gradientInfo = new GradientInfo();
			this.gradientInfo.colorType = f3.gradientInfo.colorType;
			this.gradientInfo.blend = f3.gradientInfo.blend;
			this.gradientInfo.style = f3.gradientInfo.style;
			this.gradientInfo.variant = f3.gradientInfo.variant;
		} else this.gradientInfo = null;
		if (f3.pathGradient != null) {
			this.pathGradient = new PathGradient();
			this.pathGradient.copyFrom(f3.pathGradient);
		} else this.pathGradient = null;
		if (f3.gradientStops != null) {
			// A new collection owned by this fill, so the copied stops reach this fill's context
			// through getOwner.
			this.gradientStops = new GradientStopCollection(this);
			this.gradientStops.copyFrom(f3.gradientStops, ctx);
		} else this.gradientStops = null;
	}

	/**
	 * For each optional part, both sides must be null or both non-null and equal. fillData must
	 * also be the same gradient kind on both sides, and blend is compared exactly as a double.
	 */
	boolean isEqualTo(FillFormat3 f3) {
		if (this.opacity != f3.opacity) return false;
		if (this.rotateWithShape != f3.rotateWithShape) return false;
		if (this.fillData == null && f3.fillData == null) {
			// nothing
		} else if (this.fillData == null || f3.fillData == null) {
			return false;
		} else if (f3.fillData instanceof LinearGradient) {
			if (!(this.fillData instanceof LinearGradient)) return false;
			if (!((LinearGradient) this.fillData).isEqualTo((LinearGradient) f3.fillData))
				return false;
		} else {
			if (!(this.fillData instanceof PathGradient)) return false;
			if (!((PathGradient) this.fillData).isEqualTo((PathGradient) f3.fillData))
				return false;
		}
		if (this.gradientInfo == null && f3.gradientInfo == null) {
			// nothing
		} else if (this.gradientInfo == null || f3.gradientInfo == null) {
			return false;
		} else {
			if (this.gradientInfo.colorType != f3.gradientInfo.colorType) return false;
			if (this.gradientInfo.blend != f3.gradientInfo.blend) return false;
			if (this.gradientInfo.style != f3.gradientInfo.style) return false;
			if (this.gradientInfo.variant != f3.gradientInfo.variant) return false;
		}
		if (this.pathGradient == null && f3.pathGradient == null) {
			// nothing
		} else if (this.pathGradient == null || f3.pathGradient == null) {
			return false;
		} else {
			if (!this.pathGradient.isEqualTo(f3.pathGradient)) return false;
		}
		if (this.gradientStops == null && f3.gradientStops == null) {
			// nothing
		} else if (this.gradientStops == null || f3.gradientStops == null) {
			return false;
		} else {
			if (!this.gradientStops.isEqualTo(f3.gradientStops)) return false;
		}
		return true;
	}

	public GradientStopCollection getGradientStops() { return this.gradientStops; }

	/**
	 * No geometry counts as linear.
	 */
	boolean isLinear() {
		if (this.fillData == null) return true;
		return this.fillData instanceof LinearGradient;
	}


	LinearGradient getLinearGradient() {
		if (this.fillData == null || !(this.fillData instanceof LinearGradient)) return null;
		return (LinearGradient) this.fillData;
	}

	PathGradient getPathGradient() {
		if (this.fillData == null || !(this.fillData instanceof PathGradient)) return null;
		return (PathGradient) this.fillData;
	}

	/**
	 * getPathRect returns null until this has been called once; after that, both return the same
	 * instance.
	 */
	PathGradient getOrCreatePathRect() {
		if (this.pathGradient == null) this.pathGradient = new PathGradient();
		return this.pathGradient;
	}

	PathGradient getPathRect() {
		return this.pathGradient;
	}

	/**
	 * Linear or missing geometry gives 0. Path types 0, 1 and 2 map to 1, 2 and 3, so a path with
	 * pathType 1 reports 2, and any other path type falls back to 0.
	 */
	public int getFillType() {
		if (this.fillData == null) return 0;
		if (this.fillData instanceof PathGradient) {
			PathGradient path = (PathGradient) this.fillData;
			switch (path.pathType) {
				case 0 : return 1;
				case 1 : return 2;
				case 2 : return 3;
			}
		}
		return 0;
	}

	public int getDirectionType() {
		// 0x186A0 (100000) is the edge value for a full edge; half of it, 50000, is the value
		// setStops writes for the centered style.
		int full = 0x186A0;
		if (this.fillData == null) return 5;
		if (this.fillData instanceof PathGradient) {
			PathGradient path = (PathGradient) this.fillData;
			switch (path.pathType) {
				case 0 :
				case 1 :
					// The first match wins. Top and left both at 100000 give 3 even when right and
					// bottom are also full; all four edges at 50000 give 4. pathType 2, no match
					// or linear geometry give 5.
					if (path.top == full && path.left == full) return 3;
					if (path.top == full && path.bottom == full) return 2;
					if (path.left == full/2 && path.bottom == full/2 && path.top == full/2 && path.right == full/2) return 4;
					if (path.right == full && path.left == full) return 1;
					if (path.right == full && path.bottom == full) return 0;
					break;
				case 2 : return 5;
			}
		}
		return 5;
	}

	public float getAngle() {
		if (this.fillData == null || !(this.fillData instanceof LinearGradient)) return 0;
		// Turns the stored integer angle into degrees by dividing by AngleUnits.perDegree;
		// non-linear fills report 0.
		return (((LinearGradient) this.fillData).angle/(float) AngleUnits.perDegree);
	}

	public void setAngle(float value) {
		// Does nothing unless the geometry is linear, and the int cast truncates toward zero.
		if (this.fillData == null || !(this.fillData instanceof LinearGradient)) return;
		((LinearGradient) this.fillData).angle = (int) (AngleUnits.perDegree*value);
	}

	void renderTo(CellStyle cellStyle, RenderContext2 ctx) {
		// Must run first, because gradientInfo can still be null here and is dereferenced below.
		updateType(ctx);
		ColorSource2 foreColor;
		ColorSource2 backColor;
		
		// Style 3 always takes stop 0 as foreground and stop 1 as background. Other styles swap
		// them for variants 2 and 4, and give blank sources for variants outside 1 to 4. Any path
		// that reads stops needs at least two.
		if(this.gradientInfo.style != 3) {
			switch (this.gradientInfo.variant) {
				case 1:
				case 3:
					foreColor = this.gradientStops.getStop(0).color;
	                backColor = this.gradientStops.getStop(1).color;
					break;
				case 2:
				case 4:
					foreColor = this.gradientStops.getStop(1).color;
	                backColor = this.gradientStops.getStop(0).color;
					break;
				default:
					foreColor = new ColorSource2(false);
	                backColor = new ColorSource2(false);
					break;
			}
		} else {
            foreColor = this.gradientStops.getStop(0).color;
            backColor = this.gradientStops.getStop(1).color;
        }
		
		cellStyle.setGradientStops(foreColor, backColor, this.gradientInfo.style, this.gradientInfo.variant);
	}

    public Color getColor() {
    	ColorSource2 foreColor;
        // Checked before updateType, so a fill with no stops returns an empty color without
        // inferring a type.
        if (this.gradientStops == null || this.gradientStops.getCount() == 0) {
            return Color.empty();
        }
        updateType(this.context);
        // Only the foreground is resolved: stop 0 for style 3 and variants 1 and 3, stop 1 for
        // variants 2 and 4; any other variant gives an empty color.
        switch (this.gradientInfo.style) {
            case 3:
                foreColor = this.gradientStops.getStop(0).color;
                break;
            default:
                switch (this.gradientInfo.variant) {
                    case 1:
                    case 3:
                        foreColor = this.gradientStops.getStop(0).color;
                        break;
                    case 2:
                    case 4:
                        foreColor = this.gradientStops.getStop(1).color;
                        break;
                    default:
                        return Color.empty();
                }
                break;
        }
        // Resolves with this fill's own context and container, not with a context passed by the
        // caller.
        return foreColor.toColor(this.context, getFillTarget());
    }

    public void setColors(Color foreColor, Color backColor, int gradientStyle, int gradientVariant) {
    	// setStopsFromColors appends to the existing collection, so it is replaced first. Passing
    	// color type 3 means backColor is used as given, with blend 0 and zero transparency on
    	// both stops.
    	this.gradientStops = new GradientStopCollection(this);
    	setStopsFromColors(3, foreColor, 0, backColor, 0.0D, 0.0D, gradientStyle, gradientVariant);
    }

    /**
     * Overwrites gradientInfo and fillData but appends stops to the current collection without
     * clearing it. A style outside 0 to 5 leaves fillData and the stops unchanged, and a linear
     * style with a variant outside 1 to 4 sets geometry but adds no stops.
     */
    void setStops(int gradientColorType, ColorSource2 color1, double blend, ColorSource2 color2, int style, int variant) {
    	GradientStop stopclr;
    	ColorSource2 lightColor;
    	ColorSource2 darkColor;
    	this.gradientInfo = new GradientInfo();
    	this.gradientInfo.style = style;
    	this.gradientInfo.variant = variant;
    	this.gradientInfo.blend = blend;
    	this.gradientInfo.colorType = gradientColorType;
        LinearGradient g = null;
        PathGradient p = null;
        switch (style)  {
            case 0 :
            case 1 :
            case 4 :
            case 5 :
	            g = new LinearGradient();
	            this.fillData = g;
	            switch (style) {
	                case 0 :
	                    // updateType maps these angles back: 0 to style 5, 2700000 to 1, 5400000
	                    // to 4, 18900000 to 0, and anything else to 4.
	                    g.angle = AngleUnits.perDegree*315;
	                    break;
	                case 1 :
	                    g.angle = AngleUnits.perDegree*45;
	                    break;
	                case 4 :
	                    g.angle = 5400000;
	                    break;
	                case 5 :
	                    g.angle = 0;
	                    break;
               	}
            	g.scaled = true;
            	// Variant 1 runs color1 to color2 and variant 2 runs the reverse. Variant 3 places
            	// color1, color2, color1 at 0, 50 and 100, and variant 4 places color2, color1,
            	// color2.
            	switch (variant) {
            		case 1 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color1;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color2;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
	                    break;
            		case 2 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color2;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color1;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
            			break; 
            		case 3 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color1;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color2;
	                    stopclr.setPosition(50.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color1;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
            			break; 
            		case 4 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color2;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color1;
	                    stopclr.setPosition(50.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = color2;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
	                    break; 
            	} 
            	break;
            case 2 : 
            	// Centered path: only variant 1 puts color1 at position 0; every other variant
            	// puts color2 there. All four edges are set to 0xC350, the pattern updateType
            	// recognizes as style 2.
            	if (variant != 1) {
                lightColor = color2;
                darkColor = color1;
            	} else {
                lightColor = color1;
                darkColor = color2;
            	}
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = lightColor;
                stopclr.setPosition(0.0);
                this.gradientStops.addStop(stopclr);
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = darkColor;
                stopclr.setPosition(100.0);
                this.gradientStops.addStop(stopclr);
            	p = new PathGradient();
            	p.pathType = 1;
            	this.fillData = p;
            	p.right = 0xC350;
            	p.top = 0xC350;
            	p.bottom = 0xC350;
            	p.left = 0xC350;
            	break;
            case 3 :
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = color1;
                stopclr.setPosition(0.0);
                this.gradientStops.addStop(stopclr);
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = color2;
                stopclr.setPosition(100.0);
                this.gradientStops.addStop(stopclr);
                p = new PathGradient();
                p.pathType = 1;
                this.fillData = p;
                // The corner is encoded in the edges. Variant 2 sets bottom and left, 3 sets right
                // and top, 4 sets all four, and variant 1 or any other value leaves the edges as
                // the new PathGradient has them.
                switch (variant) {
                    case 2 : 
                        p.bottom = 100000;
                        p.left = 100000;
                        break;
                    case 3 : 
                        p.right = 100000;
                        p.top = 100000;
                        break;
                    case 4 : 
                        p.right = 100000;
                        p.bottom = 100000;
                        p.top = 100000;
                        p.left = 100000;
                        break;
                }
            	break;
        }
    }
    
    
    /**
     * Works like setStops, but wraps the Color arguments in new ColorSource2 objects through their
     * ARGB values, uses its own style 3 edge layout, and then applies the two transparencies.
     */
    private void setStopsFromColors(int gradientColorType, Color color1, double blend, Color color2, double color1Transparency, double color2Transparency, int style, int variant) {
    	GradientStop stopclr;
    	ColorSource2 lightColor;
    	ColorSource2 darkColor;
    	this.gradientInfo = new GradientInfo();
    	this.gradientInfo.style = style;
    	this.gradientInfo.variant = variant;
    	this.gradientInfo.blend = blend;
    	this.gradientInfo.colorType = gradientColorType;
    	ColorSource2 clr1 = new ColorSource2(true);
    	ColorSource2 clr2 = new ColorSource2(true);
    	clr1.setArgb(2, color1.toArgb());
    	switch (gradientColorType) {
    		case 1:
    			// one-color gradient: the second color is derived from the first by the blend degree
    			Color color2_temp = adjustBrightness(color1, blend);
    	    	// Example: color1 RGB (200, 100, 0) with blend 0.25 gives (100, 50, 0) as the
    	    	// second color.
    	    	clr2.setArgb(2, color2_temp.toArgb());
    			break;
    		default:
    			clr2.setArgb(2, color2.toArgb());
    			break;
    	}
        LinearGradient g = null;
        PathGradient p = null;
        switch (style)  {
            case 0 :
            case 1 :
            case 4 :
            case 5 :
	            g = new LinearGradient();
	            this.fillData = g;
	            switch (style) {
	                case 0 :
	                    g.angle = AngleUnits.perDegree*315;
	                    break;
	                case 1 :
	                    g.angle = AngleUnits.perDegree*45;
	                    break;
	                case 4 :
	                    g.angle = 5400000;
	                    break;
	                case 5 :
	                    g.angle = 0;
	                    break;
               	}
            	g.scaled = true;
            	switch (variant) {
            		case 1 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr1;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr2;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
	                    break;
            		case 2 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr2;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr1;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
            			break; 
            		case 3 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr1;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr2;
	                    stopclr.setPosition(50.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr1;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
            			break;
            		case 4 : 
            			stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr2;
	                    stopclr.setPosition(0.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr1;
	                    stopclr.setPosition(50.0);
	                    this.gradientStops.addStop(stopclr);
	                    stopclr = new GradientStop(this.gradientStops);
	                    stopclr.color = clr2;
	                    stopclr.setPosition(100.0);
	                    this.gradientStops.addStop(stopclr);
            			break;
            	} 
            	break;
            case 2 : 
            	if (variant != 1) {
                    lightColor = clr2;
                    darkColor = clr1;
            	} else {
                    lightColor = clr1;
                    darkColor = clr2;
            	}
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = lightColor;
                stopclr.setPosition(0.0);
                this.gradientStops.addStop(stopclr);
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = darkColor;
                stopclr.setPosition(100.0);
                this.gradientStops.addStop(stopclr);
            	p = new PathGradient();
            	p.pathType = 1;
            	this.fillData = p;
            	p.right = 0xC350;
            	p.top = 0xC350;
            	p.bottom = 0xC350;
            	p.left = 0xC350;
            	break;
            case 3 :
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = clr1;
                stopclr.setPosition(0.0);
                this.gradientStops.addStop(stopclr);
                stopclr = new GradientStop(this.gradientStops);
                stopclr.color = clr2;
                stopclr.setPosition(100.0);
                this.gradientStops.addStop(stopclr);
                p = new PathGradient();
                p.pathType = 1;
                this.fillData = p;
                // Variant 1 sets right and bottom, 2 right and left, 3 bottom and top, 4 top and
                // left. updateType decodes left and top back, so variant 2 (left 100000, top 0) is
                // read as 2 again.
                switch (variant) {
                    case 1 : 
                        p.right = 100000;
                        p.bottom = 100000;
                        break;
                    case 2 : 
                        p.right = 100000;
                        p.left = 100000;
                        break;
                    case 3 : 
                        p.bottom = 100000;
                        p.top = 100000;
                        break;
                    case 4 : 
                        p.top = 100000;
                        p.left = 100000;
                        break;
                }
            	break;
        }
        // Transparency goes to stops 0 and 1 by index. In the three-stop variants the third stop
        // is left as built, and color1Transparency goes to stop 0 even when that stop holds the
        // second color.
        if (this.gradientStops.getCount() > 0) {
        	this.gradientStops.getStop(0).setTransparency(color1Transparency);
            if (this.gradientStops.getCount() > 1) {
            	this.gradientStops.getStop(1).setTransparency(color2Transparency);
            }
        }
    }

    public int getGradientColorType() {
        updateType(this.context);
        // Reads the type inferred by updateType, or the one set explicitly.
        return this.gradientInfo.colorType;
    }
    
    // Derives style, variant and color type from the stored fill data and stops, once.
    private void updateType(RenderContext2 ctx) {
    	// A non-null gradientInfo means the type was already inferred or set by a setter, so no
    	// later stop edits are re-read.
    	if (this.gradientInfo != null) return;
    	this.gradientInfo = new GradientInfo();
    	// Without geometry, every GradientInfo field stays at its default value.
    	if (this.fillData == null) return;
    	if (this.fillData instanceof LinearGradient) {
    		switch (((LinearGradient) this.fillData).angle) {
                case 0 : 
                    this.gradientInfo.style = 5;
                    break;
                case 2700000 : 
                	this.gradientInfo.style = 1;
                    break;
                case 2700000*2 : 
                    this.gradientInfo.style = 4;
                    break;
                case 2700000*7 : 
                    this.gradientInfo.style = 0;
                    break;
                default : 
                    this.gradientInfo.style = 4;
                    break;
            }
            if (this.gradientStops != null) {
                // Zero or one stop leaves variant and color type at their defaults, and exactly
                // two stops give variant 1 with color type 3.
                switch (this.gradientStops.getCount()) {
                    case 0 : 
                    case 1 : 
                        break;
                    case 2 : 
                    	this.gradientInfo.variant = 1;
                    	this.gradientInfo.colorType = 3;
                    	break;
                    case 3 : {
                        // Colors are compared as ARGB under ctx. Stops c1@0, c2@50, c1@100 give
                        // variant 3. The variant 4 pattern requires stop 0 at 50 and stop 1 at 0,
                        // meaning stops stored out of position order.
                        if (this.gradientStops.getStop(0).getPosition() == 0.0 && this.gradientStops.getStop(1).getPosition() == 50.0 &&
                            this.gradientStops.getStop(2).getPosition() == 100.0 && this.gradientStops.getStop(0).color.toArgb(ctx) == this.gradientStops.getStop(2).color.toArgb(ctx)) {
                        	this.gradientInfo.colorType = 3;
                        	this.gradientInfo.variant = 3;
                            break;
                        }
                        if (this.gradientStops.getStop(0).getPosition() == 50.0 && this.gradientStops.getStop(1).getPosition() == 0.0 &&
                            this.gradientStops.getStop(2).getPosition() == 100.0 && this.gradientStops.getStop(1).color.toArgb(ctx) == this.gradientStops.getStop(2).color.toArgb(ctx)) {
                        	this.gradientInfo.colorType = 3;
                        	this.gradientInfo.variant = 4;
                            break;
                        }
                        // Three stops matching neither pattern, or four or more, give color type 2
                        // and reset opacity.
                        this.gradientInfo.colorType = 2;
                        this.opacity = 24;
                        break;
                    }
                    default:
                    	this.gradientInfo.colorType = 2;
                        this.opacity = 24;
                        break;
                }
            } else {
            	this.gradientInfo.colorType = 2;
                this.opacity = 24;
            }
        } else {
	        if (this.fillData instanceof PathGradient) {
	            // Color type 3 only when there are exactly two stops; otherwise 2.
	            boolean useColors = this.gradientStops != null && (this.gradientStops.getCount() == 2);
	            PathGradient p = (PathGradient) this.fillData;
	            // Right, left and top all at 0xC350 mark the centered style 2 with variant 1.
	            if (p.right == 0xC350 && p.left == 0xC350 && 
	            	p.top == 0xC350 && p.right == 0xC350) {
	                this.gradientInfo.style = 2;
	                this.gradientInfo.variant = 1;
	                this.gradientInfo.colorType = useColors ? 3 : 2;
	            } else {
	                this.gradientInfo.style = 3;
	                this.gradientInfo.colorType = useColors ? 3 : 2;
	            	// Otherwise style 3, with the corner read from left and top. Left 0 with top 0
	            	// gives 1, left 0 with any other top gives 3, left 100000 with top 0 gives 2,
	            	// left 100000 with any other top gives 4, and any other left keeps the default
	            	// variant.
	            	if (p.left == 0) {
	            		if (p.top == 0) {
	            			this.gradientInfo.variant = 1;
	            		} else {
	            			this.gradientInfo.variant = 3;
	            		}
	            	} else {
	                    if (p.left == 0x186A0) {
	                        if (p.top == 0) {
	                            this.gradientInfo.variant = 2;
	                        } else {
	                            this.gradientInfo.variant = 4;
	                        }
	                    }
	                }
	            }
	        }
	    }
	   }
	
	// Darkens toward black below 0.5 and lightens toward white above it.
	static Color adjustBrightness(Color color, double blend) {
		// Masking keeps each channel in 0 to 255 before scaling.
		int r = ColorUtils.getRed(color) & 255;
		int g = ColorUtils.getGreen(color) & 255;
		int b = ColorUtils.getBlue(color) & 255;
		// Example with r=200: blend 0.25 doubles to 0.5 and gives 100; blend 0.75 becomes 0.5 and
		// gives 200 + 0.5*55 = 227.5, truncated to 227. Exactly 0.5 returns the input color
		// unchanged.
		if (blend < 0.5) {
			blend *= 2;
			return Color.fromRgb((int) (blend*r), (int) (blend*g), (int) (blend*b));
		}
		if (blend > 0.5) {
			blend -= 0.5;
			blend *= 2;
			return Color.fromRgb((int) (r + blend*(255 - r) ), (int) (g + blend*(255 - g) ), (int) (b + blend*(255 - b) ));
		}
		return color;
	}
        
    
}
