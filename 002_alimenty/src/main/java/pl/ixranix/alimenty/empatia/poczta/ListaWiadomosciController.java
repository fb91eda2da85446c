package pl.ixranix.alimenty.empatia.poczta;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.PFSortMetaMapper;
import pl.ixranix.alimenty.generic.PFilterMetaMapper;
import pl.ixranix.alimenty.generic.PoleSortowania;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

/**
 * Klasa bazowa dla kontrolerów list wiadomości. Nie jest
 * przeznaczona do bezpośredniego zastosowania w aplikacji.
 */
public abstract class ListaWiadomosciController implements Serializable {

    @Inject
    protected EmpatiaPocztaMapper empatiaPocztaMapper;
    @Inject
    private SlownikUtils slownikUtils;
    /**
     * Data "Od" uzywana w filtrowaniu w tabeli wiadomosci.
     */
    @Getter
    @Setter
    private Date dataOd;
    /**
     * Data "Do" uzywana w filtrowaniu w tabeli wiadomosci.
     */
    @Getter
    @Setter
    private Date dataDo;
    /**
     * Przechowuje model wiadomości wykorzystywany do lazyloadingu
     */
    @Getter
    @Setter
    private LazyDataModel<EmpatiaPoczta> wiadomosci;
    /**
     * Id poczty
     */
    @Getter
    @Setter
    private Long pocztaId;
    /**
     * Przechowuje mapę slownika obszarow.
     */
    @Getter
    @Setter
    private Map<Long, String> slownikObszarow;

    /**
     * Metoda inicjalizacyjna - przeznaczona do wypełnienia pól klasy potrzebnymi informacjami.
     */
    @PostConstruct
    public void init() {
        // Loaded once when the bean is created, so the map does not change while the view lives.
        slownikObszarow = slownikUtils.mapaSlowSlownikaEmpatii(SlownikiEmpatii.OBSZARY);
        // Paging and counting go through the subclass's abstract methods. PrimeFaces filter
        // metadata is turned into a plain map before they see it.
        wiadomosci = new LazyDataModel<EmpatiaPoczta>() {
            private static final long serialVersionUID = 1L;

            // The count gets only the filters, never sorting or paging. Subclasses must apply the
            // same filters in both methods, or the page total will not match the rows.
            public int count(Map<String, FilterMeta> map) {
                return liczbaWiadomosci(PFilterMetaMapper.mapuj(map));
            }

            public List<EmpatiaPoczta> load(int first, int pageSize,
                                            Map<String, SortMeta> sortBy,
                                            Map<String, FilterMeta> filterBy) {
                return pobierzWiadomosci(first, pageSize, sortBy, PFilterMetaMapper.mapuj(filterBy));
            }

            @Override
            public String getRowKey(EmpatiaPoczta epw) {
                // Every row must have a non-null id, because the message id is also the row key
                // for selection.
                return epw.getId().toString();
            }
        };
    }

    /**
     * Metoda generyczna - przeznaczona do pobierania listy wiadomości.
     *
     * @param first     - liczba pomijanych wiadomości
     * @param pageSize  - liczba wiadomości na stronie
     * @param sortBy    - kryteria sortowania
     * @param filterBy  - filtry wiadomości
     * @return - zwraca listę obiektów o zadanych cechach.
     */
    public abstract List<EmpatiaPoczta> pobierzWiadomosci(int first, int pageSize,
                                                          Map<String, SortMeta> sortBy,
                                                          Map<String, Object> filterBy);

    /**
     * Metoda generyczna - przeznaczona do określania liczby wiadomości.
     *
     * @param filterBy  - filtry wiadomości
     */
    public abstract int liczbaWiadomosci(Map<String, Object> filterBy);

    /**
     * Metoda pomocnicza - przeznaczona do tworzenia mapy zawierającej parametry zapytań o
     * wiadomości.
     *
     * @param sortBy    - kryteria sortowania
     * @param filterBy  - filtry wiadomości
     * @param first     - liczba pomijanych wiadomości
     * @param pageSize  - liczba wiadomości na stronie
     * @return - Mapa kryteriów zapytań
     */
    protected Map<String, Object> parametry(int first, int pageSize, Map<String, SortMeta> sortBy,
                                             Map<String, Object> filterBy) {
        // A new map is built on each call, so nothing carries over between page loads.
        Map<String, Object> parametry = new HashMap<>();

        // Unset dates are stored as null rather than left out, so the query always finds both
        // keys.
        parametry.put("dataOd", dataToStr(dataOd));
        parametry.put("dataDo", dataToStr(dataDo));
        // first is the number of rows to skip and pageSize the number to return. For example,
        // first 20 and pageSize 10 give rows 21 to 30.
        parametry.put("ileOminac", first);
        parametry.put("ilePokazac", pageSize);

        PoleSortowania poleSortowania = PFSortMetaMapper.mapuj(sortBy);

        // When nothing is sorted, the "sortowanie" key is left out completely.
        if (poleSortowania != null ) {
            // The value is the column name, a space, then the order. A field not listed in
            // nazwaKolumny gives an empty column name.
            parametry.put("sortowanie", nazwaKolumny(poleSortowania.getNazwa()) +" "+ poleSortowania.getPorzadek());
        }

        // Filters are added last, so a filter whose name matches a key above replaces that key's
        // value.
        dodajFiltry(parametry, filterBy);
        return parametry;
    }

    /**
     * Metoda pomocnicza - przeznaczona do tworzenia mapy zawierającej parametry zapytań o
     * wiadomości.
     *
     * @param filterBy  - filtry wiadomości
     * @return - Mapa kryteriów zapytań
     */
    protected Map<String, Object> parametry(Map<String, Object> filterBy) {
        // Used for counting. The map holds the dates and the filter entries, with no paging or
        // sorting.
        Map<String, Object> parametry = new HashMap<>();

        parametry.put("dataOd", dataToStr(dataOd));
        parametry.put("dataDo", dataToStr(dataDo));
        dodajFiltry(parametry, filterBy);

        return parametry;
    }

    /**
     * Konwesja daty na napis
     * @param data - data
     * @return ciąg znaków z data, w formacie ISO
     */
    private String dataToStr(Date data) {
        return data == null ? null : JavaLocalDate.from(data).toString();
    }

    /**
     * Dodaj filtry do mapy
     * @param parametry - mapa kryteriów zapytań przekazywana do bazy danych
     * @param filterBy  - filtry wiadomości
     */
    private void dodajFiltry(Map<String, Object> parametry, Map<String, Object> filterBy) {
        // A null filter map adds nothing.
        if(filterBy != null) {
            filterBy.forEach(parametry::put);
        }
    }

    /**
     * Metoda powiązująca nazwy pól tabeli z nazwami kolumn w bazie.
     *
     * @param sortField  - nazwa pola, wg którego sortujemy
     * @return - Nazwa kolumny
     */
    private String nazwaKolumny(String sortField) {
        // sortField must not be null; a switch on a null String throws NullPointerException.
        switch (sortField) {
            case "dataWiadomosci": return "DATA_WIADOMOSCI";
            case "nadawca": return "NADAWCA";
            case "nrDokumentu": return "NR_DOKUMENTU";
        }
        return "";
    }
}
