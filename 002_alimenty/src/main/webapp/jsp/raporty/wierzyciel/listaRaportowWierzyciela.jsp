<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - raporty wierzycieli</title>
</head>
<body>
<h1>Raporty wierzycieli</h1>
<stripes:messages/>
<stripes:errors/>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.raporty.wierzyciel.RaportDecyzjiWOkresieAction" event="doFormatki">Decyzje w okresie</stripes:link></li>
</ul>
<h2>Wierzyciele z dochodem z gospodarstwa rolnego</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.raporty.wierzyciel.RaportHektaryAction">
    <table>
        <tr><td>Data wniosku od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wniosku do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynikHektary}">
    <%@ include file="/jsp/raporty/wierzyciel/hektary.jspf" %>
</c:if>
</body>
</html>
