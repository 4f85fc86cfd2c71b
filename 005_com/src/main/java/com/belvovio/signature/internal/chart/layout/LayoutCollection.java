/*
 * Implements a master slide. It owns lazily created properties and header/footer objects, a
 * collection of layout slides, lazily created placeholders, six text level style boxes and a theme
 * holder. The constructor installs a layout factory into the properties, so layouts requested
 * through that delegate are built by createLayout as LayoutSlide objects tied to this master. The
 * master name is read from and written to the held theme. resize rescales the text levels of some
 * boxes after the base resize, and scaleShapes passes the scale on to every layout slide.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.chart.layout.impl.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

public class LayoutCollection extends ArrayUtil implements MasterSlide
{
    private MasterSlideProperties properties;
    private DefaultStyleCollection headerFooter;
    MasterSlideShapes shapes;
    private MasterSlidePlaceholders placeholders;
    TextLevelStyles headerBox;
    TextLevelStyles footerBox;
    TextLevelStyles dateTimeBox;
    TextLevelStyles slideNumberBox;
    TextLevelStyles bodyBox;
    TextLevelStyles titleBox;
    boolean preserve;
    private final MasterThemeHolder themeContainer;

    LayoutCollection(MasterSlideCollection owner)
    {
        super(owner);
        // These fields have no initializers, so any value assigned during the base constructor
        // survives. The null checks reuse such an object instead of replacing it.
        if (this.properties == null)
        {
            this.properties = new MasterSlideProperties();
        }
        if (this.headerFooter == null)
        {
            this.headerFooter = new DefaultStyleCollection();
        }
        // attach runs whichever path created the header/footer object, binding it to this master.
        this.headerFooter.attach(this);
        // The delegate sends layout creation back to createLayout on this master. getDelegateId
        // returns a fixed identifier string.
        this.getPropertiesInternal().layoutFactory = new MasterSlideProperties.LayoutFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MasterSlide.AddEmptyLayout(Aspose.Slides.SlideLayoutType)";
            }

            @Override
            public SmartArtNode createLayout(byte type)
            {
                return LayoutCollection.this.createLayout(type);
            }
        };
        // These members are created eagerly with this master as parent, so their getters return
        // them without null checks.
        this.themeContainer = new MasterThemeHolder(this);
        this.shapes = new MasterSlideShapes(this);
        this.headerBox = new TextLevelStyles(this);
        this.footerBox = new TextLevelStyles(this);
        this.dateTimeBox = new TextLevelStyles(this);
        this.slideNumberBox = new TextLevelStyles(this);
        this.bodyBox = new TextLevelStyles(this);
        this.titleBox = new TextLevelStyles(this);
        // The transition setup runs last, after every sub-object above exists.
        this.initSlideShowTransition();
    }

    /**
     * getPropertiesBase and getPropertiesInternal lazily create and return the same field,
     * differing only in declared type. The header/footer pair below follows the same pattern.
     */
    @Override
    SlideShapeBase getPropertiesBase()
    {
        if (this.properties == null)
        {
            this.properties = new MasterSlideProperties();
        }
        return this.properties;
    }

    @Override
    ShapeBase2 getHeaderFooterBase()
    {
        if (this.headerFooter == null)
        {
            this.headerFooter = new DefaultStyleCollection();
        }
        return this.headerFooter;
    }

    final MasterSlideProperties getPropertiesInternal()
    {
        if (this.properties == null)
        {
            this.properties = new MasterSlideProperties();
        }
        return this.properties;
    }

    final DefaultStyleCollection getHeaderFooterInternal()
    {
        if (this.headerFooter == null)
        {
            this.headerFooter = new DefaultStyleCollection();
        }
        return this.headerFooter;
    }

    /**
     * Each call returns a new LayoutSlide of the given type. Nothing here adds it to the shapes
     * collection.
     */
    final SmartArtNode createLayout(byte type)
    {
        return new LayoutSlide(this, type);
    }

    /**
     * Gets a placeholder collection inside the master slide.
     *
     */
    public final MasterPlaceholderCollection getPlaceholderCollection()
    {
        return this.getPlaceholders();
    }

    @Override
    public final ColorCollection getHeaderBox()
    {
        return this.headerBox;
    }

    @Override
    public final ColorCollection getFooterBox()
    {
        return this.footerBox;
    }

    /**
     * The placeholders are created on first request and reused afterwards.
     */
    final MasterSlidePlaceholders getPlaceholders()
    {
        if (this.placeholders == null)
        {
            this.placeholders = new MasterSlidePlaceholders(this);
        }
        return this.placeholders;
    }

    final ColorCollection getDateTimeBox()
    {
        return this.dateTimeBox;
    }

    final ColorCollection getSlideNumberBox()
    {
        return this.slideNumberBox;
    }

    final ColorCollection getBodyBox()
    {
        return this.bodyBox;
    }

    @Override
    public final ColorCollection getTitleBox()
    {
        return this.titleBox;
    }

    /**
     * Gets the collection of layout slides in the MasterSlide.
     *
     */
    @Override
    public final MasterLayoutSlideCollection getShapes()
    {
        // Despite its name, this returns the collection of layout slides held in shapes.
        return this.shapes;
    }

    @Override
    public final boolean getPreserve()
    {
        return this.preserve;
    }

    @Override
    public final void setPreserve(boolean value)
    {
        this.preserve = value;
    }

    @Override
    public final FillContextA getThemeContainer()
    {
        return this.themeContainer;
    }

    /**
     * Gets the master name.
     */
    @Override
    public String getName()
    {
        // The name lives on the current theme. A later setTheme therefore changes what this
        // returns, and setName goes through MasterTheme.setName, which bumps that theme's
        // revision.
        return this.themeContainer.getTheme().getName();
    }

    /**
     * Sets the master name.
     */
    @Override
    public void setName(String value)
    {
        this.themeContainer.getTheme().setName(value);
    }

    /**
     * Gets a value indicating whether shapes on the master should be displayed on slide
     */
    @Override
    public boolean getShowMasterShapes()
    {
        // A master has no master of its own, so this is always false. The setter accepts false
        // silently and throws NotSupportedException for true.
        return false;
    }

    @Override
    public void setShowMasterShapes(boolean value)
    {
        if (value)
        {
            throw new NotSupportedException("MasterSlide doesn\'t contain another master slide and doesn\'t support this setter.");
        }
    }

    final void registerWithMasters()
    {
        slideRegistry.register(this);
    }

    @Override
    void resize(float sx, float sy, float rescaleCoeff)
    {
        // If isScaleFactorChanged rejects both factors, the method returns without any scaling.
        if (!isScaleFactorChanged(sx) && !isScaleFactorChanged(sy))
        {
            return;
        }
        super.resize(sx, sy, rescaleCoeff);

        // Only the header, footer and title text levels are scaled by rescaleCoeff here.
        this.headerBox.scaleLevels(rescaleCoeff);
        this.footerBox.scaleLevels(rescaleCoeff);
        this.titleBox.scaleLevels(rescaleCoeff);
    }

    @Override
    void scaleShapes(float sx, float sy)
    {
        super.scaleShapes(sx, sy);
        // Each layout is cast to LayoutSlide, so the collection must hold only LayoutSlide
        // instances.
        final Iterator disposed_layout = this.getShapes().getEnumerator();
        try{
            while(disposed_layout.hasNext()){
                final LayoutSlide layout = (LayoutSlide)disposed_layout.next();
                layout.scaleShapes(sx, sy);
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, even if a
            // layout's scaling throws.
            if(TypeHelper.isInstanceOf(disposed_layout, Disposable.class)){
                ((Disposable)disposed_layout).dispose();
            }
        }
    }
}
