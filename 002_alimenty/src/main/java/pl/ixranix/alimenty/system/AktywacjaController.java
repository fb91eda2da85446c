/*
 * Backs the licence activation page. On init it loads the user data record. aktywuj activates
 * either from the content of an uploaded licence file or from that record. On success it redirects
 * with a flash message to the requested return path or to the main page. On failure the error is
 * shown on the same page.
 */
package pl.ixranix.alimenty.system;

import com.google.common.base.Strings;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.system.service.AktywacjaService;

@Named
@ViewScoped
public class AktywacjaController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject private DaneUzytkownikaMapper daneUzytkownikaMapper;
	@Inject private AktywacjaService aktywacjaService;

	/**
	 * This value comes from the request parameter and is appended directly to the context path, so
	 * it has to be an application-relative path.
	 */
	@Inject
	@Param
	@Getter @Setter
	private String akcjaDoKtorejPowrocic;

	@Getter @Setter
	private DaneUzytkownika daneUzytkownika;

	@Getter @Setter
	private boolean wprowadzicPlikLicencji;

	@Getter @Setter
	private UploadedFile plikZLicencja;

	@PostConstruct
	public void init() {
		daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();

	}

	public void aktywuj() {
		waliduj();
		// This checks every message queued in the current request, not only the ones from waliduj,
		// so any earlier error also blocks activation.
		if (!Messages.isEmpty()) {
			return;
		}
		try {
			if (wprowadzicPlikLicencji) {
				aktywacjaService.aktywuj(plikZLicencja.getContent());
			} else {
				aktywacjaService.aktywuj(daneUzytkownika);
			}
			// A flash message is used so it survives the redirect that follows.
			Messages.addFlashGlobalInfo("Licencja została odnowiona!");
			if (!Strings.isNullOrEmpty(akcjaDoKtorejPowrocic)) {
				Faces.redirect(Faces.getRequestContextPath() + akcjaDoKtorejPowrocic);
			} else {
				Faces.redirect(Faces.getRequestContextPath() + "/jsf/main.xhtml");
			}
		} catch (Exception e) {
			// This also catches an exception thrown by the redirect. The exception's message fills
			// the {0} placeholder.
			Messages.addGlobalError("Wystąpił błąd przy wczytywaniu licencji: {0}", e.getMessage());
		}
	}

	private void waliduj() {
		if (wprowadzicPlikLicencji && !czyWybranoPlikZLicencja()) {
				Messages.addGlobalError("Proszę wprowadzić plik licencji!");
		}
	}

	private boolean czyWybranoPlikZLicencja() {
		// An upload counts as chosen only if the object exists and has a non-empty file name.
		return plikZLicencja != null && !Strings.isNullOrEmpty(plikZLicencja.getFileName());
	}

}
