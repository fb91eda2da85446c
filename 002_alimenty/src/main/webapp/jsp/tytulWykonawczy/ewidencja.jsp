<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Ewidencja tytułów wykonawczych</title></head>
<body>
<h1>Ewidencja tytułów wykonawczych</h1>
<p>Organ egzekucyjny: ${organEgzekucyjny}</p>
<table border="1">
    <tr><th>Lp.</th><th>Numer tytułu</th><th>Data wystawienia</th><th>Dłużnik</th><th>Kwota należności</th><th>Status</th><th>Data doręczenia</th></tr>
    <c:forEach items="${listaTytulow}" var="t" varStatus="i">
        <tr><td>${i.count}</td><td>${t.nrTytulu}</td><td>${t.dataWystawienia}</td><td>${t.dluznik.nazwisko} ${t.dluznik.imie}</td>
            <td>${t.kwotaNaleznosci}</td><td>${t.status}</td><td>${t.dataDoreczenia}</td></tr>
    </c:forEach>
</table>
<p>Liczba tytułów: ${fn:length(listaTytulow)}, kwota tytułów: ${kwotaTytulow}</p>
</body>
</html>
