package zaslepki.rejestry;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import pl.big.api.bigapi.v1.LiabilitiesManagementPortType;
import pl.big.api.bigapi.v1.ReportOrderPortType;
import pl.big.api.bigapi.v1.SignInError;
import pl.big.api.bigapi.v1.types.RequestMessage;
import pl.big.api.bigapi.v1.types.ResponseMessage;
import pl.big.api.bigapi.v1.types.SignInErrorEnum;
import pl.big.api.bigapi.v1.types.SignInFault;
import pl.big.api.bimo.v1.AuthorisationError;
import pl.big.api.bimo.v1.AuthorisationErrorEnum;
import pl.big.api.bimo.v1.NegativeEconomicInformation;
import pl.big.api.bimo.v1.ObjectId;
import pl.big.api.bimo.v1.ValidationError;
import pl.big.api.bimol.v1.RequestError;
import pl.big.api.bimol.v1.UpdateEconomicInformationRequest;
import pl.big.api.bimol.v1.UpdateEconomicInformationResponse;
import pl.big.api.bimol.v1.UpdateProcessingSuccess;

/**
 * Stand-in for BIG InfoMonitor's API: operators sign in with the passwords the legacy password
 * service keeps ({@link InfomonitorHasla}); each client keeps its negative economic information by
 * the debtor's external id. Adding information that exists (RDIG217), changing (RAIG224) or
 * removing (RUIG4) information that does not, or information without the debtor's PESEL (RDIG101)
 * are answered with a request error.
 */
public final class RejestrInfomonitor {

    private final InfomonitorHasla hasla;
    private final Map<String, Map<String, NegativeEconomicInformation>> informacjeKlientow = new ConcurrentHashMap<>();

    RejestrInfomonitor(InfomonitorHasla hasla) {
        this.hasla = hasla;
    }

    /** The information the client has in the registry, by the debtor's external id. */
    public Map<String, NegativeEconomicInformation> informacje(String klient) {
        return informacjeKlientow.computeIfAbsent(klient, k -> new ConcurrentHashMap<>());
    }

    void zaloguj() throws SignInError {
        if (!hasla.zaloguj(UzytkownikSoap.zalogowany(), UzytkownikSoap.haslo())) {
            SignInFault blad = new SignInFault();
            blad.setErrorType(SignInErrorEnum.WRONG_CREDENTIALS);
            blad.setErrorDescription("Niepoprawny identyfikator operatora lub hasło");
            throw new SignInError("Niepoprawny identyfikator operatora lub hasło", blad);
        }
    }

    /** The report port: its status call tells whether the operator signs in. */
    @WebService(endpointInterface = "pl.big.api.bigapi.v1.ReportOrderPortType", serviceName = "ReportOrderService", targetNamespace = "http://api.big.pl/bigApi/v1")
    public static class Raporty implements ReportOrderPortType {
        private final RejestrInfomonitor rejestr;

        public Raporty(RejestrInfomonitor rejestr) {
            this.rejestr = rejestr;
        }

        @Override
        public ResponseMessage checkAppStatus(RequestMessage request) throws SignInError {
            rejestr.zaloguj();
            ResponseMessage odpowiedz = new ResponseMessage();
            odpowiedz.setData("true");
            return odpowiedz;
        }
    }

    /** The liabilities port: adds, changes and removes negative economic information. */
    @WebService(endpointInterface = "pl.big.api.bigapi.v1.LiabilitiesManagementPortType", serviceName = "LiabilitiesManagementService", targetNamespace = "http://api.big.pl/bigApi/v1")
    public static class Zobowiazania implements LiabilitiesManagementPortType {
        private final RejestrInfomonitor rejestr;

        public Zobowiazania(RejestrInfomonitor rejestr) {
            this.rejestr = rejestr;
        }

        @Override
        public ResponseMessage updateEconomicInformation(RequestMessage request) throws SignInError {
            rejestr.zaloguj();
            UpdateEconomicInformationRequest zadanie;
            try {
                zadanie = JAXBContext.newInstance(UpdateEconomicInformationRequest.class).createUnmarshaller()
                        .unmarshal(new StreamSource(new StringReader(request.getData())), UpdateEconomicInformationRequest.class).getValue();
            } catch (Exception e) {
                throw new IllegalArgumentException("Niepoprawne dane żądania: " + e.getMessage(), e);
            }
            UpdateEconomicInformationResponse wynik = new UpdateEconomicInformationResponse();
            if (zadanie.getClient() == null || zadanie.getClient().getClientId() == null || zadanie.getClient().getClientId().isEmpty()) {
                AuthorisationError blad = new AuthorisationError();
                blad.setErrorType(AuthorisationErrorEnum.NO_PERMISSION);
                blad.setErrorDescription("Brak identyfikatora klienta");
                wynik.setAuthorisationError(blad);
            } else {
                String kodBledu = rejestr.zmien(rejestr.informacje(zadanie.getClient().getClientId()), zadanie);
                if (kodBledu == null) {
                    wynik.setSuccess(new UpdateProcessingSuccess());
                } else {
                    RequestError blad = new RequestError();
                    ValidationError walidacja = new ValidationError();
                    walidacja.setValidationRuleId(kodBledu);
                    walidacja.setMessage(OPISY.get(kodBledu));
                    blad.getValidationError().add(walidacja);
                    wynik.setRequestError(blad);
                }
            }
            StringWriter dane = new StringWriter();
            JAXB.marshal(wynik, dane);
            ResponseMessage odpowiedz = new ResponseMessage();
            odpowiedz.setData(dane.toString());
            return odpowiedz;
        }
    }

    private static final Map<String, String> OPISY = Map.of(
            "RDIG217", "Informacja gospodarcza o tym identyfikatorze już istnieje",
            "RAIG224", "Aktualizowana informacja gospodarcza nie istnieje",
            "RUIG4", "Usuwana informacja gospodarcza nie istnieje",
            "RDIG101", "Brak numeru PESEL dłużnika");

    /** Applies the request to the client's information; the code of the rule broken, or null. */
    synchronized String zmien(Map<String, NegativeEconomicInformation> informacje, UpdateEconomicInformationRequest zadanie) {
        if (zadanie.getAddInformation() != null) {
            String id = id(zadanie.getAddInformation());
            if (informacje.containsKey(id)) {
                return "RDIG217";
            }
            return zapisz(informacje, id, zadanie.getAddInformation());
        }
        if (zadanie.getUpdateInformation() != null) {
            String id = id(zadanie.getUpdateInformation());
            if (!informacje.containsKey(id)) {
                return "RAIG224";
            }
            return zapisz(informacje, id, zadanie.getUpdateInformation());
        }
        if (zadanie.getRemoveInformation() != null) {
            for (ObjectId id : zadanie.getRemoveInformation().getId()) {
                if (informacje.remove(id.getValue()) == null) {
                    return "RUIG4";
                }
            }
        }
        return null;
    }

    private static String zapisz(Map<String, NegativeEconomicInformation> informacje, String id, NegativeEconomicInformation informacja) {
        if (informacja.getDebtor() == null || informacja.getDebtor().getIdentity() == null
                || informacja.getDebtor().getIdentity().getPesel() == null || informacja.getDebtor().getIdentity().getPesel().isEmpty()) {
            return "RDIG101";
        }
        informacje.put(id, informacja);
        return null;
    }

    private static String id(NegativeEconomicInformation informacja) {
        return informacja.getId().isEmpty() ? null : informacja.getId().get(0).getValue();
    }
}
