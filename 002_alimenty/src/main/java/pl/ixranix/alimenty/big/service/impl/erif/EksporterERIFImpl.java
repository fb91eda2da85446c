/*
 * Sends prepared export items to the ERIF web service, where each item's operation selects insert,
 * update or delete, and the result of every call is written back through
 * RejestratorOdpowiedziERIF. Credentials are put on the shared service proxy once per batch by
 * ErifLoginHasloPomocnik. Requests are built from the item's debtor, whose id is used as both the
 * debtor number and the case number, and fixed dictionary entries fill in the debtor type,
 * currency, legal title, address type and country. Error replies are checked by TlumaczERIF to
 * decide whether an update should be sent again as an insert or an insert as an update.
 */
package pl.ixranix.alimenty.big.service.impl.erif;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.erif.system.schemas.AddressComplexType;
import pl.erif.system.schemas.DebtorInfo;
import pl.erif.system.schemas.DictionaryType;
import pl.erif.system.schemas.NegativeDataCase;
import pl.erif.system.schemas.ObjectFactory;
import pl.erif.system.ws.definitions.ErifWeb;
import pl.erif.system.ws.schemas.AddDebtorRequest;
import pl.erif.system.ws.schemas.AddDebtorResponse;
import pl.erif.system.ws.schemas.DeleteDebtorRequest;
import pl.erif.system.ws.schemas.OperationStatus;
import pl.erif.system.ws.schemas.UpdateCaseRequest;
import pl.erif.system.ws.schemas.UpdateCaseResponse;
import pl.erif.system.ws.schemas.UpdateDebtorRequest;
import pl.erif.system.ws.schemas.UpdateDebtorResponse;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.EksporterBIG;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;

@ApplicationScoped
@Log4j2
public class EksporterERIFImpl implements EksporterBIG {


    /**
     * Dictionary entries created once and reused by every request; the code and text pairs are
     * sent as they are.
     */
    static DictionaryType POLSKA;
    static DictionaryType ADRES_TYPE;
    static final DictionaryType CURRENCY_TYPE;
    static final DictionaryType LEGAL_TITLE_DLUZNIK_ALIMENTACYJNY;
    static final DictionaryType TYP_DLUZNIKA;

    static {
        POLSKA = new DictionaryType();
        POLSKA.setCode(151L);
        POLSKA.setText("Polska");

        ADRES_TYPE = new DictionaryType();
        ADRES_TYPE.setCode(1107L);
        ADRES_TYPE.setText("Zameldowania");

        CURRENCY_TYPE = new DictionaryType();
        CURRENCY_TYPE.setCode(551L);
        CURRENCY_TYPE.setText("PLN");

        LEGAL_TITLE_DLUZNIK_ALIMENTACYJNY = new DictionaryType();
        LEGAL_TITLE_DLUZNIK_ALIMENTACYJNY.setCode(1517L);
        LEGAL_TITLE_DLUZNIK_ALIMENTACYJNY.setText("Zobowiązania dłużnika alimentacyjnego");

        TYP_DLUZNIKA = new DictionaryType();
        TYP_DLUZNIKA.setText("Dłużnik alimentacyjny");
        TYP_DLUZNIKA.setCode(454L);
    }

    @Inject
    private ErifWeb erifService;

    @Inject
    private TlumaczERIF tlumaczERIF;

    @Inject
    private RejestratorOdpowiedziERIF rejestratorOdpowiedziERIF;

    @Inject
    private ErifLoginHasloPomocnik erifLoginHasloPomocnik;

    /**
     * Builds the JAXBElement wrappers needed for the optional schema fields such as first name,
     * surname, PESEL, town and country.
     */
    private ObjectFactory objectFactory = new ObjectFactory();

    @Override
    public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycjeEksportuDoBIG) {
        ustawLoginIHaslo();
        for (PozycjaEksportuDoBIG pozycjaEksportuDoBIG : pozycjeEksportuDoBIG) {
            try {
                switch (pozycjaEksportuDoBIG.getOperacja()) {
                    case WSTAWIENIE:
                        wstaw(pozycjaEksportuDoBIG);
                        break;
                    case AKTUALIZACJA:
                        aktualizuj(pozycjaEksportuDoBIG);
                        break;
                    case USUNIECIE:
                        usun(pozycjaEksportuDoBIG);
                        break;
                }
            } catch (Exception e) {
                log.error(e, e);
                rejestratorOdpowiedziERIF.zapiszBlad(pozycjaEksportuDoBIG, e);
            }
        }
    }


    private void ustawLoginIHaslo() {
        erifLoginHasloPomocnik.ustawLoginHaslo(erifService);
    }

    private void usun(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        // The delete reply is not read; success is recorded as soon as deleteDebtor returns
        // without throwing.
        DeleteDebtorRequest deleteDebtorRequest = new DeleteDebtorRequest();
        deleteDebtorRequest.setDebtorNumber(idDluznika(pozycjaEksportuDoBIG));
        erifService.deleteDebtor(deleteDebtorRequest);
        rejestratorOdpowiedziERIF.zapiszSukces(pozycjaEksportuDoBIG);
    }

    private void aktualizuj(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        // The case data is sent before the debtor data. If the case update succeeds, success is
        // recorded at once, and a later debtor update failure throws and reaches the catch in
        // wyslijPozycje, which records the same item as an error.
        aktualizujDaneZadluzenia(pozycjaEksportuDoBIG);
        aktualizujDaneDluznika(pozycjaEksportuDoBIG);
    }

    private void aktualizujDaneZadluzenia(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        UpdateCaseRequest updateCaseRequest = new UpdateCaseRequest();
        updateCaseRequest.setDebtorNumber(idDluznika(pozycjaEksportuDoBIG));
        updateCaseRequest.getNegativeDataCase().add(utworzNegativeDataCase(pozycjaEksportuDoBIG));

        UpdateCaseResponse updateCaseResponse = erifService.updateCase(updateCaseRequest);
        obsluzOdpowiedz(pozycjaEksportuDoBIG, updateCaseResponse.getStatus(), updateCaseResponse.getContent());
    }

    private void aktualizujDaneDluznika(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        UpdateDebtorRequest updateDebtorRequest = new UpdateDebtorRequest();
        updateDebtorRequest.setDebtorInfo(utworzDebtorInfo(pozycjaEksportuDoBIG));
        UpdateDebtorResponse updateDebtorResponse = erifService.updateDebtor(updateDebtorRequest);
        // Any status other than SUCCESS is turned into an exception instead of being passed to
        // obsluzOdpowiedz, so this call never triggers the insert or update retries.
        if (updateDebtorResponse.getStatus() != OperationStatus.SUCCESS) {
            throw new BladAktualizjiDanychDluznika(updateDebtorResponse);
        }
    }

    private void wstaw(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        AddDebtorRequest addDebtorRequest = new AddDebtorRequest();
        // An insert carries both the debtor data and the debt case in one request, while an update
        // sends them as two separate calls.
        addDebtorRequest.setDebtorInfo(utworzDebtorInfo(pozycjaEksportuDoBIG));
        addDebtorRequest.getNegativeDataCase().add(utworzNegativeDataCase(pozycjaEksportuDoBIG));

        AddDebtorResponse addDebtorResponse = erifService.addDebtor(addDebtorRequest);

        obsluzOdpowiedz(pozycjaEksportuDoBIG, addDebtorResponse.getStatus(), addDebtorResponse.getContent());
    }

    /**
     * Success marks the item as sent. VALIDATION and ERROR first log each returned code and text
     * pair, and then either redirect to the opposite operation or store the pairs as the item's
     * error. No other status values are handled here.
     */
    private void obsluzOdpowiedz(PozycjaEksportuDoBIG pozycjaEksportuDoBIG, OperationStatus status, List<DictionaryType> content) {
        switch (status) {
            case SUCCESS:
                rejestratorOdpowiedziERIF.zapiszSukces(pozycjaEksportuDoBIG);
                break;
            case VALIDATION:
            case ERROR:
                for (DictionaryType dictionaryType: content) {
                    log.error(dictionaryType.getCode() + " - " + dictionaryType.getText());
                }
                // An update of a record ERIF does not have is retried as an insert. An insert of a
                // debtor that already exists is retried as an update. Each retry happens only for
                // the item's own operation, so a retry is never retried again. Anything else is
                // recorded as an error with the returned entries.
                if (tlumaczERIF.czyProbaAktualizacjiNieistniejacejIG(content)
                        && pozycjaEksportuDoBIG.getOperacja() == PozycjaEksportuDoBIG.TypOperacji.AKTUALIZACJA) {
                    wstaw(pozycjaEksportuDoBIG);
                    break;
                }
                if (tlumaczERIF.czyProbaPonownegoWstawienia(content)
                        && pozycjaEksportuDoBIG.getOperacja() == PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE) {
                    aktualizuj(pozycjaEksportuDoBIG);
                    break;
                }
                rejestratorOdpowiedziERIF.zapiszBlad(pozycjaEksportuDoBIG, content);
                break;
        }
    }
    /**
     * The case number is the debtor id, so each debtor has exactly one case in ERIF. The due date
     * and the overdue amount come from the item, and the remaining amount is always sent as zero.
     */
    private NegativeDataCase utworzNegativeDataCase(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        NegativeDataCase negativeDataCase = new NegativeDataCase();
        negativeDataCase.setNegativeDataCaseNumber(idDluznika(pozycjaEksportuDoBIG));
        negativeDataCase.setNegativeDataPaymentDt(pozycjaEksportuDoBIG.getDataPowstaniaZadluzenia());
        negativeDataCase.setNegativeDataAmountOverDue(pozycjaEksportuDoBIG.getSumaZadluzenia());
        negativeDataCase.setNegativeDataCurrencyType(CURRENCY_TYPE);
        negativeDataCase.setNegativeDataLegalTitle1Type(LEGAL_TITLE_DLUZNIK_ALIMENTACYJNY);
        negativeDataCase.setNegativeDataQAmount(BigDecimal.ZERO);

        return negativeDataCase;
    }


    /**
     * Throws a NullPointerException if the item has no debtor or the debtor has no id;
     * wyslijPozycje records that as an error for the item.
     */
    private String idDluznika(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        return pozycjaEksportuDoBIG.getDluznik().getId().toString();
    }

    private DebtorInfo utworzDebtorInfo(PozycjaEksportuDoBIG pozycjaEksportuDoBIG) {
        Osoba dluznik = pozycjaEksportuDoBIG.getDluznik();
        DebtorInfo debtorInfo = new DebtorInfo();
        debtorInfo.setDebtorType(TYP_DLUZNIKA);
        // The debtor number must match the one used in idDluznika so that later update, delete and
        // case calls refer to the same ERIF record.
        debtorInfo.setDebtorNumber(dluznik.getId().toString());

        debtorInfo.setDebtorFirstname(objectFactory.createDebtorInfoDebtorFirstname(dluznik.getImie()));
        debtorInfo.setDebtorSurname(objectFactory.createDebtorInfoDebtorSurname(dluznik.getNazwisko()));
        debtorInfo.setDebtorPesel(objectFactory.createDebtorInfoDebtorPesel(dluznik.getPesel()));

        AddressComplexType addressComplexType = getAddressComplexType(dluznik.getAdresDluznikaNaListe());
        // A debtor whose list address is missing or not in Poland is sent with no address entry at
        // all.
        if (addressComplexType != null) {
            debtorInfo.getDebtorAddressType().add(addressComplexType);
        }

        return debtorInfo;
    }


    /**
     * Only an address whose country equals Adres.KOD_PANSTWA_POLSKA is converted; any other
     * address, and null, gives null.
     */
    private AddressComplexType getAddressComplexType(Adres adres) {
        if (adres != null && Adres.KOD_PANSTWA_POLSKA.equals(adres.getPanstwo())) {
            AddressComplexType adresType = new AddressComplexType();
            String miejscowosc = adres.getMiejscowosc();
                String ulica = adres.getUlicaNrDomuNrLokalu();
                // When there is no street name, only the house and flat number are sent in the
                // street field.
                if (Strings.isNullOrEmpty(adres.getUlica())) {
                    ulica = adres.getNrDomuNrLokalu();
                }

                adresType.setTown(objectFactory.createAddressComplexTypeTown(miejscowosc));
                adresType.setStreet(ulica);
                adresType.setZipcode(adres.getKodPocztowy());
                // If no post office is set, the town is sent in its place.
                adresType.setPost(MoreObjects.firstNonNull(adres.getPoczta(), adres.getMiejscowosc()));
                adresType.setAddressType(ADRES_TYPE);
                adresType.setCountry(objectFactory.createAddressComplexTypeCountry(POLSKA));
            return adresType;
        }
        return null;
    }


    /**
     * The message is the reply status followed by the content list's string form; wyslijPozycje
     * stores it as the error text through the exception overload of zapiszBlad.
     */
    private class BladAktualizjiDanychDluznika extends RuntimeException {


        BladAktualizjiDanychDluznika(UpdateDebtorResponse updateDebtorResponse) {
            super(updateDebtorResponse.getStatus() + " " + updateDebtorResponse.getContent());
        }
    }
}
