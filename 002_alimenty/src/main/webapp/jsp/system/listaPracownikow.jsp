<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - pracownicy</title></head>
<body>
<h1>Pracownicy</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Login</th><th>Nazwisko i imię</th><th>Stanowisko</th><th>Grupa</th><th>Pracuje</th><th></th></tr>
    <c:forEach items="${listaPracownikow}" var="p">
        <tr>
            <td><c:out value="${p.login}"/></td>
            <td><c:out value="${p.nazwisko} ${p.imie}"/></td>
            <td><c:out value="${p.stanowisko}"/></td>
            <td><c:out value="${p.grupa.nazwa}"/></td>
            <td>${p.czyPracuje ? 'tak' : 'nie'}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.PracownikAction" event="edycja">
                <stripes:param name="pracownik.id" value="${p.id}"/>Edytuj</stripes:link>
                <a href="${pageContext.request.contextPath}/jsf/system/pracownicy/pracownik.xhtml?pracownik=${p.id}">Edytuj z loginem eKancelarii</a></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.PracownikAction" event="dodawanie">Dodaj pracownika</stripes:link>
</body>
</html>
