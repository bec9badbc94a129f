// Runner that does the host program's part: reads a declaration XML into dec.Info and asks the
// form's PdfCreator for its PDF.
package dec;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class Main
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {   System.err.println("folosire: declaratie.xml fisier.pdf [atasament]");
            System.exit(2);
        }
        String rez = new s1039.PdfCreator().createPdf(citesteXml(args[0]), args[1], args[0], args.length > 2 ? args[2] : null);
        if (!rez.isEmpty())
        {   System.err.println(rez);
            System.exit(1);
        }
        System.out.println(args[1]);
    }

    // Atributele elementului radacina sunt valorile declaratiei.
    public static Info citesteXml(String xmlFile) throws Exception
    {
        Element rad = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFile)).getDocumentElement();
        Info info = new Info();
        NamedNodeMap atr = rad.getAttributes();
        for (int i = 0; i < atr.getLength(); i++)
        { info.valori.put(atr.item(i).getNodeName(), atr.item(i).getNodeValue());
        }
        info._an = info.getValue("an");
        info._luna = info.getValue("luna");
        info._sumaControl = info.getValue("totalPlata_A");
        info._denumire = info.getValue("denumire");
        info._adresa = info.getValue("adresa");
        info._telefon = info.getValue("telefon");
        info._cif = info.getValue("cif");
        info._numeDeclar = info.getValue("numeDeclar");
        info._prenumeDeclar = info.getValue("prenumeDeclar");
        info._functieDeclar = info.getValue("functieDeclar");
        info._version = info.getValue("version");
        return info;
    }
}
