<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- Dodatkowy wiersz kryterium: rejon (RejonW), numer ${numerPozycji}. --%>
<tr><td>Rejon ${numerPozycji}</td><td><input type="text" name="rejonyW[${numerPozycji}]"/></td></tr>
