package zaslepki.rejestry;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.bind.JAXB;

import pl.krd.datatypes.siddin.ChunkBag;
import pl.krd.datatypes.siddin.Job;
import pl.krd.datatypes.siddin.JobStatusCodeEnum;
import pl.krd.nicci.input.DebtorType;
import pl.krd.nicci.input.InformationManagementOrderType;
import pl.krd.nicci.input.Input;
import pl.krd.nicci.input.MoneyType;
import pl.krd.nicci.output.ErrorType;
import pl.krd.nicci.output.InformationResponseType;
import pl.krd.nicci.output.Output;
import pl.krd.servicecontracts.siddin.ArrayOfJob;
import pl.krd.servicecontracts.siddin.CloseChunkBagRequest;
import pl.krd.servicecontracts.siddin.DownloadChunkRequest;
import pl.krd.servicecontracts.siddin.GetChunkBagRequest;
import pl.krd.servicecontracts.siddin.GetJobsRequest;
import pl.krd.servicecontracts.siddin.Import;
import pl.krd.servicecontracts.siddin.LoginExRequest;
import pl.krd.servicecontracts.siddin.LogoutRequest;
import pl.krd.servicecontracts.siddin.UpladChunkRequest;

/**
 * Stand-in for KRD's import service: a user signs in for a ticket (met for the first time, he is
 * taken on with the password given), uploads a NICCI input document into a chunk bag and closes
 * the bag; closing runs the job: each order adds, changes or removes the user's case of a debtor,
 * and its answer goes into the job's NICCI output (error 5: the case exists, 4: it does not,
 * 10: the debtor has no PESEL), which the user downloads after reading the job's status.
 */
@WebService(endpointInterface = "pl.krd.servicecontracts.siddin.Import", serviceName = "Import", targetNamespace = Import.NS)
public class RejestrKrd implements Import {

    private final Map<String, String> hasla = new ConcurrentHashMap<>();
    private final Map<String, String> bilety = new ConcurrentHashMap<>();
    private final Map<String, StringBuilder> paczki = new ConcurrentHashMap<>();
    private final Map<String, String> wyniki = new ConcurrentHashMap<>();
    private final Map<String, Map<String, BigDecimal>> sprawyUzytkownikow = new ConcurrentHashMap<>();

    /** The user's cases: the debtor's id and the arrears. */
    public Map<String, BigDecimal> sprawy(String uzytkownik) {
        return sprawyUzytkownikow.computeIfAbsent(uzytkownik, k -> new ConcurrentHashMap<>());
    }

    @Override
    public synchronized String login(LoginExRequest request) {
        String uzytkownik = request.getUserName();
        // A user name met for the first time is stored with the password it comes with, so any
        // non-empty name and password sign in on first use and only that password works
        // afterwards; the KRD import service instead signs in only accounts it already holds.
        if (uzytkownik == null || uzytkownik.isEmpty() || request.getPassword() == null || request.getPassword().isEmpty()
                || !request.getPassword().equals(hasla.computeIfAbsent(uzytkownik, u -> request.getPassword()))) {
            throw new IllegalArgumentException("Niepoprawna nazwa użytkownika lub hasło");
        }
        String bilet = UUID.randomUUID().toString();
        bilety.put(bilet, uzytkownik);
        return bilet;
    }

    @Override
    public void logout(LogoutRequest request) {
        bilety.remove(request.getTicket());
    }

    @Override
    public ChunkBag uploadChunk(UpladChunkRequest request) {
        uzytkownik(request.getTicket());
        ChunkBag paczka = new ChunkBag();
        paczka.setJobId(UUID.randomUUID().toString());
        paczki.put(paczka.getJobId(), new StringBuilder(request.getData()));
        return paczka;
    }

    @Override
    public synchronized String closeChunkBag(CloseChunkBagRequest request) {
        String uzytkownik = uzytkownik(request.getTicket());
        StringBuilder dane = paczki.remove(request.getChunkBag().getJobId());
        if (dane == null) {
            throw new IllegalArgumentException("Nie istnieje paczka " + request.getChunkBag().getJobId());
        }
        Input wejscie = JAXB.unmarshal(new StringReader(dane.toString()), Input.class);
        Output wyjscie = new Output();
        wyjscie.setInformationManagement(new Output.InformationManagement());
        for (InformationManagementOrderType zlecenie : wejscie.getInformationManagement().getOrder()) {
            wyjscie.getInformationManagement().getOrder().add(wykonaj(sprawy(uzytkownik), zlecenie));
        }
        StringWriter wynik = new StringWriter();
        JAXB.marshal(wyjscie, wynik);
        wyniki.put(request.getChunkBag().getJobId(), wynik.toString());
        return request.getChunkBag().getJobId();
    }

    @Override
    public ArrayOfJob getJobs(GetJobsRequest request) {
        uzytkownik(request.getTicket());
        ArrayOfJob zadania = new ArrayOfJob();
        if (wyniki.containsKey(request.getJobId())) {
            Job zadanie = new Job();
            zadanie.setStatusCode(JobStatusCodeEnum.PROCESSED);
            zadanie.setDescription("Zlecenie przetworzone");
            zadania.getJob().add(zadanie);
        }
        return zadania;
    }

    @Override
    public ChunkBag getChunkBag(GetChunkBagRequest request) {
        uzytkownik(request.getTicket());
        if (!wyniki.containsKey(request.getJobId())) {
            throw new IllegalArgumentException("Nie istnieje zlecenie " + request.getJobId());
        }
        ChunkBag paczka = new ChunkBag();
        paczka.setJobId(request.getJobId());
        return paczka;
    }

    @Override
    public String downloadChunk(DownloadChunkRequest request) {
        uzytkownik(request.getTicket());
        String wynik = wyniki.get(request.getChunkBag().getJobId());
        if (wynik == null || request.getNumber() != 1) {
            throw new IllegalArgumentException("Nie istnieje część " + request.getNumber() + " wyniku zlecenia " + request.getChunkBag().getJobId());
        }
        return wynik;
    }

    private String uzytkownik(String bilet) {
        String uzytkownik = bilet == null ? null : bilety.get(bilet);
        if (uzytkownik == null) {
            throw new IllegalArgumentException("Nieważny bilet");
        }
        return uzytkownik;
    }

    private static Output.InformationManagement.Order wykonaj(Map<String, BigDecimal> sprawy, InformationManagementOrderType zlecenie) {
        Output.InformationManagement.Order odpowiedz = new Output.InformationManagement.Order();
        InformationResponseType wynik = new InformationResponseType();
        if (zlecenie.getAddInformation() != null) {
            String id = zlecenie.getAddInformation().getUserID();
            if (sprawy.containsKey(id)) {
                wynik.setError(blad(5, "Sprawa o tym identyfikatorze już istnieje"));
            } else if (brakPesel(zlecenie.getAddInformation().getCase().getDebtor())) {
                wynik.setError(blad(10, "Brak numeru PESEL dłużnika"));
            } else {
                sprawy.put(id, kwota(zlecenie.getAddInformation().getCase().getAlimonyObligations().getAlimonyObligation().get(0).getArrears()));
            }
            odpowiedz.setAddInformation(wynik);
        } else if (zlecenie.getUpdateInformation() != null) {
            String id = zlecenie.getUpdateInformation().getID();
            if (!sprawy.containsKey(id)) {
                wynik.setError(blad(4, "Sprawa o tym identyfikatorze nie istnieje"));
            } else {
                sprawy.put(id, kwota(zlecenie.getUpdateInformation().getCase().getAlimonyObligations().getAlimonyObligation().get(0).getArrears()));
            }
            odpowiedz.setUpdateInformation(wynik);
        } else if (zlecenie.getRemoveInformation() != null) {
            if (sprawy.remove(zlecenie.getRemoveInformation().getID()) == null) {
                wynik.setError(blad(4, "Sprawa o tym identyfikatorze nie istnieje"));
            }
            odpowiedz.setRemoveInformation(wynik);
        }
        return odpowiedz;
    }

    private static boolean brakPesel(DebtorType dluznik) {
        return dluznik == null || dluznik.getConsumer() == null || dluznik.getConsumer().getIdentityNumber() == null
                || dluznik.getConsumer().getIdentityNumber().getPesel() == null || dluznik.getConsumer().getIdentityNumber().getPesel().isEmpty();
    }

    private static BigDecimal kwota(MoneyType kwota) {
        return kwota == null ? null : kwota.getValue();
    }

    private static ErrorType blad(int kod, String opis) {
        ErrorType blad = new ErrorType();
        blad.setCode(BigInteger.valueOf(kod));
        blad.setValue(opis);
        return blad;
    }
}
