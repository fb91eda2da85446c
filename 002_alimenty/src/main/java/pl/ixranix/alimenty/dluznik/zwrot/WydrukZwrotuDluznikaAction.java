/*
 * Stripes action that prints a debtor repayment. After request binding, ustawDane loads the user
 * data, the debtor taken from the bound zwrot, the debtor's institution on the payment date and
 * the debtor's decisions. The default handler picks a JSP by repayment kind. drukujZPowiazaniami
 * also loads the linked repayments for a combined printout.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;

@UrlBinding("/WydrukZwrotuDluznika.action")
public class WydrukZwrotuDluznikaAction extends GenericAction {

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;

    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Getter
    private List<DecyzjaWsDluznika> listaDecyzjiDluznika;

    @Getter
    private Osoba osoba;

    @Setter
    @Getter
    private DluznikZwrot zwrot;

    @Getter
    private DaneUzytkownika daneUzytkownika;

    @Getter
    private OsobaInstytucja instytucjaDluznika;

    @Getter
    private List<DluznikZwrot> zwrotyPowiazane;

    /**
     * This runs after Stripes has bound the request to zwrot; a request without a repayment fails
     * here with a NullPointerException.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
    public void ustawDane() {
        daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        osoba = zwrot.getDluznik();
        // The institution is looked up by debtor id and payment date, so it reflects where the
        // debtor was on that day.
        instytucjaDluznika = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(zwrot.getIdDluznika(), zwrot.getDataWplaty());
        // The filter map has the single key idDluznika, filled from the debtor loaded from the
        // repayment.
        listaDecyzjiDluznika = decyzjaWsDluznikaDAO.listaDecyzji(ImmutableMap.of("idDluznika", osoba.getId()));
    }

    @DefaultHandler
    public Resolution drukujZwrot(){
        // The checks run in a fixed order: WPLATA_ZALICZKA, then WPLATA_US, then the isZwrot4060
        // flag, then the general template. A WPLATA_ZALICZKA entry with the 4060 flag still gets
        // the advance template.
        if(zwrot.getTypZwrotu()==TypZwrotuDluznika.WPLATA_ZALICZKA){
            return new ForwardResolution("/jsp/dlug/wydrukZwrotuZaliczka.jsp");
        }
        if(zwrot.getTypZwrotu()==TypZwrotuDluznika.WPLATA_US){
            return new ForwardResolution("/jsp/dlug/wydrukZwrotuZUrzedu.jsp");
        }
        if(zwrot.isZwrot4060()){
            return new ForwardResolution("/jsp/dlug/wydrukZwrotu4060.jsp");
        }
        return new ForwardResolution("/jsp/dlug/wydrukZwrotuDluznika.jsp");
    }

    /**
     * This handler uses the 4060 template with linked repayments whatever the type, and it relies
     * on the data that ustawDane has already loaded.
     */
    public Resolution drukujZPowiazaniami(){
        zwrotyPowiazane = dluznikZwrotDAO.znajdzZwrotyPowiazane(zwrot);
        return new ForwardResolution("/jsp/dlug/wydrukZwrotu4060ZPowiazanymi.jsp");
    }
}
