/*
 * Lists, edits, saves and deletes the PostanowienieWsDluznika records attached to one creditor. A
 * before hook loads an existing record by postanowienie.id ahead of binding, the events then act
 * on that object, and each write redirects so the page reloads from the database. idWierzyciela
 * travels on every redirect because the list and the JSP getters query by it.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.model.Wniosek;

public class PostanowieniaWierzycielaAction extends GenericAction {

	private final static Logger log = Logger.getLogger(PostanowieniaWierzycielaAction.class);

	@Inject
	private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;
	
	@Inject
	private WniosekDAO wniosekDAO;

	private Integer idWierzyciela;

	/**
	 * These rules apply only to zapisz, since the other events skip validation: data must parse as
	 * a date, and idWniosku and rodzaj must be present.
	 */
	@ValidateNestedProperties({ @Validate(field = "data", converter = DateTypeConverter.class, required = true), @Validate(field = "idWniosku", required = true), @Validate(field = "rodzaj", required = true) })
	private PostanowienieWsDluznika postanowienie;

	/**
	 * Runs before request values are bound, so for an existing record they are written onto the
	 * stored object instead of a new one, and properties the form does not send keep their stored
	 * values.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	public void before() {
		if (StringUtils.isNotEmpty(context.getRequestParameter("postanowienie.id"))) {
			postanowienie = postanowienieWsDluznikaDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("postanowienie.id")));
		}
	}

	@DontValidate
	public Resolution lista() {
		return new ForwardResolution("/jsp/osoby/postanowieniaWierzyciela.jsp");
	}
	
	@DontValidate
	public Resolution formularz() {
		return new ForwardResolution("/jsp/osoby/postanowienieWierzyciela.jsp");
	}
	
	@DontValidate
	public Resolution usun() {
		// A missing postanowienie.id leaves postanowienie null; that failure, like any from the
		// DAO, is caught, logged and shown as a message before the redirect.
		try {
			postanowienieWsDluznikaDAO.kasuj(postanowienie.getId());
		} catch (Exception e) {
			log.error(e);
			context.getMessages().add(new SimpleMessage("Nie udało się usunąć postanowienia"));
		}		
		return new RedirectResolution(getClass(), "lista").addParameter("idWierzyciela", idWierzyciela);
	}

	public Resolution zapisz() {
		// A null id means a new record to insert; otherwise before() loaded it and it is updated.
		// The redirect reads the id after the write to reopen the form.
		if (postanowienie.getId() == null) {
			postanowienieWsDluznikaDAO.wstaw(postanowienie);
		} else {
			postanowienieWsDluznikaDAO.aktualizuj(postanowienie);
		}
		context.getMessages().add(new SimpleMessage("Postanowienie zostało zapisane"));
		return new RedirectResolution(PostanowieniaWierzycielaAction.class, "formularz").addParameter("postanowienie.id", postanowienie.getId()).addParameter("idWierzyciela", idWierzyciela);
	}	

	public List<PostanowienieWsDluznika> getPostanowienia() {
		return postanowienieWsDluznikaDAO.listaPostanowienWsDluznika(idWierzyciela);
	}
	
	public List<Wniosek> getWnioski() {
		return wniosekDAO.znajdzWnioskiDlaWierzycieli(Arrays.asList(idWierzyciela));
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public PostanowienieWsDluznika getPostanowienie() {
		return postanowienie;
	}

	public void setPostanowienie(PostanowienieWsDluznika postanowienie) {
		this.postanowienie = postanowienie;
	}

}
