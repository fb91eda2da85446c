/*
 * Records death queries by PESEL and later sends them to the deaths service. przygotuj must run
 * first: it inserts the query and then one NOWE item per person, each referring to that query.
 * wczytaj does nothing when EmpatiaService reports no table or no valid certificate. Otherwise it
 * groups all NOWE items by query id and sends one request per query. Each item then ends as BLAD
 * (no PESEL, or the call failed) or as ODPOWIEDZ, holding the date of death found, or null when
 * the answer has no such person.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.google.common.base.Strings;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.gov.mrips.wsdl.csizs.pi.zgon.wsdl.ZgonSerwis;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KodpUdostepnijDaneOZgonachType;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KzadUdostepnijDaneOZgonachType;
import pl.ixranix.alimenty.empatia.service.EmpatiaService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Zapytanie o zgony osób po numerze PESEL: przygotuj zapisuje zapytanie z pozycją NOWE dla każdej osoby, a wczytaj
 * (zadanie okresowe) wysyła nowe pozycje każdego zapytania do usługi udostępniania danych o zgonach i zapisuje
 * uzyskaną datę zgonu albo błąd.
 */
@ApplicationScoped
@Log4j2
public class WeryfikacjaZgonowNaPodstawiePESEL {

    @Inject
    private ZgonyMapper zgonyMapper;

    @Inject
    private ZgonSerwis zgonSerwis;

    @Inject
    private EmpatiaService empatiaService;

    /**
     * The query and its items are saved in one transaction, so they are saved together or not at
     * all.
     */
    @Transactional
    public void przygotuj(Zapytanie zapytanie, List<Osoba> osoby) {
        zgonyMapper.wstawZapytanie(zapytanie);
        // An empty list still saves the query, but with no items, so wczytaj has nothing to send
        // for it.
        for (Osoba osoba : osoby) {
            Pozycja pozycja = new Pozycja();
            pozycja.setZapytanie(zapytanie);
            pozycja.setOsoba(osoba);
            pozycja.setStatus(Pozycja.Status.NOWE);
            pozycja.setAktualizacja(LocalDateTime.now());
            zgonyMapper.wstawPozycje(pozycja);
        }
    }

    public void wczytaj() {
        if (!empatiaService.czyJestTabelkaEmpatiiIWaznyCertyfikat()) {
            return;
        }
        // Grouping by query id sends the items of one query in one request. For example, items of
        // queries 4, 4 and 7 lead to two calls.
        Map<Integer, List<Pozycja>> wgZapytania = zgonyMapper.znajdzPozycjeNowe().stream()
                .collect(Collectors.groupingBy(p -> p.getZapytanie().getId()));
        wgZapytania.values().forEach(this::wyslij);
    }

    private void wyslij(List<Pozycja> pozycje) {
        KzadUdostepnijDaneOZgonachType zadanie = new KzadUdostepnijDaneOZgonachType();
        for (Pozycja pozycja : pozycje) {
            // An item without a PESEL is marked BLAD at once and left out of the request. Its
            // status is no longer NOWE, so the loops below skip it.
            if (Strings.isNullOrEmpty(pozycja.getOsoba().getPesel())) {
                zapiszBlad(pozycja, "Osoba nie ma numeru PESEL");
            } else {
                zadanie.getPesel().add(pozycja.getOsoba().getPesel());
            }
        }
        // When no item of the query had a PESEL, there is nothing to send.
        if (zadanie.getPesel().isEmpty()) {
            return;
        }
        KodpUdostepnijDaneOZgonachType odpowiedz;
        try {
            odpowiedz = zgonSerwis.udostepnijDaneOZgonach(zadanie);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // A failed call marks every item still NOWE as BLAD, using the exception message, or
            // an empty text when there is none. This takes the items out of the NOWE state.
            pozycje.stream().filter(p -> p.getStatus() == Pozycja.Status.NOWE)
                    .forEach(p -> zapiszBlad(p, Strings.nullToEmpty(e.getMessage())));
            return;
        }
        Map<String, KodpUdostepnijDaneOZgonachType.Osoba> wgPesel = odpowiedz.getOsoba().stream()
                .collect(Collectors.toMap(KodpUdostepnijDaneOZgonachType.Osoba::getPesel, o -> o, (a, b) -> a));
        for (Pozycja pozycja : pozycje) {
            if (pozycja.getStatus() != Pozycja.Status.NOWE) {
                continue;
            }
            KodpUdostepnijDaneOZgonachType.Osoba osoba = wgPesel.get(pozycja.getOsoba().getPesel());
            // A PESEL missing from the answer still gets ODPOWIEDZ, but with a null date.
            pozycja.setStatus(Pozycja.Status.ODPOWIEDZ);
            pozycja.setUzyskanaDataZgonu(osoba == null ? null : JavaLocalDate.fromNullable(osoba.getDataZgonu()));
            pozycja.setAktualizacja(LocalDateTime.now());
            zgonyMapper.aktualizujPozycje(pozycja);
        }
    }

    private void zapiszBlad(Pozycja pozycja, String komunikat) {
        // Status, message and time are set together and written in one update, so the item in
        // memory and its row agree.
        pozycja.setStatus(Pozycja.Status.BLAD);
        pozycja.setKomunikatBledu(komunikat);
        pozycja.setAktualizacja(LocalDateTime.now());
        zgonyMapper.aktualizujPozycje(pozycja);
    }
}
