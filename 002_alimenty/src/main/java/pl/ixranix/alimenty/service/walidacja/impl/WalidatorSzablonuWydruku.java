/*
 * Checks a print template before it is saved and collects any problems as global Stripes errors
 * instead of throwing. A type that must be unique is checked first through the template mapper.
 * Then every existing block must have both its text and its order number, and a new block, if one
 * is given, must have both or neither, with a number not already used in the template.
 */
package pl.ixranix.alimenty.service.walidacja.impl;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.mapper.BlokFtlMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@ApplicationScoped
public class WalidatorSzablonuWydruku {

    @Inject
    private BlokFtlMapper blokFtlMapper;
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    /**
     * Adds errors without throwing. A second template of a type in UNIKALNE_SZABLONY_WYDRUKOW ends
     * the checks early, so block errors are not reported then.
     */
    public void invoke(SzablonWydruku szablon, BlokFtl nowyBlok, ValidationErrors errors) {
        // The && means the mapper is queried only for types in the unique set.
        if (TypWzorca.UNIKALNE_SZABLONY_WYDRUKOW.contains(szablon.getTypWzorca()) && szablonWydrukuMapper.czyJestJuzInnySzablonOTakimTypie(szablon)) {
            errors.addGlobalError(new LocalizableError("szablonWydruku.moznaTylkoJeden", szablon.getTypWzorca()));
            return;
        }
        sprawdzCzyNiePowtarzaSieNumerPorzadkowy(szablon, errors);
        walidujNowyBlok(szablon, nowyBlok, errors);
    }

    /**
     * The three conditions reduce to "text empty or number null", so a block is flagged if it
     * lacks either one. For example, ("", 3) and ("x", null) are both flagged. Each bad block adds
     * its own copy of the error.
     */
    private void sprawdzCzyNiePowtarzaSieNumerPorzadkowy(SzablonWydruku szablon, ValidationErrors error) {
        for (BlokFtl tmp : szablon.getBlokiFtl()){
            if ((StringUtils.isEmpty(tmp.getBlok()) && tmp.getNumerPorzadkowy() == null) ||
                (StringUtils.isEmpty(tmp.getBlok()) && tmp.getNumerPorzadkowy() != null) ||
                (!StringUtils.isEmpty(tmp.getBlok()) && tmp.getNumerPorzadkowy() == null))
            {
                error.addGlobalError(new LocalizableError("blokFtl.istniejacy.error"));
            }
        }
    }

    private void walidujNowyBlok(SzablonWydruku szablon, BlokFtl nowyBlok, ValidationErrors error) {
        if (nowyBlok != null){
            // A block with empty text and a null number matches neither branch and passes with no
            // error, as if no block had been given.
            if ((StringUtils.isEmpty(nowyBlok.getBlok()) && nowyBlok.getNumerPorzadkowy() != null) ||
                (!StringUtils.isEmpty(nowyBlok.getBlok()) && nowyBlok.getNumerPorzadkowy() == null))
            {
                error.addGlobalError(new LocalizableError("blokFtl.nowy.error"));
            }
            else if (!StringUtils.isEmpty(nowyBlok.getBlok()) && nowyBlok.getNumerPorzadkowy() != null){
                // The database is queried only when both fields are set. Any stored block in this
                // template with the same number causes the error.
                List<BlokFtl> blokiFtl = blokFtlMapper.znajdzPoIdSzablonuINumerze(szablon.getId(), nowyBlok.getNumerPorzadkowy());
                if (blokiFtl.size() > 0){
                    error.addGlobalError(new LocalizableError("blokFtl.nowy.numerPorzadkowy", nowyBlok.getNumerPorzadkowy()));
                }
            }
        }
    }

}
