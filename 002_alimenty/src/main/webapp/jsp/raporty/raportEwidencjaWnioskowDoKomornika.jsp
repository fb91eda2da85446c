<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - ewidencja wniosków do komornika</title>
</head>
<body>
<h1>Ewidencja wniosków do komornika</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportEwidencjaWnioskowDoKomornika.action" target="_blank">
    <table>
        <tr><td>Data wniosku od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wniosku do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Okresy świadczeniowe</td><td><stripes:select name="okresy" multiple="true" size="5">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonaj" value="Drukuj ewidencję"/>
</stripes:form>
</body>
</html>
