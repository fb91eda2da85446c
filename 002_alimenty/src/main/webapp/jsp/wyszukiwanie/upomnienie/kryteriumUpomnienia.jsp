<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie upomnień</title></head>
<body>
<h1>Wyszukiwanie upomnień</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieUpomnienAction">
    <table>
        <tr><td>Nr upomnienia</td><td><stripes:text name="numerUpomnienia"/></td></tr>
        <tr><td>Nazwisko, imię dłużnika</td><td><stripes:text name="nazwiskoDluznika"/> <stripes:text name="imieDluznika"/></td></tr>
        <tr><td>Data wystawienia od / do</td><td><stripes:text name="dataWystawieniaUpomnieniaOd"/> <stripes:text name="dataWystawieniaUpomnieniaDo"/></td></tr>
        <tr><td>Kwota od / do</td><td><stripes:text name="kwotaUpomnieniaOd"/> <stripes:text name="kwotaUpomnieniaDo"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="szablonWydrukuUpomnienia" multiple="true">
            <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
