<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Przelewy - lista ${sessionScope.lista.nrListy}</title></head>
<body>
<c:forEach items="${sessionScope.pozycje}" var="p" varStatus="s">
    <table border="1">
        <tr><td>Zleceniodawca</td><td>${sessionScope.ops.nazwa}</td></tr>
        <tr><td>Rachunek zleceniodawcy</td><td>${sessionScope.ops.nrKonta}</td></tr>
        <tr><td>Odbiorca</td><td>${p.odbiorcaPrzelewu.nazwisko} ${p.odbiorcaPrzelewu.imie}<br/>
            ${p.odbiorcaPrzelewu.adresPobytuStalego.ulica} ${p.odbiorcaPrzelewu.adresPobytuStalego.nrDomu}
            ${p.odbiorcaPrzelewu.adresPobytuStalego.kodPocztowy} ${p.odbiorcaPrzelewu.adresPobytuStalego.miejscowosc}</td></tr>
        <tr><td>Rachunek odbiorcy</td><td>${p.nrKonta}</td></tr>
        <tr><td>Kwota</td><td><fmt:formatNumber value="${p.kwotaRazem}" minFractionDigits="2" maxFractionDigits="2"/> PLN</td></tr>
        <tr><td>Tytuł</td><td>Świadczenie z funduszu alimentacyjnego za ${sessionScope.miesiace[sessionScope.lista.miesiacListy]} ${sessionScope.lista.rokListy}</td></tr>
    </table>
    <c:if test="${not s.last}"><div style="page-break-before:always"></div></c:if>
</c:forEach>
</body>
</html>
