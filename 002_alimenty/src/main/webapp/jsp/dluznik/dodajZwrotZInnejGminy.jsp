<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot z innej gminy</title></head>
<body>
<h1>Zwrot z innej gminy: ${actionBean.dluznik.imie} ${actionBean.dluznik.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.ZwrotyZInnejGminyAction">
    <stripes:hidden name="zwrot.id"/>
    <stripes:hidden name="zwrot.idDluznika"/>
    <stripes:hidden name="osoba.id"/>
    <table>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrot.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota dla gminy dłużnika</td><td><stripes:text name="zwrot.kwotaGminaDluznik"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="usun" value="Usuń"/>
</stripes:form>
</body>
</html>
