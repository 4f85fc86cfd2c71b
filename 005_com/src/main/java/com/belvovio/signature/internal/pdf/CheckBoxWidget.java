/*
 * Builds a checkbox widget with two prebuilt appearance streams, one for the unchecked state and
 * one for the checked state, and writes them into the field dictionary along with the state to
 * show. The constructor draws both streams once. writeFieldEntries then refers to them and resolve
 * registers them, so the streams must exist before either of those runs.
 */
package com.belvovio.signature.internal.pdf;

/// 
/// Represents an interactive checkbox form field.
/// 
final class CheckBoxWidget extends FormFieldWidget
{

    private boolean checked = false;
    private FormXObject onAppearance;
    private FormXObject offAppearance;

    /// 
    /// Initializes a new instance of the CheckBoxWidget class.
    /// 
    /// 
    /// Parent Page
    /// 
    /// 
    /// Annotation
    /// 
    CheckBoxWidget(final Page page, final CheckBoxAnnotation annotation)
        throws Exception
    {
        super(page, annotation);
        {
            this.checked = annotation.getValue();
            // The widget bounds come straight from the annotation. The appearance rectangle below
            // reuses only their width and height at origin 0,0, so a 12 by 12 widget gets a
            // 0,0,12,12 appearance box.
            this.setBounds(annotation.getBounds());

            final Rectangle bounds = new Rectangle(
                0.0F,
                0.0F,
                this.getBounds().getWidth(),
                this.getBounds().getHeight());

            this.offAppearance = new FormXObject(this.getDocument());
            this.offAppearance.setBounds(bounds);

            // The off state holds only the border rectangle and the inset background fill.
            this.offAppearance.setContent(new ByteArrayBuffer());
            final Output output = new Output(this.offAppearance.getContentBuffer());
            writeBorderAndFill(output, bounds, this.getBorderColor(), this.getBackgroundColor());

            this.onAppearance = new FormXObject(this.getDocument());
            this.onAppearance.setBounds(bounds);

            this.onAppearance.setContent(new ByteArrayBuffer());
            final Output currentOutput = new Output(this.onAppearance.getContentBuffer());
            {
                writeBorderAndFill(currentOutput, bounds, this.getBorderColor(), this.getBackgroundColor());
                // The cross is drawn in the border color, so the stroke variant of the operator is
                // chosen here rather than the fill one used for the boxes.
                writeColorOperator(currentOutput, this.getBorderColor(), true);

                // Two lines, each a moveto (m) followed by a lineto that is closed and stroked (l
                // s), join opposite corners and draw an X over the box.
                currentOutput.writeFloat(bounds.getLeft());
                currentOutput.writeSpace();
                currentOutput.writeFloat(bounds.getTop());
                currentOutput.write(" m ");
                currentOutput.writeFloat(bounds.getRight());
                currentOutput.writeSpace();
                currentOutput.writeFloat(bounds.getBottom());
                currentOutput.write(" l s ");
                currentOutput.writeFloat(bounds.getLeft());
                currentOutput.writeSpace();
                currentOutput.writeFloat(bounds.getBottom());
                currentOutput.write(" m ");
                currentOutput.writeFloat(bounds.getRight());
                currentOutput.writeSpace();
                currentOutput.writeFloat(bounds.getTop());
                currentOutput.write(" l s ");
            }
        }
    }

    /// 
    /// Gets Field Type
    /// 
    /// 
    /// Field Type
    /// 
    @Override
    protected final int getFieldType()
    {
        // button field (/Btn)
        return 0;
    }

    /// 
    /// Writes Field Entries
    /// 
    /// 
    /// Output Buffer
    /// 
    @Override
    protected final void writeFieldEntries(final Output output)
        throws Exception
    {
        // /DV is written only for a checked box, so unchecked boxes carry no default value entry.
        if (this.checked)
        {
            output.writeNameValue("/DV", this.checked ? "/On" : "/Off");
        }

        output.write("/AP");
        output.beginDictionary();
        {
            output.write("/N");
            output.beginDictionary();
            {
                // The normal appearance dictionary maps both state names to their streams, and /AS
                // below picks which one a viewer shows.
                output.writeToken("/Off");
                output.writeToken(this.offAppearance.getReference());
                output.writeToken("/On");
                output.writeToken(this.onAppearance.getReference());
            }
            output.endDictionary();
        }
        output.endDictionary();

        output.writeNameValue("/AS", this.checked ? "/On" : "/Off");
    }

    /// 
    /// Prepares for saving to a file.
    /// 
    /// 
    /// Routines for obtaining object identifiers and generation numbers.
    /// 
    @Override
    protected final void resolve(final Executor executor)
        throws Exception
    {
        super.resolve(executor);
        this.onAppearance.register(executor);
        this.offAppearance.register(executor);
    }
}
