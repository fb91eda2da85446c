/*
 * Reports whether Infomonitor can be used with the stored credentials. sprawdzPolaczenie first
 * requires credentials from BIGMapper. It then calls checkAppStatus on the report service with a
 * minimal envelope and turns sign-in faults into a RezultatWeryfikacjiPolaczenia value. Any other
 * result of the call counts as a working connection.
 */
package pl.ixranix.alimenty.big.service.impl.infomonitor;

import com.google.common.base.Preconditions;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.big.api.bigapi.v1.ProcessingError;
import pl.big.api.bigapi.v1.ReportOrderPortType;
import pl.big.api.bigapi.v1.SignInError;
import pl.big.api.bigapi.v1.types.ProtocolEnum;
import pl.big.api.bigapi.v1.types.RequestMessage;
import pl.big.api.bigapi.v1.types.SignInErrorEnum;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;

@ApplicationScoped
@NoArgsConstructor(force = true)
public class WeryfikatorPolaczeniaInfomonitor {

    /**
     * This class returns only POPRAWNE, WYMAGANA_ZMIANA_HASLA, KONTO_ZABLOKOWANE and
     * ZLY_LOGIN_HASLO; the last two constants are never produced here.
     */
    public enum RezultatWeryfikacjiPolaczenia {
        POPRAWNE,
        WYMAGANA_ZMIANA_HASLA,
        KONTO_ZABLOKOWANE,
        ZLY_LOGIN_HASLO,
        UPLYNAL_TERMIN_WAZNOSCI_KONTA,
        BRAK_OPERATORA
    }

    private ReportOrderPortType reportService;
    private BIGMapper bigMapper;
    private Map<String, String> applicationProperties;

    /**
     * Throws NullPointerException for a null service or mapper, but stores the properties map
     * without checking it.
     */
    @Inject
    public WeryfikatorPolaczeniaInfomonitor(ReportOrderPortType reportService, BIGMapper bigMapper, @UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne Map<String, String> applicationProperties) {
        Preconditions.checkNotNull(reportService);
        Preconditions.checkNotNull(bigMapper);
        this.reportService = reportService;
        this.bigMapper = bigMapper;
        this.applicationProperties = applicationProperties;
    }

    public RezultatWeryfikacjiPolaczenia sprawdzPolaczenie() {
        // When no credentials are stored, the result is a wrong login or password, and the service
        // is never called.
        if (bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor() == null) {
            return RezultatWeryfikacjiPolaczenia.ZLY_LOGIN_HASLO;
        }
        try {
            reportService.checkAppStatus(getRequestMessage());
            return RezultatWeryfikacjiPolaczenia.POPRAWNE;
        } catch (SignInError signInError) {
            SignInErrorEnum errorType = signInError.getFaultInfo().getErrorType();
            return getRezultatWeryfikacjiPolaczenia(errorType);
        } catch (ProcessingError processingError) {
            return RezultatWeryfikacjiPolaczenia.POPRAWNE;
        }
    }

    /**
     * The envelope matches the exporter's: a 32-character request id with hyphens removed,
     * protocol BIMO v1 and the current time. The data is the literal "true". parseBoolean treats a
     * missing key as false.
     */
    private RequestMessage getRequestMessage() {
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setRequestId(UUID.randomUUID().toString().replaceAll("-", ""));
        requestMessage.setRequestDateTime(LocalDateTime.now());
        requestMessage.setProtocol(ProtocolEnum.BIMO_V_1);
        requestMessage.setTestDataMarker(Boolean.parseBoolean(applicationProperties.get("infomonitor.test")));
        requestMessage.setData("true");
        return requestMessage;
    }

    /**
     * Maps the three handled sign-in error types to results. Any other type throws
     * IllegalArgumentException, which leaves sprawdzPolaczenie uncaught. A null type fails the
     * check with NullPointerException.
     */
    private RezultatWeryfikacjiPolaczenia getRezultatWeryfikacjiPolaczenia(SignInErrorEnum signinErro) {
        Preconditions.checkNotNull(signinErro);
        switch (signinErro) {
            case WRONG_CREDENTIALS:
                return RezultatWeryfikacjiPolaczenia.ZLY_LOGIN_HASLO;
            case PASSWORD_EXPIRED:
                return RezultatWeryfikacjiPolaczenia.WYMAGANA_ZMIANA_HASLA;
            case LOCKED_ACCOUNT:
                return RezultatWeryfikacjiPolaczenia.KONTO_ZABLOKOWANE;
            default:
                throw new IllegalArgumentException("Nieobsługiwany rodzaj błedu signin: " + signinErro.name());
        }
    }

}
