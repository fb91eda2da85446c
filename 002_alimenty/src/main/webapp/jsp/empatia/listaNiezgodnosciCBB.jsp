<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Niezgodności CBB</title></head>
<body>
<h1>Niezgodności CBB</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaNiezgodnosciAction">
    <table>
        <tr><td>Status</td><td><stripes:select name="statusNiezgodnosci">
            <stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci"/>
        </stripes:select></td></tr>
        <tr><td>Opis</td><td><stripes:text name="opis"/></td></tr>
        <tr><td>Odebrana od</td><td><stripes:text name="dataOdebraniaOd"/> do <stripes:text name="dataOdebraniaDo"/></td></tr>
    </table>
    <stripes:submit name="formularz" value="Szukaj"/>
</stripes:form>
<p>Liczba niezgodności: ${actionBean.liczbaNiezgodnosci}</p>
<table border="1">
    <tr><th>Odebrana</th><th>Rodzaj</th><th>Opis</th><th>Id tożsamości CBB</th><th>Status</th><th></th></tr>
    <c:forEach items="${actionBean.niezgodnosci}" var="n">
        <tr><td>${n.odebrana}</td><td>${n.rodzajNiezgodnosciNazwa}</td><td>${n.opis}</td><td>${n.idTozsamosciCBB}</td><td>${n.status}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaPodgladNiezgodnosciAction">
                    <stripes:param name="idNiezgodnosci" value="${n.id}"/>podgląd</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaNiezgodnosciAction" event="ustawStatusNiezgodnosci">
                    <stripes:param name="idNiezgodnosci" value="${n.id}"/><stripes:param name="statusDoUstawienia" value="ROZWIAZANA"/>oznacz jako rozwiązaną</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
