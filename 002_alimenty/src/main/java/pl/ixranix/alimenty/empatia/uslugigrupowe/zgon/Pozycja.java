/*
 * Data class for one person's death-date question inside a query, with its processing status,
 * error text, returned date and update time.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zgon;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import pl.ixranix.alimenty.model.Osoba;

/**
 * Poszczególne pytanie o daty zgonu zawarte w paczce jednego zapytania
 * 
 */
@Data
public class Pozycja {
    
    private Integer id;
    
    /**
     * The parent query and the person are left out of equals and hashCode, so equality rests on
     * the row's own fields.
     */
    @EqualsAndHashCode.Exclude
    private Zapytanie zapytanie;
    
    @EqualsAndHashCode.Exclude
    private Osoba osoba;
    
    private Status status;
    
    private String komunikatBledu;
    
    private LocalDate uzyskanaDataZgonu;
    
    private LocalDateTime aktualizacja;
    
    public enum Status {
        NOWE("Nowe"), ODPOWIEDZ("Uzyskano odpowiedź"), BLAD("Wystąpił błąd");
        
        @Getter
        private final String etykieta;
        
        private Status(String etykieta) {
            this.etykieta = etykieta;
        }
    }
    
}
