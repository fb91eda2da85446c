<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%-- Jeden dodatkowy wiersz kryterium (Szkola) formularza wyszukiwania wniosków, numer ${numerPozycji}. --%>
<tr><td>Rodzaj szkoły ${numerPozycji}</td><td><input type="text" name="szkolnictwo[${numerPozycji}]"/></td></tr>
