<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Ewidencja tytułów wykonawczych</title></head>
<body>
<h1>Ewidencja tytułów wykonawczych</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.EwidencjaTytulowAction" target="_blank">
    <table>
        <tr><td><stripes:label for="tytulWykonawczy.kodOrganuEgzekucyjnego">Organ egzekucyjny</stripes:label></td>
            <td><stripes:select name="tytulWykonawczy.kodOrganuEgzekucyjnego"><stripes:option value=""/>
                <stripes:options-collection collection="${organyEgzekucyjne}" value="kod" label="tekst"/></stripes:select></td></tr>
        <tr><td><stripes:label for="tytulWykonawczy.status">Status</stripes:label></td>
            <td><stripes:select name="tytulWykonawczy.status"><stripes:option value=""/>
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego"/></stripes:select></td></tr>
        <tr><td><stripes:label for="nazwiskoDluznika">Nazwisko dłużnika</stripes:label></td><td><stripes:text name="nazwiskoDluznika"/></td></tr>
        <tr><td><stripes:label for="imieDluznika">Imię dłużnika</stripes:label></td><td><stripes:text name="imieDluznika"/></td></tr>
        <tr><td><stripes:label for="sortowanie">Sortowanie</stripes:label></td>
            <td><stripes:select name="sortowanie"><stripes:option value="3">data wystawienia</stripes:option>
                <stripes:option value="1">nazwisko dłużnika</stripes:option><stripes:option value="2">numer tytułu</stripes:option></stripes:select></td></tr>
    </table>
    <stripes:submit name="wydruk" value="Drukuj ewidencję"/>
</stripes:form>
</body>
</html>
