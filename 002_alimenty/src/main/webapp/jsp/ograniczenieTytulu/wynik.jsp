<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Ograniczenie tytułów wykonawczych</title></head>
<body>
<h1>Tytuły wykonawcze do ograniczenia</h1>
<stripes:messages/>
<c:if test="${empty sessionScope.wynik}"><p>Nie znaleziono tytułów wykonawczych wg kryterium</p></c:if>
<c:forEach items="${sessionScope.wynik}" var="t">
    <h2>Tytuł ${t.NR_TYTULU} z dnia ${t.DATA_WYSTAWIENIA}: ${t.NAZWISKO} ${t.IMIE} (${t.OKRES_SWIADCZENIOWY})</h2>
    <table border="1">
        <tr><th>Data wpłaty</th><th>Kwota</th><th>Wierzyciel</th><th></th></tr>
        <c:forEach items="${t.listaZwrotow}" var="z">
            <tr><td>${z.DATA_WPLATY}</td><td>${z.KWOTA}</td><td>${z.NAZWISKO_WIERZYCIELA} ${z.IMIE_WIERZYCIELA}</td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.action.windykacja.OgraniczenieTytuluAction" event="wydruk" target="_blank">
                    <stripes:param name="idTytulu" value="${t.ID}"/><stripes:param name="idZwrotu" value="${z.ID}"/>
                    <stripes:param name="idSzablonu" value="${sessionScope.idSzablonu}"/>Drukuj ograniczenie</stripes:link></td></tr>
        </c:forEach>
    </table>
</c:forEach>
</body>
</html>
