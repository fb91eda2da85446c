<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%-- Jeden dodatkowy wiersz kryterium (Orzecz) formularza wyszukiwania wniosków, numer ${numerPozycji}. --%>
<tr><td>Stopień niepełnosprawności ${numerPozycji}</td><td><input type="text" name="orzeczNiepelnospr[${numerPozycji}]"/></td></tr>
