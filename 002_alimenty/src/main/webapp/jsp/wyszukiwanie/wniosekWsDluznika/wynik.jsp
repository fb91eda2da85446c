<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znalezione wnioski w sprawie dłużników</title></head>
<body>
<h1>Znalezione wnioski w sprawie dłużników</h1>
<table>
    <tr><th>Nr</th><th>Dłużnik</th><th>Data wniosku</th><th>Status</th></tr>
    <c:forEach items="${wynik}" var="w">
        <tr><td>${w.nrWniosku}</td><td>${w.dluznik.nazwisko} ${w.dluznik.imie}</td><td>${w.dataWniosku}</td><td>${w.status}</td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieWgWnioskuWsDluznikaAction" event="doFormatki">Nowe wyszukiwanie</stripes:link>
</body>
</html>
