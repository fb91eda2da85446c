/*
 * Stripes action that shows a reminder's printout in an editor or on a print page. The text is
 * either the stored version or one generated by UpomnienieUtil from a template. zapiszTresc saves
 * edited text by inserting or updating one record per reminder id.
 */
package pl.ixranix.alimenty.action.windykacja;

import com.google.common.base.Strings;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.WydrukUpomnieniaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.WydrukUpomnienia;
import pl.ixranix.alimenty.utils.UpomnienieUtil;

@UrlBinding(value =  "/WydrukUpomnienia.action")
public class WydrukUpomnieniaAction extends GenericAction {

	@Inject
	private UpomnienieUtil upomnienieUtil;
	@Inject
	private WydrukUpomnieniaDAO wydrukUpomnieniaDAO;

	@Setter
	@Getter
	private Upomnienie upomnienie;

	@Setter
	@Getter
	private String edycjaWydruku;

	@Setter
	@Getter
	private WydrukUpomnienia wydrukUpomnienia;

	@DontValidate
	public Resolution drukuj() throws Exception {
		// The stored printout is looked up by the reminder id and may be null.
		final WydrukUpomnienia wydruk = wydrukUpomnieniaDAO.znajdzPoId(upomnienie.getId());

		// Any non-empty edycjaWydruku opens the editor. There the value 2 forces regeneration from
		// the template, and zrod tells the JSP whether the text came from the database or the
		// template.
		if (!Strings.isNullOrEmpty(edycjaWydruku)) {
			context.setRequestAttribute("idUpomnienia", upomnienie.getId());
			final String tresc = wydruk!=null?wydruk.getTresc():null;

			if (!Strings.isNullOrEmpty(tresc) && !context.getRequestParameter("edycjaWydruku").equals("2")) {
				context.setRequestAttribute("wydruk", tresc);
				context.setRequestAttribute("zrod", "baza");
			} else {
				context.setRequestAttribute("wydruk", upomnienieUtil.przygotujUpomnienieDoWydruku(upomnienie.getId()));
				context.setRequestAttribute("zrod", "szab");
			}
			return new ForwardResolution("/jsp/upomnienie/edycjaWydrukuUpomnienia.jsp");
		} else {
			// Plain printing prefers the stored text and falls back to the template when it is
			// null or empty.
			if (wydruk!=null && !Strings.isNullOrEmpty(wydruk.getTresc())) {
				context.setRequestAttribute("wydruk", wydruk.getTresc());
			} else {
				context.setRequestAttribute("wydruk", upomnienieUtil.przygotujUpomnienieDoWydruku(upomnienie.getId()));
			}
			return new ForwardResolution("/jsp/upomnienie/wydruk.jsp");
		}
	}

	@DontValidate
	public Resolution zapiszTresc() {
		// Inserts or updates by reminder id, then redirects to drukuj with edycjaWydruku=1, so the
		// saved text reopens in the editor.
		if (wydrukUpomnieniaDAO.znajdzPoId(wydrukUpomnienia.getIdUpomnienia())!=null) {
			wydrukUpomnieniaDAO.aktualizuj(wydrukUpomnienia);
		} else {
			wydrukUpomnieniaDAO.wstaw(wydrukUpomnienia);
		}
		return new RedirectResolution(WydrukUpomnieniaAction.class, "drukuj").addParameter("upomnienie.id", wydrukUpomnienia.getIdUpomnienia()).addParameter("edycjaWydruku", "1");
	}

}
