<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - plik dla KRD</title></head>
<body>
<h1>Plik dla KRD</h1>
<stripes:errors/><stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.krd.EksportKRDAction">
    <stripes:hidden name="stanDluguNaDzien" value="${actionBean.stanDluguNaDzien}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="eksportKwotaFA"/><stripes:hidden name="eksportKwotaOdsetek"/><stripes:hidden name="eksportKwotaZaliczek"/>
    <stripes:hidden name="eksportKwotaPrzed2004"/><stripes:hidden name="eksportNaleznosciWierzyciela"/>
    Plik: <stripes:text name="nazwaPliku"/><br/>
    <c:forEach items="${actionBean.dluznicy}" var="e"><c:set var="w" value="${e.value}"/><c:if test="${w.czyEksportowac}"><input type="hidden" name="dluznicy[${e.key}].idDluznika" value="${e.key}"/><input type="hidden" name="dluznicy[${e.key}].kwota" value="${w.kwota}"/><input type="hidden" name="dluznicy[${e.key}].czyEksportowac" value="true"/><c:if test="${not empty w.dataOd}"><input type="hidden" name="dluznicy[${e.key}].dataOd" value="<fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.dataDo}"><input type="hidden" name="dluznicy[${e.key}].dataDo" value="<fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.rodzajOperacji}"><input type="hidden" name="dluznicy[${e.key}].rodzajOperacji" value="${w.rodzajOperacji}"/></c:if></c:if></c:forEach>
    <stripes:submit name="generujPlikDlaKRD" value="Utwórz plik"/>
</stripes:form>
</body>
</html>
