<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - decyzje w okresie</title>
</head>
<body>
<h1>Decyzje w okresie</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.raporty.wierzyciel.RaportDecyzjiWOkresieAction">
    <table>
        <tr><td>Data decyzji od</td><td><stripes:text name="dataOdDec" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data decyzji do</td><td><stripes:text name="dataDoDec" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Zakończone z dniem</td><td><stripes:text name="zakonczoneZDniem" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="idSzablonuWydruku"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.szablonyWydruku}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Sprawdź"/>
    <stripes:submit name="wydrukListyDecyzji" value="Drukuj listę decyzji"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.raporty.wierzyciel.ListaRaportowWierzycielaAction">Raporty wierzycieli</stripes:link>
</body>
</html>
