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
        <tr><td>${c.nazwisko}</td><td>${c.imie}</td><td>${c.pesel}</td><td><fmt:formatDate value="${c.dataUrodzenia}" pattern="yyyy-MM-dd"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="edycjaCzlonka">
                    <stripes:param name="czlonek.id" value="${c.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/><stripes:param name="idWierzyciela" value="${actionBean.osoba.id}"/>Edycja</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="przeksztalcNaWierzyciela">
                    <stripes:param name="czlonek.id" value="${c.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/><stripes:param name="zListyCzlonkow" value="ok"/>Przekształć na wierzyciela</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="przeksztalcNaCzlonkaRodz">
                    <stripes:param name="czlonek.id" value="${c.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Przekształć na członka rodziny</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="usuniecieOsobyZeSkladuRodziny">
                    <stripes:param name="czlonek.id" value="${c.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń ze składu rodziny</stripes:link></td></tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.CzlonekAction" event="dodaj">
    <stripes:param name="idWierzyciela" value="${actionBean.osoba.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj członka rodziny</stripes:link>
    <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="filtrCzlonkowRodziny">
    <stripes:param name="osobaTyp" value="wierzyciel"/><stripes:param name="start" value="1"/>Szukaj wśród członków rodzin</stripes:link></p>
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
            <td><fmt:formatDate value="${h.dataDo}" pattern="yyyy-MM-dd"/></td>
            <td><c:if test="${not empty h.dataDo}"><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.WyszukiwanieOsobAction" event="przywrocenieOsobyDoSkladuRodziny">
                <stripes:param name="czlonek.id" value="${h.idOsoby}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/><stripes:param name="statusOsoby" value="${h.typOsoby.value}"/>Przywróć do składu</stripes:link></c:if></td></tr>
    </c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/jsf/wierzyciel/czlonkowie/listaCzlonkowWierzyciela.xhtml?osoba=${actionBean.osoba.id}">Członkowie rodziny (edycja)</a></p>
</body>
</html>
