<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Karta zadłużenia</title></head>
<body>
<h1>Karta zadłużenia dłużnika</h1>
<p>${os.imie} ${os.nazwisko}, PESEL ${os.pesel}, nr kartoteki ${os.nrKartoteki}</p>
<p>Stan na dzień: ${dataOdniesienia}<c:if test="${okresSwiadczeniowy != null}">, okres świadczeniowy ${okresSwiadczeniowy.nazwa}</c:if></p>
<h2>Wierzyciele</h2>
<ul>
    <c:forEach items="${wierzyciele}" var="w"><li>${w.nazwisko} ${w.imie} <c:if test="${w.dodatkowePole != null}">(KMP ${w.dodatkowePole})</c:if></li></c:forEach>
</ul>
<h2>Zadłużenie</h2>
<table>
    <tr><td>Wypłacone świadczenia</td><td><fmt:formatNumber value="${dlug.kwotaWyplaconychSwiadczen}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Dług z FA</td><td><fmt:formatNumber value="${dlug.dlugFA}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Odsetki</td><td><fmt:formatNumber value="${dlug.kwotaOdsetek}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Zaliczki alimentacyjne</td><td><fmt:formatNumber value="${dlug.kwotaZaliczek}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Należności wierzyciela</td><td><fmt:formatNumber value="${dlug.kwotaNaleznosciWierzyciela}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Sprzed 2004</td><td><fmt:formatNumber value="${dlug.kwotaPrzed2004}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    <tr><td>Razem</td><td><fmt:formatNumber value="${dlug.dlugReszta}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
<h2>Wypłaty</h2>
<table>
    <tr><th>Data realizacji</th><th>Wierzyciel</th><th>Uprawniony</th><th>Kwota</th></tr>
    <c:forEach items="${listaPozycji}" var="p">
        <tr><td><fmt:formatDate value="${p.dataRealizacji}" pattern="yyyy-MM-dd"/></td><td>${p.wierzycielNazwisko} ${p.wierzycielImie}</td>
            <td>${p.uprawnionyNazwisko} ${p.uprawnionyImie}</td><td><fmt:formatNumber value="${p.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
<h2>Zwroty</h2>
<table>
    <tr><th>Data wpłaty</th><th>Rodzaj</th><th>Kwota</th><th>Odsetki</th></tr>
    <c:forEach items="${listaZwrotow}" var="z">
        <tr><td><fmt:formatDate value="${z.dataWplaty}" pattern="yyyy-MM-dd"/></td><td>${z.typZwrotu}</td>
            <td><fmt:formatNumber value="${z.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td>
            <td><fmt:formatNumber value="${z.odsetki}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
