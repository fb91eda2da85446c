/*
 * Maps each Komunikat, in order, to an error-severity FacesMessage that OmniFaces builds from its
 * message and params, and can add them all as global messages.
 */
package pl.ixranix.alimenty.utils;

import java.util.List;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;

import org.omnifaces.util.Messages;

public class MessageErrorUtil {

  public static List<FacesMessage> konwertuj(List<Komunikat> komunikaty) {
    return komunikaty.stream()
        .map(k -> Messages.createError(k.getMessage(), k.getParams()))
        .collect(Collectors.toList());
  }

  public static void dodajBledyGlobalne(List<Komunikat> komunikaty) {
    konwertuj(komunikaty).forEach(Messages::addGlobal);
  }
  
}
