/*
 * Lets a user enter and save the login data and keystore passwords for KIDT, and optionally upload
 * a new certificate keystore file. Before binding, the stored credentials are loaded so that
 * request parameters are bound onto that object. Two ordered validation methods then check the
 * data. The first compares each password with its repeated copy. The second checks either the
 * uploaded keystore against the entered data or that a certificate file already exists. The save
 * handler stores the credentials and the file, then redirects back to the form.
 */
package pl.ixranix.alimenty.big.action;

import java.io.IOException;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.log4j.Logger;

import pl.ixranix.alimenty.big.dao.BIGUwierzytelnienieDAO;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.service.impl.kidt.KIDTKeystore;
import pl.ixranix.alimenty.generic.GenericAction;

public class KIDTDaneUwierzytelnieniaAction extends GenericAction {

    private static final Logger log = Logger.getLogger(KIDTDaneUwierzytelnieniaAction.class);

    public static final String KIDT_BLAD_SKLADNICY_KLUCZY = "kidt.bladSkladnicyKluczy";

    public static final String POWTORZONE_HASLO_SKLADNICY_KLUCZY_ZLE = "powtorzoneHasloSkladnicyKluczyZle";

    public static final String POWTORZONE_HASLO_ZLE = "powtorzoneHasloZle";

    /**
     * Supplies the stored KIDT credentials that every request starts from.
     */
    @SpringBean
    private BIGMapper bigMapper;

    /**
     * Checks, saves and reports on the keystore file with the certificate.
     */
    @SpringBean
    protected KIDTKeystore kidtKeystore;

    @SpringBean
    private BIGUwierzytelnienieDAO bigUwierzytelnienieDAO;

    /**
     * The nested checks apply to the bean loaded in ustawDane, so login, password and keystore
     * password must all be present after binding.
     */
    @ValidateNestedProperties({
        @Validate(field = "login", required = true),
        @Validate(field = "haslo", required = true),
        @Validate(field = "hasloDoSkladnicyKluczy", required = true),})
    private KIDTDaneDoUwierzytelnienia kidtDaneDoUwierzytelnienia;

    @Validate(required = true)
    private String powtorzoneHaslo;

    @Validate(required = true)
    private String powtorzoneHasloSkladnicyKluczy;

    /**
     * Stays null when no file is uploaded; the validation and save steps both branch on that.
     */
    private FileBean fileBean;

    /**
     * Runs before binding and validation, so submitted fields overwrite the values loaded here and
     * fields not sent keep their stored values.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void ustawDane(){
        kidtDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaKIDT();
    }

    /**
     * Skips validation so the form can be shown without any submitted data.
     */
    @DefaultHandler
    @DontValidate
    public Resolution formularz(){
        return new ForwardResolution("/jsp/big/uwierzytelnienie/kidtUwierzytelnienie.jsp");
    }

    /**
     * Priority 0 runs before walidujSkladniceKluczy. Each mismatch adds its own global error, so
     * both errors can appear at once.
     */
    @ValidationMethod(priority = 0)
    public void waliduj(ValidationErrors errors){
        if (!kidtDaneDoUwierzytelnienia.getHaslo().equals(powtorzoneHaslo)){
            errors.addGlobalError(new LocalizableError(POWTORZONE_HASLO_ZLE));
        }
        if (!kidtDaneDoUwierzytelnienia.getHasloDoSkladnicyKluczy().equals(powtorzoneHasloSkladnicyKluczy)){
            errors.addGlobalError(new LocalizableError(POWTORZONE_HASLO_SKLADNICY_KLUCZY_ZLE));
        }
    }

    /**
     * Uses the keystore passwords and login that have just been bound. Without an upload, the form
     * is only valid if a certificate file already exists.
     */
    @ValidationMethod(priority = 1)
    public void walidujSkladniceKluczy(ValidationErrors errors) throws IOException {
        // w przypadku wyslania nowego certyfikatu sprawdzamy poprawnosc skladnicy kluczy
        if (fileBean != null){
            if (!kidtKeystore.sprawdzPoprawnoscSkladnicy(fileBean.getInputStream(), kidtDaneDoUwierzytelnienia)){
                errors.addGlobalError(new LocalizableError(KIDT_BLAD_SKLADNICY_KLUCZY));
            }
        } else if (!kidtKeystore.czyJestPlikZCertyfikatem()){
            errors.addGlobalError(new LocalizableError("brakPlikuZCertyfikatem"));
        }
    }

    /**
     * The credentials are inserted before the file is written. Only a save that includes a new
     * file adds the message asking for a Tomcat restart.
     */
    public Resolution zapisz() throws IOException {
        bigUwierzytelnienieDAO.wstaw(kidtDaneDoUwierzytelnienia);
        if (fileBean != null){
            kidtKeystore.zapiszPlik(fileBean);
            context.getMessages().add(new LocalizableMessage("daneZapisaneZrestartujTomcata"));
        } else {
            context.getMessages().add(new LocalizableMessage("daneZapisane"));
        }

        // Redirecting after the save means a browser refresh shows the form again instead of
        // repeating the POST.
        return new RedirectResolution(this.getClass());
    }

    /**
     * Asks the keystore on each call, so the view reflects the current file state.
     */
    public boolean isPlikZCertyfikatem(){
        return kidtKeystore.czyJestPlikZCertyfikatem();
    }

    public void setKidtDaneDoUwierzytelnienia(KIDTDaneDoUwierzytelnienia kidtDaneDoUwierzytelnienia) {
        this.kidtDaneDoUwierzytelnienia = kidtDaneDoUwierzytelnienia;
    }

    public KIDTDaneDoUwierzytelnienia getKidtDaneDoUwierzytelnienia() {
        return this.kidtDaneDoUwierzytelnienia;
    }

    public void setPowtorzoneHaslo(String powtorzoneHaslo) {
        this.powtorzoneHaslo = powtorzoneHaslo;
    }

    public String getPowtorzoneHaslo() {
        return this.powtorzoneHaslo;
    }

    public void setPowtorzoneHasloSkladnicyKluczy(String powtorzoneHasloSkladnicyKluczy) {
        this.powtorzoneHasloSkladnicyKluczy = powtorzoneHasloSkladnicyKluczy;
    }

    public String getPowtorzoneHasloSkladnicyKluczy() {
        return this.powtorzoneHasloSkladnicyKluczy;
    }

    public void setFileBean(FileBean fileBean) {
        this.fileBean = fileBean;
    }

    public FileBean getFileBean() {
        return fileBean;
    }

}
