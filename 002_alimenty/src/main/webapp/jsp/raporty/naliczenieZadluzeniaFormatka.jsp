<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - naliczenie zadłużenia</title>
</head>
<body>
<h1>Naliczenie zadłużenia i odsetek</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/NaliczenieZadluzenia.action">
    <table>
        <tr><td>Rok</td><td><stripes:text name="rok"/></td></tr>
        <tr><td>Kwartał</td><td><stripes:select name="kwartal"><stripes:option value="1">I</stripes:option><stripes:option value="2">II</stripes:option>
            <stripes:option value="3">III</stripes:option><stripes:option value="4">IV</stripes:option></stripes:select></td></tr>
        <tr><td>Rodzaj raportu</td><td><stripes:select name="rodzajRaportu">
            <stripes:option value="1">naliczone odsetki</stripes:option>
            <stripes:option value="2">zadłużenie według organów dłużników</stripes:option>
            <stripes:option value="3">zadłużenie gminy</stripes:option>
        </stripes:select></td></tr>
        <tr><td>Organ dłużnika</td><td><stripes:select name="kodInstytucji">
            <stripes:option value="">wszystkie</stripes:option>
            <stripes:option value="0">organ domyślny</stripes:option>
            <stripes:option value="ADRES_NIEZNANY">adres nieznany</stripes:option>
            <stripes:option value="POBYT_ZAGRANICA">pobyt za granicą</stripes:option>
            <c:forEach items="${requestScope.listaInstytucjiDluznika}" var="i"><stripes:option value="${i.id}">${i.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/listaWynikowa.jspf" %>
</c:if>
</body>
</html>
