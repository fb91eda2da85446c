<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - plik dla ERIF</title></head>
<body>
<h1>Plik dla ERIF</h1>
<stripes:errors/><stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif.EksportERIFAction">
    <stripes:hidden name="stanDluguNaDzien" value="${actionBean.stanDluguNaDzien}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="eksportKwotaFA"/><stripes:hidden name="eksportKwotaOdsetek"/><stripes:hidden name="eksportKwotaZaliczek"/>
    <stripes:hidden name="eksportKwotaPrzed2004"/><stripes:hidden name="eksportNaleznosciWierzyciela"/>
    Plik A1: <stripes:text name="nazwaPlikuA1"/><br/>
    Plik A2: <stripes:text name="nazwaPlikuA2"/><br/>
    Id dostawcy: <stripes:text name="idDostawcy"/><br/>
    Id użytkownika: <stripes:text name="idUzytkownika"/><br/>
    <c:forEach items="${actionBean.dluznicy}" var="e"><c:set var="w" value="${e.value}"/><c:if test="${w.czyEksportowac}"><input type="hidden" name="dluznicy[${e.key}].idDluznika" value="${e.key}"/><input type="hidden" name="dluznicy[${e.key}].kwota" value="${w.kwota}"/><input type="hidden" name="dluznicy[${e.key}].czyEksportowac" value="true"/><c:if test="${not empty w.dataOd}"><input type="hidden" name="dluznicy[${e.key}].dataOd" value="<fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.dataDo}"><input type="hidden" name="dluznicy[${e.key}].dataDo" value="<fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.rodzajOperacji}"><input type="hidden" name="dluznicy[${e.key}].rodzajOperacji" value="${w.rodzajOperacji}"/></c:if></c:if></c:forEach>
    <c:forEach items="${actionBean.dluznicyZaliczkaAlim}" var="e"><c:set var="w" value="${e.value}"/><c:if test="${w.czyEksportowac}"><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].idDluznika" value="${e.key}"/><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].kwota" value="${w.kwota}"/><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].czyEksportowac" value="true"/><c:if test="${not empty w.dataOd}"><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].dataOd" value="<fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.dataDo}"><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].dataDo" value="<fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.rodzajOperacji}"><input type="hidden" name="dluznicyZaliczkaAlim[${e.key}].rodzajOperacji" value="${w.rodzajOperacji}"/></c:if></c:if></c:forEach>
    <c:forEach items="${actionBean.dluznicyKwotaPrzed2004}" var="e"><c:set var="w" value="${e.value}"/><c:if test="${w.czyEksportowac}"><input type="hidden" name="dluznicyKwotaPrzed2004[${e.key}].idDluznika" value="${e.key}"/><input type="hidden" name="dluznicyKwotaPrzed2004[${e.key}].kwota" value="${w.kwota}"/><input type="hidden" name="dluznicyKwotaPrzed2004[${e.key}].czyEksportowac" value="true"/><c:if test="${not empty w.rodzajOperacji}"><input type="hidden" name="dluznicyKwotaPrzed2004[${e.key}].rodzajOperacji" value="${w.rodzajOperacji}"/></c:if></c:if></c:forEach>
    <c:forEach items="${actionBean.dluznicyNaleznosciW}" var="e"><c:set var="w" value="${e.value}"/><c:if test="${w.czyEksportowac}"><input type="hidden" name="dluznicyNaleznosciW[${e.key}].idDluznika" value="${e.key}"/><input type="hidden" name="dluznicyNaleznosciW[${e.key}].kwota" value="${w.kwota}"/><input type="hidden" name="dluznicyNaleznosciW[${e.key}].czyEksportowac" value="true"/><c:if test="${not empty w.dataOd}"><input type="hidden" name="dluznicyNaleznosciW[${e.key}].dataOd" value="<fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.dataDo}"><input type="hidden" name="dluznicyNaleznosciW[${e.key}].dataDo" value="<fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.rodzajOperacji}"><input type="hidden" name="dluznicyNaleznosciW[${e.key}].rodzajOperacji" value="${w.rodzajOperacji}"/></c:if></c:if></c:forEach>
    <stripes:submit name="generujPlikDlaERIF" value="Utwórz plik"/>
</stripes:form>
</body>
</html>
