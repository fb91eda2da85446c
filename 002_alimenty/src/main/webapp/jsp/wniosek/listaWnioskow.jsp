<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wnioski wierzyciela</title></head>
<body>
<h1>Wnioski wierzyciela</h1>
<stripes:messages/>
<stripes:errors/>
<table border="1">
    <tr><th>Nr</th><th>Okres</th><th>Data wniosku</th><th>Rodzaj</th><th>Typ</th><th>Status</th><th></th></tr>
    <c:forEach items="${listaWnioskow}" var="w">
        <tr>
            <td>${w.nr}</td>
            <td>${w.okresZasilkowy}</td>
            <td><fmt:formatDate value="${w.dataWniosku}" pattern="yyyy-MM-dd"/></td>
            <td>${mapaRodzajWniosku[w.rodzaj]}</td>
            <td>${mapaTypWniosku[w.typ]}</td>
            <td>${mapaStatusWniosku[w.status]}</td>
            <td><a href="${pageContext.request.contextPath}/jsf/wierzyciel/wnioski/edycjaWniosku.xhtml?osoba=${idWierzyciela}&amp;wniosek=${w.id}">Edycja</a>
                <a href="${pageContext.request.contextPath}/jsf/wierzyciel/wnioski/dodawanieWniosku.xhtml?osoba=${idWierzyciela}&amp;idWnioskuDoKopiowania=${w.id}&amp;czyAktualizacja=true">Aktualizacja na nowy okres</a>
                <a href="${pageContext.request.contextPath}/jsf/wierzyciel/wnioski/dodawanieWniosku.xhtml?osoba=${idWierzyciela}&amp;idWnioskuDoKopiowania=${w.id}">Kopiuj</a>
                <a href="${pageContext.request.contextPath}/WydrukDochodowZWniosku.action?idWniosku=${w.id}">Dochody</a>
                <a href="${pageContext.request.contextPath}/jsf/wierzyciel/wnioski/wydrukZbiorczyMF.xhtml?wniosek=${w.id}">Odpowiedzi MF</a>
                <a href="${pageContext.request.contextPath}/WniosekEdycja.action?edycja=&amp;osoba.id=${idWierzyciela}&amp;wniosek.id=${w.id}">Edycja (formularz)</a>
                <a href="${pageContext.request.contextPath}/WniosekAktualizacja.action?aktualizacja=&amp;osoba.id=${idWierzyciela}&amp;wniosek.id=${w.id}">Aktualizacja (formularz)</a>
                <a href="${pageContext.request.contextPath}/Wniosek.action?pierwszyKrok=&amp;osoba.id=${idWierzyciela}&amp;wniosek.id=${w.id}">Kopiuj (kreator)</a>
                <a href="${pageContext.request.contextPath}/WydrukDochody.action?drukujDochody=&amp;wniosek.id=${w.id}">Wydruk dochodów</a>
                <c:if test="${w.metryka}"><a href="${pageContext.request.contextPath}/NawigacjaMetryki.action?przejdzDoMetrykiWnioskuWierzyciela=&amp;idWniosku=${w.id}">Metryka</a></c:if></td>
        </tr>
    </c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/jsf/wierzyciel/wnioski/dodawanieWniosku.xhtml?osoba=${idWierzyciela}">Dodaj wniosek</a></p>
<p><a href="${pageContext.request.contextPath}/Wniosek.action?pierwszyKrok=&amp;osoba.id=${idWierzyciela}">Dodaj wniosek (kreator)</a></p>
<p><a href="${pageContext.request.contextPath}/jsf/wierzyciel/wierzycielOpcje.xhtml?osoba=${idWierzyciela}">Opcje wierzyciela</a></p>
</body>
</html>
