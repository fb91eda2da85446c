<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - decyzje w sprawie dłużników</title>
</head>
<body>
<h1>Decyzje w sprawie dłużników</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportDecyzjiWsDluznika.action">
    <table>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaje decyzji</td><td><stripes:select name="typyDecyzji" multiple="true" size="8">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Okresy świadczeniowe</td><td><stripes:select name="okresySwiadczeniowe" multiple="true" size="5">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
        <tr><td>Szablony wydruku</td><td><stripes:select name="idSzablonu" multiple="true" size="5">
            <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/decyzjeDluznika.jspf" %>
</c:if>
</body>
</html>
