package zaslepki.empatia;

import pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO;
import pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp;

/**
 * Stand-in: the small store of records the Empatia and registry stand-ins answer from (the office's
 * organisational unit, persons by PESEL, incomes, vehicles, mailbox messages, report receipts).
 */
final class Magazyn {

    private Magazyn() {
    }

    /** The organisational unit (the municipal office) the systems of this machine belong to. */
    static JO jednostka() {
        JO jo = new JO();
        jo.setId("JO-0001");
        jo.setKod("0201011");
        jo.setKodTypuInstyt(3L);
        jo.setNazwa("Ośrodek Pomocy Społecznej w Przykładowie");
        jo.setTeryt("0201011");
        AdresStrTerytTyp adres = new AdresStrTerytTyp();
        adres.setWojewodztwo("dolnośląskie");
        adres.setPowiat("bolesławiecki");
        adres.setGmina("Przykładowo");
        adres.setMiejscowosc("Przykładowo");
        adres.setUlica("Główna");
        adres.setNrBudynku("1");
        adres.setKodPocztowy("59-700");
        jo.setAdres(adres);
        return jo;
    }
}
