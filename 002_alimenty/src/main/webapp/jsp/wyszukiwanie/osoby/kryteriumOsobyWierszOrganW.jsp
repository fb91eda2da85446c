<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Dodatkowy wiersz kryterium: organ właściwy wierzyciela, numer ${numerPozycji}. --%>
<tr><td>Organ właściwy wierzyciela ${numerPozycji}</td><td><select name="wierzycielInstytucja[${numerPozycji}]"><option value="0">-</option>
    <c:forEach items="${listaInstytucjiWierzyciela}" var="i"><option value="${i.id}">${i.nazwa}</option></c:forEach></select></td></tr>
