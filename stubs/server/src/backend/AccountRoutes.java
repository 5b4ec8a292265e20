/*
 * Part of the backend stand-in (see Backend): the endpoints of the account: profile, phone, password, feedback, messages.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(final Backend backend) {
        // A captcha image of four digits; the session that fetched it must send them back.
        backend.route("generateImg", request -> {
            String text = digits(4);
            session(backend, request).put("captcha", text);
            System.out.println("captcha: " + text);
            return new Backend.Raw("image/png", captchaImage(text));
        });

        backend.route("app/changeInfo", request -> {
            JSONObject account = backend.account();
            account.put("linkman", request.get("linkman"));
            account.put("gender", request.get("gender"));
            account.put("qq", request.get("qq"));
            account.put("email", request.get("email"));
            return Backend.answer(1, "修改成功");
        });

        // Change of phone: the captcha, a code to the old phone, a code to the new one, submit.
        backend.route("app/sendCodeToOld", request -> {
            JSONObject session = session(backend, request);
            if (!matches(session.getString("captcha"), request.get("imgVCode"))) {
                return Backend.answer(0, "图形验证码错误");
            }
            session.put("oldCode", sendSms(backend, backend.account().getString("phone")));
            return Backend.answer(1, "验证码已发送");
        });
        backend.route("app/sendCodeToNew", request -> {
            JSONObject session = session(backend, request);
            String phone = request.get("newPhoneNum");
            if (!matches(session.getString("oldCode"), request.get("captcha1"))) {
                return Backend.answer(0, "原手机验证码错误");
            }
            if (phone == null || !phone.matches("^1[3-9][0-9]{9}$")) {
                return Backend.answer(0, "请输入正确的手机号");
            }
            session.put("newPhone", phone);
            session.put("newCode", sendSms(backend, phone));
            return Backend.answer(1, "验证码已发送");
        });
        backend.route("app/revisePhone", request -> {
            JSONObject session = session(backend, request);
            String phone = request.get("newPhoneNum");
            if (!matches(session.getString("newCode"), request.get("captcha2"))
                    || phone == null || !phone.equals(session.getString("newPhone"))) {
                return Backend.answer(0, "新手机验证码错误");
            }
            backend.account().put("phone", phone);
            session.remove("oldCode");
            session.remove("newCode");
            return Backend.answer(1, "修改成功");
        });

        backend.route("app/changePassword", request -> {
            JSONObject account = backend.account();
            if (!account.getString("passWord").equals(request.get("psw"))) {
                return Backend.answer(0, "原密码错误");
            }
            account.put("passWord", request.get("newPsw"));
            return Backend.answer(1, "密码修改成功");
        });

        // Forgotten password: account and captcha (with the app's md5 token), SMS code, new password.
        backend.route("appforgetpwd/validateaccount", request -> {
            JSONObject session = session(backend, request);
            String userName = request.get("userName");
            String imgCode = request.get("imgCode");
            if (!matches(session.getString("captcha"), imgCode)) {
                return Backend.answer(0, "验证码错误");
            }
            if (!md5("=" + userName + "=" + imgCode + "=").equals(request.get("token"))) {
                return Backend.answer(0, "请求无效");
            }
            JSONObject account = backend.account();
            if (!account.getString("userName").equals(userName)) {
                return Backend.answer(0, "账号不存在");
            }
            String token1 = token();
            session.put("resetUser", userName);
            session.put("token1", token1);
            String phone = account.getString("phone");
            JSONObject data = new JSONObject(true);
            data.put("phoneNum", phone.substring(0, 3) + "****" + phone.substring(7));
            data.put("token1", token1);
            return Backend.ok(data);
        });
        backend.route("appforgetpwd/sendCode", request -> {
            JSONObject session = session(backend, request);
            if (!resetStarted(session, request)) {
                return Backend.answer(0, "验证已失效，请重新填写账号");
            }
            session.put("resetCode", sendSms(backend, backend.account().getString("phone")));
            return Backend.answer(1, "验证码已发送");
        });
        backend.route("appforgetpwd/ValidCaptcha", request -> {
            JSONObject session = session(backend, request);
            if (!resetStarted(session, request)) {
                return Backend.answer(0, "验证已失效，请重新填写账号");
            }
            if (!matches(session.getString("resetCode"), request.get("captcha"))) {
                return Backend.answer(0, "验证码错误");
            }
            String token2 = token();
            session.put("token2", token2);
            JSONObject data = new JSONObject(true);
            data.put("token2", token2);
            return Backend.ok(data);
        });
        backend.route("appforgetpwd/inputPwd", request -> {
            JSONObject session = session(backend, request);
            if (!resetStarted(session, request) || !matches(session.getString("token2"), request.get("token2"))) {
                return Backend.answer(0, "验证已失效，请重新填写账号");
            }
            String password = request.get("psw");
            if (password == null || password.isEmpty()) {
                return Backend.answer(0, "请输入新密码");
            }
            backend.account().put("passWord", password);
            session.remove("token1");
            session.remove("token2");
            session.remove("resetCode");
            return Backend.answer(1, "密码重置成功");
        });

        backend.route("my/feedback", request -> {
            String title = request.get("title");
            String content = request.get("content");
            int type = request.getInt("feedbackType", 0);
            if (type < 1 || type > 3) {
                return Backend.answer(0, "请选择反馈类型");
            }
            if (title == null || title.isEmpty()) {
                return Backend.answer(0, "请输入标题");
            }
            if (content == null || content.isEmpty()) {
                return Backend.answer(0, "请输入反馈内容");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("dealerid", request.get("dealerid"));
            feedback.put("feedbackType", type);
            feedback.put("title", title);
            feedback.put("content", content);
            feedback.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.table("feedback").add(feedback);
            return Backend.answer(1, "反馈成功");
        });

        // The messages the dealer has been sent, newest first as the seed lists them.
        backend.route("my/message", request -> {
            JSONArray list = new JSONArray();
            for (Object row : backend.table("messages")) {
                JSONObject message = (JSONObject) row;
                if (message.getString("dealerid").equals(request.get("dealerid"))) {
                    list.add(message);
                }
            }
            return Backend.ok(list);
        });
    }

    /** What the stand-in keeps for one session (the JSESSIONID cookie), in the model. */
    static JSONObject session(Backend backend, Backend.Request request) {
        JSONObject sessions = backend.model().getJSONObject("sessions");
        if (sessions == null) {
            sessions = new JSONObject();
            backend.model().put("sessions", sessions);
        }
        JSONObject session = sessions.getJSONObject(request.session);
        if (session == null) {
            session = new JSONObject();
            sessions.put(request.session, session);
        }
        return session;
    }

    /** "Sends" an SMS code: the phone's message goes into the model's outbox "sms". */
    private static String sendSms(Backend backend, String phone) {
        String code = digits(6);
        JSONArray outbox = backend.model().getJSONArray("sms");
        if (outbox == null) {
            outbox = new JSONArray();
            backend.model().put("sms", outbox);
        }
        JSONObject sms = new JSONObject(true);
        sms.put("phone", phone);
        sms.put("code", code);
        outbox.add(sms);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    private static boolean resetStarted(JSONObject session, Backend.Request request) {
        return session.getString("token1") != null
                && session.getString("token1").equals(request.get("token1"))
                && String.valueOf(request.get("userName")).equals(session.getString("resetUser"));
    }

    private static boolean matches(String expected, String given) {
        return expected != null && given != null && expected.equalsIgnoreCase(given.trim());
    }

    private static String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(RANDOM.nextInt(10));
        }
        return out.toString();
    }

    private static String token() {
        return new BigInteger(64, RANDOM).toString(16);
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The digits drawn as seven-segment figures, so no font is needed. */
    private static byte[] captchaImage(String text) throws Exception {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, 100, 40, 0xFFFFFF);
        int w = 14, h = 28, t = 3, y = 6;
        for (int i = 0; i < text.length(); i++) {
            int x = 10 + i * 22;
            int on = segments[text.charAt(i) - '0'];
            int color = 0x1E88E5;
            if ((on & 1) != 0) fill(image, x, y, w, t, color);
            if ((on & 2) != 0) fill(image, x + w - t, y, t, h / 2, color);
            if ((on & 4) != 0) fill(image, x + w - t, y + h / 2, t, h / 2, color);
            if ((on & 8) != 0) fill(image, x, y + h - t, w, t, color);
            if ((on & 16) != 0) fill(image, x, y + h / 2, t, h / 2, color);
            if ((on & 32) != 0) fill(image, x, y, t, h / 2, color);
            if ((on & 64) != 0) fill(image, x, y + h / 2 - 1, w, t, color);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }
}
