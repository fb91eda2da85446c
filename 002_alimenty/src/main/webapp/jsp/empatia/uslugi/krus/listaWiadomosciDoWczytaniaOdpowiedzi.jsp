<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>KRUS - zlecenia oczekujące na odpowiedź</title></head>
<body>
<h1>KRUS - zlecenia oczekujące na odpowiedź</h1>
<stripes:messages/>
<stripes:errors/>
<p>Liczba zleceń: ${actionBean.komunikaty.liczbaWszystkich}</p>
<table border="1">
    <tr><th>Osoba</th><th>Wniosek</th><th>Identyfikator zlecenia</th><th></th></tr>
    <c:forEach items="${actionBean.komunikaty.wiadomosci}" var="w">
        <tr><td>${w.osoba.nazwisko} ${w.osoba.imie} (${w.osoba.pesel})</td><td>${w.wniosek.nr}</td><td>${w.dodatkowyAtrybut}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.krus.EmpatiaKrus_WczytanieOdpowiedzi_Action" event="wczytajOdpowiedz">
                <stripes:param name="wiadomosc" value="${w.id}"/>wczytaj odpowiedź</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
