/*
 * Edits the RealizacjaRzeczowa record for one idPozycji, together with its lists of
 * PodmiotRealizacjiRzeczowej and DokumentRealizacjiRzeczowej rows, through named MyBatis
 * statements. Every request with idPozycji first loads that record in a before hook, or creates it
 * when none exists; the events then update, add or delete rows and redirect back to doFormatki
 * with idPozycji and idOsoby, which repeats the load. Without idPozycji nothing is loaded and
 * realizacjaRzeczowa stays null.
 */
package pl.ixranix.alimenty.action.osoba;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DokumentRealizacjiRzeczowej;
import pl.ixranix.alimenty.model.PodmiotRealizacjiRzeczowej;
import pl.ixranix.alimenty.model.RealizacjaRzeczowa;

@UrlBinding("/RealizacjaRzeczowa.action")
public class RealizacjaRzeczowaAction extends GenericAction {

	public RealizacjaRzeczowa realizacjaRzeczowa;
	/**
	 * These start empty so the save loops do nothing when no record was loaded; before() replaces
	 * them with the loaded record's lists.
	 */
	public List<PodmiotRealizacjiRzeczowej> podmioty = new ArrayList<PodmiotRealizacjiRzeczowej>();
	public List<DokumentRealizacjiRzeczowej> dokumenty = new ArrayList<DokumentRealizacjiRzeczowej>();

	/**
	 * Bound only when the form sends fields for a new podmiot or dokument; each non-null one is
	 * inserted by zapisz.
	 */
	public PodmiotRealizacjiRzeczowej podmiot;
	public DokumentRealizacjiRzeczowej dokument;

	@Inject
	private SqlSession sqlSession;

	private Integer idPozycji;
	private Integer idPodmiotu;
	private Integer idDokumentu;
	private Integer idOsoby;

	/**
	 * Runs before binding, so indexed request values such as podmioty[0] land on the loaded rows
	 * rather than on new ones. Opening the form for an idPozycji with no record therefore inserts
	 * an empty record at once; parseInt throws NumberFormatException for a non-numeric value.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void before() throws SQLException {
		if (StringUtils.isNotEmpty(context.getRequestParameter("idPozycji"))) {
			Integer id = Integer.parseInt(context.getRequestParameter("idPozycji"));
			realizacjaRzeczowa = sqlSession.selectOne("realizacjaRzeczowa.znajdzPoIdPozycji", id);
			if (realizacjaRzeczowa != null) {
				podmioty = realizacjaRzeczowa.getPodmioty();
				dokumenty = realizacjaRzeczowa.getDokumenty();
			}
			if (realizacjaRzeczowa == null) {
				realizacjaRzeczowa = new RealizacjaRzeczowa();
				realizacjaRzeczowa.setIdPozycji(id);
				sqlSession.insert("realizacjaRzeczowa.wstaw", realizacjaRzeczowa);
			}
		}
	}

	@DontValidate
	public Resolution doFormatki() {
		return new ForwardResolution("/jsp/osoby/realizacjaRzeczowa.jsp");
	}

	/**
	 * Needs the record from before(); it updates the record and every loaded podmiot and dokument,
	 * then inserts the new ones under the record's id. For example, two listed podmioty plus a
	 * filled new-podmiot form give two updates and one insert.
	 */
	public Resolution zapisz() throws SQLException {
		sqlSession.update("realizacjaRzeczowa.aktualizuj", realizacjaRzeczowa);
		for (PodmiotRealizacjiRzeczowej p : podmioty) {
			sqlSession.update("podmiotRealizacjiRzeczowej.aktualizuj", p);
		}
		for (DokumentRealizacjiRzeczowej d : dokumenty) {
			sqlSession.update("dokumentRealizacjiRzeczowej.aktualizuj", d);
		}
		if (podmiot != null) {
			podmiot.setIdRealizacjiRzeczowej(realizacjaRzeczowa.getId());
			sqlSession.insert("podmiotRealizacjiRzeczowej.wstaw", podmiot);
		}
		if (dokument != null) {
			dokument.setIdRealizacjiRzeczowej(realizacjaRzeczowa.getId());
			sqlSession.insert("dokumentRealizacjiRzeczowej.wstaw", dokument);
		}
		return new RedirectResolution(getClass(), "doFormatki").addParameter("idPozycji", idPozycji).addParameter("idOsoby", idOsoby);
	}

	@DontValidate
	public Resolution usunPodmiot() throws SQLException {
		sqlSession.delete("podmiotRealizacjiRzeczowej.skasuj", idPodmiotu);
		return new RedirectResolution(getClass(), "doFormatki").addParameter("idPozycji", idPozycji).addParameter("idOsoby", idOsoby);
	}

	@DontValidate
	public Resolution usunDokument() throws SQLException {
		sqlSession.delete("dokumentRealizacjiRzeczowej.skasuj", idDokumentu);
		return new RedirectResolution(getClass(), "doFormatki").addParameter("idPozycji", idPozycji).addParameter("idOsoby", idOsoby);
	}

	/**
	 * After the delete, the redirect's before() finds no record for idPozycji and inserts a fresh
	 * empty one, so the form reopens blank rather than failing.
	 */
	@DontValidate
	public Resolution usunRealizacje() throws SQLException {
		sqlSession.delete("realizacjaRzeczowa.skasuj", realizacjaRzeczowa.getId());
		return new RedirectResolution(getClass(), "doFormatki").addParameter("idPozycji", idPozycji).addParameter("idOsoby", idOsoby);
	}

	public List<PodmiotRealizacjiRzeczowej> getPodmioty() {
		return podmioty;
	}

	public void setPodmioty(List<PodmiotRealizacjiRzeczowej> podmioty) {
		this.podmioty = podmioty;
	}

	public List<DokumentRealizacjiRzeczowej> getDokumenty() {
		return dokumenty;
	}

	public void setDokumenty(List<DokumentRealizacjiRzeczowej> dokumenty) {
		this.dokumenty = dokumenty;
	}

	public Integer getIdPozycji() {
		return idPozycji;
	}

	public void setIdPozycji(Integer idPozycji) {
		this.idPozycji = idPozycji;
	}

	public Integer getIdPodmiotu() {
		return idPodmiotu;
	}

	public void setIdPodmiotu(Integer idPodmiotu) {
		this.idPodmiotu = idPodmiotu;
	}

	public Integer getIdDokumentu() {
		return idDokumentu;
	}

	public void setIdDokumentu(Integer idDokumentu) {
		this.idDokumentu = idDokumentu;
	}

	public Integer getIdOsoby() {
		return idOsoby;
	}

	public void setIdOsoby(Integer idOsoby) {
		this.idOsoby = idOsoby;
	}

}
