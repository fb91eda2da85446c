<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Stan długu na dzień</title></head>
<body>
<h1>Stan długu na dzień: ${actionBean.dluznik.imie} ${actionBean.dluznik.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.dlug.StanDluguNaDzienAction">
    <stripes:hidden name="dluznik.id" value="${actionBean.dluznik.id}"/>
    <stripes:hidden name="stanDluguNaDzien.id"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="stanDluguNaDzien.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaWierzycieli}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Stan na dzień</td><td><stripes:text name="stanDluguNaDzien.stanNaDzien" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Dług z FA</td><td><stripes:text name="stanDluguNaDzien.kwota"/></td></tr>
        <tr><td>Odsetki</td><td><stripes:text name="stanDluguNaDzien.odsetki"/></td></tr>
        <tr><td>Dług z zaliczki</td><td><stripes:text name="stanDluguNaDzien.zaliczka"/></td></tr>
        <tr><td>Kwota wypłaconych świadczeń</td><td><stripes:text name="stanDluguNaDzien.kwotaWyplaconychSwiadczen"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
