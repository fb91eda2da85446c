/*
 * Reads the full case list from the KIDT registry's web service and turns each entry into a
 * DluznikWRejestrzeKIDT carrying name, PESEL, debt amount, debt date, case id and creditor key.
 * The public method opens and closes its own session, while the package-level overload reuses a
 * session the caller already holds, as the exporter does. Both send the same request, which asks
 * for the whole list in one page.
 */
package pl.ixranix.alimenty.big.service.impl.kidt;

import com.google.common.collect.Lists;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.kidt.FiltersType;
import pl.kidt.GetMaintenanceList;
import pl.kidt.GetMaintenanceListResponse;
import pl.kidt.KIDTWS;
import pl.kidt.MaintenanceListType;
import pl.kidt.WsAuthType;
import pl.ixranix.alimenty.big.service.DluznikWRejestrze;
import pl.ixranix.alimenty.big.service.PodgladDanychWRejestrze;

@ApplicationScoped
public class PodgladKidt implements PodgladDanychWRejestrze {

    private KIDTWS kidtws;
    private KIDTLoginService kidtLoginService;

    @Inject
    public PodgladKidt(KIDTWS kidtws, KIDTLoginService kidtLoginService) {
        this.kidtws = kidtws;
        this.kidtLoginService = kidtLoginService;
    }

    /**
     * Logs out in the finally block whenever login succeeded, even if the list call throws.
     */
    @Override
    public List<DluznikWRejestrze> pobierzDluznikow() {
        WsAuthType auth = null;
        try {
            auth = kidtLoginService.zaloguj();
            GetMaintenanceListResponse odpowiedz = kidtws.getMaintenanceList(utworzParametryZadania(auth));
            return pobierzListeDluznikowZOdpowiedzi(odpowiedz);
        } finally {
            if (auth != null) {
                kidtLoginService.wyloguj(auth);
            }
        }
    }
    
    /**
     * Uses the caller's session and leaves login and logout to it; this call does not change the
     * nonce on the auth object.
     */
    List<DluznikWRejestrze> pobierzDluznikow(WsAuthType auth) {
        GetMaintenanceListResponse odpowiedz = kidtws.getMaintenanceList(utworzParametryZadania(auth));
        return pobierzListeDluznikowZOdpowiedzi(odpowiedz);
    }

    private List<DluznikWRejestrze> pobierzListeDluznikowZOdpowiedzi(GetMaintenanceListResponse odpowiedz) {
        // A total of zero returns a new empty list without reading the item list from the
        // response.
        if (BigInteger.ZERO.equals(odpowiedz.getTotal())) {
            return Lists.newArrayList();
        } else {
            List<DluznikWRejestrze> dluznicy = new ArrayList<>();
            for (MaintenanceListType dluznikZKIDT : odpowiedz.getMaintenanceList().getItem()) {
                dluznicy.add(utworzDluznika(dluznikZKIDT));
            }
            return dluznicy;
        }
    }

    /**
     * Asks for all cases, not only the caller's own, starting at offset zero with a limit of
     * Long.MAX_VALUE, so the whole registry comes back in a single request without paging.
     */
    private GetMaintenanceList utworzParametryZadania(WsAuthType auth) {
        GetMaintenanceList parametry = new GetMaintenanceList();
        parametry.setWsAuth(auth);
        parametry.setOwnCaseList(Boolean.FALSE);
        FiltersType filtr = new FiltersType();
        filtr.setOffset(BigInteger.ZERO);
        filtr.setLimit(BigInteger.valueOf(Long.MAX_VALUE));
        parametry.setFilters(filtr);
        return parametry;
    }

    private DluznikWRejestrzeKIDT utworzDluznika(MaintenanceListType dluznikZKIDT) {
        DluznikWRejestrzeKIDT dluznikWRejestrze = new DluznikWRejestrzeKIDT();
        dluznikWRejestrze.setImie(dluznikZKIDT.getDebtorName());
        dluznikWRejestrze.setNazwisko(dluznikZKIDT.getDebtorSurname());
        dluznikWRejestrze.setPesel(dluznikZKIDT.getPesel());
        // The amount is kept as text, e.g. 1250.5f becomes "1250.5".
        dluznikWRejestrze.setKwotaZadluzenia(Float.toString(dluznikZKIDT.getArrearAmount()));
        dluznikWRejestrze.setDataPowstaniaZadluzenia(dluznikZKIDT.getArrearDate());
        // The exporter builds its lookup keys from the case id and creditor key, and uses the case
        // id to edit or delete the case.
        dluznikWRejestrze.setKidtCaseId(dluznikZKIDT.getId());
        dluznikWRejestrze.setCreditorKey(dluznikZKIDT.getCreditorKey());
        return dluznikWRejestrze;
    }

    /**
     * Non-private no-argument constructor for the CDI client proxy; both fields stay null on an
     * instance created this way.
     */
    public PodgladKidt() {
    }
    
}
