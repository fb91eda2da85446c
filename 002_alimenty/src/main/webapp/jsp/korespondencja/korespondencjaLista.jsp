<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Korespondencja</title></head>
<body>
<h1>Korespondencja</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="dodaj"><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj pismo</stripes:link>
<c:forEach items="${[listaKorespondencji, listaKorespondencjiPowiazanej]}" var="lista" varStatus="st">
    <h2>${st.first ? 'Korespondencja osoby' : 'Korespondencja powiązana'}</h2>
    <table>
        <tr><th>Nr</th><th>Data nadania</th><th>Data doręczenia</th><th>Korespondent</th><th></th></tr>
        <c:forEach items="${lista}" var="k">
            <tr><td>${k.nr}</td><td>${k.dataNadania}</td><td>${k.dataDoreczenia}</td><td>${k.korespondent}</td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="edycja"><stripes:param name="korespondencja.id" value="${k.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Edytuj</stripes:link>
                    <c:if test="${not empty k.idSzablonu}"><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="drukuj" target="_blank"><stripes:param name="korespondencja.id" value="${k.id}"/><stripes:param name="edycjaWydruku" value="1"/>Wydruk</stripes:link></c:if>
                    <c:if test="${not empty k.zalacznik}"><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="pobierzZalacznik"><stripes:param name="korespondencja.id" value="${k.id}"/>Załącznik</stripes:link></c:if>
                    <c:if test="${st.first}"><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaAction" event="usun"><stripes:param name="korespondencja.id" value="${k.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń</stripes:link></c:if></td></tr>
        </c:forEach>
    </table>
</c:forEach>
</body>
</html>
