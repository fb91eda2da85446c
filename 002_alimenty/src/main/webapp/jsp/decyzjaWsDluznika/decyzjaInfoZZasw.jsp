<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<h2>Zaświadczenie o bezskuteczności egzekucji</h2>
<table>
    <tr><td>Wierzyciel</td><td>${wierzyciel.nazwisko} ${wierzyciel.imie}</td></tr>
    <tr><td>Sygnatura KMP</td><td>${zasOBezskutecznosci.sygnaturaKMP}</td></tr>
    <tr><td>Data wpływu</td><td><fmt:formatDate value="${zasOBezskutecznosci.dataWplyniecia}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><td>Egzekucja bezskuteczna</td><td>${zasOBezskutecznosci.czyEgzekucjaBezskuteczna ? 'tak' : 'nie'}</td></tr>
    <tr><td>Komornik / sąd</td><td>${sadKomornik.nazwa} ${sadKomornik.nazwisko} ${sadKomornik.imie}</td></tr>
    <tr><td>Kwota z funduszu</td><td>${zasOBezskutecznosci.kwotaFundusz}</td></tr>
    <tr><td>Kwota zaliczek (umorzono)</td><td>${zasOBezskutecznosci.kwotaZaliczek} (${zasOBezskutecznosci.kwotaUmZaliczek})</td></tr>
    <tr><td>Kwota przed 2004 r. (umorzono)</td><td>${zasOBezskutecznosci.kwotaPrzed2004} (${zasOBezskutecznosci.kwotaUmPrzed2004})</td></tr>
    <tr><td>Należności wierzyciela</td><td>${zasOBezskutecznosci.kwotaNaleznosciWierzyciela}</td></tr>
    <tr><td>Przyczyny bezskuteczności</td><td>${zasOBezskutecznosci.przyczynyBezskutecznosci}</td></tr>
</table>
<h3>Uprawnieni</h3>
<table>
    <tr><th>Osoba</th><th>Alimenty miesięcznie</th><th>Zobowiązanie łącznie</th><th>Sygnatura sprawy</th></tr>
    <c:forEach items="${listaUprawnieni}" var="u">
        <tr><td>${u.nazwisko} ${u.imie}</td><td>${osobyZaswiadBezskut[u.id].kwotaMiesAlim}</td>
            <td>${osobyZaswiadBezskut[u.id].kwotaZobowiazaniaLacznie}</td><td>${osobyZaswiadBezskut[u.id].sygnaturaSprawy}</td></tr>
    </c:forEach>
</table>
<h3>Dłużnicy rodziny wierzyciela</h3>
<ul><c:forEach items="${listaDluznikowWierzyciela}" var="d"><li>${d.nazwisko} ${d.imie}</li></c:forEach></ul>
