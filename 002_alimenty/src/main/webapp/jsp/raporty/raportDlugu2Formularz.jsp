<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dług dłużników wobec wierzycieli</title>
</head>
<body>
<h1>Dług dłużników wobec wierzycieli</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportDluguDluznikow2.action">
    <table>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Stan na dzień</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Z dłużnikami zmarłymi</td><td><stripes:checkbox name="martwi"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/dlugDluznikow2.jspf" %>
</c:if>
</body>
</html>
