/*
 * Application-scoped bean that copies a case's sign into an application's number; a null case
 * leaves the application unchanged.
 */
package pl.ixranix.alimenty.zeto.controller;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Named;

import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.zeto.model.Sprawa;

@Named
@ApplicationScoped
public class UzupelnienieNrWnioskuZSprawyController {

    public void uzupelnij(Wniosek wniosek, Sprawa sprawa) {
        if (sprawa != null) {
            wniosek.setNr(sprawa.getZnak());
        }
    }

}
