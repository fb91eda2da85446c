/*
 * Keeps each member's debtors in memory, keyed first by the member that
 * UzytkownikSoap.zalogowany() names and then by debtor number; every changing call is synchronized
 * on the registry. Each call first checks whether the debtor exists, and for updateCase whether
 * every case exists, answering ERROR if that check fails. Only then does it run bladDanych,
 * answering VALIDATION with the first fault found.
 */
package zaslepki.rejestry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import pl.erif.system.schemas.DebtorInfo;
import pl.erif.system.schemas.DictionaryType;
import pl.erif.system.schemas.NegativeDataCase;
import pl.erif.system.ws.definitions.ErifWeb;
import pl.erif.system.ws.schemas.AddDebtorRequest;
import pl.erif.system.ws.schemas.AddDebtorResponse;
import pl.erif.system.ws.schemas.DeleteDebtorRequest;
import pl.erif.system.ws.schemas.GetDictionaryTypeRequest;
import pl.erif.system.ws.schemas.OperationStatus;
import pl.erif.system.ws.schemas.UpdateCaseRequest;
import pl.erif.system.ws.schemas.UpdateCaseResponse;
import pl.erif.system.ws.schemas.UpdateDebtorRequest;
import pl.erif.system.ws.schemas.UpdateDebtorResponse;

/**
 * Stand-in for the ERIF debt registry: each signed-in member keeps its debtors (by the member's
 * debtor number) with their negative-data cases. Adding a debtor that exists, or changing one or
 * a case that does not, is answered with ERIF's error codes; a debtor without a PESEL or a case
 * without an amount fails validation.
 */
@WebService(endpointInterface = "pl.erif.system.ws.definitions.ErifWeb", serviceName = "ErifWeb", targetNamespace = "http://erif.pl/system/ws/definitions")
public class RejestrErif implements ErifWeb {

    static final long JUZ_ISTNIEJE = 10192L;
    static final long NIE_ISTNIEJE = 10015L;
    static final long BRAK_PESEL = 10101L;
    static final long BRAK_KWOTY = 10102L;

    /** A debtor in the registry: its data and its cases by case number. */
    public static final class Dluznik {
        public DebtorInfo dane;
        public final Map<String, NegativeDataCase> sprawy = new ConcurrentHashMap<>();
    }

    private final Map<String, Map<String, Dluznik>> dluznicyCzlonkow = new ConcurrentHashMap<>();

    /** The debtors the member has in the registry. */
    public Map<String, Dluznik> dluznicy(String czlonek) {
        return dluznicyCzlonkow.computeIfAbsent(czlonek, k -> new ConcurrentHashMap<>());
    }

    @Override
    public synchronized AddDebtorResponse addDebtor(AddDebtorRequest request) {
        AddDebtorResponse odpowiedz = new AddDebtorResponse();
        Map<String, Dluznik> dluznicy = dluznicy(UzytkownikSoap.zalogowany());
        DebtorInfo dane = request.getDebtorInfo();
        if (dluznicy.containsKey(dane.getDebtorNumber())) {
            return odpowiedz(odpowiedz, OperationStatus.ERROR, JUZ_ISTNIEJE, "Dłużnik z tym identyfikatorem już istnieje.");
        }
        long blad = bladDanych(dane, request.getNegativeDataCase());
        if (blad != 0) {
            return odpowiedz(odpowiedz, OperationStatus.VALIDATION, blad, OPISY.get(blad));
        }
        Dluznik dluznik = new Dluznik();
        dluznik.dane = dane;
        request.getNegativeDataCase().forEach(s -> dluznik.sprawy.put(s.getNegativeDataCaseNumber(), s));
        dluznicy.put(dane.getDebtorNumber(), dluznik);
        odpowiedz.setStatus(OperationStatus.SUCCESS);
        return odpowiedz;
    }

    @Override
    public synchronized UpdateDebtorResponse updateDebtor(UpdateDebtorRequest request) {
        UpdateDebtorResponse odpowiedz = new UpdateDebtorResponse();
        Dluznik dluznik = dluznicy(UzytkownikSoap.zalogowany()).get(request.getDebtorInfo().getDebtorNumber());
        if (dluznik == null) {
            return odpowiedz(odpowiedz, OperationStatus.ERROR, NIE_ISTNIEJE, "Nie istnieje aktualizowana informacja gospodarcza.");
        }
        // With an empty case list, updating a debtor is checked only for a PESEL, so changed
        // debtor data never fails on an amount.
        long blad = bladDanych(request.getDebtorInfo(), List.of());
        if (blad != 0) {
            return odpowiedz(odpowiedz, OperationStatus.VALIDATION, blad, OPISY.get(blad));
        }
        dluznik.dane = request.getDebtorInfo();
        odpowiedz.setStatus(OperationStatus.SUCCESS);
        return odpowiedz;
    }

    @Override
    public synchronized UpdateCaseResponse updateCase(UpdateCaseRequest request) {
        UpdateCaseResponse odpowiedz = new UpdateCaseResponse();
        Dluznik dluznik = dluznicy(UzytkownikSoap.zalogowany()).get(request.getDebtorNumber());
        if (dluznik == null || request.getNegativeDataCase().stream().anyMatch(s -> !dluznik.sprawy.containsKey(s.getNegativeDataCaseNumber()))) {
            return odpowiedz(odpowiedz, OperationStatus.ERROR, NIE_ISTNIEJE, "Nie istnieje aktualizowana informacja gospodarcza.");
        }
        long blad = bladDanych(dluznik.dane, request.getNegativeDataCase());
        if (blad != 0) {
            return odpowiedz(odpowiedz, OperationStatus.VALIDATION, blad, OPISY.get(blad));
        }
        request.getNegativeDataCase().forEach(s -> dluznik.sprawy.put(s.getNegativeDataCaseNumber(), s));
        odpowiedz.setStatus(OperationStatus.SUCCESS);
        return odpowiedz;
    }

    @Override
    public synchronized void deleteDebtor(DeleteDebtorRequest request) {
        if (dluznicy(UzytkownikSoap.zalogowany()).remove(request.getDebtorNumber()) == null) {
            throw new IllegalArgumentException(NIE_ISTNIEJE + " Nie istnieje usuwany dłużnik: " + request.getDebtorNumber());
        }
    }

    @Override
    public void getDictionaryType(GetDictionaryTypeRequest request) {
        // Signing in is all this call checks.
    }

    private static final Map<Long, String> OPISY = Map.of(
            BRAK_PESEL, "Brak numeru PESEL dłużnika.",
            BRAK_KWOTY, "Kwota zaległości musi być większa od zera.");

    /** The code of the first fault of the data, 0 when there is none. */
    private static long bladDanych(DebtorInfo dane, List<NegativeDataCase> sprawy) {
        if (dane.getDebtorPesel() == null || dane.getDebtorPesel().getValue() == null || dane.getDebtorPesel().getValue().isEmpty()) {
            return BRAK_PESEL;
        }
        for (NegativeDataCase sprawa : sprawy) {
            if (sprawa.getNegativeDataAmountOverDue() == null || sprawa.getNegativeDataAmountOverDue().signum() <= 0) {
                return BRAK_KWOTY;
            }
        }
        return 0;
    }

    private static <T> T odpowiedz(T odpowiedz, OperationStatus status, long kod, String tekst) {
        DictionaryType tresc = new DictionaryType();
        tresc.setCode(kod);
        tresc.setText(tekst);
        if (odpowiedz instanceof AddDebtorResponse) {
            ((AddDebtorResponse) odpowiedz).setStatus(status);
            ((AddDebtorResponse) odpowiedz).getContent().add(tresc);
        } else if (odpowiedz instanceof UpdateDebtorResponse) {
            ((UpdateDebtorResponse) odpowiedz).setStatus(status);
            ((UpdateDebtorResponse) odpowiedz).getContent().add(tresc);
        } else {
            ((UpdateCaseResponse) odpowiedz).setStatus(status);
            ((UpdateCaseResponse) odpowiedz).getContent().add(tresc);
        }
        return odpowiedz;
    }
}
