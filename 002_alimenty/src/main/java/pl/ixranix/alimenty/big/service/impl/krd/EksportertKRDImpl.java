/*
 * Sends export positions to a remote registry through the Import service and later collects the
 * results. wyslijPozycje logs in once and, for each position, builds a single-order Input XML
 * document. The order is an add, update or remove, depending on the position's operation. It
 * uploads the document as one chunk, closes the chunk bag and stores the returned job id through
 * bigMapper. wczytajOdpowiedz later loads the positions awaiting a response and, logging in
 * separately for each one, looks up its job. For a processed job it downloads and unmarshals the
 * Output, then records success or handles the error per order. Error handling can switch the
 * position's operation and clear its stored job id, and failures are recorded per position without
 * stopping the loop.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXB;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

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

/**
 * Registered under the bean name "KRD" as an implementation of EksporterBIG.
 */
@Component("KRD")
public class EksportertKRDImpl implements EksporterBIG {

    private static final Logger log = Logger.getLogger(EksportertKRDImpl.class);

    /**
     * Written into every generated Input document. It matches the NicciVersionEnum.VERSION_3_1
     * that wyslijPaczkeZPozycja sets on each chunk bag before closing it.
     */
    private static final String INPUT_VERSION = "3.1";
    private final Import krdService;
    private final BIGMapper bigMapper;
    private final ObjectFactory objectFactory;
    private final TlumaczKRD tlumaczKRD;
    private final RejestratorOdpowiedziKRD rejestratorOdpowiedziKRD;
    private final LogowanieKRD logowanieKRD;

    /**
     * All five collaborators are required, and checkNotNull throws NullPointerException at
     * construction if any is missing. The ObjectFactory is created here once and reused by every
     * builder method below.
     */
    @Autowired
    public EksportertKRDImpl(final Import krdService,
                             final BIGMapper bigMapper,
                             final TlumaczKRD tlumaczKRD,
                             final RejestratorOdpowiedziKRD rejestratorOdpowiedziKRD,
                             final LogowanieKRD logowanieKRD) {
        Preconditions.checkNotNull(krdService);
        Preconditions.checkNotNull(bigMapper);
        Preconditions.checkNotNull(tlumaczKRD);
        Preconditions.checkNotNull(rejestratorOdpowiedziKRD);
        Preconditions.checkNotNull(logowanieKRD);
        this.krdService = krdService;
        this.bigMapper = bigMapper;
        this.tlumaczKRD = tlumaczKRD;
        this.logowanieKRD = logowanieKRD;
        this.rejestratorOdpowiedziKRD = rejestratorOdpowiedziKRD;
        objectFactory = new ObjectFactory();

    }

    /**
     * One login ticket is shared by the whole list. If zaloguj returns null or an empty string,
     * nothing is sent, nothing is recorded for any position and no logout happens. An exception
     * for one position is recorded through zapiszBlad, and the loop moves on to the next position.
     */
    @Override
    public void wyslijPozycje(final List<PozycjaEksportuDoBIG> pozycjaEksportuDoBIG) {
        String bilet = logowanieKRD.zaloguj();
        if (!Strings.isNullOrEmpty(bilet)) {
            for(PozycjaEksportuDoBIG pozycja: pozycjaEksportuDoBIG) {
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
     * Unlike sending, each pending position gets its own login and logout inside
     * przetworzZlecenie. An exception for one position, including an order with no response part,
     * is recorded through zapiszBlad and does not stop the others.
     */
    public void wczytajOdpowiedz() {
        for(PozycjaEksportuDoBIG pozycjaEksportuDoBIG: bigMapper.pobierzPozycjeDoPrzetworzeniaOdpowiedziKRD()) {
            try {
                przetworzZlecenie(pozycjaEksportuDoBIG);
            } catch (Exception e) {
                rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, e);
            }
        }
    }

    /**
     * The finally block logs out even when the job lookup or result handling throws; the exception
     * then propagates to wczytajOdpowiedz. A job whose status is neither PROCESSED nor FAILED gets
     * nothing recorded, and its stored job id is left as it is.
     */
    private void przetworzZlecenie(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        String bilet = logowanieKRD.zaloguj();
        try {
            Job job = getJob(pozycjaEksportuDoBIG.getIdentyfikatorZleceniaKRD(), bilet);
            if (job == null) {
                rejestratorOdpowiedziKRD.zapiszBladJOBNull(pozycjaEksportuDoBIG);
                return;
            }
            if (job.getStatusCode() == JobStatusCodeEnum.PROCESSED) {
                przetworzWynikZlecenia(bilet, pozycjaEksportuDoBIG);
            }
            else if (job.getStatusCode() == JobStatusCodeEnum.FAILED) {
                rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, job);
            }
        } finally {
            logowanieKRD.wyloguj(bilet);
        }
    }

    /**
     * Each position travels as its own chunk bag holding one chunk. The bag descriptor returned by
     * uploadChunk is tagged with the version and passed to the close step. An exception from
     * uploadChunk propagates to wyslijPozycje's catch.
     */
    private void wyslijPaczkeZPozycja(String bilet, PozycjaEksportuDoBIG pozycja) {
        String xmlnicci = przygotujXMLNICCI(pozycja);
        UpladChunkRequest upladChunkRequest = new UpladChunkRequest();
        upladChunkRequest.setTicket(bilet);
        upladChunkRequest.setData(xmlnicci);
        ChunkBag chunkBag = krdService.uploadChunk(upladChunkRequest);
        chunkBag.setNicciVersion(NicciVersionEnum.VERSION_3_1);
        oznaczZamknieciePaczki(bilet, chunkBag, pozycja);
    }

    /**
     * The job id returned by closeChunkBag is saved against the position id through
     * zapiszZlecenieKRD, the same call wyczyscIdentyfikatorZleceniaKRD uses with null. Failures
     * here are logged and recorded directly rather than rethrown, so wyslijPozycje's catch never
     * sees them.
     */
    private void oznaczZamknieciePaczki(String bilet, ChunkBag ostatniChunkBag, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        CloseChunkBagRequest closeChunkBagRequest = new CloseChunkBagRequest();
        closeChunkBagRequest.setTicket(bilet);
        closeChunkBagRequest.setChunkBag(ostatniChunkBag);
        try {
            String identyfikatorZelecenia = krdService.closeChunkBag(closeChunkBagRequest);
            bigMapper.zapiszZlecenieKRD(pozycjaEksportuDoBIG.getId(), identyfikatorZelecenia);
        }
        catch (Exception e) {
            log.error(e.getMessage(), e);
            rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, e);
        }

    }

    /**
     * Fetches the chunk bag of the position's job, then downloads and unmarshals the result. Every
     * order in the Output is handled against this same position. Since wyslijPaczkeZPozycja puts
     * exactly one order into each upload, a response normally holds one order. A null
     * InformationManagement raises NullPointerException, which is recorded by wczytajOdpowiedz.
     */
    private void przetworzWynikZlecenia(String bilet, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        ChunkBag chunkBag = getChunkBag(pozycjaEksportuDoBIG.getIdentyfikatorZleceniaKRD(), bilet);
        Output output = pobierzOdpowiedzZlecenia(bilet, chunkBag);
        Output.InformationManagement informationManagement = output.getInformationManagement();
        for(Output.InformationManagement.Order order: informationManagement.getOrder()) {
            obsluzOdpowiedz(order, pozycjaEksportuDoBIG);
        }
    }

    /**
     * The first non-null part wins, checked in the order add, update, remove. An order with none
     * of them throws RuntimeException, which ends handling of this position and is recorded by
     * wczytajOdpowiedz's catch.
     */
    private InformationResponseType pobierzResponseType(Output.InformationManagement.Order order) {
        if (order.getAddInformation() != null) {
            return order.getAddInformation();
        } else if (order.getUpdateInformation() != null) {
            return order.getUpdateInformation();
        } else if (order.getRemoveInformation() != null) {
            return order.getRemoveInformation();
        }
        throw new RuntimeException("Nie udało się pobrać order information dla zlecenia");
    }

    /**
     * Any non-null error in the response part counts as a failure. Otherwise the position is
     * recorded as successful without looking further into the response.
     */
    private void obsluzOdpowiedz(Output.InformationManagement.Order order, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationResponseType responseInformation = pobierzResponseType(order);
        ErrorType error = responseInformation.getError();
        if (error != null) {
            obsluzBladOdpowiedzi(responseInformation, pozycjaEksportuDoBIG);
        }
        else {
            obsluzSukces(pozycjaEksportuDoBIG);
        }
    }

    private void obsluzSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        rejestratorOdpowiedziKRD.zapiszSukces(pozycjaEksportuDoBIG);
    }

    /**
     * Two error kinds recognised by tlumaczKRD become a changed operation instead of a recorded
     * failure. Example: a WSTAWIENIE position that gets the "already exists" error is switched to
     * AKTUALIZACJA, and its job id is set to null. The "does not exist" error on an USUNIECIE
     * position is recorded as success. On any other operation it switches the position to
     * WSTAWIENIE and clears the id. Every other error clears the id and records the error.
     */
    private void obsluzBladOdpowiedzi(InformationResponseType responseInformation, PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        ErrorType error = responseInformation.getError();
        if (tlumaczKRD.czyProbaDodaniaIGKtoraJuzIstnieje(error)) {
            bigMapper.zmienTypOperacjiDlaPozycjiKRD(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.TypOperacji.AKTUALIZACJA);
            wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
        }
        else if (tlumaczKRD.czyProbaDzialaniaNaIGKtoraNieIstnieje(error)) {
            if( pozycjaEksportuDoBIG.getOperacja() == PozycjaEksportuDoBIG.TypOperacji.USUNIECIE) {
                rejestratorOdpowiedziKRD.zapiszSukces(pozycjaEksportuDoBIG);
            }
            else {
                bigMapper.zmienTypOperacjiDlaPozycjiKRD(pozycjaEksportuDoBIG.getId(), PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE);
                wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
            }
        }
        else {
            wyczyscIdentyfikatorZleceniaKRD(pozycjaEksportuDoBIG);
            rejestratorOdpowiedziKRD.zapiszBlad(pozycjaEksportuDoBIG, error);
        }
    }

    /**
     * Stores null as the position's job id through the same mapper call used after closing a chunk
     * bag.
     */
    private void wyczyscIdentyfikatorZleceniaKRD(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        bigMapper.zapiszZlecenieKRD(pozycjaEksportuDoBIG.getId(), null);
    }

    /**
     * Only chunk number 1 is requested. Together with the Integer.MAX_VALUE chunk size requested
     * in getChunkBag, the whole response is asked for as a single chunk. The returned string is
     * parsed with JAXB into Output.
     */
    private Output pobierzOdpowiedzZlecenia(String bilet, ChunkBag chunkBag) {
        DownloadChunkRequest downloadChunkRequest = new DownloadChunkRequest();
        downloadChunkRequest.setChunkBag(chunkBag);
        downloadChunkRequest.setNumber(1);
        downloadChunkRequest.setTicket(bilet);

        String chunkString = krdService.downloadChunk(downloadChunkRequest);
        return JAXB.unmarshal(new StringReader(chunkString), Output.class);
    }


    private ChunkBag getChunkBag(final String identyfikatorZlecenia, final String bilet) {
        GetChunkBagRequest getChunkBagRequest = new GetChunkBagRequest();
        getChunkBagRequest.setJobId(identyfikatorZlecenia);
        getChunkBagRequest.setTicket(bilet);
        getChunkBagRequest.setChunkSize(Integer.MAX_VALUE);
        return krdService.getChunkBag(getChunkBagRequest);
    }

    /**
     * Only the first job in the returned list is used. An empty list yields null, which
     * przetworzZlecenie records through zapiszBladJOBNull.
     */
    private Job getJob(final String identyfikatorZlecenia, String bilet) {
        GetJobsRequest getJobsRequest = new GetJobsRequest();
        getJobsRequest.setTicket(bilet);
        getJobsRequest.setJobId(identyfikatorZlecenia);
        ArrayOfJob jobs = krdService.getJobs(getJobsRequest);
        if (!jobs.getJob().isEmpty()) {
            return jobs.getJob().get(0);
        }
        return null;
    }

    /**
     * Builds an Input carrying INPUT_VERSION and exactly one order for the position, then marshals
     * it with JAXB into the string sent as chunk data.
     */
    private String przygotujXMLNICCI(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        Input input = objectFactory.createInput();
        input.setVersion(INPUT_VERSION);
        InformationManagementOrdersType orders = new InformationManagementOrdersType();
        input.setInformationManagement(orders);
        orders.getOrder().add(utworzOrderType(pozycjaEksportuDoBIG));
        StringWriter stringWriter = new StringWriter();
        JAXB.marshal(input, stringWriter);
        return stringWriter.toString();
    }

    /**
     * Picks the builder from the position's operation. A null operation makes the enum switch
     * throw NullPointerException. A constant not listed here falls through to the
     * RuntimeException.
     */
    private InformationManagementOrderType utworzOrderType(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        switch (pozycjaEksportuDoBIG.getOperacja()) {
            case WSTAWIENIE:
                return utworzDodanieIG(pozycjaEksportuDoBIG);
            case AKTUALIZACJA:
                return utworzAktualizacjeIG(pozycjaEksportuDoBIG);
            case USUNIECIE:
                return utworzUsuniecieIG(pozycjaEksportuDoBIG);
        }
        throw new RuntimeException("Bledna operacja");
    }

    /**
     * Builds a removal of CASE information identified by the debtor id as a USER_ID, with the
     * removal reason OTHER.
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
     * Each order's ID is the debtor's id, the same value the add, update and remove parts use as
     * their user id. All three operations for one debtor therefore refer to the same identifier.
     */
    private InformationManagementOrderType getInformationManagementOrderType(final PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        InformationManagementOrderType informationManagementOrderType = objectFactory.createInformationManagementOrderType();
        informationManagementOrderType.setID(getIdDluznika(pozycjaEksportuDoBIG));
        return informationManagementOrderType;
    }

    /**
     * An add order carries one case made of the debtor's personal data and exactly one alimony
     * obligation.
     */
    private InformationManagementOrderType utworzDodanieIG(final PozycjaEksportuDoBIG pozycja) {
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
     * The update mirrors the add: the same debtor block and a single obligation with NoObjections
     * true, arrears and payment date. Unlike the add, this obligation is identified by the debtor
     * id as a USER_ID, and no title is set.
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
     * Converts the debtor's id with toString. A missing debtor or id raises NullPointerException,
     * which the calling loops record as an error for the position.
     */
    private String getIdDluznika(final PozycjaEksportuDoBIG pozycja) {
        return pozycja.getDluznik().getId().toString();
    }

    /**
     * Builds exactly one obligation: NoObjections is always true, the title comes from the
     * export's date, and the arrears and payment date come from the position.
     */
    private AddCaseType.AlimonyObligations utworzAlimonyObligations(final PozycjaEksportuDoBIG pozycja) {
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
     * The title is the toString form of the parent export's date, so its text format follows that
     * date type's toString.
     */
    private String getTitle(final PozycjaEksportuDoBIG pozycja) {
        return pozycja.getEksportDoBIG().getData().toString();
    }

    /**
     * The currency is always "PLN", and the value is the position's getSumaZadluzenia amount. A
     * new MoneyType is created on each call, so the add and update builders never share an
     * instance.
     */
    private MoneyType getKwotaZadluzeniaMoneyType(final PozycjaEksportuDoBIG pozycja) {
        MoneyType moneyType = new MoneyType();
        moneyType.setCurrency("PLN");
        moneyType.setValue(pozycja.getSumaZadluzenia());
        return moneyType;
    }

    /**
     * Only a consumer debtor is built: first name, surname and the getPesel value as the identity
     * number, each taken as is from the position's debtor.
     */
    private DebtorType utworzDebtorType(final PozycjaEksportuDoBIG pozycja) {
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

}
