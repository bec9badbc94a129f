// Stand-in for the host program's class pdf.PdfCreatorRoot: keeps a form's name and version table
// and hands a declaration to the form's drawing class for its period.
package pdf;

import dec.Info;

public class PdfCreatorRoot
{
    private String name;
    private String[] dateVersionTable;

    public void initialize(String name, String[] dateVersionTable)
    {
        this.name = name; this.dateVersionTable = dateVersionTable;
    }

    // Fiecare rand: "perioada(AAAA-LL) versiune nrClasa data"; se ia randul cel mai recent care nu e dupa perioada declaratiei.
    public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
    {
        String perioada = info._an + "-" + (info._luna != null && info._luna.length() == 1 ? "0" : "") + info._luna;
        String[] ales = null;
        for (String rand : dateVersionTable)
        {   String[] cuv = rand.split(" ");
            if (cuv[0].compareTo(perioada) <= 0 && (ales == null || cuv[0].compareTo(ales[0]) > 0))
            { ales = cuv;
            }
        }
        if (ales == null)
        { return "nu exista versiune " + name + " pentru perioada " + perioada;
        }
        try
        {   PdfRoot pdf = (PdfRoot) Class.forName(name + ".Pdf_v" + ales[2]).getDeclaredConstructor().newInstance();
            return pdf.createPdf(info, pdfFile, xmlFile, attFile);
        } catch (ReflectiveOperationException e) { return "eroare incarcare " + name + ".Pdf_v" + ales[2] + ": " + e; }
    }
}
