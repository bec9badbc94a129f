// Stand-in for the host program's class pdf.PdfRoot: the base of a form's drawing class, drawing
// on one A4 page with OpenPDF.
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class PdfRoot
{
    // pozitia si dimensiunile implicite; y creste de jos in sus, ca in PDF
    public double defX = 40, defY = 800, defH = 13, defW = 100, defFontS = 10;
    // biti: 1 sus, 2 jos, 4 stanga, 8 dreapta (chenar); 16 stanga, 32 centrat, 64 dreapta; 128 bold; 1024 ascuns
    public int defOptions = 16;

    private String pdfFile, xmlFile, attFile;
    private Document doc;
    private PdfWriter writer;
    private PdfContentByte cb;

    public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

    public int getZipOption()
    {
        return 0;
    }

    public void setParams(String pdfFile, String xmlFile, String attFile)
    {
        this.pdfFile = pdfFile; this.xmlFile = xmlFile; this.attFile = attFile;
    }

    public String createDoc(boolean landscape)
    {
        try
        {   doc = new Document(landscape ? PageSize.A4.rotate() : PageSize.A4);
            writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
            doc.open();
            cb = writer.getDirectContent();
            return "";
        } catch (Exception e) { return "eroare creare PDF " + pdfFile + ": " + e.getMessage(); }
    }

    public double drawParag(String text) throws Exception
    {
        return drawParag(text, null, null, null, null, defOptions);
    }

    public double drawParag(String text, Double x) throws Exception
    {
        return drawParag(text, x, null, null, null, defOptions);
    }

    public double drawParag(String text, Double x, Double y) throws Exception
    {
        return drawParag(text, x, y, null, null, defOptions);
    }

    public double drawParag(String text, Double x, Double y, Double w, Double h, int options) throws Exception
    {
        double[] r = box(x, y, w, h, options);
        if (text != null && !text.isEmpty())
        {   BaseFont bf = font(options);
            int align = align(options);
            double tx = align == Element.ALIGN_CENTER ? r[0] + r[2] / 2 : align == Element.ALIGN_RIGHT ? r[0] + r[2] - 2 : r[0] + 2;
            cb.beginText();
            cb.setFontAndSize(bf, (float) defFontS);
            cb.showTextAligned(align, text, (float) tx, (float) (r[1] + Math.max(2, (r[3] - 0.7 * defFontS) / 2)), 0);
            cb.endText();
        }
        return r[1];
    }

    public double drawField(String name, String value, Double x, Double y, Double w, Double h, int options) throws Exception
    {
        double[] r = box(x, y, w, h, options);
        TextField tf = new TextField(writer, new Rectangle((float) r[0], (float) r[1], (float) (r[0] + r[2]), (float) (r[1] + r[3])), name);
        tf.setText(value);
        tf.setFont(font(options));
        tf.setFontSize((float) defFontS);
        tf.setAlignment(align(options));
        if ((options & 1024) != 0)
        { tf.setVisibility(TextField.HIDDEN);
        }
        writer.addAnnotation(tf.getTextField());
        return r[1];
    }

    // x, y, w, h ale chenarului, cu valorile implicite (un y lipsa e cursorul defY); cursorul trece sub chenar
    private double[] box(Double x, Double y, Double w, Double h, int options)
    {
        double[] r = { x != null ? x : defX, y != null ? y : defY, w != null ? w : defW, h != null ? h : defH };
        defY = r[1] - r[3] - 2;
        if ((options & 1024) == 0)
        {   cb.setLineWidth(0.5f);
            if ((options & 1) != 0) { line(r[0], r[1] + r[3], r[0] + r[2], r[1] + r[3]); }
            if ((options & 2) != 0) { line(r[0], r[1], r[0] + r[2], r[1]); }
            if ((options & 4) != 0) { line(r[0], r[1], r[0], r[1] + r[3]); }
            if ((options & 8) != 0) { line(r[0] + r[2], r[1], r[0] + r[2], r[1] + r[3]); }
        }
        return r;
    }

    private void line(double x1, double y1, double x2, double y2)
    {
        cb.moveTo((float) x1, (float) y1);
        cb.lineTo((float) x2, (float) y2);
        cb.stroke();
    }

    private BaseFont font(int options) throws Exception
    {
        return BaseFont.createFont((options & 128) != 0 ? BaseFont.HELVETICA_BOLD : BaseFont.HELVETICA, BaseFont.CP1252, false);
    }

    private int align(int options)
    {
        return (options & 32) != 0 ? Element.ALIGN_CENTER : (options & 64) != 0 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT;
    }

    public String finalizeDoc()
    {
        try
        {   if (xmlFile != null)
            { writer.addFileAttachment(xmlFile, null, xmlFile, new File(xmlFile).getName());
            }
            if (attFile != null)
            {   String nume = new File(attFile).getName();
                byte[] date = Files.readAllBytes(new File(attFile).toPath());
                if (getZipOption() == 1)
                {   ByteArrayOutputStream zip = new ByteArrayOutputStream();
                    try (ZipOutputStream z = new ZipOutputStream(zip))
                    { z.putNextEntry(new ZipEntry(nume)); z.write(date); z.closeEntry();
                    }
                    date = zip.toByteArray(); nume += ".zip";
                }
                writer.addFileAttachment(attFile, date, null, nume);
            }
            doc.close();
            return "";
        } catch (Exception e) { return "eroare finalizare PDF: " + e; }
    }
}
