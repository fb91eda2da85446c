/*
 * Sends a batch of export items to the KIDT registry's web service within one login session,
 * adding, editing or deleting each debtor's case. It first reads all cases from the registry into
 * a multimap keyed by PESEL and creditor key. It then deletes cases that have no creditor key, and
 * handles each item against the case ids found under its key. The insert, update and delete paths
 * call each other depending on how many ids exist, and they add or remove ids in the shared
 * multimap, so later items for the same debtor see the current state. Each web service call made
 * here first raises the nonce on the shared auth object.
 */
package pl.ixranix.alimenty.big.service.impl.kidt;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.soap.Detail;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.LocalDateTime;

import pl.kidt.AddMaintenanceCase;
import pl.kidt.AddMaintenanceCaseResponse;
import pl.kidt.DeleteCase;
import pl.kidt.EditCase;
import pl.kidt.EditCaseType;
import pl.kidt.KIDTWS;
import pl.kidt.MaintenanceCaseType;
import pl.kidt.MaintenanceDebtorType;
import pl.kidt.WsAuthType;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.DluznikWRejestrze;
import pl.ixranix.alimenty.big.service.EksporterBIG;
import pl.ixranix.alimenty.model.Osoba;

@ApplicationScoped
public class EksporterKIDTImpl implements EksporterBIG {

    private static final Logger log = LogManager.getLogger(EksporterKIDTImpl.class);
    KIDTWS kidtws;
    KIDTLoginService kidtLoginService;
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;
    private BIGMapper bigMapper;
    private PodgladKidt podgladKidt;

    @Inject
    EksporterKIDTImpl(KIDTWS kidtws,
                      KIDTLoginService kidtLoginService,
                      PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper,
                      BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper,
                      BIGMapper bigMapper,
                      PodgladKidt podgladKidt
    ) {
        this.kidtws = kidtws;
        this.kidtLoginService = kidtLoginService;
        this.pozycjaEksportuDoBIGMapper = pozycjaEksportuDoBIGMapper;
        this.bladOdpowiedziWywolaniaUslugiMapper = bladOdpowiedziWywolaniaUslugiMapper;
        this.bigMapper = bigMapper;
        this.podgladKidt = podgladKidt;
    }

    @Override
    public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycjeEksportuDoBIG) {
        // Declared outside the try so the finally block can tell whether login succeeded; logout
        // runs only for a session that was actually opened.
        WsAuthType auth = null;
        try {
            auth = kidtLoginService.zaloguj();
            //najpierw pobieraj identyfikatory kidt
            ListMultimap<WyroznikDluznikaWKIDT, BigInteger> identyfikatoryKidt = pobierzIdentyfikatoryKidtDlaDluznikow(auth);
            //mogą się zdarzyć sytuację gdzie pesel jest taki sam, ale potem okazuje sie, że creditor key jest pusty
            usunDluznikowZKIDTDlaKtorychNieUstawionoCaseKey(auth, identyfikatoryKidt);

            // Each item has its own try, so a failure stops only that item and the loop goes on
            // with the same session and multimap.
            for (PozycjaEksportuDoBIG pozycja : pozycjeEksportuDoBIG) {
                try {
                    sprobujWyslacPozycje(pozycja, identyfikatoryKidt, auth);
                } catch (SOAPFaultException soapFault) {
                    // SOAP faults are caught before the general case so the stored error text
                    // carries the fault code, fault string and detail rather than only the
                    // message.
                    log.error(soapFault.getMessage(), soapFault);
                    zapiszBlad(pozycja, soapFault);
                    oznaczPozycjeJakoBledna(pozycja);
                } catch (Exception e) {
                    // Any other exception, including the RuntimeException from usun when a delete
                    // is refused, is stored with its message, which may be null; the error record
                    // is saved before the status is set to BLAD.
                    log.error(e.getMessage(), e);
                    zapiszBlad(pozycja, e);
                    oznaczPozycjeJakoBledna(pozycja);
                }
            }
        } finally {
            if (auth != null) {
                kidtLoginService.wyloguj(auth);
            }
        }
    }

    /**
     * Deletes every case listed under a key whose creditor key is null or empty. A refused delete
     * is only logged, not thrown, and no entries are removed from the multimap here.
     */
    private void usunDluznikowZKIDTDlaKtorychNieUstawionoCaseKey(WsAuthType auth, ListMultimap<WyroznikDluznikaWKIDT, BigInteger> identyfikatoryKidt) {
        Set<WyroznikDluznikaWKIDT> dluznicyZPustymCreditorKey = identyfikatoryKidt.keySet().stream().filter(w -> Strings.isNullOrEmpty(w.creditorKey)).collect(Collectors.toSet());
        for (WyroznikDluznikaWKIDT wyroznikDluznikaWKIDT : dluznicyZPustymCreditorKey) {
            for (BigInteger caseId : identyfikatoryKidt.get(wyroznikDluznikaWKIDT)) {
                boolean czyUsunieto = wywolajUsuniecie(caseId, auth);
                if (czyUsunieto) {
                    log.info("Udało się usunąć dłużnika z pustym case key o identyfikatorze caseId: " + caseId);
                } else {
                    log.warn("Nie udało się usunąć dłużnika z pustym case key o identyfikatorze caseId: " + caseId);
                }
            }
        }
    }

    /**
     * Builds the lookup used for every item: each registry entry with a PESEL is put under the key
     * (PESEL, creditor key), and its case id is appended, so a key that appears twice in the
     * registry maps to two ids.
     */
    ListMultimap<WyroznikDluznikaWKIDT, BigInteger> pobierzIdentyfikatoryKidtDlaDluznikow(WsAuthType auth) {
        ListMultimap<WyroznikDluznikaWKIDT, BigInteger> identyfikatoryKidtPoPeselu = ArrayListMultimap.create();
        for (DluznikWRejestrze dluznikWRejestrze : podgladKidt.pobierzDluznikow(auth)) {
            if (Strings.isNullOrEmpty(dluznikWRejestrze.getPesel())) {
                log.info("Pobrano z rejestru KIDT dłużnika bez ustawionego PESEL'a: " + dluznikWRejestrze.getPesel());
                continue;
            }
            // The cast holds for lists built by PodgladKidt, whose entries are created as
            // DluznikWRejestrzeKIDT.
            DluznikWRejestrzeKIDT dluznikWRejestrzeKIDT = (DluznikWRejestrzeKIDT) dluznikWRejestrze;
            identyfikatoryKidtPoPeselu.put(new WyroznikDluznikaWKIDT(dluznikWRejestrzeKIDT.getPesel(), dluznikWRejestrzeKIDT.getCreditorKey()), dluznikWRejestrzeKIDT.getKidtCaseId());
        }
        return identyfikatoryKidtPoPeselu;
    }

    private void oznaczPozycjeJakoBledna(PozycjaEksportuDoBIG pozycja) {
        ustawStatusPozycji(pozycja, PozycjaEksportuDoBIG.StatusOperacji.BLAD);
    }

    /**
     * Persists the status for this item's id, tagged with BIG.KIDT.
     */
    private void ustawStatusPozycji(PozycjaEksportuDoBIG pozycja, PozycjaEksportuDoBIG.StatusOperacji status) {
        bigMapper.zapiszStatusOperacjiPozycjiEksportu(pozycja.getId(), status, BIG.KIDT);
    }

    private void zapiszBlad(PozycjaEksportuDoBIG pozycja, SOAPFaultException e) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setBig(BIG.KIDT);
        blad.setTresc(pobierzTrescBledu(e));
        blad.setPozycjaEksportuDoBIG(pozycja);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
    }

    /**
     * Builds "fault code: C fault string: S" and appends the detail text right after it with no
     * separator; it returns an empty string when the exception carries no fault.
     */
    private String pobierzTrescBledu(SOAPFaultException e) {
        StringBuilder message = new StringBuilder();
        SOAPFault fault = e.getFault();
        if (fault != null) {
            message.append("fault code: ").append(fault.getFaultCode()).append(" fault string: ").append(fault.getFaultString());
            if (fault.hasDetail()) {
                Detail detail = fault.getDetail();
                message.append(detail.getTextContent());
            }
        }
        return message.toString();
    }

    /**
     * Same record as the SOAP variant, except that the text is the exception message, which may be
     * null.
     */
    private void zapiszBlad(PozycjaEksportuDoBIG pozycja, Exception e) {
        BladOdpowiedziWywolaniaUslugi blad = new BladOdpowiedziWywolaniaUslugi();
        blad.setDataCzasOdpowiedzi(LocalDateTime.now());
        blad.setBig(BIG.KIDT);
        blad.setTresc(e.getMessage());
        blad.setPozycjaEksportuDoBIG(pozycja);
        bladOdpowiedziWywolaniaUslugiMapper.zapisz(blad);
    }

    private void sprobujWyslacPozycje(PozycjaEksportuDoBIG pozycja, ListMultimap<WyroznikDluznikaWKIDT, BigInteger> identyfikatoryKidtPoPeselu, WsAuthType authType) {

        // ArrayListMultimap.get returns a live view, even for an absent key, so ids added or
        // removed through this list change the shared multimap seen by later items.
        List<BigInteger> identyfikatory = identyfikatoryKidtPoPeselu.get(new WyroznikDluznikaWKIDT(pozycja.getPeselDluznika(), pozycja.getIdDluznika().toString()));
        switch (pozycja.getOperacja()) {
            case WSTAWIENIE: {
                wstaw(pozycja, identyfikatory, authType);
                break;
            }
            case AKTUALIZACJA: {
                aktualizuj(pozycja, identyfikatory, authType);
                break;
            }
            case USUNIECIE: {
                usun(pozycja, identyfikatory, authType);
            }
        }
        // Reached only when the chosen operation returned without throwing; otherwise the caller
        // records BLAD instead.
        ustawStatusPozycji(pozycja, PozycjaEksportuDoBIG.StatusOperacji.WYSLANE);
    }

    /**
     * Chooses by how many case ids the key already has. With two or more, all are deleted and a
     * new case is added; with exactly one, that case is edited rather than duplicated; with none,
     * a new case is added. Example: for ids [7, 9], both are deleted, the list becomes empty, and
     * the new case id is appended, leaving one id.
     */
    private void wstaw(PozycjaEksportuDoBIG pozycja, List<BigInteger> identyfikatory, WsAuthType authType) {
        int liczbaIdentyfikatorowDlaDluznika = identyfikatory.size();
        if (liczbaIdentyfikatorowDlaDluznika > 1) {
            usun(pozycja, identyfikatory, authType);
            wywolajWstawienieDluznika(pozycja, authType, identyfikatory);
        } else if (liczbaIdentyfikatorowDlaDluznika == 1) {
            aktualizuj(pozycja, identyfikatory, authType);
        } else {
            wywolajWstawienieDluznika(pozycja, authType, identyfikatory);
        }

    }

    /**
     * Adds a new case, saves the returned case id on the export item and appends it to the list,
     * which puts it in the shared multimap, so a later item with the same key edits this case.
     */
    void wywolajWstawienieDluznika(PozycjaEksportuDoBIG pozycja, WsAuthType authType, List<BigInteger> identyfikatory) {
        // Raised before the request is sent, so the auth object attached to this request holds the
        // new value.
        inkrementujInonce(authType);
        AddMaintenanceCaseResponse addMaintenanceCaseResponse = kidtws.addMaintenanceCase(utworzAddMaintenanceCase(pozycja, authType));
        BigInteger caseId = addMaintenanceCaseResponse.getCaseId();
        pozycjaEksportuDoBIGMapper.aktualizujKIDTCaseID(caseId, pozycja.getId());
        identyfikatory.add(caseId);
    }

    private AddMaintenanceCase utworzAddMaintenanceCase(PozycjaEksportuDoBIG pozycja, WsAuthType auth) {
        MaintenanceDebtorType maintenanceDebtorType = utworzMaintenanceDebtorType(pozycja);
        MaintenanceCaseType maintenanceCaseType = utworzMaintenanceCaseType(pozycja);
        AddMaintenanceCase addMaintenanceCase = new AddMaintenanceCase();
        addMaintenanceCase.setWsAuth(auth);
        addMaintenanceCase.setMaintenanceDebtor(maintenanceDebtorType);
        addMaintenanceCase.setMaintenanceCase(maintenanceCaseType);
        return addMaintenanceCase;
    }

    /**
     * The creditor key sent is the debtor's id as text; sprobujWyslacPozycje puts the item's
     * debtor id as text in the same slot of its lookup key.
     */
    MaintenanceDebtorType utworzMaintenanceDebtorType(PozycjaEksportuDoBIG pozycja) {
        MaintenanceDebtorType maintenanceDebtorType = new MaintenanceDebtorType();
        Osoba dluznik = pozycja.getDluznik();
        maintenanceDebtorType.setDebtorName(dluznik.getImie());
        maintenanceDebtorType.setDebtorSurname(dluznik.getNazwisko());
        maintenanceDebtorType.setPesel(dluznik.getPesel());
        maintenanceDebtorType.setCreditorKey(dluznik.getId().toString());
        return maintenanceDebtorType;
    }

    private MaintenanceCaseType utworzMaintenanceCaseType(PozycjaEksportuDoBIG pozycja) {
        MaintenanceCaseType maintenanceCaseType = new MaintenanceCaseType();
        // The debt sum is converted to float; the challenged amount is always sent as zero.
        maintenanceCaseType.setArrearAmount(pozycja.getSumaZadluzenia().floatValue());
        maintenanceCaseType.setArrearDate(pozycja.getDataPowstaniaZadluzenia());
        maintenanceCaseType.setChallengedAmount(0f);
        return maintenanceCaseType;
    }

    /**
     * Edits when exactly one case id exists. With more than one, usun deletes them all and empties
     * the list, so wstaw then finds zero ids and adds a fresh case. With none, it falls back to
     * wstaw, which adds a case.
     */
    private void aktualizuj(PozycjaEksportuDoBIG pozycja, List<BigInteger> identyfikatory, WsAuthType auth) {
        int liczbaIdentyfikatorowDlaDluznika = identyfikatory.size();
        if (liczbaIdentyfikatorowDlaDluznika == 1) {
            BigInteger kidtCaseId = identyfikatory.get(0);
            wywolajAktualizacje(pozycja, auth, kidtCaseId);
        } else if (liczbaIdentyfikatorowDlaDluznika > 1) {
            log.info("Wykryto więcej niż jeden identyfikator KIDT dla dlużnika o peselu: " + pozycja.getPeselDluznika() + " : " + identyfikatory + ". Usuwamy pozycje dla Pesela z KIDT i wstawiamy na nowo");
            usun(pozycja, identyfikatory, auth);
            wstaw(pozycja, identyfikatory, auth);
        } else {
            log.info("Brak identyfikatora KIDT (przy aktualizacji) dla dłużnika o peselu: " + pozycja.getPeselDluznika() + ". Zmieniam operację na wstaw");
            wstaw(pozycja, identyfikatory, auth);
        }
    }

    /**
     * Sends only the new arrear amount and the case id; the debtor fields and arrear date are not
     * part of the edit request.
     */
    void wywolajAktualizacje(PozycjaEksportuDoBIG pozycja, WsAuthType auth, BigInteger kidtCaseId) {
        EditCase editCase = new EditCase();
        editCase.setWsAuth(auth);
        EditCaseType editCaseType = new EditCaseType();
        editCaseType.setArrearAmount(pozycja.getSumaZadluzenia().floatValue());
        editCaseType.setId(kidtCaseId);
        editCase.setEditCase(editCaseType);
        inkrementujInonce(auth);
        kidtws.editCase(editCase);
    }

    /**
     * Deletes every listed case id. Each success removes the id from the list, and so from the
     * multimap, and clears the stored KIDT case id for the debtor. The first refused delete
     * throws, leaving the ids not yet processed in the list and failing the whole item.
     */
    private void usun(PozycjaEksportuDoBIG pozycja, List<BigInteger> identyfikatory, WsAuthType authType) {
        // iteracja po kopii, bo usunięte identyfikatory są zdejmowane z przekazanej listy
        for (BigInteger identyfikator: new ArrayList<>(identyfikatory)) {
            boolean odpowiedz = wywolajUsuniecie(identyfikator, authType);
            if (odpowiedz) {
                identyfikatory.remove(identyfikator);
                log.info("Udało się usunąć pozycję z KIDT dla dłużnika o numerze PESEL: " + pozycja.getPeselDluznika() + " i identyfikatorze KIDT: " + identyfikator);
                pozycjaEksportuDoBIGMapper.wyczyscKIDTCaseIdDlaDluznika(pozycja.getIdDluznika());
            } else {
                throw new RuntimeException("Nie udało się usunąć pozycji z KIDT dla dłużnika o numerze PESEL: " + pozycja.getPeselDluznika() + " i identyfikatorze KIDT: " + identyfikator);
            }
        }
    }

    /**
     * Multimap key; Lombok's generated equals and hashCode compare both PESEL and creditor key, so
     * two registry entries share a key only when both fields match.
     */
    @AllArgsConstructor
    @EqualsAndHashCode
    private static class WyroznikDluznikaWKIDT {

        private String pesel;
        private String creditorKey;
    }

    /**
     * Returns the service's result flag for the delete; a null case id fails with a
     * NullPointerException before the nonce is raised.
     */
    boolean wywolajUsuniecie(BigInteger caseId, WsAuthType auth) {
        Preconditions.checkNotNull(caseId);
        inkrementujInonce(auth);
        DeleteCase deleteCase = new DeleteCase();
        deleteCase.setWsAuth(auth);
        deleteCase.setCaseId(caseId);
        return kidtws.deleteCase(deleteCase).isResult();
    }

    /**
     * Raises the nonce in place on the shared auth object, so each call in one session sends a
     * value one higher than the previous call, e.g. 41 becomes 42.
     */
    private void inkrementujInonce(WsAuthType auth) {
        auth.setInonce(auth.getInonce().add(BigInteger.ONE));
    }

    /**
     * A normal-scoped CDI bean needs a non-private no-argument constructor for its client proxy;
     * on an instance created this way all fields stay null.
     */
    public EksporterKIDTImpl() {
    }

}
