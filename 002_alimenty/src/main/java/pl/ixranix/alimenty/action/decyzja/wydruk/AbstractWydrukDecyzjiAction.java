package pl.ixranix.alimenty.action.decyzja.wydruk;

import java.util.Map;

import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.DecyzjaAbstract;
import pl.ixranix.alimenty.utils.ParseWydruk;

public abstract class AbstractWydrukDecyzjiAction extends GenericWydrukAction {

	/**
	 * Turns the three texts into HTML for printing. Each pair of spaces becomes "&nbsp; " so runs
	 * of spaces are kept, and each newline becomes <br/>. A null text becomes "". The same object
	 * is changed and returned.
	 */
	public DecyzjaAbstract przygotujDecyzjeDoWydruku(DecyzjaAbstract decyzja) {
		if (decyzja.getPodstawaPrawna() != null) {
			decyzja.setPodstawaPrawna(decyzja.getPodstawaPrawna()
					.replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
		} else {
			decyzja.setPodstawaPrawna("");
		}

		if (decyzja.getPouczenie() != null) {
			decyzja.setPouczenie(decyzja.getPouczenie()
					.replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
		} else {
			decyzja.setPouczenie("");
		}

		if (decyzja.getUzasadnienie() != null) {
			decyzja.setUzasadnienie(decyzja.getUzasadnienie()
					.replaceAll("  ", "&nbsp; ").replaceAll("\\n", "<br/>"));
		} else {
			decyzja.setUzasadnienie("");
		}

		return decyzja;
	}

	/**
	 * Fills template placeholders in the same three texts from parametry, overwriting each field
	 * with the result.
	 */
	protected void parsujWzorzecDecyzji(DecyzjaAbstract decyzja,
			Map<String, Object> parametry) throws WydrukZSzablonuException {

		decyzja.setPodstawaPrawna(ParseWydruk.parseFromString(
				decyzja.getPodstawaPrawna(), parametry));
		decyzja.setUzasadnienie(ParseWydruk.parseFromString(
				decyzja.getUzasadnienie(), parametry));
		decyzja.setPouczenie(ParseWydruk.parseFromString(
				decyzja.getPouczenie(), parametry));
	}
}
