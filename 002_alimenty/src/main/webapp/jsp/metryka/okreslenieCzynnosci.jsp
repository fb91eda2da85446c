<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Określenia czynności</title></head>
<body>
<h1>Określenia czynności metryki</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction">
    <stripes:hidden name="idOsoby"/>
    <stripes:hidden name="wierzycielCzyDluznik"/>
    <table>
        <c:forEach items="${actionBean.lista}" var="o" varStatus="st">
            <tr>
                <td><stripes:hidden name="lista[${st.index}].id" value="${o.id}"/>
                    <stripes:text name="lista[${st.index}].tekst" value="${o.tekst}" size="80"/></td>
                <td><stripes:select name="lista[${st.index}].czegoDotyczy" value="${o.czegoDotyczy}">
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum" label="tekst"/>
                </stripes:select></td>
                <td><stripes:link beanclass="pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction" event="usun">
                    <stripes:param name="idCzynnosci" value="${o.id}"/><stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>
                    <stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Usuń</stripes:link></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="listaZapisz" value="Zapisz listę"/>
</stripes:form>
<h2>Nowe określenie</h2>
<stripes:form beanclass="pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction">
    <stripes:hidden name="idOsoby"/>
    <stripes:hidden name="wierzycielCzyDluznik"/>
    <stripes:text name="czynnosc.tekst" size="80"/>
    <stripes:select name="czynnosc.czegoDotyczy">
        <stripes:option value="">-</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum" label="tekst"/>
    </stripes:select>
    <stripes:submit name="zapiszCzynnosc" value="Dodaj"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.metryka.ListaMetrykAction">
    <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/><stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Metryki</stripes:link>
</body>
</html>
