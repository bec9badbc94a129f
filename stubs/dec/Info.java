// Stand-in for the host program's class dec.Info: the values of one declaration, as the host hands
// them to a form's plug-in.
package dec;

import java.util.HashMap;
import java.util.Map;

public class Info
{
    public String _an, _luna, _sumaControl, _denumire, _adresa, _telefon, _cif, _numeDeclar, _prenumeDeclar, _functieDeclar, _version;

    final Map<String, String> valori = new HashMap<>();

    // valoarea declaratiei cu acest nume, sau null daca nu o are
    public String getValue(String name)
    {
        return valori.get(name);
    }
}
