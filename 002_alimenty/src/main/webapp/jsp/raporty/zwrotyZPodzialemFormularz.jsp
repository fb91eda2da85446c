<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zwroty z podziałem</title>
</head>
<body>
<h1>Zwroty z podziałem</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RaportZwrotowZPodzialem.action">
    <table>
        <tr><td>Data wpłaty od - do</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data księgowania od - do</td><td><stripes:text name="dataKsiegowaniaOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataKsiegowaniaDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpływu od - do</td><td><stripes:text name="dataWplywuOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataWplywuDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
        <tr><td>Wpłaty na zaliczkę</td><td><stripes:checkbox name="zaliczka"/></td></tr>
        <tr><td>Zwroty z urzędu skarbowego</td><td><stripes:checkbox name="zwrotyZUrzedu"/></td></tr>
        <tr><td>Data na wydruku</td><td><stripes:text name="dataNaWydruku" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Nagłówek</td><td><stripes:text name="naglowek"/></td></tr>
        <tr><td>Pokaż listę dłużników</td><td><stripes:checkbox name="czyPokazacListeDluznikow" value="1"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <%@ include file="/jsp/raporty/zwrotyZPodzialem.jspf" %>
</c:if>
</body>
</html>
