<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Ograniczenie tytułów wykonawczych</title></head>
<body>
<h1>Ograniczenie tytułów wykonawczych</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.OgraniczenieTytuluAction">
    <table>
        <tr><td><stripes:label for="dataTytuluOd">Tytuły wystawione od</stripes:label></td><td><stripes:text name="dataTytuluOd"/></td></tr>
        <tr><td><stripes:label for="dataTytuluDo">Tytuły wystawione do</stripes:label></td><td><stripes:text name="dataTytuluDo"/></td></tr>
        <tr><td><stripes:label for="dataZwrotuDo">Zwroty do dnia</stripes:label></td><td><stripes:text name="dataZwrotuDo"/></td></tr>
        <tr><td><stripes:label for="nazwiskoDluznika">Nazwisko dłużnika</stripes:label></td><td><stripes:text name="nazwiskoDluznika"/></td></tr>
        <tr><td><stripes:label for="imieDluznika">Imię dłużnika</stripes:label></td><td><stripes:text name="imieDluznika"/></td></tr>
        <tr><td><stripes:label for="nazwiskoWierzyciela">Nazwisko wierzyciela</stripes:label></td><td><stripes:text name="nazwiskoWierzyciela"/></td></tr>
        <tr><td><stripes:label for="imieWierzyciela">Imię wierzyciela</stripes:label></td><td><stripes:text name="imieWierzyciela"/></td></tr>
        <tr><td><stripes:label for="idSzablonu">Szablon wydruku</stripes:label></td>
            <td><stripes:select name="idSzablonu"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.szablony}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="listaOgraniczen" value="Szukaj"/>
</stripes:form>
</body>
</html>
