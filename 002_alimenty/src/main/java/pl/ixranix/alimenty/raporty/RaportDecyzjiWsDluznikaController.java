/*
 * Request-scoped JSF backing bean for a report of decisions concerning debtors. The form picks a
 * date range, decision kinds, benefit periods and templates of type DLUZNIK, which are loaded in
 * init. generuj validates the range and asks the DAO for rows as maps. It then attaches an Adres
 * built from each row, stores the rows in the session under "wynik" and opens the result JSP in a
 * new window.
 */
package pl.ixranix.alimenty.raporty;

import static org.omnifaces.util.Faces.getRequestContextPath;
import static org.omnifaces.util.Faces.setSessionAttribute;
import static org.omnifaces.util.Messages.addError;
import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.isEmpty;
import static org.primefaces.PrimeFaces.current;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.apache.commons.beanutils.BeanUtils;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.common.time.Dates;

@Log4j2
@Model
public class RaportDecyzjiWsDluznikaController {

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Getter
    @Setter
    private LocalDate dataOd;

    @Getter
    @Setter
    private LocalDate dataDo;

    @Getter
    @Setter
    private RodzajDecyzjiWsDluznika[] rodzajeDecyzji;

    @Getter
    @Setter
    private OkresSwiadczeniowy[] okresySwiadczeniowe;

    @Getter
    @Setter
    private Integer[] idSzablonow;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    @PostConstruct
    public void init() {
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.DLUZNIK);
    }

    public void generuj() {
        waliduj();
        if(!isEmpty()) {
            return;
        }
        try {
            List<Map<String, Object>> wynik =
                    decyzjaWsDluznikaDAO.raportDecyzjiWsDluznika(rodzajeDecyzji, okresySwiadczeniowe, Dates.from(dataOd),
                            Dates.from(dataDo), idSzablonow);

            for(Map<String, Object> rekord : wynik) {
                Adres adres = new Adres();
                // BeanUtils.populate copies each map entry whose key names an Adres property onto
                // the new Adres. The row map is then extended with that object under "adres", so
                // the maps returned by the DAO must accept put.
                BeanUtils.populate(adres, rekord);
                rekord.put("adres", adres);
            }
            setSessionAttribute("wynik", wynik);
            current().executeScript("window.open('" + getRequestContextPath() + "/jsp/raporty/raportDecyzjiDluznikaWynik.jsp')");
        } catch (Exception e) {
            log.error(e);
            addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
        }
    }

    private void waliduj() {
        if(dataOd.isAfter(dataDo)) {
            addError("dataOd", "'Data od' nie może być późniejsza od 'Data do'");
        }
    }
}
