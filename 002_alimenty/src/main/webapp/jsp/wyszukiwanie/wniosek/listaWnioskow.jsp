<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znalezione wnioski</title></head>
<body>
<h1>Znalezione wnioski</h1>
<table>
    <tr><th>Nr</th><th>Wierzyciel</th><th>Data wniosku</th><th>Rodzaj</th><th>Typ</th><th>Status</th></tr>
    <c:forEach items="${listaWnioskow}" var="w">
        <tr><td>${w.NR}</td><td>${w.NAZWISKO} ${w.IMIE}</td><td>${w.DATA_WNIOSKU}</td><td>${mapaRodzajWniosku[w.RODZAJ]}</td>
            <td>${mapaTypWniosku[w.TYP]}</td><td>${mapaStatusWniosku[w.STATUS]}</td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieWgWnioskuAction" event="przygotujFormatke">Nowe wyszukiwanie</stripes:link>
</body>
</html>
