/*
 * Records a debt state for each debtor–creditor pair that has outstanding advance payments, on a
 * Stripes page where two benefit periods are chosen. A named MyBatis query returns the candidate
 * pairs for period na. Each pair's debt is then computed up to the end of period z. Pairs with a
 * positive advance amount are inserted through the DAO, stamped with na's start date. The handler
 * puts the number of inserted rows and an HTML list of them into the request. It then forwards to
 * the same form page, whose period dropdowns preBind fills after binding.
 */
package pl.ixranix.alimenty.utils.custom;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@UrlBinding(value = "/PBStanDlugu.action")
public class BartkowiakStanDluguAction  implements ActionBean {
    @Inject
    private SqlSession sqlSession;

    @Inject
    private StanDluguNaDzienDAO dao;
    /**
     * Set by Stripes through setContext and used by wykonaj to hand request attributes to the
     * view.
     */
    private AlimentyContext context;
    
    /**
     * Target period; required only when the wykonaj event runs.
     */
    @Validate(required = true, on = "wykonaj")
    private OkresSwiadczeniowy na;
    /**
     * Source period; with no event listed it is required on every handler not marked DontValidate,
     * including przeladujOkresSwiadczeniowy.
     */
    @Validate(required = true)
    private OkresSwiadczeniowy z;
    
    private ArrayList<OkresSwiadczeniowy> listaZ;
    private ArrayList<OkresSwiadczeniowy> listaNa;
    
    /**
     * Runs after binding and validation, so z already holds the submitted value when the
     * later-period list is built.
     */
    @After(stages = LifecycleStage.BindingAndValidation)
	public void preBind() {
		listaZ = new ArrayList<OkresSwiadczeniowy>(OkresSwiadczeniowy.valuesReverse());
		// Drops the last element of the reversed period list; an empty list would make this
		// remove(-1) and throw.
		listaZ.remove(listaZ.size()-1);
		// Without a bound z the later-period list is not rebuilt.
		if (z != null) {
			listaNa = new ArrayList<OkresSwiadczeniowy>( z.pobierzPozniejsze());
		}
	}
    
    /**
     * Shows the empty form and skips the required checks on na and z.
     */
    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/custom/wstawStanDluguZZaliczki.jsp");
    }

    @DefaultHandler
    public Resolution wykonaj() throws SQLException, DAOException, ZlyOkresSwiadczeniowyException {
        Map<String, Object> params = new HashMap<String, Object>();
        // The query gets na's start date plus a value derived from na as its two parameters.
        params.put("data", na.getDataOd());
        params.put("okresNa", na.pobierzOkresSwiadczeniowyDoWniosku());
        List<Map<String, Object>> resultList = sqlSession.selectList(
                "przykladowy.dluznicy_bez_wnioskow", params);

        StringBuilder sb = new StringBuilder();
        sb.append("<ol>");
        int ilosc = 0;
        for (Map<String, Object> wiersz : resultList) {
            // The casts expect the query's columns as Integer and String; any other runtime type
            // throws ClassCastException.
            Integer idDluznika = (Integer) wiersz.get("ID_DLUZNIKA");
            String nazwiskoDluznika = (String) wiersz.get("NAZWISKO_DLUZNIKA");
            String imieDluznika = (String) wiersz.get("IMIE_DLUZNIKA");
            Integer idWierzyciela = (Integer) wiersz.get("ID_WIERZYCIELA");
            String nazwiskoWierzyciela = (String) wiersz.get("NAZWISKO_WIERZYCIELA");
            String imieWierzyciela = (String) wiersz.get("IMIE_WIERZYCIELA");
            // Debt is calculated as of z's end date, with z itself passed as the period.
            DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null,
                    z.getDataDo(), z, false);
            // Pairs whose advance amount is zero or negative produce no record and no list entry.
            if (dlug.getKwotaZaliczek() > 0) {
                StanDluguNaDzien stanDluguNaDzien = new StanDluguNaDzien();
                stanDluguNaDzien.setIdDluznika(idDluznika);
                stanDluguNaDzien.setIdWierzyciela(idWierzyciela);
                stanDluguNaDzien.setStanNaDzien(na.getDataOd());
                stanDluguNaDzien.setZaliczka(dlug.getKwotaZaliczek());
                stanDluguNaDzien.setNaleznosciWierzycielaAlim(dlug.getKwotaNaleznosciWierzyciela());
                stanDluguNaDzien.setPozostaleSprzed2004(dlug.getKwotaPrzed2004());
                // Each qualifying pair is inserted on its own, so rows written before a failure
                // stay handed to the DAO.
                dao.wstaw(stanDluguNaDzien);
                ilosc++;
                sb.append("<li>Dluznik: ").append(nazwiskoDluznika).append(" ").append(imieDluznika)
                        .append(" wierzyciel: ").append(nazwiskoWierzyciela).append(" ").append(imieWierzyciela)
                        .append(" kwota stan długu: ").append(dlug.getKwotaZaliczek()).append("</li>");
            }
        }
        sb.append("</ol>");
        // counter equals the number of li entries appended above.
        context.setRequestAttribute("counter", ilosc);
        context.setRequestAttribute("log", sb.toString());
        return new ForwardResolution("/jsp/custom/wstawStanDluguZZaliczki.jsp");
    }

    /**
     * Re-renders the form, typically to refresh the na choices after z changes; it still needs a
     * valid z.
     */
    public Resolution przeladujOkresSwiadczeniowy() {
        return new ForwardResolution(
                "/jsp/custom/wstawStanDluguZZaliczki.jsp");
    }

    @Override
    public AlimentyContext getContext() {
        return context;
    }

    @Override
    public void setContext(ActionBeanContext context) {
        // The cast throws ClassCastException unless the framework supplies an AlimentyContext.
        this.context = (AlimentyContext) context;
    }

	public OkresSwiadczeniowy getNa() {
		return na;
	}

	public void setNa(OkresSwiadczeniowy na) {
		this.na = na;
	}

	public OkresSwiadczeniowy getZ() {
		return z;
	}

	public void setZ(OkresSwiadczeniowy z) {
		this.z = z;
	}

	public ArrayList<OkresSwiadczeniowy> getListaZ() {
		return listaZ;
	}

	public void setListaZ(ArrayList<OkresSwiadczeniowy> listaZ) {
		this.listaZ = listaZ;
	}

	public ArrayList<OkresSwiadczeniowy> getListaNa() {
		return listaNa;
	}

	public void setListaNa(ArrayList<OkresSwiadczeniowy> listaNa) {
		this.listaNa = listaNa;
	}
}
