<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zbiorczy wydruk odpowiedzi MF</title></head>
<body>
<h1>Dochody i składki z odpowiedzi e-Podatki i ZUS</h1>
<c:if test="${not empty wniosek}"><p>Wniosek ${wniosek.nr}</p></c:if>
<p>${dochody.osoba.nazwisko} ${dochody.osoba.imie}, PESEL ${dochody.osoba.pesel}</p>
<c:set var="wynik" value="${dochody.wynikWywolaniaUslugiEpodatki}"/>
<c:if test="${not empty wynik}">
    <p>Rok podatkowy: ${wynik.rokPodatkowy}</p>
    <table border="1">
        <tr><th>PESEL</th><th>Deklaracja</th><th>Wspólna</th><th>Dochód</th><th>Podatek należny</th><th>Składki na ubezpieczenia społeczne</th><th>Dochody za granicą</th></tr>
        <c:forEach items="${wynik.pity}" var="pit">
            <tr><td>${pit.pesel}</td><td>${pit.typ}</td><td>${pit.czyWspolne}</td><td>${pit.dochod}</td><td>${pit.naleznyPodatek}</td><td>${pit.skladkaUbezpSpol}</td><td>${pit.dochodyOsiagnieteZaGranica}</td></tr>
        </c:forEach>
    </table>
    <p>Kwota zwrotu: ${wynik.kwotaZwrotu}</p>
    <p>Podatek należny duchownych: ${wynik.kwotaPodatkuNaleznegoDuchownych}</p>
    <c:forEach items="${wynik.dochodyNieopodatkowaneDeklaracjaPodatkowa}" var="d">
        <p>Przychody zwolnione z deklaracji ${d.kodFormularza}: z praktyk ${d.przychodZPraktyk}, ze stosunku służbowego ${d.przychodZwolnionyZeStosunkuSluzbowego}, z umów zlecenia ${d.przychodZwolnionyZUmowZlecenia}</p>
    </c:forEach>
    <c:forEach items="${wynik.dochodyNieopodatkowaneInformacjaPlatnikow}" var="d">
        <p>Dochody młodych z informacji płatników (${d.liczbaDokumentow}): ze stosunku pracy ${d.dochodMlodychZeStosunkuPracy}, z umów zlecenia ${d.dochodMlodychZUmowZlecenia}</p>
    </c:forEach>
</c:if>
<c:if test="${not empty dochody.ryczaltKartaPodatkowa}">
    <h2>Karta podatkowa</h2>
    <table border="1">
        <tr><th>PESEL</th><th>Podatek</th><th>Liczba miesięcy</th></tr>
        <c:forEach items="${dochody.ryczaltKartaPodatkowa}" var="r">
            <tr><td>${r.pesel}</td><td>${r.podatek}</td><td>${r.liczbaMiesiecy}</td></tr>
        </c:forEach>
    </table>
</c:if>
<c:if test="${not empty dochody.ryczalOdPrzychodowEwidencjonowanych}">
    <h2>Ryczałt od przychodów ewidencjonowanych</h2>
    <table border="1">
        <tr><th>PESEL</th><th>Stawka</th><th>Przychód wykazany</th><th>Podatek</th></tr>
        <c:forEach items="${dochody.ryczalOdPrzychodowEwidencjonowanych}" var="r">
            <tr><td>${r.pesel}</td><td>${r.stawka}</td><td>${r.wysokoscWykazana}</td><td>${r.podatek}</td></tr>
        </c:forEach>
    </table>
</c:if>
<c:if test="${not empty dochody.skladkiZdrowotne}">
    <h2>Składki zdrowotne (ZUS)</h2>
    <table border="1">
        <tr><th>Od</th><th>Do</th><th>Tytuł ubezpieczenia</th><th>Płatnik</th><th>NIP płatnika</th><th>Kwota w roku bazowym</th></tr>
        <c:forEach items="${dochody.skladkiZdrowotne}" var="s">
            <tr><td>${s.okresOd}</td><td>${s.okresDo}</td><td>${s.kodTytuluUbezpieczenia} ${s.nazwaTytuluUbezpieczenia}</td><td>${s.platnik}</td><td>${s.nipPlatnika}</td><td>${s.kwotaSkladkiRokBazowy}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>
