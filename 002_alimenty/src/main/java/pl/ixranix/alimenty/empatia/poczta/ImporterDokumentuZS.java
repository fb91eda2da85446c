/*
 * Imports the applicant from a stored mailbox message (EmpatiaPoczta) into the alimony records.
 * The raw message is parsed by FormularzEmpatiiUtil.wczytaj, and identification data and a
 * residence address are taken from whichever of the six supported document classes it turns out to
 * be. zaimportujDlaIstniejacejOsoby looks for one matching existing person and links the message
 * to them. zaimportujDlaNowejOsoby instead inserts a new family, person, family link and address,
 * then links the message. Both run under the MyBatis CDI @Transactional annotation, so their
 * inserts and the message link share one transaction.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.apache.commons.lang3.StringUtils;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.zs_1._1.DaneIdentyfikacyjneWnioskodawcyTyp;
import pl.mpips.piu.rd.zs_1._1.DokumentTyp;
import pl.mpips.piu.rd.zs_3._1.DaneIdentyfikacyjneOsobyTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

@Log4j2
@ApplicationScoped
public class ImporterDokumentuZS {

    /**
     * NullPointerException message raised when a parsed document lacks its identification block,
     * whichever document class it is.
     */
    private static final String ERROR_MESSAGE = "Nie udało sie ustalić danych identyfikacyjnych wnioskodawcy. Proszę zweryfikować na" +
            " wydruku czy dane zostały uzupełnione.";

    /**
     * Despite the field name, this is the mapper that records which person a message belongs to.
     */
    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    private AdresMapper adresMapper;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;
    @Inject
    private RodzinaDAO rodzinaDAO;

    /**
     * Returns the existing person whose first name, surname, PESEL and birth date match the
     * document, after linking the message to them. It returns empty when nothing matches, and in
     * that case it writes nothing. Parsing failures from pobierzDaneIdentyfikacyjneWnioskodawcy
     * propagate unwrapped.
     */
    @Transactional
    public Optional<Osoba> zaimportujDlaIstniejacejOsoby(EmpatiaPoczta poczta) {
        OsobaZFormularza dane = pobierzDaneIdentyfikacyjneWnioskodawcy(poczta);
        if (dane != null) {
            ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby = new ParametryWyszukiwaniaOsoby(
                    dane.getImie(),
                    dane.getNazwisko(),
                    dane.getPesel(),
                    dane.getDataUrodzenia()
            );
            List<Osoba> znalezioneOsoby = osobaDAO.znajdzOsobeDoEmpatii(parametryWyszukiwaniaOsoby);
            // When two or more records match, IllegalStateException is thrown before any link is
            // written, so an ambiguous message stays unassigned until the data is cleaned and the
            // import is repeated.
            checkState(znalezioneOsoby.size() <= 1 ,
                    "Uwaga w bazie danych znajduje się więcej niż jedna osoba spełniająca kryteria wyszukiwania dla wiadomości, proszę uporządkować dane i zaimportować wiadomość ponownie");
            if (!znalezioneOsoby.isEmpty()) {
                Osoba osoba = znalezioneOsoby.get(0);
                empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), osoba.getId());
                return Optional.of(osoba);
            }
        }
        return Optional.empty();
    }

    /**
     * Only WIERZYCIEL and DLUZNIK_GLOWA are accepted; any other role fails with
     * IllegalArgumentException before the message is read. The order matters: the person is
     * inserted first, because both the address and the message link need the id it receives.
     */
    @Transactional
    public Osoba zaimportujDlaNowejOsoby(EmpatiaPoczta poczta, TypOsoby typOsoby) {
        checkNotNull(poczta);
        checkNotNull(typOsoby);
        checkArgument(typOsoby == TypOsoby.WIERZYCIEL || typOsoby == TypOsoby.DLUZNIK_GLOWA);
        // Every failure inside, including the null-data check and an unsupported document class,
        // is logged and rethrown as a RuntimeException with the original as its cause.
        try {
            OsobaZFormularza daneWnioskodawcy = checkNotNull(pobierzDaneIdentyfikacyjneWnioskodawcy(poczta), "Nie udało się utworzyć osoby na podstawie dokumentu");
            Osoba osoba = utworzOsobe(typOsoby, daneWnioskodawcy);
            utworzAdres(daneWnioskodawcy, osoba);
            empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), osoba.getId());
            return osoba;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The address is optional; if the form gave none, nothing is saved. It is always stored as
     * ZAMIESZKANIA, and locality, street and municipality use the form's value getters.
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
            // This relies on osoba already having an id, which is why it is called only after
            // utworzOsobe.
            adres.setIdOsoby(osoba.getId());
            adresMapper.zapisz(adres);
        }
    }

    /**
     * Builds the person from the form data, inserts them, and attaches them to a new family in the
     * requested role.
     */
    private Osoba utworzOsobe(TypOsoby typOsoby, OsobaZFormularza daneWnioskodawcy) {
        Osoba osoba = new Osoba();
        osoba.setImie(daneWnioskodawcy.getImie());
        osoba.setNazwisko(daneWnioskodawcy.getNazwisko());
        // PESEL, and the sex derived from it, are set only for a non-empty PESEL. Otherwise sex
        // falls back on the role below, as it also does if getEnumByPesel yields null. For
        // example, an empty PESEL with WIERZYCIEL gives Plec.KOBIETA, while with DLUZNIK_GLOWA it
        // gives Plec.MEZCZYZNA.
        if (StringUtils.isNotEmpty(daneWnioskodawcy.getPesel())) {
            osoba.setPesel(daneWnioskodawcy.getPesel());
            osoba.setPlec(Plec.getEnumByPesel(daneWnioskodawcy.getPesel()));
        }
        osoba.setDokumentNr(daneWnioskodawcy.getNumerDokumentu());
        OsobaRodzina osobaRodzina = utworzRodzine();
        if (typOsoby == TypOsoby.WIERZYCIEL) {
            osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
            if (osoba.getPlec() == null) {
                osoba.setPlec(Plec.KOBIETA);
            }
        } else {
            osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
            if (osoba.getPlec() == null) {
                osoba.setPlec(Plec.MEZCZYZNA);
            }
        }

        // osoba.getId() is read right after this insert, so the insert must fill in the id for the
        // family link to point at the right person.
        osobaDAO.wstaw(osoba);
        osobaRodzina.setIdOsoby(osoba.getId());
        osobaRodzinaMapper.wstaw(osobaRodzina);
        return osoba;
    }

    /**
     * Inserts a fresh, empty family and returns an unsaved link to it that is active and default
     * from now. The caller must still set the person id and role and insert the link.
     */
    private OsobaRodzina utworzRodzine() {
        Rodzina rodzina = new Rodzina();
        Integer idNowejRodziny = rodzinaDAO.wstaw(rodzina);
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(true);
        osobaRodzina.setDataOd(new Date());
        osobaRodzina.setIdRodziny(idNowejRodziny);
        return osobaRodzina;
    }

    /**
     * Picks the document schema by the runtime class of the parsed message. The zs_1, zs_2 and
     * zs_4 types give applicant data and applicant address, while zs_3, zs_5 and zs_6 give person
     * data and person address. Every branch sets daneWnioskodawcy or throws, which is why the
     * final local can be returned unconditionally.
     */
    private OsobaZFormularza pobierzDaneIdentyfikacyjneWnioskodawcy(EmpatiaPoczta poczta) throws RuntimeException {
        final OsobaZFormularza daneWnioskodawcy;
        Object dokument = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        if (dokument instanceof DokumentTyp) {
            DokumentTyp trescDokumentu = (DokumentTyp) dokument;
            // getTrescDokumentu() is dereferenced directly; only the identification block below it
            // is null-checked with ERROR_MESSAGE.
            DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = checkNotNull(
                    trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(),
                    ERROR_MESSAGE
            );
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            // The address is converted even when the form section is empty; utworzAdres later
            // skips saving if the resulting address is null.
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (dokument instanceof pl.mpips.piu.rd.zs_2._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_2._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_2._1.DokumentTyp) dokument;
            pl.mpips.piu.rd.zs_2._1.DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = checkNotNull(
                    trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(),
                    ERROR_MESSAGE
            );
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (dokument instanceof pl.mpips.piu.rd.zs_3._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_3._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_3._1.DokumentTyp) dokument;
            DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(),
                    ERROR_MESSAGE
            );
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else if (dokument instanceof pl.mpips.piu.rd.zs_4._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_4._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_4._1.DokumentTyp) dokument;
            pl.mpips.piu.rd.zs_4._1.DaneIdentyfikacyjneWnioskodawcyTyp daneIdentyfikacyjneWnioskodawcy = checkNotNull(
                    trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneWnioskodawcy(),
                    ERROR_MESSAGE
            );
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneWnioskodawcy);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaWnioskodawcy()));
        } else if (dokument instanceof pl.mpips.piu.rd.zs_5._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_5._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_5._1.DokumentTyp) dokument;
            pl.mpips.piu.rd.zs_5._1.DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(),
                    ERROR_MESSAGE
            );
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else if (dokument instanceof pl.mpips.piu.rd.zs_6._1.DokumentTyp) {
            pl.mpips.piu.rd.zs_6._1.DokumentTyp trescDokumentu = (pl.mpips.piu.rd.zs_6._1.DokumentTyp) dokument;
            pl.mpips.piu.rd.zs_6._1.DaneIdentyfikacyjneOsobyTyp daneIdentyfikacyjneOsoby = checkNotNull(trescDokumentu.getTrescDokumentu().getDaneIdentyfikacyjneOsoby(), ERROR_MESSAGE);
            daneWnioskodawcy = OsobaZFormularza.utworz(daneIdentyfikacyjneOsoby);
            daneWnioskodawcy.setAdres(AdresZFormularza.utworz(trescDokumentu.getTrescDokumentu().getAdresZamieszkaniaOsoby()));
        } else {
            throw new RuntimeException(String.format(
                    "Nie można zaimportować dokumentu o typie: %s dla osoby ponieważ nie jest obsługiwany w Funduszu Alimentacyjnym. Dostępny jest wydruk dokumentu.",
                    dokument.getClass().getName())
            );
        }
        return daneWnioskodawcy;
    }
}
