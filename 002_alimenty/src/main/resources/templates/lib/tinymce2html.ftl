<#-- Porządkuje HTML z edytora wydruku do postaci XHTML, którą przetwarza /fop/html2fo.xsl: encje nazwane na znaki, puste znaczniki domknięte, całość w html/body. -->
<#assign t = html!"">
<#assign t = t?replace("&nbsp;", "&#160;")?replace("<br>", "<br/>")?replace("<hr>", "<hr/>")>
<#assign t = t?replace("(<img[^>]*[^/])>", "$1/>", "r")>
<#if t?contains("<body")>${t?replace("(?s).*<body[^>]*>", "", "r")?replace("(?s)</body>.*", "", "r")?replace("^", "<html><body>", "r")}</body></html><#else><html><body>${t}</body></html></#if>
