<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Postanowienie</title></head>
<body>
<h1>Postanowienie sądu</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction">
    <stripes:hidden name="idWierzyciela"/>
    <stripes:hidden name="postanowienie.id"/>
    <input type="hidden" name="postanowienie.idDluznika" value="${actionBean.idWierzyciela}"/>
    <table>
        <tr><td>Nr</td><td><stripes:text name="postanowienie.nr"/></td></tr>
        <tr><td>Data</td><td><stripes:text name="postanowienie.data"/></td></tr>
        <tr><td>Wniosek</td><td><stripes:select name="postanowienie.idWniosku">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${actionBean.wnioski}" var="w"><stripes:option value="${w.id}">${w.nr}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Rodzaj</td><td><stripes:text name="postanowienie.rodzaj"/></td></tr>
        <tr><td>Treść</td><td><stripes:textarea name="postanowienie.tresc"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="postanowienie.uwagi"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.osoba.PostanowieniaWierzycielaAction" event="lista">
    <stripes:param name="idWierzyciela" value="${actionBean.idWierzyciela}"/>Lista postanowień</stripes:link></p>
</body>
</html>
