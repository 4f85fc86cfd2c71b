/*
 * Chooses an indicator component for a list of result colors. The icon reflects the most severe
 * color present, and the number of entries decides between a segmented ring and a single
 * indicator.
 */
package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;

import java.util.List;
import java.util.stream.Collectors;

public class ResultIndicator
{
    public static PdfComponent<Void> fromResults( final List<PelvodorColor> stages )
    {
        final Icon icon;
        // Severity is checked as ERROR, WARNING, ATTENTION, SUCCESS, INFO. The first one present
        // picks the icon, so one error among many successes still shows the error icon.
        if ( stages.contains( PelvodorColor.ERROR ) )
        {
            icon = Icon.TIMES_CIRCLE_INVERTED.withColor( PelvodorColor.ERROR.getColor() );
        }
        else if ( stages.contains( PelvodorColor.WARNING ) )
        {
            icon = Icon.EXCLAMATION_CIRCLE_INVERTED.withColor( PelvodorColor.WARNING.getColor() );
        }
        else if ( stages.contains( PelvodorColor.ATTENTION ) )
        {
            icon = Icon.EXCLAMATION_CIRCLE_INVERTED.withColor( PelvodorColor.ATTENTION.getColor() );
        }
        else if ( stages.contains( PelvodorColor.SUCCESS ) )
        {
            icon = Icon.CHECK.withColor( PelvodorColor.SUCCESS.getColor() );
        }
        else if ( stages.contains( PelvodorColor.INFO ) )
        {
            icon = Icon.QUESTION_CIRCLE_INVERTED.withColor( PelvodorColor.INFO.getColor() );
        }
        else
        {
            // This branch is reached for an empty list or for one holding none of the checked
            // colors.
            icon = Icon.QUESTION_CIRCLE_INVERTED.withColor( PelvodorColor.INACTIVE.getColor() );
        }

        // Two or more entries give one ring segment per entry, in list order and including
        // duplicates.
        if ( stages.size() > 1 )
        {
            return new MultistageResultIndicator( icon, stages.stream().map( PelvodorColor::getColor ).collect( Collectors.toList() ) );
        }
        else if ( !stages.isEmpty() )
        {
            return new SingleResultIndicator( stages.get( 0 ).getColor(), icon );
        }
        else
        {
            // An empty list still yields an indicator, shown in the inactive color.
            return new SingleResultIndicator( PelvodorColor.INACTIVE.getColor(), icon );
        }
    }

    /**
     * No instances are made; only the static method is used.
     */
    private ResultIndicator()
    {
    }
}
