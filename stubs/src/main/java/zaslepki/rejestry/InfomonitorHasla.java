package zaslepki.rejestry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import pl.infomonitor.BIG;
import pl.infomonitor.BladWymiany;
import pl.infomonitor.BladWymianyInfo;
import pl.infomonitor.RezultatPrzetworzenia;
import pl.infomonitor.ZmianaHasla;

/**
 * Stand-in for BIG InfoMonitor's legacy password service: keeps each operator's password and the
 * passwords used before. An operator met for the first time is taken on with the old password
 * given; from then on the old password must match, and the new one must be 8 to 16 letters or
 * digits, differ from the old ones and not contain the operator's id.
 */
@WebService(endpointInterface = "pl.infomonitor.BIG", serviceName = "BIG", targetNamespace = "http://infomonitor.pl")
public class InfomonitorHasla implements BIG {

    private final Map<String, List<String>> haslaOperatorow = new ConcurrentHashMap<>();

    /**
     * Whether the operator signs in with this password; an operator met for the first time is
     * taken on with it. The registry's API signs operators in here.
     */
    public synchronized boolean zaloguj(String operator, String haslo) {
        if (operator == null || haslo == null) {
            return false;
        }
        List<String> hasla = haslaOperatorow.computeIfAbsent(operator, k -> new ArrayList<>(List.of(haslo)));
        return haslo.equals(hasla.get(hasla.size() - 1));
    }

    @Override
    public synchronized void zmianaHasla(ZmianaHasla zmianaHasla) throws BladWymiany {
        String operator = zmianaHasla.getIdOperatora();
        String stare = zmianaHasla.getHasloStare();
        String nowe = zmianaHasla.getHasloNowe();
        List<String> hasla = haslaOperatorow.computeIfAbsent(operator, k -> new ArrayList<>(List.of(stare)));
        if (stare == null || !stare.equals(hasla.get(hasla.size() - 1))) {
            throw blad("1405", "Nieznany użytkownik lub hasło");
        }
        if (nowe == null || nowe.length() < 8) {
            throw blad("1421", "Hasło za krótkie");
        }
        if (!nowe.matches("[A-Za-z0-9]{8,16}")) {
            throw blad("1422", "Niedozwolone znaki w haśle");
        }
        if (nowe.equals(stare)) {
            throw blad("1425", "Nowe hasło jest takie samo jak stare");
        }
        if (hasla.contains(nowe)) {
            throw blad("1423", "Hasło było już używane");
        }
        if (operator != null && nowe.toLowerCase().contains(operator.toLowerCase())) {
            throw blad("1424", "Hasło zawiera identyfikator operatora");
        }
        hasla.add(nowe);
    }

    private static BladWymiany blad(String kod, String opis) {
        RezultatPrzetworzenia rezultat = new RezultatPrzetworzenia();
        rezultat.setKodRezultatu(kod);
        BladWymianyInfo info = new BladWymianyInfo();
        info.setRezultatPrzetworzenia(rezultat);
        return new BladWymiany(opis, info);
    }
}
