<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - rejestr długu dłużnika</title>
</head>
<body>
<h1>Rejestr długu dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/dlug/RejestrDluguDluznika.action">
    <table>
        <tr><td>Dłużnik</td><td><stripes:select name="idDluznika"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.dluznicy}" value="id" label="nazwiskoImie"/></stripes:select>
            <stripes:submit name="podpowiedzWierzycieli" value="Wierzyciele"/></td></tr>
        <tr><td>Wierzyciel</td><td><stripes:select name="idWierzyciela"><stripes:option value=""/>
            <c:forEach items="${actionBean.wierzyciele}" var="w"><stripes:option value="${w.id}">${w.nazwisko} ${w.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="drukujRejestr" value="Drukuj rejestr"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/rejestrDlugu.jspf" %>
</c:if>
</body>
</html>
