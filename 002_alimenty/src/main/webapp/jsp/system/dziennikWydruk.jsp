<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - dziennik operacji</title></head>
<body onload="window.print()">
<h1>Dziennik operacji</h1>
<p>Od dnia: <c:out value="${kryterium.dataOd}"/> do dnia: <c:out value="${kryterium.dataDo}"/></p>
<table border="1">
    <tr><th>Data</th><th>Pracownik</th><th>Operacja</th><th>Obiekt</th><th>Numer</th><th>Opis</th></tr>
    <c:forEach items="${operacje}" var="d">
        <tr>
            <td><fmt:formatDate value="${d.dataIgodzOperacji}" pattern="yyyy-MM-dd HH:mm:ss"/></td>
            <td><c:out value="${d.pracownik.nazwisko} ${d.pracownik.imie}"/></td>
            <td><c:out value="${d.typOperacji.nazwa}"/></td>
            <td><c:out value="${d.typObiektu.nazwa}"/></td>
            <td><c:out value="${d.nrObiektu}"/></td>
            <td><c:out value="${d.dodatkowyOpis}"/></td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
