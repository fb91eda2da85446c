package zaslepki.rejestry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import pl.kbig.wsdl.v1.AddDebtRequest;
import pl.kbig.wsdl.v1.DebtResponse;
import pl.kbig.wsdl.v1.KbigServiceV10;
import pl.kbig.wsdl.v1.RemoveDebtRequest;
import pl.kbig.wsdl.v1.TypeDebt;
import pl.kbig.wsdl.v1.TypeError;
import pl.kbig.wsdl.v1.TypeStatus;
import pl.kbig.wsdl.v1.UpdateDebtRequest;

/**
 * Stand-in for the KBIG debt registry: each signed-in creditor keeps its debts by debtor id. A
 * debt must name the debtor (PESEL, surname) and a positive amount; adding one that exists, or
 * changing or removing one that does not, is answered with an error.
 */
@WebService(endpointInterface = "pl.kbig.wsdl.v1.KbigServiceV10", serviceName = "KbigServiceV10", targetNamespace = KbigServiceV10.NS)
public class RejestrKbig implements KbigServiceV10 {

    private final Map<String, Map<String, TypeDebt>> dlugiWierzycieli = new ConcurrentHashMap<>();

    /** The debts the creditor has in the registry. */
    public Map<String, TypeDebt> dlugi(String wierzyciel) {
        return dlugiWierzycieli.computeIfAbsent(wierzyciel, k -> new ConcurrentHashMap<>());
    }

    @Override
    public synchronized DebtResponse addDebt(AddDebtRequest request) {
        Map<String, TypeDebt> dlugi = dlugi(UzytkownikSoap.zalogowany());
        TypeDebt dlug = request.getDebt();
        if (dlugi.containsKey(dlug.getDebtorId())) {
            return blad("K002", "Dług dłużnika " + dlug.getDebtorId() + " jest już w rejestrze");
        }
        return zapisz(dlugi, dlug);
    }

    @Override
    public synchronized DebtResponse updateDebt(UpdateDebtRequest request) {
        Map<String, TypeDebt> dlugi = dlugi(UzytkownikSoap.zalogowany());
        TypeDebt dlug = request.getDebt();
        if (!dlugi.containsKey(dlug.getDebtorId())) {
            return blad("K003", "Brak w rejestrze długu dłużnika " + dlug.getDebtorId());
        }
        return zapisz(dlugi, dlug);
    }

    @Override
    public synchronized DebtResponse removeDebt(RemoveDebtRequest request) {
        if (dlugi(UzytkownikSoap.zalogowany()).remove(request.getDebtorId()) == null) {
            return blad("K003", "Brak w rejestrze długu dłużnika " + request.getDebtorId());
        }
        return ok();
    }

    @Override
    public void checkConnection() {
        // Signing in is all this call checks.
    }

    private static DebtResponse zapisz(Map<String, TypeDebt> dlugi, TypeDebt dlug) {
        if (dlug.getPesel() == null || dlug.getPesel().isEmpty() || dlug.getSurname() == null) {
            return blad("K001", "Dłużnik musi mieć PESEL i nazwisko");
        }
        if (dlug.getAmount() == null || dlug.getAmount().signum() <= 0) {
            return blad("K004", "Kwota długu musi być większa od zera");
        }
        dlugi.put(dlug.getDebtorId(), dlug);
        return ok();
    }

    private static DebtResponse ok() {
        DebtResponse odpowiedz = new DebtResponse();
        odpowiedz.setStatus(TypeStatus.OK);
        return odpowiedz;
    }

    private static DebtResponse blad(String kod, String opis) {
        DebtResponse odpowiedz = new DebtResponse();
        odpowiedz.setStatus(TypeStatus.ERROR);
        TypeError blad = new TypeError();
        blad.setCode(kod);
        blad.setDescription(opis);
        odpowiedz.getError().add(blad);
        return odpowiedz;
    }
}
