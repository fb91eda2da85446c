/*
 * Turns a string of binary digits from a dictionary into a WyborDanychOrzeczeniaTyp whose eight
 * boolean flags pick which ruling fields to request. The string is parsed in base 2 into a BitSet,
 * where bit 0 is the rightmost digit.
 */
package pl.ixranix.alimenty.empatia.util;

import java.util.BitSet;

import javax.enterprise.context.ApplicationScoped;

import lombok.NonNull;

import pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.WyborDanychOrzeczeniaTyp;

@ApplicationScoped
public class DaneDoUslugiEksmoon {

	public WyborDanychOrzeczeniaTyp pobierz(@NonNull String maskaZeSlownika) {
		BitSet maskaBitowa = pobierzMaskeBitowa(maskaZeSlownika);

		WyborDanychOrzeczeniaTyp wyborDanych = new WyborDanychOrzeczeniaTyp();
		// Example: "10000001" parses to 129, so bit 7 sets StopienNiepelnosprawnosci and bit 0
		// sets Wskazania, while the other six flags stay false.
		wyborDanych.setStopienNiepelnosprawnosci(maskaBitowa.get(7));
		wyborDanych.setDataPowstNiepelnosprawnosci(maskaBitowa.get(6));
		wyborDanych.setNrOrzeczenia(maskaBitowa.get(5));
		wyborDanych.setDataWydania(maskaBitowa.get(4));
		wyborDanych.setOkresWaznosci(maskaBitowa.get(3));
		wyborDanych.setDataWniosku(maskaBitowa.get(2));
		wyborDanych.setRodzajOrzeczenia(maskaBitowa.get(1));
		wyborDanych.setWskazania(maskaBitowa.get(0));
		return wyborDanych;
	}

	private BitSet pobierzMaskeBitowa(String maskaZeSlownika) {
		// Long.parseLong with radix 2 throws NumberFormatException for empty text or any digit
		// other than 0 or 1.
		return BitSet.valueOf(new long[] {
			Long.parseLong(maskaZeSlownika, 2)
		});
	}
	
}
