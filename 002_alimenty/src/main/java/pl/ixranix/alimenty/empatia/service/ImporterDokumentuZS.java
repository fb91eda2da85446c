/*
 * Imports a stored mail message carrying a ZS form and ties it to a person. Both public methods
 * read the applicant's identity and residence address through the same private parser, which
 * handles six form classes. The existing-person path searches for a unique match and links it. The
 * new-person path creates a family, a person with a family membership, and optionally an address,
 * in that order. Each path then records the person's id on the mail row.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.zs_1._1.DaneIdentyfikacyjneWnioskodawcyTyp;
import pl.mpips.piu.rd.zs_1._1.DokumentTyp;
import pl.mpips.piu.rd.zs_3._1.DaneIdentyfikacyjneOsobyTyp;
import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.ParametryWyszukiwaniaOsoby;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

@ApplicationScoped
public class ImporterDokumentuZS {

    private static final Logger log = Logger.getLogger(ImporterDokumentuZS.class);

    /**
     * Message for the NullPointerException thrown when a parsed form has no identification
     * section.
     */
    private static final String ERROR_MESSAGE = "Nie udało sie ustalić danych identyfikacyjnych wnioskodawcy. Proszę zweryfikować na wydruku czy dane zostały uzupełnione.";

    /**
     * Used by both public methods to record which person a mail row belongs to, by their ids.
     */
    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    private AdresDAO adresDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaRodzinaDAO osobaRodzinaDAO;
    @Inject
    private RodzinaDAO rodzinaDAO;


    /**
     * Searches by first name, surname, pesel and birth date from the form. It returns empty when
     * nothing matches. With one match it links the mail and returns that person. Parser failures,
     * such as an unsupported form class or a missing identification section, propagate unchanged.
     */
    @Transactional
    public Optional<Osoba> zaimportujDlaIstniejacejOsoby(EmpatiaPoczta poczta) {
        OsobaZFormularza dane = pobierzDaneIdentyfikacyjneWnioskodawcy(poczta);
        if (dane != null) {
            ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby = new ParametryWyszukiwaniaOsoby(dane.getImie(), dane.getNazwisko(), dane.getPesel(), dane.getDataUrodzenia());
            List<Osoba> znalezioneOsoby = osobaDAO.znajdzOsobeDoEmpatii(parametryWyszukiwaniaOsoby);

            // Two or more matches abort with IllegalStateException rather than picking one, and
            // the mail stays unlinked.
            Preconditions.checkState(znalezioneOsoby.size() <= 1, "Uwaga w bazie danych znajduje się więcej niż jedna osoba spełniająca kryteria wyszukiwania dla wiadomości, proszę uporządkować dane i zaimportować wiadomość ponownie");

            if (!znalezioneOsoby.isEmpty()) {
                Osoba o = znalezioneOsoby.get(0);
                empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), o.getId());
                return Optional.of(o);
            }
        }

        return Optional.empty();
    }

    /**
     * Creates a person in the role the caller chooses and links the mail to them. Null arguments
     * raise NullPointerException, and any role other than WIERZYCIEL or DLUZNIK_GLOWA raises
     * IllegalArgumentException; these checks run before the try block, so they are not wrapped.
     */
    @Transactional
    public Osoba zaimportujDlaNowejOsoby(EmpatiaPoczta poczta, TypOsoby typOsoby) {
        Preconditions.checkNotNull(poczta);
        Preconditions.checkNotNull(typOsoby);
        Preconditions.checkArgument(typOsoby == TypOsoby.WIERZYCIEL || typOsoby == TypOsoby.DLUZNIK_GLOWA);

        // Any failure inside, including the parser's own exceptions, is logged and rethrown as a
        // RuntimeException whose cause is the original.
        try {
            OsobaZFormularza daneWnioskodawcy = Preconditions.checkNotNull(pobierzDaneIdentyfikacyjneWnioskodawcy(poczta), "Nie udało się utworzyć osoby na podstawie dokumentu");

            Osoba osoba = utworzOsobe(typOsoby, daneWnioskodawcy);
            // Must follow utworzOsobe, because the address row takes the person's id, which is
            // read after that method inserts the person.
            utworzAdres(daneWnioskodawcy, osoba);

            empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), osoba.getId());

            return osoba;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores only the residence address, typed ZAMIESZKANIA; when the form has no address, no row
     * is written. Values are copied as read, so the postal code is not reformatted here.
     */
    private void utworzAdres(OsobaZFormularza daneWnioskodawcy, Osoba osoba) {
        AdresZFormularza adresZamieszkaniaWnioskodawcy = daneWnioskodawcy.getAdres();
        if (adresZamieszkaniaWnioskodawcy != null) {
            Adres adres = new Adres();
            adres.setTypAdresu(TypAdresu.ZAMIESZKANIA);
            adres.setMiejscowosc(adresZamieszkaniaWnioskodawcy.getMiejscowoscWartosc());
            adres.setKodPocztowy(adresZamieszkaniaWnioskodawcy.getKodPocztowy());
            adres.setUlica(adresZamieszkaniaWnioskodawcy.getUlicaWartosc());
            adres.setNrDomu(adresZamieszkaniaWnioskodawcy.getNrDomu());
            adres.setNrLokalu(adresZamieszkaniaWnioskodawcy.getNrLokalu());
            adres.setTelefon(adresZamieszkaniaWnioskodawcy.getNumerTelefonu());
            adres.setGmina(adresZamieszkaniaWnioskodawcy.getGminaDzielnicaWartosc());
            adres.setIdOsoby(osoba.getId());
            adresDAO.wstaw(adres);
        }
    }

    /**
     * Inserts the person together with a new family membership. The pesel is stored and the gender
     * derived from it only when the pesel is non-empty. If no gender results, it falls back by
     * role, so a WIERZYCIEL without a pesel becomes KOBIETA and a DLUZNIK_GLOWA becomes MEZCZYZNA.
     */
    private Osoba utworzOsobe(TypOsoby typOsoby, OsobaZFormularza daneWnioskodawcy) {
        Osoba osoba = new Osoba();
        osoba.setImie(daneWnioskodawcy.getImie());
        osoba.setNazwisko(daneWnioskodawcy.getNazwisko());
        if (StringUtils.isNotEmpty(daneWnioskodawcy.getPesel())) {
            osoba.setPesel(daneWnioskodawcy.getPesel());
            osoba.setPlec(Plec.getEnumByPesel(daneWnioskodawcy.getPesel()));
        }
        osoba.setDokumentNr(daneWnioskodawcy.getNumerDokumentu());

        // The family row is inserted here, before the person, so its id is ready for the
        // membership.
        OsobaRodzina osobaRodzina = utworzRodzine();
        if (typOsoby == TypOsoby.WIERZYCIEL) {
            osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
            if (osoba.getPlec() == null){
                osoba.setPlec(Plec.KOBIETA);
            }
        } else {
            osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
            if (osoba.getPlec() == null){
                osoba.setPlec(Plec.MEZCZYZNA);
            }
        }

        // Inserting first matters, because the membership row takes osoba.getId() right after this
        // call.
        osobaDAO.wstaw(osoba);
        osobaRodzina.setIdOsoby(osoba.getId());
        osobaRodzinaDAO.wstaw(osobaRodzina);
        return osoba;
    }

    /**
     * Inserts an empty Rodzina and uses the returned Integer as the family id. The membership it
     * returns is active, default and starts now. It is not inserted here; the caller sets the role
     * and person id, then inserts it.
     */
    private OsobaRodzina utworzRodzine() {
        Rodzina r = new Rodzina();
        Integer idNowejRodziny = rodzinaDAO.wstaw(r);
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setDataOd(new Date());
        osobaRodzina.setIdRodziny(idNowejRodziny);
        return osobaRodzina;
    }

    /**
     * Parses the stored message and branches on its concrete class. Forms 1, 2 and 4 supply
     * applicant identification and applicant residence address, while forms 3, 5 and 6 supply
     * person identification and person residence address. A missing identification section raises
     * NullPointerException with ERROR_MESSAGE.
     */
    private OsobaZFormularza pobierzDaneIdentyfikacyjneWnioskodawcy(EmpatiaPoczta poczta) throws RuntimeException {
        Object o = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        OsobaZFormularza daneWnioskodawcy;
        if (o instanceof DokumentTyp) {
            DokumentTyp trescDokumentu = (DokumentTyp) o;
            DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (o instanceof pl.mpips.piu.rd.zs_2._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_2._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_2._1.DokumentTyp) o;
            pl.mpips.piu.rd.zs_2._1.DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (o instanceof pl.mpips.piu.rd.zs_3._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_3._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_3._1.DokumentTyp) o;
            DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else if (o instanceof pl.mpips.piu.rd.zs_4._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_4._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_4._1.DokumentTyp) o;
            pl.mpips.piu.rd.zs_4._1.DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (o instanceof pl.mpips.piu.rd.zs_5._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_5._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_5._1.DokumentTyp) o;
            pl.mpips.piu.rd.zs_5._1.DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else if (o instanceof pl.mpips.piu.rd.zs_6._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_6._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_6._1.DokumentTyp) o;
            pl.mpips.piu.rd.zs_6._1.DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = Preconditions.checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else {
            // Any other parsed class is rejected, and its fully qualified name is put in the
            // message.
            throw new RuntimeException(String.format("Nie można zaimportować dokumentu o typie: %s dla osoby ponieważ nie jest obsługiwany w Funduszu Alimentacyjnym. Dostępny jest wydruk dokumentu.", o.getClass().getName()));
        }
        return daneWnioskodawcy;
    }

}
