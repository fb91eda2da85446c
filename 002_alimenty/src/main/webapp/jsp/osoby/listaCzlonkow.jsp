<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Członkowie rodziny</title></head>
<body>
<h1>Członkowie rodziny wierzyciela ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<table border="1">
    <tr><th>Nazwisko</th><th>Imię</th><th>PESEL</th><th>Data urodzenia</th></tr>
    <c:forEach items="${listaCzlonkow}" var="c">
        <tr><td>${c.nazwisko}</td><td>${c.imie}</td><td>${c.pesel}</td><td><fmt:formatDate value="${c.dataUrodzenia}" pattern="yyyy-MM-dd"/></td></tr>
    </c:forEach>
</table>
<h2>Odbiorcy świadczeń</h2>
<table border="1">
    <c:forEach items="${listaOdbiorcow}" var="o">
        <tr><td>${o.nazwisko} ${o.imie}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.OdbiorcaSwiadczeniaAction" event="edytuj">
                <stripes:param name="odbiorca.id" value="${o.id}"/><stripes:param name="idWierzyciela" value="${actionBean.osoba.id}"/>Edycja</stripes:link></td></tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.OdbiorcaSwiadczeniaAction" event="dodaj">
    <stripes:param name="idWierzyciela" value="${actionBean.osoba.id}"/>Dodaj odbiorcę świadczeń</stripes:link></p>
<h2>Historia rodziny</h2>
<table border="1">
    <c:forEach items="${historiaRodziny}" var="h">
        <tr><td>${h.osoba.nazwisko} ${h.osoba.imie}</td><td>${h.typOsoby}</td><td><fmt:formatDate value="${h.dataOd}" pattern="yyyy-MM-dd"/></td>
            <td><fmt:formatDate value="${h.dataDo}" pattern="yyyy-MM-dd"/></td></tr>
    </c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?osoba=${actionBean.osoba.id}">Członkowie rodziny (edycja)</a></p>
</body>
</html>
