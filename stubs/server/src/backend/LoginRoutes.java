/*
 * Part of the backend stand-in (see Backend): the endpoints of sign-in.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

class LoginRoutes {
    static void install(final Backend backend) {
        // NewLoginActivity posts it as a form through Retrofit, LoginActivity through xUtils.
        backend.route("mbLogin/doLogin", request -> {
            JSONObject account = backend.account();
            if (!account.getString("userName").equals(request.get("userName"))
                    || !account.getString("passWord").equals(request.get("passWord"))) {
                return Backend.answer(0, "用户名或密码错误");
            }
            request.responseHeaders.put("Set-Cookie", "JSESSIONID=s" + System.nanoTime() + "; Path=/");
            JSONObject data = new JSONObject(true);
            for (String field : new String[]{"dealerid", "orgid", "img", "name", "address", "linkman", "phone",
                    "gender", "qq", "email"}) {
                data.put(field, account.get(field));
            }
            return Backend.ok(data);
        });
    }
}
