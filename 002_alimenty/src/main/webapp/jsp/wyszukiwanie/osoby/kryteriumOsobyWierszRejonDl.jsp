<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- Dodatkowy wiersz kryterium: rejon (RejonDl), numer ${numerPozycji}. --%>
<tr><td>Rejon ${numerPozycji}</td><td><input type="text" name="rejonyDl[${numerPozycji}]"/></td></tr>
