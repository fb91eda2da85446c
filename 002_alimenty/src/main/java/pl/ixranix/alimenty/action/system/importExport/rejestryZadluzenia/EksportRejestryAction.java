/*
 * Abstract Stripes action base that holds the form state for exporting debtors to debt registers.
 * That state is a debtor map and list, a debt-as-of date, two sets of five Boolean amount flags
 * and a paging helper. aktualizujDaneUzytkownika writes only the first flag set into the stored
 * user data record. The flags ending in 2 are only bound and read through their accessors.
 * Subclasses fill the first flag set from that stored record before binding, so these fields move
 * in both directions between the form and the database.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;

/**
 * Holds the export form state for subclasses; `context` comes from GenericAction and is used by
 * getDataSzescMiesiecyWstecz.
 */
public abstract class EksportRejestryAction extends GenericAction {
    /**
     * Injected by Stripes from the Spring context; private, so subclasses that need the DAO
     * declare and inject their own field.
     */
    @SpringBean
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    /**
     * Debtor export info keyed by an Integer; only stored and exposed here, never filled by this
     * class.
     */
    protected Map<Integer, DluznikInfoODlugu> dluznicy;
    protected List<Osoba> listaDluznikow;
    protected Date stanDluguNaDzien;
    /**
     * Boxed Booleans, so an unbound checkbox leaves null here, and that null is passed on
     * unchanged to the user data setters.
     */
    protected Boolean eksportKwotaFA;
    protected Boolean eksportKwotaOdsetek;
    protected Boolean eksportKwotaZaliczek;
    protected Boolean eksportKwotaPrzed2004;
    protected Boolean eksportNaleznosciWierzyciela;
    /**
     * Second flag set, bound from the form but never persisted by aktualizujDaneUzytkownika.
     */
    protected Boolean eksportKwotaFA2;
    protected Boolean eksportKwotaOdsetek2;
    protected Boolean eksportKwotaZaliczek2;
    protected Boolean eksportKwotaPrzed20042;
    protected Boolean eksportNaleznosciWierzyciela2;
    protected boolean czyOdznaczacBrakDecyzji;
    public boolean bezDanychAdresowych;
    /**
     * Created eagerly so templates reading getPaging never see null unless setPaging is called
     * with null.
     */
    protected ExternalSortingAndPaging paging = new ExternalSortingAndPaging();

    /**
     * Loads the current user data, overwrites the five first-set export flags and saves them
     * through updateDaneEskportRejestry; all other fields of the record are written back as
     * loaded.
     */
    public void aktualizujDaneUzytkownika() throws Exception {
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
        daneUzytkownika.setEksportKwotaFA(eksportKwotaFA);
        daneUzytkownika.setEksportKwotaOdsetek(eksportKwotaOdsetek);
        daneUzytkownika.setEksportKwotaPrzed2004(eksportKwotaPrzed2004);
        daneUzytkownika.setEksportKwotaZaliczek(eksportKwotaZaliczek);
        daneUzytkownika.setEksportNaleznosciWierzyciela(eksportNaleznosciWierzyciela);
        // Must run after all five setters; the update persists the whole record as modified above.
        daneUzytkownikaDAO.updateDaneEskportRejestry(daneUzytkownika);
    }

    public Map<Integer, DluznikInfoODlugu> getDluznicy() {
        return dluznicy;
    }

    public void setDluznicy(Map<Integer, DluznikInfoODlugu> dluznicy) {
        this.dluznicy = dluznicy;
    }

    public List<Osoba> getListaDluznikow() {
        return listaDluznikow;
    }

    public void setListaDluznikow(List<Osoba> listaDluznikow) {
        this.listaDluznikow = listaDluznikow;
    }

    public ExternalSortingAndPaging getPaging() {
        return paging;
    }

    public void setPaging(ExternalSortingAndPaging paging) {
        this.paging = paging;
    }

    public Boolean getEksportKwotaFA() {
        return eksportKwotaFA;
    }

    public void setEksportKwotaFA(Boolean eksportKwotaFA) {
        this.eksportKwotaFA = eksportKwotaFA;
    }

    public Boolean getEksportKwotaOdsetek() {
        return eksportKwotaOdsetek;
    }

    public void setEksportKwotaOdsetek(Boolean eksportKwotaOdsetek) {
        this.eksportKwotaOdsetek = eksportKwotaOdsetek;
    }

    public Boolean getEksportKwotaZaliczek() {
        return eksportKwotaZaliczek;
    }

    public void setEksportKwotaZaliczek(Boolean eksportKwotaZaliczek) {
        this.eksportKwotaZaliczek = eksportKwotaZaliczek;
    }

    public Boolean getEksportKwotaPrzed2004() {
        return eksportKwotaPrzed2004;
    }

    public void setEksportKwotaPrzed2004(Boolean eksportKwotaPrzed2004) {
        this.eksportKwotaPrzed2004 = eksportKwotaPrzed2004;
    }

    public Date getStanDluguNaDzien() {
        return stanDluguNaDzien;
    }

    public void setStanDluguNaDzien(Date stanDluguNaDzien) {
        this.stanDluguNaDzien = stanDluguNaDzien;
    }

    /**
     * Reads the date straight from the request parameter rather than the bound field, then adds -6
     * with Calendar.MONTH. A debt date in September therefore yields a date in March.
     */
    public Date getDataSzescMiesiecyWstecz() {
        return DateUtils.dodaj(DateUtils.parse(context.getRequestParameter("stanDluguNaDzien")), Calendar.MONTH, -6);
    }

    public boolean isCzyOdznaczacBrakDecyzji() {
        return czyOdznaczacBrakDecyzji;
    }

    public void setCzyOdznaczacBrakDecyzji(boolean czyOdznaczacBrakDecyzji) {
        this.czyOdznaczacBrakDecyzji = czyOdznaczacBrakDecyzji;
    }

    public Boolean getEksportNaleznosciWierzyciela() {
        return eksportNaleznosciWierzyciela;
    }

    public void setEksportNaleznosciWierzyciela(Boolean eksportNaleznosciWierzyciela) {
        this.eksportNaleznosciWierzyciela = eksportNaleznosciWierzyciela;
    }

    public Boolean getEksportKwotaFA2() {
        return eksportKwotaFA2;
    }

    public void setEksportKwotaFA2(Boolean eksportKwotaFA2) {
        this.eksportKwotaFA2 = eksportKwotaFA2;
    }

    public Boolean getEksportKwotaOdsetek2() {
        return eksportKwotaOdsetek2;
    }

    public void setEksportKwotaOdsetek2(Boolean eksportKwotaOdsetek2) {
        this.eksportKwotaOdsetek2 = eksportKwotaOdsetek2;
    }

    public Boolean getEksportKwotaZaliczek2() {
        return eksportKwotaZaliczek2;
    }

    public void setEksportKwotaZaliczek2(Boolean eksportKwotaZaliczek2) {
        this.eksportKwotaZaliczek2 = eksportKwotaZaliczek2;
    }

    public Boolean getEksportKwotaPrzed20042() {
        return eksportKwotaPrzed20042;
    }

    public void setEksportKwotaPrzed20042(Boolean eksportKwotaPrzed20042) {
        this.eksportKwotaPrzed20042 = eksportKwotaPrzed20042;
    }

    public Boolean getEksportNaleznosciWierzyciela2() {
        return eksportNaleznosciWierzyciela2;
    }

    public void setEksportNaleznosciWierzyciela2(Boolean eksportNaleznosciWierzyciela2) {
        this.eksportNaleznosciWierzyciela2 = eksportNaleznosciWierzyciela2;
    }
}
