<!DOCTYPE html>
<html>
<!-- 网页支付的返回页: 带着 trade_status 来时 (App 由此知道结果), 再打开一次不带参数的自己 (App 见到它便在 5 秒后关闭支付页) -->
<head><meta charset="utf-8"><title>支付结果</title></head>
<body>
<p>支付结果已提交，正在返回商城…</p>
<script>
if (location.search) {
	location.replace('returnurl_oceanpay.jsp');
}
</script>
</body>
</html>
