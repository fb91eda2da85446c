<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - kalkulator odsetek ustawowych</title></head>
<body>
<h1>Kalkulator odsetek ustawowych</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.KalkulatorOdsetekUstawowychAction">
    <table>
        <tr><th>Od dnia (rrrr-mm-dd)</th><th>Do dnia (rrrr-mm-dd)</th><th>Kwota</th><th>Dni dodatkowe</th><th>Dni</th><th>Odsetki</th></tr>
        <c:forEach items="${actionBean.okresLiczenia}" var="o" varStatus="i">
            <tr>
                <td><stripes:text name="okresLiczenia[${i.index}].dataOd" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="okresLiczenia[${i.index}].dataDo" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="okresLiczenia[${i.index}].kwota"/></td>
                <td><stripes:text name="okresLiczenia[${i.index}].odsetkiDni"/></td>
                <td>${o.iloscDni}</td>
                <td><fmt:formatNumber value="${o.odsetkiUstawowe}" minFractionDigits="2" maxFractionDigits="2"/></td>
            </tr>
        </c:forEach>
        <tr>
            <td><stripes:text name="okresLiczenia[${fn:length(actionBean.okresLiczenia)}].dataOd" formatPattern="yyyy-MM-dd"/></td>
            <td><stripes:text name="okresLiczenia[${fn:length(actionBean.okresLiczenia)}].dataDo" formatPattern="yyyy-MM-dd"/></td>
            <td><stripes:text name="okresLiczenia[${fn:length(actionBean.okresLiczenia)}].kwota"/></td>
            <td><stripes:text name="okresLiczenia[${fn:length(actionBean.okresLiczenia)}].odsetkiDni"/></td>
        </tr>
    </table>
    <c:if test="${actionBean.context.eventName == 'policzOdsetki'}">
        <p>Suma kwot: ${actionBean.sumaKwoty}; suma odsetek: ${actionBean.sumaOdsetek}</p>
    </c:if>
    <stripes:submit name="policzOdsetki" value="Policz"/>
</stripes:form>
</body>
</html>
