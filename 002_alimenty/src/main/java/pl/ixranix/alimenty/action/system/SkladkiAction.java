/*
 * Forwards its one event, liczSkladki, to the liczSkladki.jsp screen and keeps no state of its
 * own.
 */
package pl.ixranix.alimenty.action.system;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;

/**
 * Obsługa ekranu liczenia składek emerytalno-rentowych
 *
 */
@UrlBinding("/Skladki.action")
public class SkladkiAction extends GenericAction {

    public Resolution liczSkladki() {
        return new ForwardResolution("/jsp/system/liczSkladki.jsp"); //NOI18N
    }
}
