/*
 * Holds one debtor row from a register: name, PESEL, debt amount as text and the date the debt
 * arose.
 */
package pl.ixranix.alimenty.big.service;

import java.time.LocalDate;

import lombok.Data;

/**
 * Wiersz wyniku z b. BIG.
 */
@Data
public class DluznikWRejestrze {
	
	private String imie;
	private String nazwisko;
	private String pesel;
	private String kwotaZadluzenia;
	private LocalDate dataPowstaniaZadluzenia;
}
