/*
 * Registers the s1039 declaration name and its date-version table with PdfCreatorRoot when
 * constructed, and reports zip option 1.
 */
package s1039;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot
{
    public static final String DECLARATION_name = "s1039";
    private static String[] _dateVersionTable =
            {
                    "2012-01 P1.0.2 0 2025-03-03"
            };

    public PdfCreator()
    {
        initialize(DECLARATION_name, _dateVersionTable);
    }

    public int getZipOption()
    {
        return 1;
    }
}
