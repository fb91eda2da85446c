<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot na zaliczkę alimentacyjną</title></head>
<body>
<h1>Zwrot na zaliczkę alimentacyjną: ${actionBean.dluznik.imie} ${actionBean.dluznik.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.ZwrotNaZaliczkeAction">
    <stripes:hidden name="zwrot.id"/>
    <stripes:hidden name="zwrot.idDluznika"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrot.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzycieleDluznika}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="zwrot.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrot.kwota"/></td></tr>
        <tr><td>Gmina wierzyciela</td><td><stripes:text name="zwrot.kwotaGminaWierzyciel"/></td></tr>
        <tr><td>Budżet państwa</td><td><stripes:text name="zwrot.kwotaBudzet"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="usun" value="Usuń"/>
</stripes:form>
</body>
</html>
