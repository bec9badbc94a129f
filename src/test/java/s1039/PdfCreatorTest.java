/*
 * Builds declaration PDFs from example/s1039.xml through PdfCreator, as the runner does, and reads
 * them back with OpenPDF. The tests check the form fields, the embedded files and the error texts.
 * Each test changes the example by plain text replacement, writes it to a temporary folder and
 * parses it with Main.citesteXml before drawing.
 */
package s1039;

import static org.junit.jupiter.api.Assertions.*;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNameTree;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import dec.Main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PdfCreatorTest
{
    /**
     * JUnit gives each test its own empty folder, so the tests can reuse the names d.pdf and
     * s1039.xml without clashing.
     */
    @TempDir Path dir;

    // declaratia din exemplu, cu atributele schimbate (perechi "vechi", "nou"), trecuta prin PdfCreator ca in runner
    private String creeaza(String pdf, String att, String... schimbari) throws Exception
    {
        String xml = Files.readString(Path.of("example/s1039.xml"));
        // The pairs are applied in order to the whole text. An old text not found verbatim leaves
        // the XML unchanged without failing, and an empty new text removes the attribute.
        for (int i = 0; i < schimbari.length; i += 2)
        { xml = xml.replace(schimbari[i], schimbari[i + 1]);
        }
        // The same file is parsed and passed as xmlFile, so it is the one embedded in the PDF
        // under the name s1039.xml.
        Path fisier = dir.resolve("s1039.xml");
        Files.writeString(fisier, xml);
        // Failures come back as text rather than as exceptions, and an empty string means success.
        return new PdfCreator().createPdf(Main.citesteXml(fisier.toString()), pdf, fisier.toString(), att);
    }

    @Test
    void declaratie2025() throws Exception
    {
        Path att = Files.writeString(dir.resolve("anexa.txt"), "anexa");
        String pdf = dir.resolve("d.pdf").toString();
        assertEquals("", creeaza(pdf, att.toString()));
        // Option 1 makes finalizeDoc zip the attachment, which is why anexa.txt.zip is expected
        // below.
        assertEquals(1, new PdfCreator().getZipOption());

        PdfReader reader = new PdfReader(pdf);
        AcroFields f = reader.getAcroFields();
        // For 2025 the code fills caen_COMBINAT with its description, and the field caen is not
        // created at all.
        assertEquals("4711 - Comert cu amanuntul nespecializat, cu vanzare predominanta de produse alimentare, bauturi si tutun", f.getField("caen_COMBINAT"));
        assertNull(f.getField("caen"));
        // Checkboxes are text fields that hold X when set and a single space when not.
        assertEquals("X", f.getField("ts1"));
        assertEquals(" ", f.getField("ts2"));
        assertEquals(" ", f.getField("mc"));
        assertEquals("X", f.getField("dd"));
        assertEquals("S1039_2", f.getField("universalCode"));
        assertEquals("2025", f.getField("an_r"));
        assertEquals("6", f.getField("luna_r"));
        assertEquals("1234567", f.getField("totalPlata_A"));
        assertEquals("EXEMPLU COMERT SRL", f.getField("den"));
        assertEquals("J12/345/2010", f.getField("regCom"));
        assertEquals("Popescu Ion", f.getField("nume_admin"));
        assertEquals("Ionescu Maria", f.getField("nume_intocmit"));
        assertEquals("1800101123456", f.getField("cif_intocmit"));

        List<String> atasate = new ArrayList<>();
        // Walks the EmbeddedFiles name tree of the catalog and collects the F name of each file
        // specification.
        for (PdfObject o : PdfNameTree.readTree(reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES)).values())
        { atasate.add(((PdfDictionary) PdfReader.getPdfObject(o)).getAsString(PdfName.F).toUnicodeString());
        }
        assertTrue(atasate.contains("s1039.xml"), atasate.toString());
        assertTrue(atasate.contains("anexa.txt.zip"), atasate.toString());
    }

    @Test
    void declaratie2024CuCaenVechi() throws Exception
    {
        String pdf = dir.resolve("d.pdf").toString();
        assertEquals("", creeaza(pdf, null, "an=\"2025\"", "an=\"2024\"", "caen=\"4711\"", "caen=\"6201\"",
                "tip_situatie=\"1\"", "tip_situatie=\"2\"", "bifaMC=\"0\"", "bifaMC=\"1\"", "bifaDD=\"1\"", "bifaDD=\"0\""));
        // 6201 has no description in the new table, so the description expected below shows that
        // the 2024 form uses the old table.
        assertEquals("6201", Caen_NOU.cautaCaen_NOU("6201"));

        AcroFields f = new PdfReader(pdf).getAcroFields();
        assertEquals("6201 - Activitati de realizare a soft-ului la comanda (software orientat client)", f.getField("caen"));
        assertNull(f.getField("caen_COMBINAT"));
        assertEquals(" ", f.getField("ts1"));
        assertEquals("X", f.getField("ts2"));
        assertEquals("X", f.getField("mc"));
        assertEquals(" ", f.getField("dd"));
    }

    @Test
    void eroriIntoarseCaText() throws Exception
    {
        String pdf = dir.resolve("d.pdf").toString();
        // Removing tip_situatie makes the drawing fail with a NullPointerException, and both
        // failures share the "eroare scriere PDF" prefix.
        assertTrue(creeaza(pdf, null, "an=\"2025\"", "an=\"20x5\"").startsWith("eroare scriere PDF: java.lang.NumberFormatException"));
        assertTrue(creeaza(pdf, null, "tip_situatie=\"1\"", "").startsWith("eroare scriere PDF: java.lang.NullPointerException"));
        // The folder lipsa does not exist, so opening the output file fails in createDoc.
        assertTrue(creeaza(dir.resolve("lipsa/d.pdf").toString(), null).startsWith("eroare creare PDF"));
        // No row of the version table is on or before 2011-12, so PdfCreatorRoot never loads a
        // drawing class.
        assertEquals("nu exista versiune s1039 pentru perioada 2011-12", creeaza(pdf, null, "an=\"2025\"", "an=\"2011\"", "luna=\"6\"", "luna=\"12\""));
    }
}
