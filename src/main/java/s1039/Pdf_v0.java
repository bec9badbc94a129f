/*
 * Builds a PDF form from an Info record by drawing labels and filled fields from the top of the
 * page downward. Layout comes from cursor and default fields inherited from PdfRoot (defX, defY,
 * defFontS, defOptions and others), which every drawParag and drawField call reads. The code
 * lowers defY between blocks to leave vertical gaps, and passes a returned y back in so a label
 * and its field share a row. setParams and createDoc must run before any drawing, and finalizeDoc
 * runs last. Failures come back as strings rather than exceptions.
 */
package s1039;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot
{   String txt = "";

    /**
     * Splits text at each "|" and draws the pieces at x 70 as consecutive lines. Before each piece
     * it draws an empty paragraph whose option depends on the piece's position: 15 for a lone
     * piece, 13 for the first, 14 for the last and 12 in between. That call's returned y places
     * the piece, so "A|B|C" uses options 13, 12, 14.
     */
    private void drawLine(String crt, String text) throws Throwable
    { String vals[] = text.split("\\|");
        int cnt = vals.length;
        double y = 0;
        try
        {
            for (int i=0; i<cnt; i++)
            {   if (cnt == 1)
            { y = drawParag("",     70.0, null,400.0,null,15);
            }
            else if (i==0)
            { y = drawParag("",     70.0, null,400.0,null,13);
            }
            else if (i==cnt-1)
            { y = drawParag("",     70.0, null,400.0,null,14);
            }
            else // mijloc
            { y = drawParag("",     70.0, null,400.0,null,12);
            }
                drawParag(vals[i], 70.0, y, null,null,4);
            }
        } catch (Throwable ex) { throw ex; }
    }

    public String createPdf(Info info, String pdfFile, String xmlFile, String attFile)
    {
        setParams(pdfFile, xmlFile, attFile);
        try
        {   txt = createDoc(false);
            if (txt != null && !txt.equals("") )
            { return txt;
            }
            // deschide doc
            drawParag(" ");
            // These defaults are set after the opening blank paragraph, so every later call
            // inherits them until they are changed.
            defX=40; defY = 820; defH = 13;
            defW=100; defFontS = 16;
            defOptions = 16;
            drawParag("Tip situatie financiara: "+info.getValue("tipBIL"), 380.0,null,null,null,128);  defY -= 20;
            // Tip situatie
            double y;
            drawField("d_rec", " ", null,null,20.0,0.0,1024);  defFontS = 10;
            // tip_situatie "1" marks ts1 and "2" marks ts2. If getValue returns null, equals
            // throws, and the catch below turns that into an error message.
            y = drawField("ts1", (info.getValue("tip_situatie").equals("1"))?"X":" ",  null,null,20.0,null,47)  ;  defY += 15;
            drawLine("","1.SITUATII FINANCIARE ANUALE INTOCMITE CU OCAZIA EFECTUARII| OPERATIUNILOR PREVAZUTE LA ART.28 ALIN.(1^1) | DIN LEGEA CONTABILITATII NR.82/ 1991" );
            defY -= 20;
            y = drawField("ts2", (info.getValue("tip_situatie").equals("2"))?"X":" ",  null,null,20.0,null,47)  ;  defY += 15;
            drawLine("","2.SITUATII FINANCIARE INTOCMITE DUPA TERMINAREA LICHIDARII| CONF. ART.263 SI 268 DIN LEGEA 31/ 1990" );
            defY -= 40;
            // The sense is inverted compared to tip_situatie: "0" leaves the box blank and any
            // other value marks it with X.
            y = drawField("mc", (info.getValue("bifaMC").equals("0"))?" ":"X",  null,null,20.0,null,47);
            drawParag("Societati comerciale (Mari Contribuabili) care depun Situatii financiare la Bucuresti"  , 70.0, y);
            y = drawField("dd", (info.getValue("bifaDD").equals("0"))?" ":"X",  null,null,20.0,null,47);
            drawParag("Sucursala"  , 70.0, y);

            // tabel cu suma de control
            y -= 30;
            // Year and month labels and fields share one y, so they form a single row at x 375/410
            // and 475/510.
            drawParag("Anul"  , 375.0, y); drawField("an_r", info._an, 410.0,y,50.0,null,15);
            drawParag("Luna"  , 475.0, y); drawField("luna_r", info._luna, 510.0,y,50.0,null,15);
            defY -= 5;
            y = drawParag("Suma de control: "  , 375.0); drawField("totalPlata_A",info._sumaControl,460.0,y,100.0,null,15);
            defY -= 20;

            y = drawParag("Entitatea"); drawField("den",info._denumire,80.0,y,480.0,null,15);
            y = drawParag("Adresa"); drawField("adresa",info._adresa,80.0,y,480.0,null,15);
            y = drawParag("Telefon"); drawField("telefon",info._telefon,180.0,y,120.0,null,15);
            y = drawParag("Cod unic de inregistrare"); drawField("cif",info._cif,180.0,y,120.0,null,15);
            y = drawParag("Numar din registrul comertului"); drawField("regCom",info.getValue("regCom"),180.0,y,120.0,null,15);
            y = drawParag("Forma de proprietate"); drawField("prop",info.getValue("codPP"),180.0,y,380.0,null,15);
            drawParag("Activitatea preponderenta (cod si denumire clasa CAEN)");
            // A non-numeric year throws here and is reported through the catch. Years up to 2024
            // use Caen and 2025 onward use Caen_NOU, so every parsed year gets exactly one field.
            int anLivrare = Integer.valueOf(info._an);
            if(anLivrare <= 2024) // nomenclatorul CAEN vechi
            { drawField("caen", Caen.cautaCaen(info.getValue("caen")),null,null,520.0,null,15);
            }
            else if(anLivrare >= 2025) // nomenclatorul CAEN nou
            { drawField("caen_COMBINAT",Caen_NOU.cautaCaen_NOU(info.getValue("caen")),null,null,520.0,null,15);
            }
            defY -= 70; defFontS=16;

            defY -= 70; defFontS=16;
            y = drawParag("ADMINISTRATOR," , 40.0,null,null,null,128);
            y = drawParag("INTOCMIT," , 300.0,y,null,null,128);
            defY -= 20; defFontS=10;
            // Both labels reuse the same y, placing the administrator and preparer columns side by
            // side at x 40 and 300.
            y = drawParag("Numele si prenumele"); drawParag("Numele si prenumele", 300.0,y);
            y = drawField("nume_admin",info._numeDeclar,null,null,240.0,null,15);
            drawField("nume_intocmit",info._prenumeDeclar,300.0,y,260.0,null,15);
            defY -= 10;
            drawParag("Calitatea",300.0);
            defFontS=8;
            drawField("calitatea",info._functieDeclar,300.0,null,260.0,null,15);
            defY -= 10; defFontS=10;
            drawParag("Nr. de inregistrare in organismul profesional",300.0);
            drawField("nri_intocmit",info.getValue("nri_intocmit"),300.0,null,260.0,null,15);
            defY -= 10;
            drawParag("CNP sau CIF/ CUI membru CECCAR",300.0);
            drawField("cif_intocmit",info.getValue("cif_intocmit"),300.0,null,260.0,null,79);
            defY = defY -70;
            // The code combines "S1039_" with info._version.
            drawField("universalCode", "S1039_"+info._version,460.0,null,100.0,null,15);
        } catch (Throwable e) { return "eroare scriere PDF: "+e.toString(); }
        return finalizeDoc();
    }

    public int getZipOption()
    {
        return 1;
    }
}
