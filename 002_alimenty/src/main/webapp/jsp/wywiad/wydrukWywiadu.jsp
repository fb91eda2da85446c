<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny nr ${wywiad.numer} z dnia ${wywiad.dataWywiadu}</h1>
<p>Dłużnik: ${dluznik.imie} ${dluznik.nazwisko}, PESEL ${dluznik.pesel}</p>
<p>Adres zamieszkania: ${adresZamieszkania[0]} ${adresZamieszkania[1]}</p>
<p>Stan cywilny: ${kodStanuCywilnego[dluznik.stanCywilny]}; obywatelstwo: ${kodObywatelstwa[dluznik.obywatelstwo]}</p>
<p>Zatrudnienie: ${kodStatusuZatrudnienia[wywiad.zatrudnienieStatus]} ${wywiad.zawodWykonywany} ${wywiad.zatrudnieniePodstawa}</p>
<p>Przyczyna niepłacenia alimentów: ${wywiad.przyczynaNieplacenia}</p>
<h2>Osoby w rodzinie</h2>
<table>
    <c:forEach items="${actionBean.osobyWywiad}" var="o">
        <tr><td>${o.osoba.nazwisko} ${o.osoba.imie}</td><td>${kodStopniaPokrewienstwa[o.stopienPokrewienstwa]}</td></tr>
    </c:forEach>
</table>
<h2>Alimenty zasądzone (razem <fmt:formatNumber value="${sumaAlimenty}" minFractionDigits="2" maxFractionDigits="2"/>)</h2>
<table>
    <c:forEach items="${actionBean.alimenty}" var="a">
        <tr><td>${a.nazwisko} ${a.imie}</td><td><fmt:formatNumber value="${a.kwotaAlim}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<h2>Dochody (razem <fmt:formatNumber value="${sumaDochody}" minFractionDigits="2" maxFractionDigits="2"/>)</h2>
<table>
    <c:forEach items="${actionBean.zrodlaDochodu}" var="d">
        <tr><td>${kodZrodlaDochodu[d.zrodlo]} ${d.zrodlo}</td><td><fmt:formatNumber value="${d.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<h2>Świadczenia (razem <fmt:formatNumber value="${sumaSwiadczenia}" minFractionDigits="2" maxFractionDigits="2"/>)</h2>
<table>
    <c:forEach items="${actionBean.swiadczeniaDluznika}" var="s">
        <tr><td>${kodRodzajuSwiadczenia[s.rodzaj]} ${s.rodzaj}</td><td><fmt:formatNumber value="${s.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<p>Uwagi: ${wywiad.uwagi}</p>
</body>
</html>
