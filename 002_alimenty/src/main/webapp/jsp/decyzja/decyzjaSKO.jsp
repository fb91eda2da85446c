<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja SKO</title></head>
<body>
<h1>Decyzja SKO</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction">
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="decyzjaSKO.id"/>
    <input type="hidden" name="decyzjaSKO.idWierzyciela" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Odwołanie</td><td><stripes:select name="decyzjaSKO.idOdwolania">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaOdwolan}" var="o"><stripes:option value="${o.id}">${o.nrOdwolania} (decyzja ${o.decyzja.nrDecyzji})</stripes:option></c:forEach>
        </stripes:select> <stripes:submit name="odswiez" value="Odśwież"/></td></tr>
        <tr><td>Nr decyzji SKO</td><td><stripes:text name="decyzjaSKO.nrDecyzjiSKO"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="decyzjaSKO.rodzajDecyzjiSKO">
            <stripes:option value="">-</stripes:option>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO" label="nazwa"/>
        </stripes:select></td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzjaSKO.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="decyzjaSKO.dataDoreczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="decyzjaSKO.tresc"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="decyzjaSKO.uwagi"/></td></tr>
    </table>
    <c:if test="${not empty listaDecyzjiDlaOdwolania}">
        <p>Decyzje SKO wydane już na to odwołanie:
            <c:forEach items="${listaDecyzjiDlaOdwolania}" var="d">${d.nrDecyzjiSKO} </c:forEach></p>
    </c:if>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.sko.DecyzjaSKOAction" event="lista">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Lista decyzji SKO</stripes:link></p>
</body>
</html>
