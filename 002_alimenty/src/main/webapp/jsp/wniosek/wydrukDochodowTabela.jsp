<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dochody z wniosku ${actionBean.wniosek.nr}</title></head>
<body>
<h1>Dochody rodziny z wniosku ${actionBean.wniosek.nr} (okres ${actionBean.wniosek.okresZasilkowy})</h1>
<table border="1">
    <tr><th>Osoba</th><th>Zasady ogólne</th><th>Ryczałt</th><th>Hektary</th><th>Dochód z hektarów</th><th>Inny nieopodatkowany</th>
        <th>Podatek</th><th>Składki społeczne</th><th>Składki zdrowotne</th></tr>
    <c:forEach items="${actionBean.dochody}" var="d">
        <tr><td>${d.osoba.nazwisko} ${d.osoba.imie}</td><td>${d.kwotaZasOgolne}</td><td>${d.kwotaRyczalt}</td><td>${d.liczbaHektarow}</td>
            <td>${d.kwotaHektary}</td><td>${d.kwotaInne}</td><td>${d.kwotaPodatku}</td><td>${d.kwotaSklSpoleczne}</td><td>${d.kwotaSklZdrOplacone}</td></tr>
    </c:forEach>
    <tr><th>Razem</th><td>${actionBean.zasadyOgolneSuma}</td><td>${actionBean.ryczaltSuma}</td><td>${actionBean.liczbaHektarowSuma}</td>
        <td>${actionBean.dochodZHektarowSuma}</td><td>${actionBean.innyNieopodatkowanySuma}</td><td>${actionBean.podatekSuma}</td>
        <td>${actionBean.spoleczneSuma}</td><td>${actionBean.zdrowotneSuma}</td></tr>
</table>
<h2>Dochody uzyskane</h2>
<table border="1">
    <c:forEach items="${actionBean.dochodyUzyskane}" var="u">
        <tr><td>${actionBean.powodUzyskaniaDochodu[u.uzyskanyTytulem]}</td><td>${u.kwota}</td><td><fmt:formatDate value="${u.dataUzyskania}" pattern="yyyy-MM-dd"/></td></tr>
    </c:forEach>
</table>
<h2>Dochody utracone</h2>
<table border="1">
    <c:forEach items="${actionBean.dochodyUtracone}" var="u">
        <tr><td>${actionBean.powodUtratyDochodu[u.utraconyTytulem]}</td><td>${u.kwota}</td><td>${u.dataUtraty}</td></tr>
    </c:forEach>
</table>
<h2>Dochód na osobę w okresach</h2>
<table border="1">
    <tr><th>Od</th><th>Do</th><th>Osób</th><th>Uprawnionych</th><th>Dochód na osobę</th></tr>
    <c:forEach items="${actionBean.dochodyWniosku}" var="w">
        <tr><td>${w.dataOd}</td><td>${w.dataDo}</td><td>${w.ileOsob}</td><td>${w.ileUprawnionych}</td><td>${w.dochod}</td></tr>
    </c:forEach>
</table>
</body>
</html>
