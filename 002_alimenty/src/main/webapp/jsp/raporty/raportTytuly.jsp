<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - tytuły wykonawcze</title>
</head>
<body>
<h1>Raport tytułów wykonawczych</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportTytulyWykonawcze.action">
    <table>
        <tr><td>Data wystawienia od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wystawienia do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Statusy</td><td><stripes:select name="statusyTytulu" multiple="true">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego"/></stripes:select></td></tr>
        <tr><td>Okresy świadczeniowe</td><td><stripes:select name="okresySwiadczeniowe" multiple="true" size="5">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.wynik}">
    <stripes:link beanclass="pl.ixranix.alimenty.action.raporty.RaportTytulyWykonawczeAction" event="pokazWynik" target="_blank">Wynik raportu</stripes:link>
</c:if>
</body>
</html>
