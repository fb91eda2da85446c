package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import pl.ixranix.alimenty.model.Osoba;

/**
 * The debtors and creditors last opened in this session, newest first, for quick return to them.
 * Each list holds a person once and at most LIMIT persons.
 */
@Named
@SessionScoped
public class OstatnioEdytowaneOsoby implements Serializable {

    private static final long serialVersionUID = 1L;

    static final int LIMIT = 10;

    private final LinkedList<Osoba> dluznicy = new LinkedList<>();
    private final LinkedList<Osoba> wierzyciele = new LinkedList<>();

    public void dodajDluznika(Osoba osoba) {
        dodaj(dluznicy, osoba);
    }

    public void dodajWierzyciela(Osoba osoba) {
        dodaj(wierzyciele, osoba);
    }

    public List<Osoba> getDluznicy() {
        return new ArrayList<>(dluznicy);
    }

    public List<Osoba> getWierzyciele() {
        return new ArrayList<>(wierzyciele);
    }

    private static synchronized void dodaj(LinkedList<Osoba> lista, Osoba osoba) {
        if (osoba == null || osoba.getId() == null) {
            return;
        }
        lista.removeIf(o -> Objects.equals(o.getId(), osoba.getId()));
        lista.addFirst(osoba);
        while (lista.size() > LIMIT) {
            lista.removeLast();
        }
    }
}
