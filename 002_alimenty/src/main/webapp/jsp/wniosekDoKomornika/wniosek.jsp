<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wniosek do komornika</title></head>
<body>
<h1>Wniosek do komornika</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.WniosekDoKomornikaAction">
    <stripes:hidden name="wniosekDoKomornika.id"/>
    <stripes:hidden name="wniosekDoKomornika.idDluznika"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="wniosekDoKomornika.nr"/></td></tr>
        <tr><td>Data</td><td><stripes:text name="wniosekDoKomornika.data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Typ</td><td><stripes:select name="wniosekDoKomornika.typ"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika" label="opis"/></stripes:select></td></tr>
        <tr><td>Decyzja</td><td><stripes:select name="wniosekDoKomornika.idDecyzji"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.decyzje}" value="id" label="nrDecyzji"/></stripes:select>
            <stripes:submit name="zmienDecyzje" value="Przyjmij dane z decyzji"/></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="wniosekDoKomornika.idKomornika"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.komornicy}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Szablon wydruku</td><td><stripes:select name="wniosekDoKomornika.idSzablonuWydruku"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.szablony}" value="id" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Wierzyciele</td><td><c:forEach items="${actionBean.wierzycieleDluznika}" var="w">
            <stripes:checkbox name="wierzyciele[${w.id}]" value="true" checked="${actionBean.wierzyciele[w.id]}"/>${w.nazwiskoImie}<br/></c:forEach></td></tr>
        <tr><td>Okresy świadczeniowe</td><td><c:forEach items="<%= pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.values() %>" var="o">
            <stripes:checkbox name="okresySwiadczeniowe[${o}]" value="true" checked="${actionBean.okresySwiadczeniowe[o]}"/>${o.nazwa}<br/></c:forEach></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="wniosekDoKomornika.uwagi"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
