<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Lista wypłat ${lista.nrListy}</title></head>
<body>
<div>${naglowekStopka.naglowek}</div>
<h1>Lista wypłat nr ${lista.nrListy} ${lista.nazwa}</h1>
<p>${ops.nazwa}, za ${miesiace[lista.miesiacListy]} ${lista.rokListy}, sposób wypłaty: ${sposobyWyplaty[lista.sposobWyplaty]},
   data realizacji: <fmt:formatDate value="${lista.dataRealizacji}" pattern="yyyy-MM-dd"/></p>
<c:forEach items="${stronyPozycje}" var="strona" varStatus="nrStrony">
    <table border="1">
        <tr><th>Lp.</th><th>Wierzyciel</th><th>Odbiorca</th><th>Nr konta</th><th>Kwota</th><th>Należności</th><th>Odsetki</th>
            <th>Upomnienie</th><th>Opłata</th><th>Do wypłaty</th></tr>
        <c:forEach items="${strona}" var="p" varStatus="lp">
            <tr>
                <td>${lp.count}</td>
                <td>${p.wierzyciel.nazwisko} ${p.wierzyciel.imie}<br/>${p.wierzyciel.adresPobytuStalego.kodPocztowy} ${p.wierzyciel.adresPobytuStalego.miejscowosc}
                    ${p.wierzyciel.adresPobytuStalego.ulica} ${p.wierzyciel.adresPobytuStalego.nrDomu}</td>
                <td>${p.odbiorca.nazwisko} ${p.odbiorca.imie}</td>
                <td>${p.nrKonta}</td>
                <td><fmt:formatNumber value="${p.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${p.kwotaNaleznosci}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${p.kwotaOdsetek}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${p.kwotaUpomnienia}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${p.kwotaOplaty}" minFractionDigits="2" maxFractionDigits="2"/></td>
                <td><fmt:formatNumber value="${p.kwotaRazem}" minFractionDigits="2" maxFractionDigits="2"/></td>
            </tr>
        </c:forEach>
    </table>
    <p>Strona ${nrStrony.count}</p>
</c:forEach>
<h2>Podsumowanie według rodzaju świadczenia</h2>
<table border="1">
    <tr><th>Rodzaj świadczenia</th><th>Liczba</th><th>Kwota</th></tr>
    <c:forEach items="${swiadczeniaRazem}" var="s">
        <tr><td>${nazwySwiadczen[s.kodRodzajuSwiad]}</td><td>${s.liczba}</td>
            <td><fmt:formatNumber value="${s.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<p>Upust: <fmt:formatNumber value="${kwotaUpustu}" minFractionDigits="2" maxFractionDigits="2"/></p>
<p>Wydrukowano: <fmt:formatDate value="${biezacaData}" pattern="yyyy-MM-dd HH:mm"/></p>
<div>${naglowekStopka.stopka}</div>
</body>
</html>
