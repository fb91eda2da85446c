/*
 * Sends export items to the Infomonitor liabilities service, one request per item. wyslijPozycje
 * dispatches each item by its operation to an insert, update or remove method. Each of these
 * builds a RequestMessage envelope and fills an UpdateEconomicInformationRequest describing the
 * debtor and the alimony liability. It marshals that request to XML as the envelope's data, calls
 * the service and passes the XML reply to obsluzOdpowiedz. Outcomes and failures are recorded
 * through RejestratorOdpowiedziInfomonitora, and some rejections make the exporter resend the item
 * with a different operation. The static JAXB context, built once when the class loads, must exist
 * before any item is sent.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import com.google.common.base.Preconditions;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import pl.big.api.bigapi.v1.LiabilitiesManagementPortType;
import pl.big.api.bigapi.v1.types.ProtocolEnum;
import pl.big.api.bigapi.v1.types.RequestMessage;
import pl.big.api.bigapi.v1.types.ResponseMessage;
import pl.big.api.bimo.v1.AlimonyLiability;
import pl.big.api.bimo.v1.AlimonyLiabilityTypeEnum;
import pl.big.api.bimo.v1.AuthorisationError;
import pl.big.api.bimo.v1.CurrencyEnum;
import pl.big.api.bimo.v1.EconomicInformationTypeEnum;
import pl.big.api.bimo.v1.IdTypeEnum;
import pl.big.api.bimo.v1.Identity;
import pl.big.api.bimo.v1.NaturalPerson;
import pl.big.api.bimo.v1.NegativeEconomicInformation;
import pl.big.api.bimo.v1.ObjectId;
import pl.big.api.bimo.v1.SplitName;
import pl.big.api.bimo.v1.Subscriber;
import pl.big.api.bimol.v1.EconomicInformationSelector;
import pl.big.api.bimol.v1.ObjectFactory;
import pl.big.api.bimol.v1.RequestError;
import pl.big.api.bimol.v1.UpdateEconomicInformationRequest;
import pl.big.api.bimol.v1.UpdateEconomicInformationResponse;
import pl.big.api.bimol.v1.UpdateLiabilityRequest;
import pl.big.api.bimol.v1.UpdateProcessingSuccess;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.EksporterBIG;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;
import pl.ixranix.alimenty.model.Osoba;

@ApplicationScoped
@Log4j2
public class EksporterInfomonitorImpl implements EksporterBIG {

    /**
     * Shared by all instances and used only for marshalling requests. It is created from the
     * UpdateLiabilityRequest class and stays null if creation fails.
     */
    private static JAXBContext ctx;

    @Inject
    private LiabilitiesManagementPortType infomonitorService;
    @Inject
    private BIGMapper bigMapper;
    @Inject
    private TlumaczInfomonitora tlumaczInfomonitora;
    @Inject
    private RejestratorOdpowiedziInfomonitora odpowiedzInfomonitora;
    /**
     * Only the key "infomonitor.test" is read from this map, to set the test data marker on every
     * request.
     */
    @Inject
    @UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne
    private Map<String, String> applicationProperties;


    static {
        // A failure here is only logged, so the class still loads and ctx stays null; every later
        // call to wyslijPozycje then stops at its null check.
        try {
            ctx = JAXBContext.newInstance(UpdateLiabilityRequest.class);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    @Override
    public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycjeEksportuDoBIG) {

        // Throws NullPointerException with this message before any item is touched, so nothing is
        // sent or recorded when the context is missing.
        Preconditions.checkNotNull(ctx, "UpdateLiabilityRequest jaxbContext is null");

        // Items are handled independently: an exception for one item is logged and stored as that
        // item's error, and the loop goes on with the next item.
        for (PozycjaEksportuDoBIG pozycjaEksportuDoBIG : pozycjeEksportuDoBIG) {
            try {
                // A null operation makes the switch throw NullPointerException, which is caught
                // and recorded below. An operation matching none of the three cases sends nothing
                // and records nothing.
                switch (pozycjaEksportuDoBIG.getOperacja()) {
                    case WSTAWIENIE:
                        wstawPozycje(pozycjaEksportuDoBIG);
                        break;
                    case AKTUALIZACJA:
                        aktualizujPozycje(pozycjaEksportuDoBIG);
                        break;
                    case USUNIECIE:
                        usunPozycje(pozycjaEksportuDoBIG);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                odpowiedzInfomonitora.zapiszBlad(pozycjaEksportuDoBIG, e);
            }
        }

    }


    /**
     * Sends the item as new negative economic information in addInformation. Any exception,
     * including one from a retry started by the reply handling, is wrapped in RuntimeException so
     * that wyslijPozycje records it for this item.
     */
    private void wstawPozycje(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        try {
            RequestMessage requestMessage = getRequestMessage();
            UpdateEconomicInformationRequest updateEconomicInformationRequest = getUpdateEconomicInformationRequest();
            updateEconomicInformationRequest.setAddInformation(getNegativeEconomicInformation(pozycjaEksportuDoBIG));
            requestMessage.setData(marshallToString(updateEconomicInformationRequest));
            ResponseMessage responseMessage = infomonitorService.updateEconomicInformation(requestMessage);
            obsluzOdpowiedz(responseMessage, pozycjaEksportuDoBIG);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the same payload as an insert but places it in updateInformation.
     */
    private void aktualizujPozycje(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        try {
            RequestMessage requestMessage = getRequestMessage();
            UpdateEconomicInformationRequest updateEconomicInformationRequest = getUpdateEconomicInformationRequest();
            updateEconomicInformationRequest.setUpdateInformation(getNegativeEconomicInformation(pozycjaEksportuDoBIG));
            requestMessage.setData(marshallToString(updateEconomicInformationRequest));
            ResponseMessage responseMessage = infomonitorService.updateEconomicInformation(requestMessage);
            obsluzOdpowiedz(responseMessage, pozycjaEksportuDoBIG);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A removal carries only a selector with the debtor identifier, and no person or liability
     * data.
     */
    private void usunPozycje(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        try {
            RequestMessage requestMessage = getRequestMessage();
            UpdateEconomicInformationRequest updateEconomicInformationRequest = getUpdateEconomicInformationRequest();
            updateEconomicInformationRequest.setRemoveInformation(getEconomicInformationSelector(pozycjaEksportuDoBIG));
            requestMessage.setData(marshallToString(updateEconomicInformationRequest));
            ResponseMessage responseMessage = infomonitorService.updateEconomicInformation(requestMessage);
            obsluzOdpowiedz(responseMessage, pozycjaEksportuDoBIG);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The request id is a random UUID with its hyphens removed, which always leaves 32 hex
     * characters. Boolean.valueOf gives true only for "true" in any letter case, so a missing key
     * (null) or any other text sends the data as non-test.
     */
    private RequestMessage getRequestMessage() {

        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setProtocol(ProtocolEnum.BIMO_V_1);
        requestMessage.setRequestDateTime(LocalDateTime.now());
        requestMessage.setRequestId(UUID.randomUUID().toString().replaceAll("-", ""));
        requestMessage.setTestDataMarker(Boolean.valueOf(applicationProperties.get("infomonitor.test")));
        return requestMessage;
    }

    /**
     * The same client id from the stored credentials fills both clientId and unitId. The
     * credentials are read again for every request, so a null result throws NullPointerException
     * here, which the calling method wraps. The repeated-request marker is false even when the
     * request is a retry.
     */
    private UpdateEconomicInformationRequest getUpdateEconomicInformationRequest() {

        UpdateEconomicInformationRequest updateEconomicInformationRequest = new UpdateEconomicInformationRequest();
        Subscriber subscriber = new Subscriber();
        InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia = pobierzDaneDoUwierzytelnienia();
        subscriber.setClientId(infomonitorDaneDoUwierzytelnienia.getIdKlienta());
        subscriber.setUnitId(infomonitorDaneDoUwierzytelnienia.getIdKlienta());
        updateEconomicInformationRequest.setClient(subscriber);
        updateEconomicInformationRequest.setRepeatedRequestMarker(false);
        return updateEconomicInformationRequest;
    }

    /**
     * One ObjectId value, taken from the debtor's id, is placed in three spots: the information
     * id, the debtor and the liability.
     */
    private NegativeEconomicInformation getNegativeEconomicInformation(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {

        NegativeEconomicInformation negativeEconomicInformation = new NegativeEconomicInformation();
        negativeEconomicInformation.getId().add(getObjectId(pozycjaEksportuDoBIG));
        negativeEconomicInformation.setDebtor(getNaturalPerson(pozycjaEksportuDoBIG));
        negativeEconomicInformation.getLiability().add(getAlimonyLiability(pozycjaEksportuDoBIG));
        return negativeEconomicInformation;
    }

    /**
     * Selects the negative economic information whose id matches the one sent on insert, which is
     * derived from the debtor's id.
     */
    private EconomicInformationSelector getEconomicInformationSelector(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {

        EconomicInformationSelector removeInformation = new EconomicInformationSelector();
        removeInformation.setInformationType(EconomicInformationTypeEnum.NEGATIVE_ECONOMIC_INFORMATION);
        removeInformation.getId().add(getObjectId(pozycjaEksportuDoBIG));
        return removeInformation;
    }

    @SneakyThrows
    private String marshallToString(UpdateEconomicInformationRequest updateEconomicInformationRequest) {

        Marshaller m = ctx.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        JAXBElement<UpdateEconomicInformationRequest> jaxbElement = new ObjectFactory()
                .createUpdateEconomicInformationRequest(updateEconomicInformationRequest);
        StringWriter sw = new StringWriter();
        m.marshal(jaxbElement, sw);
        return sw.toString();
    }

    /**
     * The debtor is described by PESEL, split name and the same external id as the liability; a
     * null debtor throws NullPointerException.
     */
    private NaturalPerson getNaturalPerson(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {

        Osoba dluznik = pozycjaEksportuDoBIG.getDluznik();
        NaturalPerson naturalPerson = new NaturalPerson();
        Identity identity = new Identity();
        identity.setPesel(dluznik.getPesel());
        naturalPerson.setIdentity(identity);
        naturalPerson.setId(getObjectId(pozycjaEksportuDoBIG));
        naturalPerson.setSplitName(getSplitName(dluznik));
        return naturalPerson;
    }

    private SplitName getSplitName(Osoba dluznik) {

        SplitName splitName = new SplitName();
        splitName.setSurname(dluznik.getNazwisko());
        splitName.setForename(dluznik.getImie());
        return splitName;
    }

    /**
     * The overdue amount uses toPlainString so that no exponent is sent: for example, a BigDecimal
     * of 1.5E+3 becomes "1500". The due date is the date the debt arose.
     */
    private AlimonyLiability getAlimonyLiability(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {

        AlimonyLiability alimonyLiability = new AlimonyLiability();
        alimonyLiability.setLiabilityType(AlimonyLiabilityTypeEnum.ALIMONY);

        alimonyLiability.getId().add(getObjectId(pozycjaEksportuDoBIG));
        alimonyLiability.setCurrency(CurrencyEnum.PLN);
        alimonyLiability.setOverdueAmount(pozycjaEksportuDoBIG.getSumaZadluzenia().toPlainString());
        alimonyLiability.setDueDate(pozycjaEksportuDoBIG.getDataPowstaniaZadluzenia());
        return alimonyLiability;
    }

    /**
     * The id is the debtor's id as a string, so every item for the same debtor gets the same
     * identifier. A null debtor id throws NullPointerException.
     */
    private ObjectId getObjectId(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {

        ObjectId id = new ObjectId();
        id.setValue(pozycjaEksportuDoBIG.getDluznik().getId().toString());
        id.setIdType(IdTypeEnum.EXTERNAL_ID);
        return id;
    }

    /**
     * The reply is checked in a fixed order: success first, then request error, then authorisation
     * error. A reply with none of the three throws, and wyslijPozycje records that as a general
     * error for the item.
     */
    private void obsluzOdpowiedz(ResponseMessage responseMessage, PozycjaEksportuDoBIG pozycja) {

        StringReader stringReader = new StringReader(responseMessage.getData());

        UpdateEconomicInformationResponse updateEconomicInformationResponse = JAXB.unmarshal(stringReader, UpdateEconomicInformationResponse.class);
        UpdateProcessingSuccess success = updateEconomicInformationResponse.getSuccess();
        RequestError requestError = updateEconomicInformationResponse.getRequestError();
        AuthorisationError authorisationError = updateEconomicInformationResponse.getAuthorisationError();
        if (success != null) {
            obsluzSukces(pozycja);
        } else if (requestError != null) {
            obsluzBladPrzetwarzania(requestError, pozycja);
        } else if (authorisationError != null) {
            odpowiedzInfomonitora.zapiszAuthorisationError(pozycja, authorisationError);
        } else {
            throw new RuntimeException("Nieprawidłowa odpowiedź z infomonitora: success == null && requestError == null && authorisationError == null");
        }
    }

    /**
     * Rule RDIG217 (duplicate insert) makes the item be resent as an update. Rule RAIG224 (update
     * of missing information) makes it be resent as an insert. Rule RUIG4 (removal of missing
     * information) counts as success. Any other rejection stores its validation errors. The reply
     * to a resend goes through obsluzOdpowiedz again and follows the same rules.
     */
    private void obsluzBladPrzetwarzania(RequestError requestError, PozycjaEksportuDoBIG pozycja) {
        if (tlumaczInfomonitora.isProbaPowtornegoWprowadzenia(requestError)) {
            aktualizujPozycje(pozycja);
        } else if (tlumaczInfomonitora.isProbaAktualizacjiNieistniejacejIG(requestError)) {
            wstawPozycje(pozycja);
        } else if (tlumaczInfomonitora.isProbaUsunieciaNieistniejacejIG(requestError)) {
            odpowiedzInfomonitora.zapiszSukces(pozycja);
        } else {
            odpowiedzInfomonitora.zapiszRequestError(pozycja, requestError);
        }
    }

    private void obsluzSukces(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        odpowiedzInfomonitora.zapiszSukces(pozycjaEksportuDoBIG);
    }

    /**
     * Delegates to BIGMapper each time it is called; nothing is cached in this class.
     */
    private InfomonitorDaneDoUwierzytelnienia pobierzDaneDoUwierzytelnienia() {
        return bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();
    }
}
