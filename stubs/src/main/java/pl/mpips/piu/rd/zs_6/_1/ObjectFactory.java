// Stand-in written from the callers for the generated JAXB classes of the e-application form ZS-6 version 1.

package pl.mpips.piu.rd.zs_6._1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AdresJednostkiProwadzacejPostepowanieTyp createAdresJednostkiProwadzacejPostepowanieTyp() {
        return new AdresJednostkiProwadzacejPostepowanieTyp();
    }

    public AdresZamieszkaniaOsobyTyp createAdresZamieszkaniaOsobyTyp() {
        return new AdresZamieszkaniaOsobyTyp();
    }

    public DaneIdentyfikacyjneOsobyTyp createDaneIdentyfikacyjneOsobyTyp() {
        return new DaneIdentyfikacyjneOsobyTyp();
    }

    public DokumentTyp createDokumentTyp() {
        return new DokumentTyp();
    }

    public GminaDzielnicaTyp createGminaDzielnicaTyp() {
        return new GminaDzielnicaTyp();
    }

    public MiejscowoscTyp createMiejscowoscTyp() {
        return new MiejscowoscTyp();
    }

    public TrescDokumentuTyp createTrescDokumentuTyp() {
        return new TrescDokumentuTyp();
    }

    public UlicaTyp createUlicaTyp() {
        return new UlicaTyp();
    }
}
