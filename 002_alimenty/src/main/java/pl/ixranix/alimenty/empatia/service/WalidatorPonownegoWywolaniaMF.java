/*
 * Decides whether an earlier MF service call should block a new one. czyWywolanoJuzUsluge fetches
 * the earlier calls for the same service, person and application from WiadomoscMapper. For each
 * call it parses the stored request XML and compares its tax year, and the czySpecjalne flag when
 * one is given, with the parameters; one match is enough. A request that is missing, unreadable or
 * lacks the elements never counts as a match, so in doubt the service is treated as not yet
 * called.
 */
package pl.ixranix.alimenty.empatia.service;

import java.io.StringReader;
import java.time.Year;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilderFactory;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Sprawdza, czy usługę ePodatki (MF) wywołano już od wczoraj dla tej osoby i wniosku za ten sam rok podatkowy
 * (a gdy podano, także z tą samą flagą "czy specjalne" w kryteriach), żeby nie zlecać jej ponownie.
 */
@ApplicationScoped
@Log4j2
public class WalidatorPonownegoWywolaniaMF {

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    public boolean czyWywolanoJuzUsluge(Parametry parametry) {
        List<Wiadomosc> wywolania = wiadomoscMapper.pobierzWywolania(parametry.getOsoba(), parametry.getWniosek(), parametry.getUsluga());
        // anyMatch stops at the first matching call, and an empty list from the mapper gives
        // false.
        return wywolania.stream().anyMatch(wiadomosc -> czyTeSameKryteria(wiadomosc, parametry));
    }

    private boolean czyTeSameKryteria(Wiadomosc wiadomosc, Parametry parametry) {
        // A message without a request, or with a request that has no body, cannot be compared, so
        // it is not counted as an earlier call.
        if (wiadomosc.getZadanie() == null || wiadomosc.getZadanie().getTresc() == null) {
            return false;
        }
        try {
            // A new factory is made for each message. Namespace awareness is needed because
            // wartoscElementu matches elements by local name through getElementsByTagNameNS.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Document zadanie = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(wiadomosc.getZadanie().getTresc())));
            String rok = wartoscElementu(zadanie, "rokPodatkowy");
            // The year is compared as text: Year 2023 gives "2023", which must equal the trimmed
            // element text exactly. A null year in the parameters matches nothing, and a missing
            // element (rok null) fails equals.
            if (parametry.getRokPodatkowy() == null || !parametry.getRokPodatkowy().toString().equals(rok)) {
                return false;
            }
            // A null flag accepts any request. Otherwise Boolean.TRUE becomes "true" and matches
            // "true" or "TRUE" in the request, while a missing element gives null and no match.
            return parametry.getCzySpecjalne() == null
                    || parametry.getCzySpecjalne().toString().equalsIgnoreCase(wartoscElementu(zadanie, "czySpecjalne"));
        } catch (Exception e) {
            log.warn("Nie udało się odczytać treści żądania wiadomości " + wiadomosc.getId(), e);
            return false;
        }
    }

    /**
     * Treść pierwszego elementu o podanej nazwie lokalnej (bez względu na wielkość liter), albo null.
     */
    private static String wartoscElementu(Document dokument, String nazwa) {
        // The wildcards for both namespace and local name list every element in document order, so
        // the first element with that name wins wherever it is nested.
        NodeList wszystkie = dokument.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < wszystkie.getLength(); i++) {
            String lokalna = wszystkie.item(i).getLocalName();
            if (lokalna != null && lokalna.equalsIgnoreCase(nazwa)) {
                // getTextContent includes the text of all descendants, and it is trimmed before
                // comparison.
                return wszystkie.item(i).getTextContent().trim();
            }
        }
        return null;
    }

    @Getter
    @AllArgsConstructor
    public static class Parametry {
        private final Usluga usluga;
        private final Osoba osoba;
        private final Wniosek wniosek;
        private final Year rokPodatkowy;
        private final Boolean czySpecjalne;

        /**
         * This form leaves czySpecjalne null, so only the tax year is compared.
         */
        public Parametry(Usluga usluga, Osoba osoba, Wniosek wniosek, Year rokPodatkowy) {
            this(usluga, osoba, wniosek, rokPodatkowy, null);
        }
    }
}
