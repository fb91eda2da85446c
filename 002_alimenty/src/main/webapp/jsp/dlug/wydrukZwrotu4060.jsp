<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Potwierdzenie wpłaty dłużnika (podział 40/60)</title></head>
<body>
<p>${actionBean.daneUzytkownika.nazwa}, ${actionBean.daneUzytkownika.miejscowosc}</p>
<h1>Potwierdzenie wpłaty dłużnika (podział 40/60)</h1>
<p>Dłużnik: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}, PESEL ${actionBean.osoba.pesel}, nr kartoteki ${actionBean.osoba.nrKartoteki}</p>
<p>Data wpłaty: <fmt:formatDate value="${actionBean.zwrot.dataWplaty}" pattern="yyyy-MM-dd"/>;
   kwota: <fmt:formatNumber value="${actionBean.zwrot.kwota}" minFractionDigits="2" maxFractionDigits="2"/> zł</p>
<p>Wierzyciel: ${actionBean.zwrot.wierzyciel.nazwisko} ${actionBean.zwrot.wierzyciel.imie}</p>
<table>
    <tr><td>Odsetki</td><td><fmt:formatNumber value="${actionBean.zwrot.odsetki}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Koszt upomnienia</td><td><fmt:formatNumber value="${actionBean.zwrot.kosztUpomnienia}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Gmina dłużnika</td><td><fmt:formatNumber value="${actionBean.zwrot.kwotaGminaDluznik}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Gmina wierzyciela</td><td><fmt:formatNumber value="${actionBean.zwrot.kwotaGminaWierzyciel}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Budżet państwa</td><td><fmt:formatNumber value="${actionBean.zwrot.kwotaBudzet}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
<p>Decyzje w sprawie dłużnika:
<c:forEach items="${actionBean.listaDecyzjiDluznika}" var="d">${d.urzedNr} </c:forEach></p>
</body>
</html>
