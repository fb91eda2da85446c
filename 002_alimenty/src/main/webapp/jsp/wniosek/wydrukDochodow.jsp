<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dochody rodziny - wniosek ${actionBean.wniosek.nr}</title></head>
<body>
<p>${actionBean.daneOps.nazwa}</p>
<p>${actionBean.wierzyciel.imie} ${actionBean.wierzyciel.nazwisko}<br/>${actionBean.wierzycielAdres1}<br/>${actionBean.wierzycielAdres2}</p>
<h1>Wyliczenie dochodu rodziny z wniosku nr ${actionBean.wniosek.nr} z dnia <fmt:formatDate value="${actionBean.wniosek.dataWniosku}" pattern="yyyy-MM-dd"/></h1>
<p>Dochody z roku ${actionBean.rokZaswiadczenia}, okres świadczeniowy ${actionBean.wniosek.okresZasilkowy}</p>
<table border="1">
    <tr><th>Osoba</th><th>Zasady ogólne</th><th>Podatek</th><th>Składki społeczne</th><th>Składki zdrowotne</th><th>Ryczałt</th><th>Hektary</th><th>Dochód z hektarów</th><th>Inne</th></tr>
    <c:forEach items="${actionBean.listaZaswiadczen}" var="z">
        <tr><td>${z.osoba.nazwisko} ${z.osoba.imie}</td><td>${z.kwotaZasOgolne}</td><td>${z.kwotaPodatku}</td><td>${z.kwotaSklSpoleczne}</td>
            <td>${z.kwotaSklZdrOdliczone}</td><td>${z.kwotaRyczalt}</td><td>${z.liczbaHektarow}</td><td>${z.kwotaHektary}</td><td>${z.kwotaInne}</td></tr>
    </c:forEach>
</table>
<table>
    <tr><td>Liczba osób w rodzinie</td><td>${actionBean.dochod.liczbaOsobWRodzinie}</td></tr>
    <tr><td>Dochód roczny po odliczeniach</td><td><fmt:formatNumber value="${actionBean.dochod.dochodRocznyPoOdliczeniu}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Dochód miesięczny</td><td><fmt:formatNumber value="${actionBean.dochod.dochodMiesieczny}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Dochód na osobę</td><td><fmt:formatNumber value="${actionBean.dochod.dochodNaOsobe}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Kryterium dochodowe</td><td><fmt:formatNumber value="${actionBean.dochod.kryteriumDochodowe}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
</body>
</html>
