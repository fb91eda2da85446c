// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-2 version 1.

package pl.mpips.piu.rd.fa_2._1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AdresOrganuTyp createAdresOrganuTyp() {
        return new AdresOrganuTyp();
    }

    public AdresZamieszkaniaDluznikaAlimentacyjnegoTyp createAdresZamieszkaniaDluznikaAlimentacyjnegoTyp() {
        return new AdresZamieszkaniaDluznikaAlimentacyjnegoTyp();
    }

    public DaneIdentyfikacyjneTyp createDaneIdentyfikacyjneTyp() {
        return new DaneIdentyfikacyjneTyp();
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
