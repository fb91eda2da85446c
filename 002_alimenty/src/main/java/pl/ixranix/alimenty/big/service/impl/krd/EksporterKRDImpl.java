/*
 * Sends alimony debt export items to a remote debt registry and later reads back its answers.
 * Sending logs in once, builds one XML Input document per item with a single add, update or remove
 * order picked by the item's operation, uploads it as one chunk, closes the chunk bag and stores
 * the returned job id on the item through the mapper. Reading answers logs in separately for each
 * item, looks up the job by that stored id, and for a processed job downloads the answer and
 * records success or error. Some error answers rewrite the item's operation and clear its stored
 * job id instead of recording an error.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import com.google.common.base.Strings;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.extern.log4j.Log4j2;

import pl.krd.datatypes.siddin.ChunkBag;
import pl.krd.datatypes.siddin.Job;
import pl.krd.datatypes.siddin.JobStatusCodeEnum;
import pl.krd.datatypes.siddin.NicciVersionEnum;
import pl.krd.nicci.input.AddAlimonyObligationType;
import pl.krd.nicci.input.AddCaseType;
import pl.krd.nicci.input.AddInformationType;
import pl.krd.nicci.input.ConsumerIdentityNumberType;
import pl.krd.nicci.input.ConsumerType;
import pl.krd.nicci.input.DebtorType;
import pl.krd.nicci.input.IdTypeEnum;
import pl.krd.nicci.input.InformationManagementOrderType;
import pl.krd.nicci.input.InformationManagementOrdersType;
import pl.krd.nicci.input.InformationTypeEnum;
import pl.krd.nicci.input.Input;
import pl.krd.nicci.input.MoneyType;
import pl.krd.nicci.input.ObjectFactory;
import pl.krd.nicci.input.RemoveInformationType;
import pl.krd.nicci.input.RemoveReasonType;
import pl.krd.nicci.input.UpdateAlimonyObligationType;
import pl.krd.nicci.input.UpdateCaseType;
import pl.krd.nicci.input.UpdateInformationType;
import pl.krd.nicci.output.ErrorType;
import pl.krd.nicci.output.InformationResponseType;
import pl.krd.nicci.output.Output;
import pl.krd.servicecontracts.siddin.ArrayOfJob;
import pl.krd.servicecontracts.siddin.CloseChunkBagRequest;
import pl.krd.servicecontracts.siddin.DownloadChunkRequest;
import pl.krd.servicecontracts.siddin.GetChunkBagRequest;
import pl.krd.servicecontracts.siddin.GetJobsRequest;
import pl.krd.servicecontracts.siddin.Import;
import pl.krd.servicecontracts.siddin.UpladChunkRequest;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.EksporterBIG;

@Log4j2
@ApplicationScoped
public class EksporterKRDImpl implements EksporterBIG {

    private static final String INPUT_VERSION = "3.1";

    @Inject
    private Import krdService;

    @Inject
    private BIGMapper bigMapper;

    /**
     * Created once with the bean and reused to build the JAXB input objects for every item.
     */
    private ObjectFactory objectFactory = new ObjectFactory();

    @Inject
    private TlumaczKRD tlumaczKRD;

    @Inject
    private RejestratorOdpowiedziKRD rejestratorOdpowiedziKRD;

    @Inject
    private LogowanieKRD logowanieKRD;

    /**
     * Logs in once and uses the same ticket for every item. A null or empty ticket means nothing
     * is sent, nothing is recorded and no logout is done. A failure for one item is recorded
     * against that item and the loop moves on, so one bad item does not stop the batch. Close-call
     * failures never reach this catch, because oznaczZamknieciePaczki catches them itself.
     */
    @Override
    public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycjaEksportuDoBIG) {
        String bilet = logowanieKRD.zaloguj();
        if (!Strings.isNullOrEmpty(bilet)) {
            for (PozycjaEksportuDoBIG pozycja : pozycjaEksportuDoBIG) {
                try {
                    wyslijPaczkeZPozycja(bilet, pozycja);
                } catch (Exception e) {
                    rejestratorOdpowiedziKRD.zapiszBlad(pozycja, e);
                }
            }
            logowanieKRD.wyloguj(bilet);
        }
    }

    /**
     * Works on the items the mapper returns as awaiting an answer, each on its own login. An
     * exception is logged and recorded for that item only, and the remaining items are still
     * processed. An empty list only logs a count of 0.
     */
    public void wczytajOdpowiedz() {
        List<PozycjaEksportuDoBIG> pozycje = bigMapper.pobierzPozycjeDoPrzetworzeniaOdpowiedziKRD();
        log.info("wczytanie odpowiedzi krd, liczba pozycji do przetworzenia: {}", pozycje.size());

        for (PozycjaEksportuDoBIG pozycjaEksportuDoBIG : pozycje) {
            try {
                przetworzZlecenie(pozycjaEksportuDoBIG);
            } catch (Exception e) {
                log.warn(e);
                rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, e);
            }
        }
    }

    private void przetworzZlecenie(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        // Each item gets its own login. Every path, including an exception, logs out again.
        String bilet = logowanieKRD.zaloguj();
        try {
            Job job = getJob(pozycjaEksportuDoBIG.getIdentyfikatorZleceniaKRD(), bilet);

            // No job for the stored id is recorded as its own error kind. The early return still
            // passes through finally, so logout happens.
            if (job == null) {
                rejestratorOdpowiedziKRD.zapiszBladJOBNull(pozycjaEksportuDoBIG);
                return;
            }

            // Only PROCESSED leads to downloading the answer. FAILED is recorded using the job
            // itself. Any other status is only logged, so nothing about the item is stored on this
            // pass.
            if (job.getStatusCode() == JobStatusCodeEnum.PROCESSED) {
                przetworzWynikZlecenia(bilet, pozycjaEksportuDoBIG);
            } else if (job.getStatusCode() == JobStatusCodeEnum.FAILED) {
                rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, job);
            } else {
                log.info("zwrócono status code: {} dla dłużnika {}", job.getStatusCode(), pozycjaEksportuDoBIG.getDluznik().getNazwiskoImie());
            }
        } finally {
            logowanieKRD.wyloguj(bilet);
        }
    }

    /**
     * One item becomes one chunk bag: its XML is uploaded as a single chunk and the bag returned
     * by the upload is closed straight away.
     */
    private void wyslijPaczkeZPozycja(String bilet, PozycjaEksportuDoBIG pozycja) {
        String xmlnicci = przygotujXMLNICCI(pozycja);
        UpladChunkRequest upladChunkRequest = new UpladChunkRequest();
        upladChunkRequest.setTicket(bilet);
        upladChunkRequest.setData(xmlnicci);
        ChunkBag chunkBag = krdService.uploadChunk(upladChunkRequest);
        // The version is set on the bag returned by the upload before that same bag is sent back
        // in the close request.
        chunkBag.setNicciVersion(NicciVersionEnum.VERSION_3_1);
        oznaczZamknieciePaczki(bilet, chunkBag, pozycja);
    }

    /**
     * Mechanizm SIDDIN KRD
     * Żądanie CloseChunkBag
     * Umożliwia zamknięcie przesyłania plików => generuje paczkę które będzie mogła być wykonana przez KRD
     */
    private void oznaczZamknieciePaczki(String bilet, ChunkBag ostatniChunkBag, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        CloseChunkBagRequest closeChunkBagRequest = new CloseChunkBagRequest();
        closeChunkBagRequest.setTicket(bilet);
        closeChunkBagRequest.setChunkBag(ostatniChunkBag);
        // A failure in the close call or in saving the job id is logged and recorded here, so the
        // caller sees this item as handled.
        try {
            // The returned string is the job id that przetworzZlecenie later passes to GetJobs and
            // GetChunkBag. It is stored against the item's database id.
            String identyfikatorZelecenia = krdService.closeChunkBag(closeChunkBagRequest);
            bigMapper.zapiszZlecenieKRD(pozycjaEksportuDoBIG.getId(), identyfikatorZelecenia);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, e);
        }
    }

    /*
     * Mechanizm SIDDIN KRD
     * Żądanie GetChunkBag
     * Umożliwia pobranie paczki zawierającej odpowiedzi dla wysłanych w ramach UploadChunk zleceń danych.
     * W parametrze wejściowym należy ustawić JobID otrzymany wcześniej w ramach żądania CloseChunkBag.
     */
    private void przetworzWynikZlecenia(String bilet, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        //pobranie informacji o chunkbag
        ChunkBag chunkBag = getChunkBag(pozycjaEksportuDoBIG.getIdentyfikatorZleceniaKRD(), bilet);
        Output output = pobierzOdpowiedzZlecenia(bilet, chunkBag);
        Output.InformationManagement informationManagement = output.getInformationManagement();
        // Every answer order is handled against the same item. An answer with several orders can
        // therefore give the item several success or error records.
        for (Output.InformationManagement.Order order : informationManagement.getOrder()) {
            obsluzOdpowiedz(order, pozycjaEksportuDoBIG);
        }
    }

    /**
     * Returns the first non-null answer, checked in the order add, update, remove. An order with
     * none of them throws, and wczytajOdpowiedz catches this and records it as an error for the
     * item.
     */
    private InformationResponseType pobierzResponseType(Output.InformationManagement.Order order) {
        if (order.getAddInformation() != null) {
            return order.getAddInformation();
        }
        if (order.getUpdateInformation() != null) {
            return order.getUpdateInformation();
        }
        if (order.getRemoveInformation() != null) {
            return order.getRemoveInformation();
        }
        throw new RuntimeException("Nie udało się pobrać order information dla zlecenia");
    }

    /**
     * An answer without an error element counts as success, whatever kind of order it was.
     */
    private void obsluzOdpowiedz(Output.InformationManagement.Order order, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationResponseType responseInformation = pobierzResponseType(order);
        ErrorType error = responseInformation.getError();
        if (error != null) {
            obsluzBladOdpowiedzi(responseInformation, pozycjaEksportuDoBIG);
        } else {
            obsluzSukces(pozycjaEksportuDoBIG);
        }
    }

    private void obsluzSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        rejestratorOdpowiedziKRD.zapiszSukces(pozycjaEksportuDoBIG);
    }

    /**
     * The error is classified in three ways. In the two recognised cases no error is recorded: the
     * item's operation is switched and its job id cleared. For example, an item sent as WSTAWIENIE
     * whose entry already exists ends with operation AKTUALIZACJA and a null job id.
     */
    private void obsluzBladOdpowiedzi(InformationResponseType responseInformation, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        ErrorType error = responseInformation.getError();
        if (tlumaczKRD.czyProbaDodaniaIGKtoraJuzIstnieje(error)) {
            bigMapper.zmienTypOperacjiDlaPozycjiKRD(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.TypOperacji.AKTUALIZACJA);
            wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
        } else if (tlumaczKRD.czyProbaDzialaniaNaIGKtoraNieIstnieje(error)) {
            // For a removal, the entry not existing already matches the wanted result, so it is
            // recorded as success and the job id is left in place.
            if (pozycjaEksportuDoBIG.getOperacja() == PozycjaEksportuDoBIG.TypOperacji.USUNIECIE) {
                rejestratorOdpowiedziKRD.zapiszSukces(pozycjaEksportuDoBIG);
            } else {
                bigMapper.zmienTypOperacjiDlaPozycjiKRD(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE);
                wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
            }
        } else {
            // Unrecognised errors also clear the job id, and the registry's error is then recorded
            // for the item.
            wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
            rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, error);
        }
    }

    /**
     * Uses the same mapper call that saves the job id after closing the bag, passing null instead.
     */
    private void wyczyscIdentyfikatorZleceniaKRD(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        bigMapper.zapiszZlecenieKRD(pozycjaEksportuDoBIG.getId(), null);
    }

    /*
     * Mechanizm SIDDIN KRD
     * Żądanie DownloadChunk
     * Pobiera pierwszą część paczki z odpowiedziami i odczytuje ją jako Output NICCI.
     */
    private Output pobierzOdpowiedzZlecenia(String bilet, ChunkBag chunkBag) {
        DownloadChunkRequest downloadChunkRequest = new DownloadChunkRequest();
        downloadChunkRequest.setChunkBag(chunkBag);
        // Chunk numbering starts at 1, and only this first chunk is downloaded.
        downloadChunkRequest.setNumber(1);
        downloadChunkRequest.setTicket(bilet);
        String chunkString = krdService.downloadChunk(downloadChunkRequest);
        // The chunk text is parsed as an Output document. Text that does not bind makes JAXB
        // throw, and the caller catches this for the item.
        return JAXB.unmarshal(new StringReader(chunkString), Output.class);
    }

    /**
     * Przygotowanie XML NICCI
     *
     * @param pozycjaEksportuDoBIG dane które mają zostać wysłane
     * @return input nicci xml wyslany za pomoca UploadChunkRequest
     */
    private String przygotujXMLNICCI(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        //wygenerowanie XML
        Input input = objectFactory.createInput();
        input.setVersion(INPUT_VERSION);
        InformationManagementOrdersType orders = new InformationManagementOrdersType();
        input.setInformationManagement(orders);
        // Each Input carries exactly one order: the one for this item.
        orders.getOrder().add(utworzOrderType(pozycjaEksportuDoBIG));
        StringWriter stringWriter = new StringWriter();
        JAXB.marshal(input, stringWriter);
        return stringWriter.toString();
    }

    private InformationManagementOrderType utworzOrderType(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        // A null operation makes the switch throw NullPointerException, and any value outside the
        // three cases throws RuntimeException. wyslijPozycje catches both for the item, so nothing
        // is uploaded for it.
        switch (pozycjaEksportuDoBIG.getOperacja()) {
            case WSTAWIENIE:
                return utworzDodanieIG(pozycjaEksportuDoBIG);
            case AKTUALIZACJA:
                return utworzAktualizacjeIG(pozycjaEksportuDoBIG);
            case USUNIECIE:
                return utworzUsuniecieIG(pozycjaEksportuDoBIG);
            default:
                throw new RuntimeException("Bledna operacja");
        }
    }

    /**
     * Addresses the case to remove by the debtor's id as a USER_ID, with removal reason OTHER.
     */
    private InformationManagementOrderType utworzUsuniecieIG(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationManagementOrderType informationManagementOrderType = getInformationManagementOrderType(pozycjaEksportuDoBIG);
        RemoveInformationType removeInformationType = objectFactory.createRemoveInformationType();
        removeInformationType.setID(getIdDluznika(pozycjaEksportuDoBIG));
        removeInformationType.setIDType(IdTypeEnum.USER_ID);
        removeInformationType.setInformationType(InformationTypeEnum.CASE);
        removeInformationType.setIDType(IdTypeEnum.USER_ID);
        removeInformationType.setID(getIdDluznika(pozycjaEksportuDoBIG));
        removeInformationType.setRemoveReason(RemoveReasonType.OTHER);
        informationManagementOrderType.setRemoveInformation(removeInformationType);
        return informationManagementOrderType;
    }

    /**
     * The order's own ID is the debtor's id, the same value used inside the order to address the
     * entry.
     */
    private InformationManagementOrderType getInformationManagementOrderType(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationManagementOrderType informationManagementOrderType = objectFactory.createInformationManagementOrderType();
        informationManagementOrderType.setID(getIdDluznika(pozycjaEksportuDoBIG));
        return informationManagementOrderType;
    }

    /**
     * Builds a new case holding the debtor's personal data and one alimony obligation, identified
     * by the debtor's id as user id.
     */
    private InformationManagementOrderType utworzDodanieIG(PozycjaEksportuDoBIG pozycja) {
        InformationManagementOrderType informationManagementOrderType = getInformationManagementOrderType(pozycja);
        AddInformationType addInformationType = objectFactory.createAddInformationType();
        addInformationType.setUserID(getIdDluznika(pozycja));
        AddCaseType addCaseType = new AddCaseType();
        addCaseType.setDebtor(utworzDebtorType(pozycja));
        addCaseType.setAlimonyObligations(utworzAlimonyObligations(pozycja));
        addInformationType.setCase(addCaseType);
        informationManagementOrderType.setAddInformation(addInformationType);
        return informationManagementOrderType;
    }

    /**
     * Sends the same debtor data, amount and date as the add order, but addresses the existing
     * case and its single obligation by the debtor's id as USER_ID. Unlike the add, the obligation
     * carries no title.
     */
    private InformationManagementOrderType utworzAktualizacjeIG(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationManagementOrderType informationManagementOrderType = getInformationManagementOrderType(pozycjaEksportuDoBIG);

        UpdateInformationType updateInformationType = objectFactory.createUpdateInformationType();
        updateInformationType.setIDType(IdTypeEnum.USER_ID);
        updateInformationType.setID(getIdDluznika(pozycjaEksportuDoBIG));

        UpdateCaseType updateCaseType = new UpdateCaseType();
        updateCaseType.setDebtor(utworzDebtorType(pozycjaEksportuDoBIG));

        UpdateCaseType.AlimonyObligations alimonyObligations = new UpdateCaseType.AlimonyObligations();
        UpdateAlimonyObligationType updateAlimonyObligationType = new UpdateAlimonyObligationType();
        updateAlimonyObligationType.setID(getIdDluznika(pozycjaEksportuDoBIG));
        updateAlimonyObligationType.setIDType(IdTypeEnum.USER_ID);
        updateAlimonyObligationType.setNoObjections(true);
        updateAlimonyObligationType.setArrears(getKwotaZadluzeniaMoneyType(pozycjaEksportuDoBIG));
        updateAlimonyObligationType.setPaymentDate(pozycjaEksportuDoBIG.getDataPowstaniaZadluzenia());
        alimonyObligations.getAlimonyObligation().add(updateAlimonyObligationType);
        updateCaseType.setAlimonyObligations(alimonyObligations);
        updateInformationType.setCase(updateCaseType);
        informationManagementOrderType.setUpdateInformation(updateInformationType);
        return informationManagementOrderType;
    }

    /**
     * Throws NullPointerException if the item has no debtor or the debtor has no id. When building
     * the XML, the caller catches this for the item.
     */
    private String getIdDluznika(PozycjaEksportuDoBIG pozycja) {
        return pozycja.getDluznik().getId().toString();
    }

    private AddCaseType.AlimonyObligations utworzAlimonyObligations(PozycjaEksportuDoBIG pozycja) {
        AddCaseType.AlimonyObligations alimonyObligations = new AddCaseType.AlimonyObligations();
        AddAlimonyObligationType addAlimonyObligationType = objectFactory.createAddAlimonyObligationType();
        addAlimonyObligationType.setNoObjections(true);
        addAlimonyObligationType.setTitle(getTitle(pozycja));
        MoneyType moneyType = getKwotaZadluzeniaMoneyType(pozycja);
        addAlimonyObligationType.setArrears(moneyType);
        addAlimonyObligationType.setPaymentDate(pozycja.getDataPowstaniaZadluzenia());
        alimonyObligations.getAlimonyObligation().add(addAlimonyObligationType);
        return alimonyObligations;
    }

    /**
     * The title is the export's date in its toString form.
     */
    private String getTitle(PozycjaEksportuDoBIG pozycja) {
        return pozycja.getEksportDoBIG().getData().toString();
    }

    /**
     * The currency is always PLN, and the amount is the item's total debt passed on unchanged.
     */
    private MoneyType getKwotaZadluzeniaMoneyType(PozycjaEksportuDoBIG pozycja) {
        MoneyType moneyType = new MoneyType();
        moneyType.setCurrency("PLN");
        moneyType.setValue(pozycja.getSumaZadluzenia());
        return moneyType;
    }

    /**
     * Only first name, surname and PESEL are sent to identify the debtor.
     */
    private DebtorType utworzDebtorType(PozycjaEksportuDoBIG pozycja) {
        DebtorType debtor = new DebtorType();
        ConsumerType consumer = new ConsumerType();
        consumer.setFirstName(pozycja.getDluznik().getImie());
        consumer.setSurname(pozycja.getDluznik().getNazwisko());
        ConsumerIdentityNumberType identityNumber = new ConsumerIdentityNumberType();
        identityNumber.setPesel(pozycja.getDluznik().getPesel());
        consumer.setIdentityNumber(identityNumber);
        debtor.setConsumer(consumer);
        return debtor;
    }

    /*
     * Mechanizm SIDDIN KRD
     * Żądanie GetJobs
     */
    private Job getJob(String identyfikatorZlecenia, String bilet) {
        // Returns the first job in the response, or null when the list is empty. przetworzZlecenie
        // treats null as a separate error case.
        GetJobsRequest getJobsRequest = new GetJobsRequest();
        getJobsRequest.setTicket(bilet);
        getJobsRequest.setJobId(identyfikatorZlecenia);
        ArrayOfJob jobs = krdService.getJobs(getJobsRequest);
        if (!jobs.getJob().isEmpty()) {
            return jobs.getJob().get(0);
        }
        return null;
    }

    private ChunkBag getChunkBag(String identyfikatorZlecenia, String bilet) {
        GetChunkBagRequest getChunkBagRequest = new GetChunkBagRequest();
        getChunkBagRequest.setJobId(identyfikatorZlecenia);
        getChunkBagRequest.setTicket(bilet);
        // The largest int is requested as chunk size, while pobierzOdpowiedzZlecenia downloads
        // only chunk number 1.
        getChunkBagRequest.setChunkSize(Integer.MAX_VALUE);
        return krdService.getChunkBag(getChunkBagRequest);
    }

}
