/*
 * Backs a page where a user runs a typed or saved SQL query and sees the result as a table, and
 * keeps a list of named queries. wykonajZapytanie checks the text first and stops if any faces
 * message is queued. Otherwise it runs the query on a connection switched to read-only with
 * auto-commit off, rolled back afterwards. The page reads the results from kolumny and wyniki,
 * while zapisz and usun change the stored queries and reload zapytania.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.ZapytanieMapper;
import pl.ixranix.alimenty.model.Zapytanie;

@Named
@ViewScoped
public class WykonywanieSqlController implements Serializable {

  private static final long serialVersionUID = 1L;

  @Inject
  private DataSource dataSource;

  @Inject
  private ZapytanieMapper zapytanieMapper;

  @Getter
  @Setter
  private Zapytanie zapytanie;

  /**
   * Column labels in result order; each map in wyniki is keyed by these, so the page must use this
   * list to get a row's columns in order.
   */
  @Getter
  private List<String> kolumny;

  @Getter
  private List<Map<String, Object>> wyniki;

  @Getter
  private List<Zapytanie> zapytania;

  @PostConstruct
  public void init() {
    zapytanie = new Zapytanie();
    zapytania = zapytanieMapper.wszystkie();
  }

  public void wykonajZapytanie() {
    waliduj();
    // Messages.isEmpty looks at every message of the current request, so a message queued earlier
    // in the request also blocks execution.
    if (!Messages.isEmpty()) {
      return;
    }
    try (Connection connection = dataSource.getConnection()) {
      // The original flags are kept so the finally block can restore the connection to how it was
      // before it is closed.
      boolean tylkoOdczyt = connection.isReadOnly();
      boolean autoCommit = connection.getAutoCommit();
      connection.setReadOnly(true);
      connection.setAutoCommit(false);
      try {
        wykonajZapytanieSelect(connection);
      } finally {
        // The rollback discards anything the statement did in this transaction, and it runs even
        // when the query throws.
        connection.rollback();
        connection.setAutoCommit(autoCommit);
        connection.setReadOnly(tylkoOdczyt);
      }
    } catch (SQLException e) {
      // Any SQL error, including one raised while changing flags or rolling back, becomes a page
      // message with the driver's text. If executeQuery itself fails, kolumny and wyniki keep
      // their previous contents.
      Messages.addGlobalError("Błąd w zapytaniu: " + e.getMessage());
    }
  }

  private void waliduj() {
    // The check works on upper-cased text and looks for the words anywhere. For example, "select
    // updated_at from t" is rejected because its upper-cased form contains UPDATE.
    String zapytanie = this.zapytanie.getTresc().toUpperCase();

    if (zapytanie.matches("(?s).*INSERT.*|.*UPDATE.*|.*DELETE.*|.*PRACOWNI.*")) {
      Messages.addGlobalError("Można wykonywać tylko zapytanie 'SELECT', pomijając tabelkę użytkowników!");
    }

  }

  public void zapisz() {
    wyczyscIdJezeliZmienilaSieNazwa();
    zapytanieMapper.zapisz(zapytanie);
    zapytania = zapytanieMapper.wszystkie();
    Messages.addGlobalInfo("Dane zostały zapisane");
  }

  /**
   * When a stored query is saved under a different name, its id is cleared so it reaches the
   * mapper without one. Case is ignored, so renaming "raport" to "Raport" keeps the id.
   */
  private void wyczyscIdJezeliZmienilaSieNazwa() {
    if (zapytanie.getId() == null) {
      return;
    }
    Zapytanie zBazy = zapytanieMapper.znajdzPoId(zapytanie.getId());
    if (!zapytanie.getNazwa().equalsIgnoreCase(zBazy.getNazwa())) {
      zapytanie.setId(null);
    }
  }

  public void usun(Zapytanie zapytanie) {
    zapytanieMapper.usun(zapytanie);
    zapytania = zapytanieMapper.wszystkie();
    Messages.addGlobalInfo("Zapytanie zostało usunięte");
  }

  /**
   * Labels rather than names are used, so aliases given with AS become the headers. Two columns
   * with the same label share one map key in each row.
   */
  private void wykonajZapytanieSelect(final Connection con) throws SQLException {
    try (Statement statement = con.createStatement();
        ResultSet resultSet = statement.executeQuery(zapytanie.getTresc())) {
      kolumny = new ArrayList<>();
      for (int x = 1; x <= resultSet.getMetaData().getColumnCount(); x++) {
        kolumny.add(resultSet.getMetaData().getColumnLabel(x));
      }
      wyniki = new ArrayList<>();
      while (resultSet.next()) {
        Map<String, Object> wiersz = new HashMap<>();
        for (String kolumna : kolumny) {
          wiersz.put(kolumna, resultSet.getObject(kolumna));
        }
        wyniki.add(wiersz);
      }
    }
  }

}
