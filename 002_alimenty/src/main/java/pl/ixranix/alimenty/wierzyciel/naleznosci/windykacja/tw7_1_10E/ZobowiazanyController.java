/*
 * Backs the obligated-party form for a TW1 that `TwController` holds, for as long as the view
 * lives. When editing, `init` reuses the party already on the TW and derives the PESEL and address
 * kind from it. Otherwise it builds a natural person from `TwController`'s `Osoba`, with liability
 * set, a PESEL identifier and a Polish address where present, and hangs it on the TW. Since the TW
 * and this bean share the same objects, later form edits land directly in the TW.
 * `zmienRodzajAdresu` swaps in an empty address of the chosen kind.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import com.google.common.base.Strings;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2023._09._06.ed.kodykrajow.TKodKraju;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdmId;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdmId0;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdres;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdresPolski;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdresZagraniczny;
import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOdpowiedzialnosc;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;

@Getter
@Setter
@ViewScoped
@Named("zobowiazany_1_10")
public class ZobowiazanyController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Byte flag 1, used as the "yes" value for the party's liability.
     */
    public static final Byte PRAWDA = Byte.valueOf("1");

    /**
     * No accessors are generated, so views cannot reach the parent controller through this bean.
     */
    @Inject
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private TwController twController;

    private TTW1.Zobowiazany zobowiazany;
    /**
     * This is the same instance as `zobowiazany.getOsobaFizyczna()`, so edits through either
     * reference are shared.
     */
    private TTW1.Zobowiazany.OsobaFizyczna osobaFizyczna;

    /**
     * Stays null for a new party whose person has no address.
     */
    private RodzajAdresu rodzajAdresu;
    private PESEL pesel;

    @PostConstruct
    public void init() {

        if (twController.isEdycja()) {
            zobowiazany = twController.getTw().getZobowiazany();
            osobaFizyczna = zobowiazany.getOsobaFizyczna();
            // The identifier list mixes NIP, PESEL and REGON entries, so the first PESEL is picked
            // out by type. When the list holds none, `pesel` stays null.
            Serializable admId = (Serializable) osobaFizyczna.getAdmId().getObowiazkoweID().getNIPOrPESELOrREGON().stream().filter(p -> p instanceof TAdmId0.ObowiazkoweID.PESEL).findFirst().orElse(null);
            if (admId != null) {
                pesel = ((TAdmId0.ObowiazkoweID.PESEL) admId).getValue();
            }

            ustawRodzajAdresu();
        } else {
            zobowiazany = new TTW1.Zobowiazany();
            TOdpowiedzialnosc odpowiedzialnosc = new TOdpowiedzialnosc();
            odpowiedzialnosc.setPodmiot(PRAWDA);
            zobowiazany.setOdpowiedzialnosc(odpowiedzialnosc);
            Osoba osoba = twController.getOsoba();

            if (!Strings.isNullOrEmpty(osoba.getPesel())) {
                pesel = PESEL.valueOf(osoba.getPesel());
            }

            // This must run first, because it creates the `osobaFizyczna` that the next lines fill
            // in.
            inicjujDaneOsoby(osoba);
            osobaFizyczna.setAdres(utworzAdres(osoba));
            osobaFizyczna.setAdmId(utworzAdmId(osoba));
            zobowiazany.setOsobaFizyczna(osobaFizyczna);

            if (osoba.getAdres() != null) {
                rodzajAdresu = RodzajAdresu.POLSKI;
            }

            twController.getTw().setZobowiazany(zobowiazany);
        }
    }

    /**
     * Returns null when the person has no PESEL. Otherwise it wraps that one PESEL as the
     * mandatory identifier.
     */
    private static TAdmId utworzAdmId(Osoba osoba) {
        if (Strings.isNullOrEmpty(osoba.getPesel())) {
            return null;
        } else {
            TAdmId admId = new TAdmId();
            TAdmId0.ObowiazkoweID obowiazkoweID = new TAdmId0.ObowiazkoweID();
            TAdmId0.ObowiazkoweID.PESEL pesel = new TAdmId0.ObowiazkoweID.PESEL();
            pesel.setValue(PESEL.valueOf(osoba.getPesel()));
            obowiazkoweID.getNIPOrPESELOrREGON().add(pesel);
            admId.setObowiazkoweID(obowiazkoweID);
            return admId;
        }
    }

    private void inicjujDaneOsoby(Osoba osoba) {
        osobaFizyczna = new TTW1.Zobowiazany.OsobaFizyczna();
        osobaFizyczna.setDataUrodzenia(JavaLocalDate.from(osoba.getDataUrodzenia()));
        osobaFizyczna.setImie(osoba.getImie());
        osobaFizyczna.setNazwisko(osoba.getNazwisko());
        osobaFizyczna.setImieMatki(osoba.getImieMatki());
        osobaFizyczna.setImieOjca(osoba.getImieOjca());
    }

    /**
     * Maps the domain address to a Polish address with a descriptive administrative division and
     * country PL. Hyphens are stripped from the postal code, so "00-950" becomes "00950".
     */
    private static TAdres utworzAdres(Osoba osoba) {
        Adres adres = osoba.getAdres();
        if (adres == null) {
            return null;
        } else {
            TAdres tAdres = new TAdres();
            TAdresPolski adresPolski = new TAdresPolski();
            tAdres.setAdresPolski(adresPolski);
            adresPolski.setKodKraju(TKodKraju.PL);
            adresPolski.setKodPocztowy(adres.getKodPocztowy().replaceAll("-", ""));
            adresPolski.setNrDomu(adres.getNrDomu());
            adresPolski.setNrLokalu(adres.getNrLokalu());
            TAdresPolski.PodzialAdm podzialAdm = new TAdresPolski.PodzialAdm();
            adresPolski.setPodzialAdm(podzialAdm);
            TAdresPolski.PodzialAdm.Opisowy opisowy = new TAdresPolski.PodzialAdm.Opisowy();
            podzialAdm.setOpisowy(opisowy);
            opisowy.setGmina(adres.getGmina());
            opisowy.setMiejscowosc(adres.getMiejscowosc());
            opisowy.setNazwaUlicy(adres.getUlica());
            opisowy.setPowiat(adres.getPowiat());
            // The voivodeship is set only when the address has one.
            if (adres.getWojewodztwo() != null) {
                opisowy.setWojewodztwo(adres.getWojewodztwo().getNazwa());
            }
            return tAdres;
        }
    }

    /**
     * Picks the kind from whichever branch of the stored address is filled in, Polish first. An
     * address with neither branch raises `IllegalArgumentException`.
     */
    private void ustawRodzajAdresu() {
        if (osobaFizyczna.getAdres().getAdresPolski() != null) {
            rodzajAdresu = RodzajAdresu.POLSKI;
        } else if (osobaFizyczna.getAdres().getAdresZagraniczny() != null) {
            rodzajAdresu = RodzajAdresu.ZAGRANICZNY;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws away the current address and anything already typed into it. The Polish variant comes
     * pre-built with PL and an empty descriptive division, so form fields bound under `podzialAdm`
     * have an object to write to. A null kind throws.
     */
    public void zmienRodzajAdresu() {
        TAdres adres = new TAdres();
        osobaFizyczna.setAdres(adres);
        if (rodzajAdresu == RodzajAdresu.POLSKI) {
            TAdresPolski tAdresPolski = new TAdresPolski();
            tAdresPolski.setKodKraju(TKodKraju.PL);
            TAdresPolski.PodzialAdm podzialAdm = new TAdresPolski.PodzialAdm();
            TAdresPolski.PodzialAdm.Opisowy opisowy = new TAdresPolski.PodzialAdm.Opisowy();
            podzialAdm.setOpisowy(opisowy);
            tAdresPolski.setPodzialAdm(podzialAdm);
            adres.setAdresPolski(tAdresPolski);
        } else if (rodzajAdresu == RodzajAdresu.ZAGRANICZNY) {
            adres.setAdresZagraniczny(new TAdresZagraniczny());
        } else {
            throw new IllegalArgumentException();
        }
    }
}
